package com.zendabex.routing;

import java.util.List;

public class Snap {
    /**
     * Options to define whether snapping to a line should be clamped to the line
     * or may extend beyond it. When clamping, the segment is inclusive of the endpoints,
     * i.e. is a "closed" segment.
     */
    public enum SnapOptions {
        None,
        ClampToLine
    }

    private static final double _earthRadius = 6378137.0; // Radius of the earth in m

    /**
     * Snaps to the nearest line on the given route. If a route vertex is snapped to,
     * the snap position will be returned as a new RouteVertex on the respective level
     * of that RouteVertex. Otherwise the point snapped to will be on the level of it's
     * respective line
     *
     * @param pos                The pos to be snapped
     * @param route              The route to snap to
     * @param snapToleranceMeter The tolerance in meter
     * @return Snapped vertex
     */
    public static RouteVertex snapToRoute(RouteVertex pos, Route route, double snapToleranceMeter) {
        List<RouteVertex> vertices = route.getAsRouteVertexList();
        RouteVertex result = null;

        double distance;
        // Distances below are planar in degrees, with longitude and latitude weighted alike. The
        // tolerance is converted once, so 5 m becomes about 4.49e-5 degrees.
        double linearSnapTolerance = arcLength(snapToleranceMeter);

        // No vertices, or none within tolerance on pos's level, yields null.
        if (vertices == null)
            return result;

        int vertexCount = vertices.size();
        if (vertexCount == 0)
            return result;
        else if (vertexCount == 1) {
            RouteVertex vertex = vertices.get(0);
            double toleranceToVertex = distanceToPoint2D(vertex, pos);
            // is point within tolerance of the only vertex
            if (toleranceToVertex < linearSnapTolerance) {
                // check for level mismatch
                if (vertex.getZLevel() == pos.getZLevel())
                    result = vertex;
            }
        } else {
            double minimumDistance = Double.MAX_VALUE;
            GeographicLine2D snapLine = null;
            // A segment qualifies if either end is on pos's level. Distance is measured to the
            // point snapped to on the segment itself, clamped to its ends. Ties keep the later
            // segment, so at a shared vertex the segment leaving it gives the level.
            for (int i = 0; i < vertices.size() - 1; i++) {
                RouteVertex curr = vertices.get(i);
                RouteVertex next = vertices.get(i + 1);
                GeographicLine2D currentSegment = new GeographicLine2D(curr, next);
                distance = distanceToPoint2D(snapToLine(currentSegment, pos, SnapOptions.ClampToLine), pos);

                boolean sameLevel = curr.getZLevel() == pos.getZLevel() || next.getZLevel() == pos.getZLevel();
                if (distance < linearSnapTolerance && distance <= minimumDistance && sameLevel) {
                    minimumDistance = distance;
                    snapLine = currentSegment;
                }
            }

            if (snapLine != null) {
                result = Snap.snapToLine(snapLine, pos, SnapOptions.ClampToLine);
            }
        }
        return result;
    }

    public static RouteVertex snapToLine(GeographicLine2D line, RouteVertex pos, SnapOptions options) {
        // snap "pos" point to line "line", using projection with constant scale
        // constrain the snapped point to the line

        RouteVertex a = line.getVertex1();
        RouteVertex b = line.getVertex2();

        double atopx = pos.getLongitude() - a.getLongitude();
        double atopy = pos.getLatitude() - a.getLatitude();
        double atobx = b.getLongitude() - a.getLongitude();
        double atoby = b.getLatitude() - a.getLatitude();

        double lengthabsq = atobx * atobx + atoby * atoby;
        double dot = atopx * atobx + atopy * atoby;
        // t is pos's projection along a to b: 0 at a, 1 at b. With a=(0,0), b=(2,0) in longitude
        // and pos at longitude 3, t=1.5, which is clamped to 1. A line of zero length gives t=0, at a.
        double t = lengthabsq == 0 ? 0 : dot / lengthabsq;

        if (options == SnapOptions.ClampToLine) {
            if (t < 0) {
                t = 0;
            } else if (t > 1) {
                t = 1;
            }
        }

        double lat = a.getLatitude() + atoby * t;
        double lon = a.getLongitude() + atobx * t;
        // The result takes b's level when it lands at b, else a's.
        int zlevel = t == 1 ? b.getZLevel() : a.getZLevel();

        // RouteVertex is a point with latitude and longitude and zLevel.
        RouteVertex pointOnLine = new RouteVertex(lat, lon, zlevel);

        return pointOnLine;
    }

    /**
     * Signed: the sign shows which side of vertex1 to vertex2 the point lies on. Line (0,0)-(1,0)
     * with point (0.5,2) gives 2, and point (0.5,-2) gives -2. A zero-length line falls back to
     * point distance.
     */
    public static double distanceToLine2D(GeographicLine2D line, RouteVertex vertex) {
        double result;
        double x1 = vertex.getLongitude(), y1 = vertex.getLatitude(), x2 = line.getVertex1().getLongitude(), y2 = line.getVertex1().getLatitude(),
                x3 = line.getVertex2().getLongitude(), y3 = line.getVertex2().getLatitude();

        if (x2 == x3 && y2 == y3) {
            // just compute distance to same point
            result = distanceToPoint2D(line.getVertex1(), vertex);
        } else {
            result = (((y2 - y3) * x1) + ((x3 - x2) * y1) + (x2 * y3 - x3 * y2)) / (Math.sqrt(Math.pow(x3 - x2, 2.0) + Math.pow(y3 - y2, 2.0)));
        }
        return result;
    }

    /**
     * Euclidean distance in degrees, with longitude and latitude weighted alike.
     */
    public static double distanceToPoint2D(RouteVertex p1, RouteVertex p2) {
        double x1 = p1.getLongitude(), y1 = p1.getLatitude();
        double x2 = p2.getLongitude(), y2 = p2.getLatitude();
        double dist = Math.sqrt(Math.pow((x2 - x1), 2.0) + Math.pow(y2 - y1, 2.0));
        return dist;
    }

    /**
     * Meters to degrees of arc on a sphere of radius 6378137 m. Dividing by the radius gives
     * radians, and multiplying by 180/π gives degrees.
     */
    public static double arcLength(double distanceMeter) {
        return distanceMeter / _earthRadius * (180/Math.PI);
    }
}
