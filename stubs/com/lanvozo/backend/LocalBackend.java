// Stand-in for the shipper backend, which can't be had here: a plain HTTP server on loopback.
// A gateway call (header X-Api-Code) is answered with <folder>/<code>.json, a REST call with
// <folder>/<path with '/' as '_'>.json (e.g. eas/fy/app/shipper/mine/user -> eas_fy_app_shipper_mine_user.json);
// with no such file the answer is an empty success envelope {"code":"200","msg":"","result":null}.
// Start: java ... com.lanvozo.backend.LocalBackend [port] [folder]; point the app's "baseUrl" setting at
// http://127.0.0.1:<port>/.
package com.lanvozo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LocalBackend {
    static final String EMPTY_SUCCESS = "{\"code\":\"200\",\"msg\":\"\",\"result\":null}";

    private LocalBackend() {
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) answering from folder. */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    static String fileName(String apiCode, String path) {
        if (apiCode != null && !apiCode.isEmpty()) {
            return apiCode + ".json";
        }
        String p = path.replaceAll("^/+|/+$", "");
        return (p.isEmpty() ? "index" : p.replace('/', '_')) + ".json";
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        exchange.getRequestBody().readAllBytes();
        File file = new File(folder, fileName(exchange.getRequestHeaders().getFirst("X-Api-Code"),
                exchange.getRequestURI().getPath()));
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath())
                : EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                + (file.isFile() ? file.getName() : "empty success"));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "backend");
        HttpServer server = start(port, folder);
        System.out.println("Local backend on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ answering from " + folder.getAbsolutePath());
    }
}
