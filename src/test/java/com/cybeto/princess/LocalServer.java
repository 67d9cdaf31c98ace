/*
 * Serves files and an echo endpoint for the offers tests through the JDK's built-in HTTP server.
 * The longest matching context wins, so /echo goes to its own handler and every other path is read
 * from stubs/offers under the working directory, typed image/png or text/plain by its extension.
 */
package com.cybeto.princess;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A server on 127.0.0.1:8642: /echo answers the request's method, query and body; any other path
 * is a file of stubs/offers, the offers server's stand-in.
 */
final class LocalServer {
	static HttpServer start() throws IOException {
		// The port is fixed, so each start needs the previous server stopped first, as the tests
		// do in finally.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", exchange.getRequestURI().getPath().endsWith(".png") ? "image/png" : "text/plain");
			answer(exchange, Files.readAllBytes(Paths.get("stubs/offers", exchange.getRequestURI().getPath())));
		});
		server.createContext("/echo", exchange -> answer(exchange, (exchange.getRequestMethod() + " "
				+ exchange.getRequestURI().getRawQuery() + " "
				+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, byte[] body) throws IOException {
		// The length is sent before the body, so the client reads exactly these bytes.
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
