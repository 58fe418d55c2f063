package com.mitenia.gic.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class httpGetText {

	//fonction appelant un flux utilisant une connexion http
	//renvoie un texte contenu dans un flux
	public static String GetText(String url) {
		// Returned unchanged when execute or TextHelper.GetText throws, so callers detect failure
		// by this string rather than by an exception.
		String text = "fail!";
		 HttpClient client = new DefaultHttpClient();
	     HttpGet request = new HttpGet(url);
	     try {
			HttpResponse response = client.execute(request);
			text = TextHelper.GetText(response);
		} catch (Exception e) {
			// en cas d'échec, on renvoie "fail!"
		}
		client.getConnectionManager().shutdown();
		return text;
	}
	
	

}
