/*
 * Resolves beacon ids to MPBeacon records on a background thread. Ids already in an in-memory
 * cache are answered directly, and the rest are requested from the beacon web service as one GET
 * and parsed from JSON with Gson. The listener receives cached beacons followed by fetched ones on
 * that worker thread, and only afterwards are the fetched beacons added to the cache. Set the
 * listener before querying; with none set, results are only cached.
 */
package com.zendabex.position;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.debug.dbglog;
import com.zendabex.models.ObjectMapSerializer;
import com.zendabex.util.uri.URITemplate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MPBeaconProvider implements BeaconProvider {

    /**
     * Template whose {clientId} placeholder is filled in by generateUrl.
     */
    private static String BEACON_SERVICE_URL = "https://v1.api.mapsindoors.com/{clientId}/api/beacons";

    private GsonBuilder gsonb;
    private Gson gson;
    /**
     * Keyed by the id the service returns, while lookups use the requested id exactly, so an id
     * requested in a different letter case misses and is fetched again.
     */
    private Map<String, MPBeacon> beaconCache;
    private Thread getProcess;
    private OnBeaconsReadyListener listener;
    private static int currentRequestId = 0;
    private int requestId;

    public MPBeaconProvider() {
        // each query's thread reads and fills the cache, and a superseded one still runs
        this.beaconCache = Collections.synchronizedMap(new HashMap<String,MPBeacon>());
    }

    @Override
    public void queryBeacons(final String clientId, final String[] beaconIds) {
        dbglog.Assert(beaconIds != null || beaconIds.length > 1, "Beacon ids set to null");
        dbglog.Assert(clientId != null, "Client ID set to null");

        // Only one query thread is tracked; a running one is interrupted before the next starts,
        // but a blocking read ignores that, so it still answers the listener with its own ids.
        if (getProcess != null && getProcess.isAlive()) {
            getProcess.interrupt();
        }

        getProcess = new Thread(new Runnable() {
            @Override
            public void run() {
                List<MPBeacon> cachedBeaconRes = new ArrayList<MPBeacon>();
                List<MPBeacon> onlineBeaconRes = new ArrayList<MPBeacon>();

                List<String> beaconIdsTofind = new ArrayList<String>(Arrays.asList(beaconIds));

                if (beaconCache.size() > 0) {
                    for (String bId : beaconIds) {
                        MPBeacon found = beaconCache.get(bId);
                        if (found != null) {
                            cachedBeaconRes.add(found);
                            // Each cached id is dropped from the fetch list, and a duplicate
                            // requested id is reported once per occurrence.
                            beaconIdsTofind.remove(bId);
                        }
                    }
                }

                if (beaconIdsTofind.size() > 0) {
                    HttpURLConnection urlConnection = null;
                    String locationsUrl = generateUrl(clientId, beaconIdsTofind);

                    URL url = null;
                    try {
                        // Spaces become %20 first because java.net.URI rejects a raw space.
                        url = new URL(new URI(locationsUrl.replace(" ", "%20")).toASCIIString());
                        urlConnection = (HttpURLConnection) url.openConnection();
                        InputStream in = urlConnection.getInputStream();
                        if (in != null) {
                            List<MPBeacon> res = parseResult(in);
                            if (res != null) {
                                onlineBeaconRes = res;
                            }
                        }
                    } catch (Exception loadException) {
                        // Any failure leaves the fetched list empty, so the listener still runs
                        // with just the cached beacons, possibly none.
                        dbglog.Log("loadUrl failed with url: " + url);
                    } finally {
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }

                if (listener != null) {
                    // Cached beacons come first in the delivered list, then fetched ones.
                    cachedBeaconRes.addAll(onlineBeaconRes);
                    listener.onBeaconsReady(cachedBeaconRes);
                }

                // Caching after the callback means a query started from inside onBeaconsReady
                // fetches these beacons again.
                for (MPBeacon b: onlineBeaconRes) {
                    beaconCache.put(b.getId(), b);
                }
            }
        });

        getProcess.start();
    }

    @Override
    public void cancelRequest() {

    }

    @Override
    public void setOnBeaconsReadyListener(OnBeaconsReadyListener aListener) {
        this.listener = aListener;
    }

    /**
     * Reads the whole body, then parses a JSON array into MPBeacon objects, with
     * ObjectMapSerializer registered for Map-typed fields. If reading fails, the content stays
     * null and Gson returns null, which queryBeacons treats as no result.
     */
    private List<MPBeacon> parseResult(final InputStream in) {
        List<MPBeacon> result = null;
        if (in != null) {
            Type listType = new TypeToken<ArrayList<MPBeacon>>(){}.getType();
            String content = null;
            try {
                content = readStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }

            gsonb = new GsonBuilder();
            gsonb.registerTypeAdapter(Map.class, new ObjectMapSerializer());
            gson = gsonb.create();
            result = gson.fromJson(content, listType);
        }
        return result;
    }

    /**
     * Concatenates lines without separators, which is harmless for JSON, and closes the stream
     * itself.
     */
    private String readStream(final InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is),1000);
        for (String line = r.readLine(); line != null; line =r.readLine()){
            sb.append(line);
        }
        is.close();
        return sb.toString();
    }

    /**
     * Example: client "c1" with ids "ab" and "cd" yields the expanded template followed by
     * "?id=AB&id=CD"; ids are uppercased, and an empty list leaves a trailing "?".
     */
    private String generateUrl(final String clientId, final List<String> ids) {
        dbglog.Assert(ids != null || ids.size() > 1, "Beacon ids set to null");
        dbglog.Assert(clientId != null, "client id set to null");

        URITemplate t = new URITemplate(BEACON_SERVICE_URL);

        HashMap<String,String> param = new HashMap<String,String>();
        param.put("clientId", clientId);
        String url = t.generate(param);
        url += "?";

        if(ids!=null) {
            String fields = "";
            for (int i = 0; i < ids.size(); i++) {
                fields += "id=" + ids.get(i).toUpperCase();
                if(i<ids.size()-1)
                    fields += "&";
            }
            url += fields;
        }
        return url;
    }
}
