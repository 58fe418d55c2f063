/*
 * Stand-in for the app's web service and photo hosts, which can't be reached here. A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver); start() points the JVM's http proxy at it, so
 * every http:// address the app names, whatever its host, reaches it unchanged. It answers by
 * path, computing each feed from stubs/webservice/annonces.xml and notaires.xml and the query; it
 * serves photo.png for each photo that the listings hold, and 404 for any other. Text is escaped
 * in the feeds as XML wants it.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WebService {

	private static final File DATA = new File("stubs/webservice");
	private static final String[] TYPE_CODES = {"AP", "MI", "BD", "DO", "IR", "TB", "PA", "VI", "FC", "LA", "GP", "LC", "TA"};
	private static HttpServer server;

	/** Starts the server once and routes the JVM's http:// requests through it; returns its port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", WebService::answer);
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		return server.getAddress().getPort();
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getQuery());
		byte[] body;
		String type = "text/xml; charset=ISO-8859-1";
		try {
			if (path.endsWith("/immobilier/annonceListdate.php")) {
				body = feed("annonces", matching(query));
			} else if (path.endsWith("/immobilier/annonce.php")) {
				List<Element> one = new ArrayList<>();
				for (Element a : records("annonces.xml", "annonce")) {
					if (field(a, "id_annonce").equals(query.get("id_annonce"))) one.add(a);
				}
				body = feed("annonces", one);
			} else if (path.endsWith("/immobilier/notaireList.php")) {
				body = feed("notaires", records("notaires.xml", "notaire"));
			} else if (path.endsWith("/immobilier/nbannonces.php")) {
				int nb = records("annonces.xml", "annonce").size();
				body = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><nb_annonces><nb_annonce><nb>" + nb
						+ "</nb></nb_annonce></nb_annonces>").getBytes(StandardCharsets.ISO_8859_1);
			} else if ((path.endsWith("/photo_get.php") || path.contains("/images/biens/")) && photoHeld(path, query)) {
				body = Files.readAllBytes(new File(DATA, "photo.png").toPath());
				type = "image/png";
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) values.put(pair.substring(0, eq), pair.substring(eq + 1).trim());
			}
		}
		return values;
	}

	/** The listings that every non-empty filter of the query lets through. */
	private static List<Element> matching(Map<String, String> q) throws Exception {
		List<String> types = new ArrayList<>();
		for (String code : TYPE_CODES) {
			if (!q.getOrDefault(code, "").isEmpty()) types.add(letters(q.get(code)));
		}
		List<Integer> pieces = new ArrayList<>();
		for (int n = 1; n <= 5; n++) {
			if (!q.getOrDefault("piece" + n, "").isEmpty()) pieces.add(n);
		}
		List<String> communes = new ArrayList<>();
		for (int n = 1; n <= 3; n++) {
			if (!q.getOrDefault("commune" + n, "").isEmpty()) communes.add(letters(q.get("commune" + n)));
		}
		List<Element> found = new ArrayList<>();
		for (Element a : records("annonces.xml", "annonce")) {
			int rooms = (int) number(field(a, "nb_piece"));
			if (!q.getOrDefault("loyer", "").isEmpty() && !q.get("loyer").equalsIgnoreCase(field(a, "loyer"))) continue;
			if (!types.isEmpty() && !types.contains(letters(field(a, "typebien")))) continue;
			if (!pieces.isEmpty() && !pieces.contains(Math.min(rooms, 5))) continue;
			if (!communes.isEmpty() && !communes.contains(letters(field(a, "commune")))
					&& !communes.contains(letters(field(a, "codep") + field(a, "commune")))) continue;
			if (!within(field(a, "prix"), q.get("budgetmin"), q.get("budgetmax"))) continue;
			if (!within(field(a, "surf_hab"), q.get("surfacemin"), q.get("surfacemax"))) continue;
			found.add(a);
		}
		return found;
	}

	/**
	 * Whether a listing holds the photo asked for: /images/biens/<file> names one of its url_img01..09;
	 * photo_get.php names its crp (S1 + S2), its num from index 7 (I0) and a letter within nb_multi.
	 */
	private static boolean photoHeld(String path, Map<String, String> q) throws Exception {
		String file = path.substring(path.lastIndexOf('/') + 1);
		String lettre = q.getOrDefault("lettre", "");
		for (Element a : records("annonces.xml", "annonce")) {
			if (path.contains("/images/biens/")) {
				for (int n = 1; n <= 9; n++) {
					if (!file.isEmpty() && file.equals(field(a, "url_img0" + n))) return true;
				}
			} else if (field(a, "crp").startsWith(q.get("S1") + q.get("S2")) && field(a, "num").length() > 7
					&& field(a, "num").substring(7).equals(q.get("I0")) && lettre.length() == 1
					&& lettre.charAt(0) >= 'a' && lettre.charAt(0) - 'a' < number(field(a, "nb_multi"))) {
				return true;
			}
		}
		return false;
	}

	private static boolean within(String value, String min, String max) {
		double v = number(value);
		return (min == null || min.isEmpty() || v >= number(min)) && (max == null || max.isEmpty() || v <= number(max));
	}

	/** The decimal number the text holds ("95.5" -> 95.5, "185 000" -> 185000), 0 when none. */
	private static double number(String s) {
		try {
			return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Lower-case letters and digits only, so "Garage_Box" meets "Garage - Box" and "saint lo" meets "Saint-Lo". */
	private static String letters(String s) {
		return s.toLowerCase(Locale.FRANCE).replaceAll("[^\\p{L}0-9]", "");
	}

	private static List<Element> records(String file, String tag) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(DATA, file)).getElementsByTagName(tag);
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
		return list;
	}

	private static String field(Element record, String name) {
		NodeList nodes = record.getElementsByTagName(name);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	/** The records under the root, each child written as a plain text element, in ISO-8859-1. */
	private static byte[] feed(String root, List<Element> records) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><" + root + ">");
		for (Element record : records) {
			xml.append('<').append(record.getTagName()).append('>');
			for (Node child = record.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child instanceof Element) {
					String tag = ((Element) child).getTagName();
					xml.append('<').append(tag).append('>').append(child.getTextContent().trim()
							.replace("&", "&amp;").replace("<", "&lt;"))
							.append("</").append(tag).append('>');
				}
			}
			xml.append("</").append(record.getTagName()).append('>');
		}
		return xml.append("</").append(root).append('>').toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
