/*
 * Fetches indoor locations from a web service and turns the JSON answers into Location objects.
 * The public request methods build a request URL from a URI template plus optional query
 * parameters, then hand it to loadUrl, which reads it on a new thread and delivers the result to
 * the registered listener. getLocationsUsingQuery reads the same kind of URL on the caller's
 * thread instead. List answers go first through a hand-written string parser (fromJson and
 * deSerialize), with Gson as the fallback when that returns null. Details answers are parsed by
 * Gson directly. The requestId counter decides which worker's result still reaches the listener.
 */
package com.zendabex.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.debug.dbglog;
import com.zendabex.models.Location;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;
import com.zendabex.models.ObjectMapSerializer;
import com.zendabex.util.uri.URITemplate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MPLocationsAsyncLoader implements LocationsProvider {

    /**
     * Placeholders in braces are filled by URITemplate from the parameter map; "all" is used where
     * no venue, building or floor is chosen.
     */
    private static String LOCATION_SERVICE_URL = "https://v1.api.mapsindoors.com/{clientId}/api/locations/{venue}/{building}/{floor}?lr={lang}";
    private static String LOCATION_DETAILS_SERVICE_URL = "https://v1.api.mapsindoors.com/{clientId}/api/locations/details/{id}?lr={lang}";

    private OnLocationsReadyListener callback;
    private Context context;

    /**
     * Both Gson fields are rebuilt on each Gson parse, so they hold no state between requests.
     */
    private Gson gson;
    private GsonBuilder gsonb;
    /**
     * The most recently started worker thread; a new async request or cancelRequest interrupts it
     * if it is still alive.
     */
    private Thread getProcess;
    protected HttpURLConnection urlConnection;

    /**
     * Id of the newest request for this instance; a worker delivers its result only if the id it
     * captured still equals this value.
     */
    private volatile int requestId;
    /**
     * Static, so the counter is shared by all loader instances and ids keep rising across them.
     */
    private static int currentRequestId;
    /**
     * Each method that assigns this sets it to false, so the parse branches in loadUrl and
     * loadUrlSync always run.
     */
    private boolean withinBoundsSearch;

    public MPLocationsAsyncLoader(Context context) {
        this.context = context;
    }

    @Override
    public void getLocationsAsync(String siteName, Locale locale) {
        dbglog.Assert(siteName != null, "siteName should not be null");
        dbglog.Assert(locale != null, "locale should not be null");

        // Taking a new id makes the listener ignore any result still arriving from an earlier list
        // request.
        requestId = ++currentRequestId;
        withinBoundsSearch = false;
        URITemplate t = new URITemplate(LOCATION_SERVICE_URL);
        HashMap<String, String> param = new HashMap<>();
        param.put("clientId", siteName);
        param.put("venue", "all");
        param.put("building", "all");
        param.put("floor", "all");

        // The locale argument is not used for the language; the device configuration decides, and
        // any language other than Danish becomes "en" (for example "de" gives lr=en).
        String langCode = context.getResources().getConfiguration().locale.getLanguage();
        if (!langCode.equals("da")) {
            langCode = "en";
        }
        param.put("lang", langCode);

        String url = t.generate(param);
        loadUrl(url, false);
    }

    @Override
    public void getLocationsWithinMapExtendAsync(MapExtend mapExtend, String siteName, Locale locale) {
        dbglog.Assert(mapExtend != null, "mapExtend should not be null");
        dbglog.Assert(siteName != null, "siteName should not be null");
        dbglog.Assert(locale != null, "locale should not be null");

        requestId = ++currentRequestId;
        // the locations in the extent reach the listener like any other list
        withinBoundsSearch = false;
        URITemplate t = new URITemplate(LOCATION_SERVICE_URL);
        HashMap<String, String> param = new HashMap<>();
        param.put("clientId", siteName);
        param.put("venue", "all");
        param.put("building", "all");
        param.put("floor", "all");

        String langCode = context.getResources().getConfiguration().locale.getLanguage();
        if (!langCode.equals("da")) {
            langCode = "en";
        }
        param.put("lang", langCode);

        String url = t.generate(param);
        // The extent follows the "lr" query value as the bbox parameter.
        url += "&bbox=" + mapExtend.toUrlValue();
        loadUrl(url, false);
    }

    @Override
    public void getLocationsWithinMapExtendAsync(int floorIndex, float zoomLevel, MapExtend mapExtend, String siteName, Locale locale) {
        // floorIndex and zoomLevel are ignored; the request is the same as the three-argument
        // overload.
        getLocationsWithinMapExtendAsync(mapExtend, siteName, locale);
    }

    @Override
    public void getLocationsUsingQueryAsync(LocationQuery locationQuery, Locale locale) {
        dbglog.Assert(locationQuery != null, "locationQuery should not be null");
        dbglog.Assert(locale != null, "locale should not be null");

        requestId = ++currentRequestId;
        withinBoundsSearch = false;
        String url = generateUrl(locationQuery, locale);
        loadUrl(url, false);
    }

    /**
     * Unlike the public request methods, this uses locale.getLanguage() as given, with no
     * Danish/English fallback.
     */
    private String generateUrl(LocationQuery locationQuery, Locale locale) {
        dbglog.Assert(locale != null, "locale set to null");
        dbglog.Assert(locationQuery != null, "locationQuery set to null");
        dbglog.Assert(locationQuery.clientId != null, "locationQuery.clientId set to null");

        URITemplate t = new URITemplate(LOCATION_SERVICE_URL);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("clientId", locationQuery.clientId);
        param.put("lang", locale.getLanguage());

        // Integer.MIN_VALUE marks "no floor chosen", so floor 0 and negative floors are still sent
        // as numbers.
        if (locationQuery.floor > Integer.MIN_VALUE) {
            param.put("floor", Integer.toString(locationQuery.floor));
        } else {
            param.put("floor", "all");
        }

        if (locationQuery.building != null) {
            param.put("building", locationQuery.building);
        } else {
            param.put("building", "all");
        }

        if (locationQuery.venue != null) {
            param.put("venue", locationQuery.venue);
        } else {
            param.put("venue", "all");
        }

        String url = t.generate(param);
        // Every optional parameter is appended with a trailing "&", so the URL always ends in "&"
        // (for example "...?lr=en&take=10&").
        url += "&";
        if (locationQuery.mapExtend != null) {
            url += "bbox=" + locationQuery.mapExtend.toUrlValue() + "&";
        }

        if (locationQuery.categories != null) {
            url += "categories=" + TextUtils.join(",", locationQuery.categories) + "&";
        }

        if (locationQuery.types != null) {
            url += "types=" + TextUtils.join(",", locationQuery.types) + "&";
        }

        if (locationQuery.max > 0) {
            url += "take=" + locationQuery.max + "&";
        }

        if (locationQuery.radius > 0) {
            url += "radius=" + locationQuery.radius + "&";
        }

        if (locationQuery.orderBy != null) {
            // The field and direction are joined by a space, e.g. "orderBy=name asc"; loadUrl
            // later turns the space into %20.
            url += "orderBy=" + locationQuery.orderBy + " " + locationQuery.sortOrder + "&";
        }

        if (locationQuery.getQuery() != null) {
            url += "q=" + locationQuery.getQuery() + "&";
        }

        if (locationQuery.near != null) {
            url += "near=" + locationQuery.near.toString() + "&";
        }

        return url;
    }

    @Override
    public void setOnLocationsReadyListener(OnLocationsReadyListener listener) {
        dbglog.Assert(listener != null, "listener set to null");
        callback = listener;
    }

    private void loadUrl(final String locationsUrl, final boolean isDetails) {
        // An interrupted request whose blocking read still returns is dropped: only the latest
        // request reaches the callback.
        if (getProcess != null && getProcess.isAlive()) {
            getProcess.interrupt();
        }
        // Captured before the thread starts, so the worker compares against the id that was
        // current when this request was issued.
        final int id = requestId;

        getProcess = new Thread(new Runnable() {
            public void run() {
                URL url = null;
                HttpURLConnection urlConnection = null;
                try {
                    try {
                        // Only spaces are encoded here; any URI syntax error is turned into a bare
                        // Exception, which the outer catch logs with url still null.
                        url = new URL(new URI(locationsUrl.replace(" ", "%20")).toASCIIString());
                    } catch (Exception e) {
                        throw new Exception();
                    }

                    urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = urlConnection.getInputStream();

                    if (in != null) {
                        // The listener is called on this worker thread, not on the thread that
                        // issued the request.
                        if (!withinBoundsSearch) {
                            if (isDetails) {
                                Location loc = parseSingleResult(in);
                                // getLocationsDetailsAsync takes no new id, so a details request
                                // and the list request before it share an id and both can be
                                // delivered.
                                if (callback != null && id == requestId) {
                                    callback.onLocationDetailsReady(loc);
                                }
                            } else {
                                List<Location> locs = parseResult(in);
                                if (callback != null && id == requestId) {
                                    callback.onLocationsReady(locs);
                                }
                            }
                        }
                    }
                } catch(Exception e) {
                    // A failure is only logged; the listener gets no call at all for this request.
                    dbglog.Log( "loadUrl failed with url: " + url );
                    dbglog.Log( "withinBoundsSearch: " + withinBoundsSearch );
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });

        getProcess.start();
    }

    /**
     * Returns null on any failure.
     */
    private List<Location> loadUrlSync(String locationsUrl) {
        // Runs on the caller's thread and does not touch getProcess, so it neither interrupts nor
        // is interrupted by async requests.
        dbglog.Assert(locationsUrl != null, "locationsUrl set to null");
        HttpURLConnection urlConnection = null;
        List<Location> result = null;
        try {
            URL url = new URL(new URI(locationsUrl.replace(" ", "%20")).toASCIIString());
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = urlConnection.getInputStream();

            if (!withinBoundsSearch) {  // We are getting all the locations
                result = parseResult(in);
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    private List<Location> parseResult(InputStream in) {
        List<Location> result = null;

        if (in != null) {
            // Gson needs the concrete element type MPLocation; the anonymous TypeToken subclass
            // keeps that generic type at runtime.
            Type listType = new TypeToken<ArrayList<MPLocation>>(){}.getType();
            String content = "";
            try {
                content = readStream(in);
            } catch (Exception e) {
                // content is still "" here because the failed read never assigned it, so the log
                // reports 0 bytes.
                dbglog.Log( "Failed to receive all data from url. Got " + content.length() + " bytes: " + content );
                // A null content skips both parsers and makes this method return null.
                content = null;
            }

            if (content != null) {
                try {
                    // The Gson fallback runs only if fromJson returns null. A single feature that
                    // fails to parse is left out of the list.
                    result = fromJson(content);
                    if (result == null) {
                        gsonb = new GsonBuilder();
                        gsonb.registerTypeAdapter(Map.class, new ObjectMapSerializer());
                        gson = gsonb.create();
                        result = gson.fromJson(content, listType);
                    }
                } catch (Exception e) {
                    dbglog.Log( "Failed to parse location data: " + content );
                }
            }
        }
        return result;
    }

    private Location parseSingleResult(InputStream is) throws IOException {
        Location location = null;
            if (is != null) {
                // Gson reads straight from the stream here; the string parser is never used for
                // details answers.
                Reader r = new InputStreamReader(is);
                gsonb = new GsonBuilder();
                gsonb.registerTypeAdapter(Map.class, new ObjectMapSerializer());
                gson = gsonb.create();
                Type type = new TypeToken<MPLocation>(){}.getType();

                location = gson.fromJson(r, type);
            }
        return location;
    }

    @Override
    public void getLocationsDetailsAsync(String siteId, String locationId) {
        dbglog.Assert(siteId != null, "siteId set to null");
        dbglog.Assert(locationId != null, "locationId set to null");

        URITemplate t = new URITemplate(LOCATION_DETAILS_SERVICE_URL);
        HashMap<String, String> param = new HashMap<>();
        param.put("clientId", siteId);
        param.put("id", locationId);
        // Same language rule as the list requests: anything but "da" is sent as "en".
        String langCode = context.getResources().getConfiguration().locale.getLanguage();
        if (!langCode.equals("da")) {
            langCode = "en";
        }
        param.put("lang", langCode);
        String url = t.generate(param);
        loadUrl(url, true);
    }

    @Override
    public void cancelRequest() {
        // Only the thread is interrupted; requestId is unchanged, so the id check in loadUrl does
        // not by itself stop that worker's result.
        if (getProcess != null && getProcess.isAlive()) {
            getProcess.interrupt();
        }
    }

    @Override
    public List<Location> getLocationsUsingQuery(LocationQuery locationQuery, Locale locale) {
        dbglog.Assert(locationQuery != null, "locationQuery set to null");
        dbglog.Assert(locale != null, "locale set to null");

        requestId = ++currentRequestId;
        withinBoundsSearch = false;
        String url = generateUrl(locationQuery, locale);
        List<Location> locations = loadUrlSync(url);
        // loadUrlSync returns null on any failure, so callers get an empty list and can't tell a
        // failure from no matches.
        if (locations == null) {
            locations = new ArrayList<>();
        }
        return locations;
    }

    private String readStream(final InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined without their separators, so the parser sees the whole answer as one
        // line.
        BufferedReader r = new BufferedReader(new InputStreamReader(is), 1000);
        line = r.readLine();
        while (line != null) {
            sb.append(line);
            line = r.readLine();
        }
        // The stream is closed here once fully read; parseResult does not close it again.
        is.close();
        return sb.toString();
    }

    private List<Location> fromJson(String content) {
        List<Location> result = null;
        try {
            // Split string into single results - a really crude way to parse the responses.
            String[] strList = TextUtils.split(content, "\\}\\},");
            // An exception anywhere in the loop discards the whole list and returns null, which
            // makes parseResult try Gson.
            result = new ArrayList<>(strList.length);

            for (int i = 0; i < strList.length; i++) {
                // An empty answer "[]" holds no feature and gives an empty list.
                Location location = deSerialize(strList[i]);
                if (location != null) {
                    result.add(location);
                }
            }
        } catch (Exception e) {
            dbglog.Log("JSON parser failed to parse data: " + content );
        }
        return result;
    }

    /**
     * Returns null whenever the feature text does not match the expected layout. Each offset below
     * assumes the exact compact form, with no spaces around colons.
     */
    private Location deSerialize(String featureStr) {
        int startIdx, endIdx;
        MPLocation result;

        try {
            // Extract location Id
            startIdx = featureStr.indexOf("id") + 5;
            endIdx = featureStr.indexOf('"', startIdx);
            String Id = featureStr.substring(startIdx, endIdx);

            // Create MPLocation object and id
            result = new MPLocation(Id);
        } catch (Exception e) {
            return null;
        }

        try {
            // Every location parsed this way gets type "Feature" and is made visible.
            result.setType("Feature");
            result.setVisible(true);


            // Find coordinate values
            startIdx = featureStr.indexOf("coordinates") + 14;
            endIdx = featureStr.indexOf(",", startIdx);
            double lon =  Double.parseDouble(featureStr.substring(startIdx, endIdx));
            startIdx = endIdx + 1;
            endIdx = featureStr.indexOf("]", startIdx);
            double lat =  Double.parseDouble(featureStr.substring(startIdx, endIdx));
            result.setLatLng(new LatLng(lat, lon));

            // fetch properties field
            int featureIdxStart = featureStr.indexOf("properties", endIdx) + 13;
            int featureIdxEnd = featureStr.length();
            String PropertyStr = featureStr.substring(featureIdxStart, featureIdxEnd);

            // Parse the properties
            String key, value;
            char next;
            int pIndexStart, pIndexEnd;
            // The last three characters are left out so the trailing "}}]" of the final piece is
            // not read as a property; for earlier pieces the split has already removed "}},".
            int pIndex = 0, endChar = PropertyStr.length()-3;

            while (pIndex < endChar) {
                // Extract key
                pIndexStart = PropertyStr.indexOf("\"", pIndex);
                pIndexStart = pIndexStart + 1;

                pIndexEnd = PropertyStr.indexOf("\"", pIndexStart);
                key = PropertyStr.substring(pIndexStart, pIndexEnd);
                // The +2 skips the closing quote and the colon, so pIndex lands on the first
                // character of the value.
                pIndex = pIndexEnd + 2;

                next = PropertyStr.charAt(pIndex);
                // The first character picks the value kind; numbers, booleans or anything else
                // throw, and the whole feature is dropped.
                switch(next)
                {
                    case '[':
                        // List of values - parse them one by one
                        List<String> list = new ArrayList<>();
                        pIndex++;
                        // Each item must be a quoted string; after each item pIndex sits on the
                        // comma or the closing "]", and an empty "[]" adds nothing.
                        while(PropertyStr.charAt(pIndex) != ']') {
                            pIndexStart = PropertyStr.indexOf("\"", pIndex);
                            pIndexStart = pIndexStart + 1;
                            pIndexEnd = PropertyStr.indexOf("\"", pIndexStart);
                            list.add( PropertyStr.substring(pIndexStart, pIndexEnd) );
                            pIndex = pIndexEnd + 1;
                        }
                        result.setProperty(key, list);
                        break;

                    case 'n':   // null
                        // pIndexStart still points into the key, so this finds the key's closing
                        // quote; "null" holds no quote, so the next key search passes over it.
                        pIndex = PropertyStr.indexOf("\"", pIndexStart);
                        result.setProperty(key, null);
                        break;

                    case '{':   // Hash map of values
                        pIndex++;
                        Map<String, String> map = new HashMap<>();

                        // Keys and values must both be quoted strings; the loop ends on the "}"
                        // right after the last value, which the pIndex++ below then skips.
                        while(PropertyStr.charAt(pIndex) != '}') {
                            // Extract hash key
                            pIndexStart = PropertyStr.indexOf("\"", pIndex);
                            pIndexStart = pIndexStart + 1;
                            pIndexEnd = PropertyStr.indexOf("\"", pIndexStart);
                            String hashKey = PropertyStr.substring(pIndexStart, pIndexEnd);

                            // Extract hash value
                            pIndexStart = PropertyStr.indexOf("\"", pIndexEnd + 1);
                            pIndexStart = pIndexStart + 1;
                            pIndexEnd = PropertyStr.indexOf("\"", pIndexStart);
                            String hashValue = PropertyStr.substring(pIndexStart, pIndexEnd);

                            // Add to hash map
                            map.put(hashKey, hashValue);
                            pIndex = pIndexEnd + 1;
                        }
                        result.setProperty(key, map);
                        // the names of the "categories" map are the location's categories
                        if (key.equals("categories")) {
                            // The category names are taken from the map's values, not its keys.
                            result.setCategories(map.values().toArray(new String[0]));
                        }
                        break;

                    case '"':   // simple string - no need to parse
                        pIndexStart = PropertyStr.indexOf("\"", pIndex);
                        pIndexStart = pIndexStart + 1;
                        pIndexEnd = PropertyStr.indexOf("\"", pIndexStart);
                        value = PropertyStr.substring(pIndexStart, pIndexEnd);
                        result.setProperty(key, value);
                        // pIndex is left on the closing quote; the pIndex++ after the switch moves
                        // past it.
                        pIndex = pIndexEnd;
                        break;
                    default:
                        throw new Exception("Unknown data found in JSON stream");
                }
                pIndex++;
            }
            // the point's z follows the floor property, as MPLocation keeps them
            result.getPoint().setZ(result.getFloorIndex());
        } catch (Exception e) {
            return null;
        }

        // result is known to be non-null here, since a failed id parse already returned null
        // above.
        return result;
    }
}
