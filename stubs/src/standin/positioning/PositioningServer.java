/*
 * Stand-in (README: stubs/): the indoor-positioning server at ips.service.example (unnamed.ApiUrls), reached
 * through the hosts setting. A positioning engine is not rebuilt: this plain server speaks the client's protocol
 * (protobuf bodies, POST only) and does the server's bookkeeping. POST /ida/positioning takes a LocationMessage:
 * an Initialization opens a session for a well-formed application id (a UUID, else 401) and answers with the
 * session id, the sampling rate and a session cookie; each Request of an open session is answered with a
 * Response carrying its sequence number and the position the request gives, headed by the mean magnetometer
 * sample of its measurement; a Stop closes the session. POST /ida/calibrations stores a CalibrationSet that
 * carries the magnetometer bias and its samples. Bad input is refused: 400 unreadable or incomplete bodies,
 * 404 unknown sessions or paths, 405 other methods, 409 a sequence number already answered.
 */
package standin.positioning;

import com.alrirex.communication.be;
import com.alrirex.communication.cmn;
import com.alrirex.communication.cs;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandIns;

public final class PositioningServer implements HttpHandler {
    public static final String HOST = "ips.service.example";
    /** The sampling rate the server asks of its clients, in Hz. */
    static final int RATE_HZ = 12;
    private static final PositioningServer INSTANCE = new PositioningServer();

    /** Open sessions: the last sequence number answered in each. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<String, Integer>();
    /** Stored calibration sets by id. */
    private final Map<String, be.CalibrationSet> calibrations = new ConcurrentHashMap<String, be.CalibrationSet>();

    private PositioningServer() {
    }

    /** Serves the positioning host (again after StandIns.stop()). */
    public static void start() throws IOException {
        StandIns.serve(INSTANCE, HOST);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            refuse(exchange, 405, "POST only");
            return;
        }
        byte[] body = StandIns.readAll(exchange.getRequestBody());
        try {
            if (path.equals("/ida/positioning")) {
                locationMessage(exchange, cs.LocationMessage.newBuilder().mergeFrom(body).build());
            } else if (path.equals("/ida/calibrations")) {
                calibrationSet(exchange, be.CalibrationSet.newBuilder().mergeFrom(body).build());
            } else {
                refuse(exchange, 404, "no such resource " + path);
            }
        } catch (InvalidProtocolBufferException e) {
            refuse(exchange, 400, "unreadable body: " + e.getMessage());
        }
    }

    private void locationMessage(HttpExchange exchange, cs.LocationMessage message) throws IOException {
        if (message.hasInitialization()) {
            String key = message.getInitialization().getIdaUuid();
            if (!isUuid(key)) {
                refuse(exchange, 401, "unknown application id");
                return;
            }
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, 0);
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + sessionId + "; Path=/ida/");
            answer(exchange, 200, cs.LocationMessage.newBuilder().setInitResponse(cs.InitializationResponse.newBuilder()
                    .setSessionId(sessionId)
                    .setFeedback(cs.Feedback.newBuilder().setSamplingFrequence(RATE_HZ).build())
                    .setStatus(cs.ServiceStatus.newBuilder().setCode(0).setMessage("session open").build())
                    .build()).build());
        } else if (message.hasRequest()) {
            cs.Request request = message.getRequest();
            Integer last = sessions.get(request.getSessionId());
            if (last == null) {
                refuse(exchange, 404, "no session " + request.getSessionId());
            } else if (!request.hasSeqNum() || request.getSeqNum() <= last) {
                refuse(exchange, 409, "sequence number " + request.getSeqNum() + " after " + last);
            } else {
                sessions.put(request.getSessionId(), request.getSeqNum());
                answer(exchange, 200, cs.LocationMessage.newBuilder().setResponse(response(request)).build());
            }
        } else if (message.hasStop()) {
            if (sessions.remove(message.getStop().getSessionId()) == null) {
                refuse(exchange, 404, "no session " + message.getStop().getSessionId());
            } else {
                answer(exchange, 200, cs.LocationMessage.getDefaultInstance());
            }
        } else {
            refuse(exchange, 400, "no initialization, request or stop");
        }
    }

    /** The position the request gives, headed by its mean magnetometer sample (north 0, east π/2). */
    static cs.Response response(cs.Request request) {
        cs.Position.Builder position = cs.Position.newBuilder().setProbability(1)
                .setPositionLat(request.getPositionLat()).setPositionLon(request.getPositionLon());
        double x = 0;
        double y = 0;
        for (cmn.MgnSample sample : request.getSensorData().getMgnSamplesList()) {
            x += sample.getMgnX();
            y += sample.getMgnY();
        }
        if (request.getSensorData().getMgnSamplesCount() > 0) {
            position.setHeadingRad((float) Math.atan2(-x, y));
        }
        return cs.Response.newBuilder().setSeqNum(request.getSeqNum()).addPosition(position.build())
                .setControl(cs.Feedback.newBuilder().setSamplingFrequence(RATE_HZ)
                        .setLastStoredSeqNum(request.getSeqNum()).build())
                .build();
    }

    private void calibrationSet(HttpExchange exchange, be.CalibrationSet set) throws IOException {
        if (!isUuid(set.getIdaUid())) {
            refuse(exchange, 401, "unknown application id");
        } else if (set.getCalibrationValues().getMgnBiasCount() != 3 || set.getMeasurement().getMgnSamplesCount() == 0) {
            refuse(exchange, 400, "a calibration set needs the three magnetometer biases and its samples");
        } else {
            String id = UUID.randomUUID().toString();
            be.CalibrationSet stored = set.toBuilder().setId(id).setUrl("http://" + HOST + "/ida/calibrations/" + id).build();
            calibrations.put(id, stored);
            answer(exchange, 201, stored);
        }
    }

    private static boolean isUuid(String key) {
        try {
            return UUID.fromString(key).toString().equalsIgnoreCase(key);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void answer(HttpExchange exchange, int status, Message message) throws IOException {
        StandIns.reply(exchange, status, "application/x-protobuf", message.toByteArray());
    }

    private static void refuse(HttpExchange exchange, int status, String reason) throws IOException {
        StandIns.reply(exchange, status, "text/plain", reason.getBytes("UTF-8"));
    }
}
