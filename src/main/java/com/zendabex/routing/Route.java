/*
 * A route made of legs, with helpers that total duration and distance, flatten steps and points,
 * and draw the path on a Google map. addToMap starts a new polyline at each floor or travel-mode
 * change and lays a wider stroke line under each one. It keeps both in lists that showFullRoute
 * recolours and removeFromMap deletes. getFullPath reads points back from those drawn lines.
 */
package com.zendabex.routing;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zendabex.models.Point;

import java.util.ArrayList;
import java.util.List;

public class Route {

    //TODO: Move to a unified theme system
    private static int activePolylineColor = Color.parseColor("#aa0044ee");
    /**
     * Colours are #AARRGGBB. Each deactive colour has the same hue as its active one but alpha
     * 0x22 instead of 0xaa, so segments off the chosen floor fade.
     */
    private static int deactivePolylineColor = Color.parseColor("#220044ee");
    private static int activePolylineStrokeColor = Color.parseColor("#aaffffff");
    private static int deactivePolylineStrokeColor = Color.parseColor("#22ffffff");
    private static int walkingActivePolylineColor = Color.parseColor("#aa00aaee");
    private static int walkingDeactivePolylineColor = Color.parseColor("#2200aaee");

    private String copyrights;
    private String warnings;
    private List<RouteLeg> legs;
    /**
     * Filled in pairs by addToMap, so index i of each list belongs to the same segment.
     */
    private List<Polyline> polylines = new ArrayList<>();
    private List<Polyline> polylineStrokes = new ArrayList<>();
    private RoutePolyline overview_polyline;
    private String summary;
    private String bounds;
    private int currentRoutePartIndex = 0;
    private String[] restrictions;

    /**
     * With no legs the total is 0; a null legs list throws.
     */
    public int getDuration() {
        int duration = 0;
        for (RouteLeg leg : legs) {
            duration += leg.getDuration();
        }
        return duration;
    }

    public int getDistance() {
        int distance = 0;
        for (RouteLeg leg : legs) {
            distance += leg.getDistance();
        }
        return distance;
    }

    /**
     * Clears any earlier drawing first, so repeated calls don't stack lines. The first step of the
     * first leg sets the starting travel mode, which needs at least one leg with one step. A
     * segment whose floor equals floorIndex gets active colours, and walking segments use their
     * own pair.
     */
    public List<Polyline> addToMap(GoogleMap map, int floorIndex) {
        removeFromMap();
        String currentTravelMode = legs.get(0).getSteps().get(0).getTravelMode();
        //Lines start out deactive
        PolylineOptions lineOptions = new PolylineOptions().width(10).color(deactivePolylineColor).zIndex(99);
        if (currentTravelMode.equals(TravelMode.TRAVEL_MODE_WALKING)) {
            lineOptions.color(walkingDeactivePolylineColor);
        }
        PolylineOptions strokeOptions = new PolylineOptions().width(14).color(deactivePolylineStrokeColor).zIndex(77);
        //if on active floor, change color of line
        if (floorIndex == legs.get(0).getStartPoint().getZIndex()) {
            lineOptions.color(activePolylineColor);
            strokeOptions.color(activePolylineStrokeColor);
            if (currentTravelMode.equals(TravelMode.TRAVEL_MODE_WALKING)) {
                lineOptions.color(walkingActivePolylineColor);
            }
        }

        // -99 marks that no point has been seen yet, so the first point never triggers a split.
        int previousZLevel = -99;
        for (RouteLeg leg : legs) {
            String newTravelMode = leg.getSteps().get(0).getTravelMode();
            for (Point p : leg.getPoints()) {
                lineOptions.add(p.getGLatLng());
                strokeOptions.add(p.getGLatLng());

                //If the z level or travel mode changes, need a new polyline options object
                if ((p.getZIndex() != previousZLevel && previousZLevel != -99) || !newTravelMode.equals(currentTravelMode)) {
                    currentTravelMode = newTravelMode;
                    Polyline line = map.addPolyline(lineOptions);
                    Polyline stroke = map.addPolyline(strokeOptions);
                    polylines.add(line);
                    polylineStrokes.add(stroke);

                    //Set new default options
                    lineOptions = new PolylineOptions().width(10).color(deactivePolylineColor).zIndex(99);
                    if (currentTravelMode.equals(TravelMode.TRAVEL_MODE_WALKING)) {
                        lineOptions.color(walkingDeactivePolylineColor);
                    }
                    strokeOptions = new PolylineOptions().width(14).color(deactivePolylineStrokeColor).zIndex(77);
                    //Need to re-add this point to get continuity
                    lineOptions.add(p.getGLatLng());
                    strokeOptions.add(p.getGLatLng());

                    if (floorIndex == p.getZIndex()) {
                        lineOptions.color(activePolylineColor);
                        if (currentTravelMode.equals(TravelMode.TRAVEL_MODE_WALKING)) {
                            lineOptions.color(walkingActivePolylineColor);
                        }
                        strokeOptions.color(activePolylineStrokeColor);
                    }
                }
                previousZLevel = p.getZIndex();

            }
        }
        // The last open segment is added only here, so every call draws at least one
        // line-and-stroke pair.
        Polyline line = map.addPolyline(lineOptions);
        Polyline stroke = map.addPolyline(strokeOptions);
        polylines.add(line);
        polylineStrokes.add(stroke);

        return this.polylines;

    }

    /**
     * Unless a point's z index is Integer.MIN_VALUE, every segment gets deactive colours.
     */
    public List<Polyline> addToMap(GoogleMap map) {
        return addToMap(map, Integer.MIN_VALUE);
    }

    /**
     * Shows the full route on the visual map, good after an animated route
     */
    public void showFullRoute() {
        // Walking lines are recognised only by their current colour, so this relies on colours set
        // by addToMap.
        if (polylines != null) {
            for (Polyline l : polylines) {
                // Walking segments keep their own colour.
                boolean walking = l.getColor() == walkingActivePolylineColor || l.getColor() == walkingDeactivePolylineColor;
                l.setColor(walking ? walkingActivePolylineColor : activePolylineColor);
            }
            for (Polyline l : polylineStrokes) {
                l.setColor(activePolylineStrokeColor);
            }
        }
    }

    public void removeFromMap() {
        if (polylines != null) {
            for (Polyline l : polylines) {
                l.remove();
            }
            for (Polyline l : polylineStrokes) {
                l.remove();
            }
            polylines.clear();
            polylineStrokes.clear();
        }
    }

    /**
     * A point that the RouteVertex constructor rejects is printed and skipped, so the list can be
     * shorter than the points.
     */
    public List<RouteVertex> getAsRouteVertexList() {
        List<RouteVertex> points = new ArrayList<>();
        for (RouteLeg leg : legs) {
            for (Point p : leg.getPoints()) {
                try {
                    points.add(new RouteVertex(p.lat(), p.lng(), p.z()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return points;
    }


    public List<RouteStep> getCollapsedSteps() {
        List<RouteStep> cActions = new ArrayList<>();
        for (RouteLeg leg : legs) {
            cActions.addAll(leg.getSteps());
        }
        return cActions;
    }

    /**
     * Empty before addToMap; a point where two segments meet appears twice.
     */
    public List<LatLng> getFullPath() {
        List<LatLng> path = new ArrayList<>();
        for (Polyline line : polylines) {
            path.addAll(line.getPoints());
        }
        return path;
    }

    public List<RouteLeg> getRouteLegs() {
        return this.legs;
    }

    public String[] getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String[] restrictions) {
        this.restrictions = restrictions;
    }
}
