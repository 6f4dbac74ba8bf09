/*
 * Holds a computed route split into legs and draws it on a Google map as pairs of polylines, a
 * thin line over a wider stroke for each leg. addToMap builds both lists, the show methods
 * recolour them to highlight every leg or a single one, and removeFromMap takes them off the map
 * again. The two lists stay index-aligned with the legs, so one index picks a leg's line and its
 * stroke. The route can also be flattened into vertices or actions, and its from and to arrays are
 * read as index 1 then index 0 when turned into Points.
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

public class RouteDepr {
    private double[] from;
    private double[] to;
    private double[] bBox;
    private double distance;
    private double duration;
    private int time;
    private RouteInstructions instructions;
    private List<RouteLegDepr> routeLegs;

    public double[] getTo() {
        return to;
    }

    public Point getToPoint() {
        return new Point(to[1], to[0]);
    }

    public double[] getFrom() {
        return from;
    }

    public Point getFromPoint() {
        return new Point(from[1], from[0]);
    }

    public double[] getBBox() {
        return bBox;
    }

    public double getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public RouteInstructions getInstructions() {
        return instructions;
    }

    /**
     * Highlighted and dimmed colours for lines and their strokes, shared by every instance.
     */
    private static int activePolylineColor = Color.parseColor("#aa0044ee");
    private static int deactivePolylineColor = Color.parseColor("#220044ee");
    private static int activePolylineStrokeColor = Color.parseColor("#aaffffff");
    private static int deactivePolylineStrokeColor = Color.parseColor("#22ffffff");

    /**
     * Index i in both lists belongs to leg i; addToMap refills them and removeFromMap empties
     * them.
     */
    private List<Polyline> polylines = new ArrayList<>();
    private List<Polyline> polylineStrokes = new ArrayList<>();

    /**
     * Clears any earlier drawing first so repeated calls don't stack polylines, then draws each
     * leg dimmed unless its zLevel equals the given one. Returns the field itself, so a later
     * removeFromMap empties the list the caller holds.
     */
    public List<Polyline> addToMap(GoogleMap map, int zLevel) {
        removeFromMap();
        for (RouteLegDepr leg : routeLegs) {

            // The stroke is 4 wider and sits lower (zIndex 77 under 99), so it shows as an outline
            // around the line.
            PolylineOptions lineOptions = new PolylineOptions().width(10).color(deactivePolylineColor).zIndex(99);
            PolylineOptions strokeOptions = new PolylineOptions().width(14).color(deactivePolylineStrokeColor).zIndex(77);

            if (zLevel == leg.getZLevel()) {
                lineOptions.color(activePolylineColor);
                strokeOptions.color(activePolylineStrokeColor);
            }

            for (Point p : leg.getPoints()) {
                lineOptions.add(p.getGLatLng());
                strokeOptions.add(p.getGLatLng());
            }

            Polyline l = map.addPolyline(lineOptions);
            Polyline ls = map.addPolyline(strokeOptions);

            polylines.add(l);
            polylineStrokes.add(ls);
        }
        return polylines;
    }

    /**
     * Passes Integer.MIN_VALUE as the level, so only a leg with exactly that zLevel is highlighted
     * and the rest are drawn dimmed.
     */
    public List<Polyline> addToMap(GoogleMap map) {
        return addToMap(map, Integer.MIN_VALUE);
    }

    public void showFullRoute() {
        if (polylines != null) {
            for (Polyline p : polylines) {
                p.setColor(activePolylineColor);
            }
            for (Polyline ps : polylineStrokes) {
                ps.setColor(activePolylineStrokeColor);
            }
        }

    }

    /**
     * Dims every pair, then highlights only the pair at index; an index outside 0 to size-1, e.g.
     * 3 with three legs, leaves all dimmed.
     */
    public void showRoutePart(int index) {
        if (polylines != null) {
            for (Polyline p : polylines) {
                p.setColor(deactivePolylineColor);
            }

            for (Polyline ps : polylineStrokes) {
                ps.setColor(deactivePolylineStrokeColor);
            }

            if (index >= 0 && index < polylines.size()) {
                polylines.get(index).setColor(activePolylineColor);
                polylineStrokes.get(index).setColor(activePolylineStrokeColor);
            }

        }
    }

    public void removeFromMap() {
        if (polylines != null) {
            for (Polyline p : polylines) {
                p.remove();
            }

            for (Polyline ps : polylineStrokes) {
                ps.remove();
            }

            polylines.clear();
            polylineStrokes.clear();
        }
    }

    /**
     * Starts at 0 but is incremented before use, so the first showNextRoutePart shows part 1; once
     * it passes the last leg nothing is highlighted.
     */
    private int currentRoutePartIndex = 0;

    public void showNextRoutePart() {
        showRoutePart(++currentRoutePartIndex);
    }

    /**
     * Flattens every leg's points in order; a point whose vertex construction throws is skipped
     * after its stack trace is printed.
     */
    public List<RouteVertex> getAsRouteVertexList() {
        List<RouteVertex> points = new ArrayList<>();
        for (RouteLegDepr leg : routeLegs) {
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

    /**
     * Joins each leg's actions in leg order; every leg's action list must be non-null, since
     * addAll rejects null.
     */
    public List<RouteAction> getCollapsedActions() {
        List<RouteAction> cActions = new ArrayList<>();
        for (RouteLegDepr leg : routeLegs) {
            cActions.addAll(leg.getActions());
        }
        return cActions;
    }

    public double getDuration() { return duration; }

    /**
     * Reads points back from the drawn lines, so it is empty before addToMap and after
     * removeFromMap.
     */
    public List<LatLng> getFullPath() {
        List<LatLng> path = new ArrayList<>();
        for (Polyline polyline : polylines) {
            path.addAll(polyline.getPoints());
        }
        return path;
    }
}
