/*
 * Stand-in (README: stubs/): the one HTTP and HTTPS listener on this machine for every outside server the code
 * names (conference data, files, indoor maps, directions, positioning). The JDK's hosts file (stubs/hosts, given
 * by -Djdk.net.hosts.file) sends those fixed host names here; each stand-in registers a handler for its host
 * names, and a request goes to the handler of its Host header. HTTPS uses the key that the build makes with
 * keytool, which the tests' JVM trusts (-Djavax.net.ssl.trustStore).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    private static final Map<String, HttpHandler> HANDLERS = new ConcurrentHashMap<String, HttpHandler>();
    private static HttpServer http;
    private static HttpsServer https;

    private StandIns() {
    }

    /** Serves the given host names with the handler, starting the listeners on their first use. */
    public static synchronized void serve(HttpHandler handler, String... hosts) throws IOException {
        for (String host : hosts) {
            HANDLERS.put(host.toLowerCase(Locale.US), handler);
        }
        if (http != null) {
            return;
        }
        // bind where the hosts file sends the names, so that file is the one place to change
        InetAddress address = InetAddress.getByName("conference.example");
        HttpHandler dispatch = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
                host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.US);
                HttpHandler target = HANDLERS.get(host);
                try {
                    if (target == null) {
                        reply(exchange, 404, "text/plain", ("unknown host " + host).getBytes("UTF-8"));
                    } else {
                        target.handle(exchange);
                    }
                } finally {
                    exchange.close();
                }
            }
        };
        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", dispatch);
        http.start();
        try {
            https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
            https.createContext("/", dispatch);
            https.start();
        } catch (IOException e) {
            stop();
            throw e;
        } catch (Exception e) {
            stop();
            throw new IOException(e);
        }
    }

    /** Stops both listeners and forgets every handler. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (https != null) {
            https.stop(0);
            https = null;
        }
        HANDLERS.clear();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static SSLContext serverContext() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore", "target/test-tls/tls.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(path);
        try {
            keys.load(in, password);
        } finally {
            in.close();
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
