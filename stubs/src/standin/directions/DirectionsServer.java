/*
 * Stand-in (README: stubs/): the directions server of the com.zendabex library (v1.api.directions.example,
 * GET /api/directions?venue=&origin=lat,lng,level&destination=lat,lng,level&mode=&avoid=). It computes the plainest
 * working route: a straight walk on one floor; between floors, a walk to the building's stair and lift core (the
 * building's anchor in stubs/data/indoormap/buildings.json), the climb (the lift when avoid=stairs) and a walk on
 * to the destination. The answer has the JSON shape MPRoutingProvider parses (routes, legs, steps, coordinates
 * with zIndex); distances in meters, durations in seconds at walking pace. A bad query gets 400.
 */
package standin.directions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.StandIns;

public final class DirectionsServer {
    private static final double WALKING_SPEED = 1.2;
    private static final double SECONDS_PER_FLOOR = 20;

    private DirectionsServer() {
    }

    /** Serves v1.api.directions.example (again after StandIns.stop()). */
    public static void start() throws IOException {
        StandIns.serve(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<String, String>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                    }
                }
                byte[] body;
                try {
                    if (!exchange.getRequestURI().getPath().equals("/api/directions")) {
                        StandIns.reply(exchange, 404, "text/plain", new byte[0]);
                        return;
                    }
                    body = route(point(query.get("origin")), point(query.get("destination")),
                            query.get("mode"), "stairs".equals(query.get("avoid"))).toString().getBytes("UTF-8");
                } catch (RuntimeException e) {
                    StandIns.reply(exchange, 400, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                    return;
                }
                StandIns.reply(exchange, 200, "application/json", body);
            }
        }, "v1.api.directions.example");
    }

    /** {"routes":[route]} from origin to destination, each {lat, lng, level}. */
    private static JsonObject route(double[] origin, double[] destination, String mode, boolean avoidStairs) throws IOException {
        JsonObject leg = new JsonObject();
        JsonArray steps = new JsonArray();
        if (origin[2] == destination[2]) {
            steps.add(step(origin, destination, "Start", "Walk to your destination", mode));
        } else {
            double[] core = core();
            double[] up = {core[0], core[1], origin[2]};
            double[] down = {core[0], core[1], destination[2]};
            String vertical = avoidStairs ? "elevator" : "stairs";
            String direction = destination[2] > origin[2] ? "Up" : "Down";
            steps.add(step(origin, up, "Start", "Walk to the " + vertical, mode));
            steps.add(step(up, down, direction, "Take the " + vertical + " " + direction.toLowerCase()
                    + " to level " + (int) destination[2], mode));
            steps.add(step(down, destination, "Straight", "Walk to your destination", mode));
        }
        double distance = 0;
        double duration = 0;
        for (JsonElement step : steps) {
            distance += step.getAsJsonObject().getAsJsonObject("distance").get("value").getAsDouble();
            duration += step.getAsJsonObject().getAsJsonObject("duration").get("value").getAsDouble();
        }
        leg.add("distance", property(distance, " m"));
        leg.add("duration", property(duration, " s"));
        leg.add("start_location", coordinate(origin));
        leg.add("end_location", coordinate(destination));
        leg.addProperty("start_zLevel", origin[2]);
        leg.addProperty("end_zLevel", destination[2]);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.addProperty("summary", steps.size() == 1 ? "Same level" : "Via level change");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject result = new JsonObject();
        result.add("routes", routes);
        return result;
    }

    private static JsonObject step(double[] from, double[] to, String maneuver, String instructions, String mode) {
        double meters = meters(from, to);
        double seconds = from[2] == to[2] ? meters / WALKING_SPEED : SECONDS_PER_FLOOR * Math.abs(to[2] - from[2]);
        JsonObject step = new JsonObject();
        step.addProperty("travel_mode", mode == null ? "walking" : mode);
        step.add("start_location", coordinate(from));
        step.add("end_location", coordinate(to));
        JsonArray geometry = new JsonArray();
        geometry.add(coordinate(from));
        geometry.add(coordinate(to));
        step.add("geometry", geometry);
        step.addProperty("html_instructions", instructions);
        step.add("distance", property(meters, " m"));
        step.add("duration", property(seconds, " s"));
        step.addProperty("maneuver", maneuver);
        return step;
    }

    private static JsonObject coordinate(double[] point) {
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("lat", point[0]);
        coordinate.addProperty("lng", point[1]);
        coordinate.addProperty("zIndex", point[2]);
        return coordinate;
    }

    private static JsonObject property(double value, String unit) {
        JsonObject property = new JsonObject();
        property.addProperty("name", Math.round(value) + unit);
        property.addProperty("value", Math.round(value));
        return property;
    }

    /** The stair and lift core: the first building's anchor, as {lat, lng}. */
    private static double[] core() throws IOException {
        String json = new String(Files.readAllBytes(new File("stubs/data/indoormap/buildings.json").toPath()), "UTF-8");
        JsonArray anchor = JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("anchor").getAsJsonArray("coordinates");
        return new double[] {anchor.get(1).getAsDouble(), anchor.get(0).getAsDouble()};
    }

    /** "lat,lng,level" */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2])};
    }

    /** Great-circle distance in meters. */
    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
