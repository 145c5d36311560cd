package signupserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sign-up server that RequestSender posts to, which can't be had here. It accepts
 * the addUser form post on this machine's loopback, records each user it is sent (name and
 * phoneNum) and answers "Success". Start it with
 * {@code java -cp target/classes signupserver.SignUpServer [port]} and point the app at it with the
 * system property {@code pridatec.signupUrl=http://127.0.0.1:<port>/exec}.
 */
public class SignUpServer {
    public final List<Map<String, String>> users = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public SignUpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean added = "POST".equals(exchange.getRequestMethod()) && "addUser".equals(form.get("action"));
            if (added) {
                form.remove("action");
                users.add(form);
                System.out.println("addUser " + form);
            }
            byte[] answer = (added ? "Success" : "Unknown action").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(added ? 200 : 400, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
    }

    /** The URL to set as pridatec.signupUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/exec";
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        SignUpServer signUpServer = new SignUpServer(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Sign-up server at " + signUpServer.url());
    }
}
