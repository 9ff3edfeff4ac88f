/*
 * Stand-in for the news site's server: serves a folder's files over HTTP on this machine. The
 * path of the requested URL picks the file, so http://www.motornews.example/android/ascii_temp.php
 * is FOLDER/android/ascii_temp.php. A .php page is answered as text/html; charset=utf-8, as PHP
 * answers by default, other files by their type, and a missing file with 404.
 * Start: java stubs/server/motornews/NewsSite.java PORT FOLDER
 */
package motornews;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

public class NewsSite {

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			String type = file.getName().endsWith(".php") ? "text/html; charset=utf-8"
					: URLConnection.guessContentTypeFromName(file.getName());
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Serving " + args[1] + " on 127.0.0.1:" + args[0]);
	}
}
