// Stand-in for the game's Parse server: keeps what each installation saves; checks no key.
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParseServer {

    public static final Map<String, String> installations = new ConcurrentHashMap<>();

    public static void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(1338), 0);
        server.createContext("/netsail/classes/_Installation", exchange -> {
            String id = exchange.getRequestMethod().equals("POST") ? "i" + installations.size()
                    : exchange.getRequestURI().getPath().replaceAll(".*/", "");
            installations.merge(id, new String(exchange.getRequestBody().readAllBytes()), String::concat);
            byte[] answer = ("{\"objectId\": \"" + id + "\"}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}
