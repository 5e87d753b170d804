// Replacement for the app maker's resource server, for runs and tests on this machine: serves the
// tags and resources of res_data.json, and the thumbnails in thumb/, over HTTP on loopback.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class ResServer {
    private static final String RESOURCES = "/api/tag/getTagResourceList/";
    private static final String CHILD_TAGS = "/api/tag/getChildTagAndResource/";

    /** Starts the server on 127.0.0.1:port (0 picks a free port: see getAddress()). */
    public static HttpServer start(int port) throws IOException, JSONException {
        JSONObject db;
        try (InputStream in = ResServer.class.getResourceAsStream("res_data.json")) {
            db = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(RESOURCES, exchange -> {
            String hashid = exchange.getRequestURI().getPath().substring(RESOURCES.length());
            Map<String, String> query = query(exchange);
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            // Pages count from 1; page 0 gives the first page too.
            int from = (Math.max(Integer.parseInt(query.getOrDefault("page", "1")), 1) - 1) * pageSize;
            JSONArray all = db.optJSONArray("resources");
            JSONArray page = new JSONArray();
            int index = 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject resource = all.optJSONObject(i);
                if (resource.optJSONArray("tags").toString().contains('"' + hashid + '"')
                        && index++ >= from && page.length() < pageSize) {
                    page.put(resource);
                }
            }
            send(exchange, page);
        });
        server.createContext(CHILD_TAGS, exchange -> {
            String hashid = exchange.getRequestURI().getPath().substring(CHILD_TAGS.length());
            JSONObject tags = db.optJSONObject("tags");
            JSONArray children = new JSONArray();
            JSONArray ids = tags.has(hashid) ? tags.optJSONObject(hashid).optJSONArray("children") : null;
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject child = new JSONObject();
                try {
                    child.put("hashid", ids.optString(i)).put("name", tags.optJSONObject(ids.optString(i)).optString("name"));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                children.put(child);
            }
            send(exchange, children);
        });
        server.createContext("/thumb/", exchange -> {
            try (InputStream in = ResServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(1))) {
                if (in == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] png = in.readAllBytes();
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, png.length);
                    exchange.getResponseBody().write(png);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static void send(HttpExchange exchange, JSONArray data) throws IOException {
        byte[] body;
        try {
            body = new JSONObject().put("code", 0).put("msg", "success").put("data", data).toString().getBytes("UTF-8");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
