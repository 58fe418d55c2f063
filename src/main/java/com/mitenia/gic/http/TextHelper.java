package com.mitenia.gic.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class TextHelper {

	// renvoie le corps d'une réponse http sous forme de texte
	public static String GetText(HttpResponse response) throws IOException {
		return EntityUtils.toString(response.getEntity());
	}
}
