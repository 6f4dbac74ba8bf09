/*
 * Stand-in (README: stubs/): the conference's data server (conference-data.example), its push-token
 * registration (conference.example) and its file server (files.example). It serves the data sheets and
 * the users' registered sessions from the JSON files in stubs/data/conference, draws each registered
 * user's QR code with zxing, serves other files from stubs/data/conference/files and keeps the posted
 * push tokens. Unknown users and paths get 404.
 */
package standin.conference;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.StandIns;

public final class ConferenceServer {
    private static final File DATA = new File("stubs/data/conference");
    private static final List<String> SHEETS = Arrays.asList("schedule", "categories", "places", "sponsors", "beacons");
    private static final Set<String> TOKENS = new LinkedHashSet<String>();

    private ConferenceServer() {
    }

    /** Serves the three hosts (again after StandIns.stop()). */
    public static void start() throws IOException {
        StandIns.serve(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                try {
                    if (host.equals("conference.example") && path.equals("/gcm/registration")) {
                        registration(exchange, method);
                    } else if (!method.equals("GET")) {
                        StandIns.reply(exchange, 405, "text/plain", new byte[0]);
                    } else if (host.equals("conference-data.example")) {
                        data(exchange, path);
                    } else {
                        files(exchange, path);
                    }
                } catch (Exception e) {
                    StandIns.reply(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                }
            }
        }, "conference-data.example", "conference.example", "files.example");
    }

    /** The push tokens posted so far, in order. */
    public static synchronized List<String> registeredTokens() {
        return new ArrayList<String>(TOKENS);
    }

    private static void data(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(1);
        if (SHEETS.contains(name)) {
            StandIns.reply(exchange, 200, "application/json", Files.readAllBytes(new File(DATA, name + ".json").toPath()));
        } else if (name.startsWith("session/get/") && user(name.substring(12)) != null) {
            byte[] body = new ObjectMapper().writeValueAsBytes(user(name.substring(12)));
            StandIns.reply(exchange, 200, "application/json", body);
        } else {
            notFound(exchange);
        }
    }

    private static void files(HttpExchange exchange, String path) throws Exception {
        if (path.startsWith("/qrcodes/") && path.endsWith(".png")) {
            String id = path.substring(9, path.length() - 4);
            if (user(id) == null) {
                notFound(exchange);
                return;
            }
            BitMatrix matrix = new QRCodeWriter().encode(id, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            StandIns.reply(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        File root = new File(DATA, "files").getCanonicalFile();
        File file = new File(root, path).getCanonicalFile();
        if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
            StandIns.reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            notFound(exchange);
        }
    }

    /** POST gcm_token=... (form encoded). */
    private static void registration(HttpExchange exchange, String method) throws IOException {
        if (!method.equals("POST")) {
            StandIns.reply(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String token = null;
        for (String pair : new String(StandIns.readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
            if (pair.startsWith("gcm_token=")) {
                token = URLDecoder.decode(pair.substring(10), "UTF-8");
            }
        }
        if (token == null || token.isEmpty()) {
            StandIns.reply(exchange, 400, "text/plain", "gcm_token missing".getBytes("UTF-8"));
            return;
        }
        synchronized (ConferenceServer.class) {
            TOKENS.add(token);
        }
        StandIns.reply(exchange, 200, "text/plain", "OK".getBytes("UTF-8"));
    }

    /** The user's registered sessions ({sessionId: true}), or null for an unknown user. */
    private static JsonNode user(String userId) throws IOException {
        return new ObjectMapper().readTree(new File(DATA, "registrations.json")).get(userId);
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        StandIns.reply(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
    }
}
