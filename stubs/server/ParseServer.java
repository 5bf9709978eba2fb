// Stand-in for the game's Parse server over TLS: keeps what each installation saves; checks no key.
package server;

import com.sun.net.httpserver.*;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLContext;

public class ParseServer {

    public static final Map<String, String> installations = new ConcurrentHashMap<>();

    public static void start() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(1338), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/netsail/classes/_Installation", exchange -> {
            // Ids here are i0, i1, … from the map's size, unlike Parse Server's random object ids;
            // updates use the path's last segment.
            String id = exchange.getRequestMethod().equals("POST") ? "i" + installations.size()
                    : exchange.getRequestURI().getPath().replaceAll(".*/", "");
            // Bodies saved for the same id are concatenated, not merged as fields.
            installations.merge(id, new String(exchange.getRequestBody().readAllBytes()), String::concat);
            byte[] answer = ("{\"objectId\": \"" + id + "\"}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}
