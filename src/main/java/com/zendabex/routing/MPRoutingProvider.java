package com.zendabex.routing;

import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.debug.dbglog;
import com.zendabex.models.Point;
import com.zendabex.util.uri.URITemplate;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * A routing provider that queries a remote directions service
 */
public class MPRoutingProvider implements RoutingProvider {

    //Url template, for easy variable injection
    private static String queryUrlTemplate = "http://v1.api.directions.example/api/directions?venue={venue}&origin={fromLat},{fromLng},{fromLevel}&destination={toLat},{toLng},{toLevel}&mode={mode}&avoid={avoids}";

    //gson objects for parsing
    private GsonBuilder gsonb;
    private Gson gson;

    //event listenere
    private OnRouteResultListener listener;

    //travel mode parameter
    private String travelMode;

    //venue
    private String venue;

    //Avoids restriction parameter
    private String[] avoids;

    //Flags and datetime objects used in transit routing
    private boolean dateIsDeparture;
    private Calendar dateTime;

    /**
     * avoids starts empty rather than null, so queries send an empty avoid value until a
     * restriction is added.
     */
    public MPRoutingProvider(String venue) {
        this.venue = venue;
        this.avoids = new String[0];
    }

    @Override
    public void setOnRouteResultListener(OnRouteResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void query(final Point from, final Point to) {

        // Each call starts its own thread. The listener is called on that background thread, not
        // the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                dbglog.Assert(from != null, "from != null");
                dbglog.Assert(to != null, "to != null");

                //Fill out the template; the concrete url is this query's own
                String queryUrl = queryUrlTemplate;
                URITemplate t = new URITemplate(queryUrl);

                Map<String, String> parametersMap = new HashMap<String, String>();
                parametersMap.put("fromLat", Double.toString(from.lat()));
                parametersMap.put("fromLng", Double.toString(from.lng()));
                // Levels are rounded to the nearest int. Example: z 1.5 sends 2, and -0.5 sends 0.
                parametersMap.put("fromLevel", Integer.toString((int) Math.round(from.z())));

                parametersMap.put("toLat", Double.toString(to.lat()));
                parametersMap.put("toLng", Double.toString(to.lng()));
                parametersMap.put("toLevel", Integer.toString((int) Math.round(to.z())));

                parametersMap.put("mode", travelMode);
                parametersMap.put("venue", venue);

                // Only the first restriction is sent. An empty string means no avoid.
                String avoidsString = "";
                if (avoids != null && avoids.length > 0) {
                    avoidsString = avoids[0];
                }

                parametersMap.put("avoids", avoidsString);

                queryUrl = t.generate(parametersMap);

                //handle datetime params for transit routing
                if (TravelMode.TRAVEL_MODE_TRANSIT.equals(travelMode)) {
                    // An unset time is filled with the current time and stored. Later transit
                    // queries reuse that instant until setDateTime is called.
                    if (dateTime == null) {
                        dateTime = GregorianCalendar.getInstance();
                    }
                    // Written in UTC, as the 'Z' says, whatever the calendar's time zone.
                    // The instant is taken in the calendar's own zone first, so fields that were
                    // set and not yet computed are not read as UTC.
                    Calendar utc = (Calendar) dateTime.clone();
                    utc.setTimeInMillis(dateTime.getTimeInMillis());
                    utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String nowAsISO = DateFormat.format("yyyy-MM-dd'T'HH:mm'Z'", utc).toString();
                    if (dateIsDeparture) {
                        // Appended after template expansion, so this part is not run through
                        // URITemplate.
                        queryUrl += "&departure_time=" + nowAsISO;
                    } else {
                        queryUrl += "&arrival_time=" + nowAsISO;
                    }

                }

                HttpURLConnection urlConnection = null;
                try {
                    //Do the query
                    URL url = new URL(queryUrl);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = urlConnection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    // Lines are joined without separators. An empty body leaves result null, and
                    // Gson then yields null, which the check below reports as no route.
                    String result = reader.readLine();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }

                    //Parse the result and build a route object

                    gsonb = new GsonBuilder();
                    gson = gsonb.create();
                    Type rType = new TypeToken<RouteResult>() {
                    }.getType();
                    RouteResult route = gson.fromJson(result, rType);
                    // With no routes, and on a caught exception, the listener gets a null route.
                    if (route == null || route.getRoutes() == null || route.getRoutes().size() <= 0) {
                        if (listener != null) {
                            listener.onRouteResult(null);
                        }
                        return;
                    }
                    Route first = route.getRoutes().get(0);
                    //fire listener
                    if (listener != null && first != null) {
                        //manually inject restrictions into routes for later reference
                        first.setRestrictions(avoids);
                        listener.onRouteResult(first);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRouteResult(null);
                    }
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    @Override
    public void queryMultipleDestinations(Point from, List<Point> destinations) {
        //TODO: Implement!
    }

    @Override
    public void setTravelMode(String mode) {
        this.travelMode = mode;
    }

    /**
     * Replaces any earlier restriction; only one is held at a time.
     */
    @Override
    public void addRouteRestriction(String restriction) {
        //TODO: Expand, so that multiple restrictions are possible
        avoids = new String[1];
        avoids[0] = restriction;
    }

    @Override
    public void clearRouteRestrictions() {
        avoids = new String[0];
    }

    @Override
    public void setDateTime(Calendar date, boolean isDeparture) {
        this.dateTime = date;
        this.dateIsDeparture = isDeparture;
    }
}
