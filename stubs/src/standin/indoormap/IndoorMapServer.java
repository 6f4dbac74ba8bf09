/*
 * Stand-in (README: stubs/): the indoor-map servers of the com.zendabex library for one made-up venue, from the
 * data in stubs/data/indoormap: the venue service (v1.api.venue-service.example: venues, buildings, the building in
 * a viewport, building details), the locations service (v1.api.mapsindoors.com: location queries filtered by
 * venue/building/floor, bbox, types and text, ordered by a property; location details; beacons),
 * the app data (manager.example) and the tiles (tiles.example: a floor's placeholder PNG where the tile meets the
 * floor's outline; t0-t9.tiles.example: the base map's placeholder). Any client id is served. Location lists are
 * written compact, with string-only properties, as the library's hand parser reads them. Unknown paths get 404.
 */
package standin.indoormap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandIns;

public final class IndoorMapServer {
    private static final File DATA = new File("stubs/data/indoormap");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    private IndoorMapServer() {
    }

    /** Serves the library's hosts (again after StandIns.stop()). */
    public static void start() throws IOException {
        StandIns.serve(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
                String path = exchange.getRequestURI().getPath();
                REQUESTS.add(host + exchange.getRequestURI());
                Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
                String[] parts = path.substring(1).split("/");
                try {
                    byte[] png = null;
                    JsonElement body = null;
                    if (host.equals("v1.api.venue-service.example") && parts.length >= 3 && parts[1].equals("api")) {
                        body = venues(Arrays.asList(parts).subList(2, parts.length), query);
                    } else if (host.equals("v1.api.mapsindoors.com") && parts.length >= 3 && parts[1].equals("api")) {
                        body = locations(Arrays.asList(parts).subList(2, parts.length), query);
                    } else if (host.equals("manager.example") && path.startsWith("/LocatorService/GetAppData/")) {
                        JsonObject appData = read("appdata.json").getAsJsonObject();
                        String site = appData.getAsJsonObject("site").get("name").getAsString();
                        body = site.equals(parts[parts.length - 1]) ? appData : null;
                    } else if (host.equals("tiles.example") && parts.length == 7 && parts[0].equals("venues")) {
                        png = floorTile(parts);
                    } else if (host.matches("t\\d\\.tiles\\.example") && path.equals("/TileService/REST/MapTile.aspx")) {
                        // The tile service's query is never read, so every base-map tile request
                        // gets this same image whatever tile it asks for, where a real map tile
                        // service answers each tile with its own piece of the map.
                        png = Files.readAllBytes(new File(DATA, "tiles/base.png").toPath());
                    }
                    if (png != null) {
                        StandIns.reply(exchange, 200, "image/png", png);
                    } else if (body != null) {
                        StandIns.reply(exchange, 200, "application/json", GSON.toJson(body).getBytes("UTF-8"));
                    } else {
                        StandIns.reply(exchange, 404, "text/plain", new byte[0]);
                    }
                } catch (Exception e) {
                    StandIns.reply(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                }
            }
        }, "v1.api.venue-service.example", "v1.api.mapsindoors.com", "manager.example", "tiles.example",
                "t0.tiles.example", "t1.tiles.example", "t2.tiles.example", "t3.tiles.example",
                "t4.tiles.example", "t5.tiles.example", "t6.tiles.example", "t7.tiles.example", "t8.tiles.example", "t9.tiles.example");
    }

    /** Each request served so far, as host + path + query, in order. */
    public static List<String> requests() {
        return new ArrayList<String>(REQUESTS);
    }

    /** venues | buildings[?viewport=s,w,n,e] | buildings/details/{id} */
    private static JsonElement venues(List<String> path, Map<String, List<String>> query) throws IOException {
        JsonArray buildings = read("buildings.json").getAsJsonArray();
        if (path.equals(Collections.singletonList("venues"))) {
            JsonArray venues = read("venues.json").getAsJsonArray();
            for (JsonElement venue : venues) {
                JsonArray own = new JsonArray();
                for (JsonElement building : buildings) {
                    if (building.getAsJsonObject().get("venue").equals(venue.getAsJsonObject().get("id"))) {
                        own.add(building);
                    }
                }
                venue.getAsJsonObject().add("buildings", own);
            }
            return venues;
        }
        if (path.equals(Collections.singletonList("buildings"))) {
            if (!query.containsKey("viewport")) {
                return buildings;
            }
            // the buildings that overlap the viewport, nearest to its centre first
            final double[] view = numbers(query.get("viewport").get(0));
            List<JsonElement> within = new ArrayList<JsonElement>();
            for (JsonElement building : buildings) {
                double[] box = bounds(building);
                if (box[0] <= view[2] && box[2] >= view[0] && box[1] <= view[3] && box[3] >= view[1]) {
                    within.add(building);
                }
            }
            Collections.sort(within, new Comparator<JsonElement>() {
                @Override
                public int compare(JsonElement a, JsonElement b) {
                    return Double.compare(distanceToViewCentre(a, view), distanceToViewCentre(b, view));
                }
            });
            return GSON.toJsonTree(within);
        }
        if (path.size() == 3 && path.get(0).equals("buildings") && path.get(1).equals("details")) {
            for (JsonElement building : buildings) {
                if (building.getAsJsonObject().get("id").getAsString().equals(path.get(2))) {
                    return building;
                }
            }
        }
        return null;
    }

    /** locations/{venue}/{building}/{floor}?filters | locations/details/{id} | beacons?id=..&id=.. */
    private static JsonElement locations(List<String> path, Map<String, List<String>> query) throws IOException {
        JsonArray all = read("locations.json").getAsJsonArray();
        if (path.size() == 3 && path.get(0).equals("locations") && path.get(1).equals("details")) {
            for (JsonElement location : all) {
                if (location.getAsJsonObject().get("id").getAsString().equals(path.get(2))) {
                    return location;
                }
            }
            return null;
        }
        if (path.size() == 4 && path.get(0).equals("locations")) {
            return GSON.toJsonTree(findLocations(all, path.get(1), path.get(2), path.get(3), query));
        }
        if (path.equals(Collections.singletonList("beacons"))) {
            JsonArray found = new JsonArray();
            List<String> ids = query.containsKey("id") ? query.get("id") : Collections.<String>emptyList();
            for (JsonElement beacon : read("beacons.json").getAsJsonArray()) {
                for (String id : ids) {
                    if (beacon.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) {
                        found.add(beacon);
                    }
                }
            }
            return found;
        }
        return null;
    }

    private static List<JsonObject> findLocations(JsonArray all, String venue, String building, String floor,
            Map<String, List<String>> query) throws IOException {
        String text = first(query, "q") == null ? null : first(query, "q").toLowerCase(Locale.US);
        List<String> types = list(first(query, "types"));
        double[] bbox = query.containsKey("bbox") ? numbers(first(query, "bbox")) : null;
        Map<String, String> buildingIds = new HashMap<String, String>();
        for (JsonElement b : read("buildings.json").getAsJsonArray()) {
            buildingIds.put(b.getAsJsonObject().getAsJsonObject("buildingInfo").get("name").getAsString().toLowerCase(Locale.US),
                    b.getAsJsonObject().get("id").getAsString());
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : all) {
            JsonObject location = element.getAsJsonObject();
            JsonObject properties = location.getAsJsonObject("properties");
            double[] point = numbers(location.getAsJsonObject("geometry").get("coordinates").toString());
            boolean matches = matches(venue, properties, "venue") && matches(floor, properties, "floor")
                    && (matches(building, properties, "building") || building.equalsIgnoreCase(buildingIds.get(value(properties, "building"))));
            matches &= types.isEmpty() || types.contains(value(properties, "type"));
            matches &= bbox == null || (point[1] >= bbox[0] && point[0] >= bbox[1] && point[1] <= bbox[2] && point[0] <= bbox[3]);
            matches &= text == null || text.isEmpty() || properties.get("name").getAsString().toLowerCase(Locale.US).contains(text)
                    || value(properties, "roomId").contains(text) || properties.get("aliases").toString().toLowerCase(Locale.US).contains(text);
            if (matches) {
                found.add(location);
            }
        }
        final String key = (first(query, "orderBy") == null ? "name asc" : first(query, "orderBy")).split(" ")[0];
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return value(a.getAsJsonObject("properties"), key).compareTo(value(b.getAsJsonObject("properties"), key));
            }
        });
        return found;
    }

    /** "all", or the location's property (ignoring case). */
    private static boolean matches(String wanted, JsonObject properties, String property) {
        return wanted.equals("all") || wanted.equalsIgnoreCase(value(properties, property));
    }

    /** The floor's tile ({venue}/{style}/{floor}/{z}/{x}/{y}.png), where the tile meets a building's outline of that floor. */
    private static byte[] floorTile(String[] parts) throws IOException {
        int zoom = Integer.parseInt(parts[4]);
        int x = Integer.parseInt(parts[5]);
        int y = Integer.parseInt(parts[6].replace(".png", ""));
        double tiles = Math.pow(2, zoom);
        double west = x / tiles * 360 - 180;
        double east = (x + 1) / tiles * 360 - 180;
        double north = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / tiles))));
        double south = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 1) / tiles))));
        File png = new File(DATA, "tiles/floor-" + parts[3] + ".png");
        for (JsonElement building : read("buildings.json").getAsJsonArray()) {
            JsonObject floor = building.getAsJsonObject().getAsJsonObject("floors").getAsJsonObject(parts[3]);
            if (floor != null && png.exists()) {
                double[] box = bounds(floor.getAsJsonObject("geometry").get("coordinates"));
                if (box[0] <= north && box[2] >= south && box[1] <= east && box[3] >= west) {
                    return Files.readAllBytes(png.toPath());
                }
            }
        }
        return null;
    }

    /** A building's outline box: south, west, north, east. */
    private static double[] bounds(JsonElement buildingOrCoordinates) {
        if (buildingOrCoordinates.isJsonObject()) {
            JsonObject floors = buildingOrCoordinates.getAsJsonObject().getAsJsonObject("floors");
            return bounds(floors.getAsJsonObject(floors.keySet().iterator().next()).getAsJsonObject("geometry").get("coordinates"));
        }
        double[] values = numbers(buildingOrCoordinates.toString());
        double[] box = {90, 180, -90, -180};
        for (int i = 0; i + 1 < values.length; i += 2) {
            box[0] = Math.min(box[0], values[i + 1]);
            box[1] = Math.min(box[1], values[i]);
            box[2] = Math.max(box[2], values[i + 1]);
            box[3] = Math.max(box[3], values[i]);
        }
        return box;
    }

    private static double distanceToViewCentre(JsonElement building, double[] view) {
        double[] anchor = numbers(building.getAsJsonObject().getAsJsonObject("anchor").get("coordinates").toString());
        return meters((view[0] + view[2]) / 2, (view[1] + view[3]) / 2, anchor[1], anchor[0]);
    }

    /** Great-circle distance in meters. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The numbers in a text such as "1.5,2" or "[[1,2],[3,4]]". */
    private static double[] numbers(String text) {
        String[] parts = text.replaceAll("[\\[\\]\\s]", "").split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i]);
        }
        return values;
    }

    private static List<String> list(String commaSeparated) {
        List<String> values = new ArrayList<String>();
        for (String value : commaSeparated == null ? new String[0] : commaSeparated.toLowerCase(Locale.US).split(",")) {
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    private static String value(JsonObject properties, String key) {
        JsonElement value = properties.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().toLowerCase(Locale.US);
    }

    private static String first(Map<String, List<String>> query, String key) {
        return query.containsKey(key) ? query.get(key).get(0) : null;
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> query = new HashMap<String, List<String>>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                String key = URLDecoder.decode(pair.substring(0, equals), "UTF-8");
                if (!query.containsKey(key)) {
                    query.put(key, new ArrayList<String>());
                }
                query.get(key).add(URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static JsonElement read(String name) throws IOException {
        Reader in = new InputStreamReader(new FileInputStream(new File(DATA, name)), "UTF-8");
        try {
            return JsonParser.parseReader(in);
        } finally {
            in.close();
        }
    }
}
