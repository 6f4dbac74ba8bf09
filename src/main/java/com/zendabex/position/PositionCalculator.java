/*
 * Estimates a position from distances to known points. Signal strength becomes meters through a
 * log-distance model. A Gauss-Newton fit in a local XY plane then finds the point whose distances
 * best match the measured ones. calcLatLngPos drives the whole path: centroid first guess,
 * refinement, summed residuals as the error margin, then polar conversion and an offset from the
 * shared reference point that PointXY supplies. All methods are static and the class keeps no
 * state.
 */
package com.zendabex.position;

import com.google.android.gms.maps.model.LatLng;
import com.zendabex.debug.dbglog;
import com.zendabex.models.Point;
import com.zendabex.util.SphericalUtil;

import java.util.List;

public class PositionCalculator {

    /**
     * Log-distance path-loss model with exponent 2.2, where rssiPPL is the reading that maps to 1
     * m. For rssiPPL -59 and rssiValue -81, exp = 22 / 22 = 1, so the result is 10 m; a reading
     * stronger than rssiPPL gives less than 1 m.
     */
    public static double convertRSSItoMeter(double rssiValue, double rssiPPL) {
        double pathLossExponent = 2.2;
        double exp = (rssiPPL - rssiValue) / (10 * pathLossExponent);
        double distMeter = Math.pow(10, exp);
        return distMeter;
    }

    public static Point calcLatLngPos(List<PointXY> measurePoints) {
        dbglog.Assert(measurePoints != null && measurePoints.size() > 0, "calcLatLngPos needs a measurement point as input");

        //using computeOffset to convert XY coordinates to LatLng
        PointXY myPos = calcMyPos(measurePoints);
        double errorMargin = calcErrorMargin(myPos, measurePoints);

        // The XY estimate is an offset from the reference point, turned into polar form. atan2(X,
        // Y) measures from the +Y axis toward +X, so (0, 5) gives bearing 0 and (5, 0) gives 90,
        // both with distance 5.
        double distance = Math.sqrt(myPos.X * myPos.X + myPos.Y * myPos.Y);
        double bearing = ToDeg((Math.atan2(myPos.X, myPos.Y)));

        Point refPoint = PointXY.getRefPoint();
        LatLng p = SphericalUtil.computeOffset(refPoint.getGLatLng(), distance, bearing);
        if (Double.isNaN(p.longitude) || Double.isNaN(p.latitude)) {
            calcMyPos(measurePoints);
            return new Point(p.latitude, p.longitude, errorMargin);
        }
        else{
            return new Point(p.latitude, p.longitude, errorMargin);
        }

    }

    /**
     * Sums the absolute gaps between each measured distance and the distance from the estimate, so
     * an exact fit gives 0; a point measured at 4 that lies 5 away adds 1.
     */
    private static double calcErrorMargin(PointXY myPos, List<PointXY> measurePoints) {
        double errorMargin = 0f;
        for (PointXY p : measurePoints) {
            errorMargin += Math.abs(p.distance - distanceBetween(p, myPos));
        }
        return errorMargin;
    }

    public static double distanceBetween(PointXY a, PointXY b) {
        double dx = b.X - a.X;
        double dy = b.Y - a.Y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Gauss-Newton on the distance residuals. With fewer than three points the centroid is
     * returned unrefined. Refinement stops when a step is below 0.1 XY units or after 10 steps,
     * and keeps the last guess when a step gives no number (points on one line, a guess on a point).
     */
    private static PointXY calcMyPos(List<PointXY> measurePoints) {
        PointXY[] b = measurePoints.toArray(new PointXY[measurePoints.size()]);
        double dx, dy, dValue;
        int nIter;
        PointXY dP0 = calcFirstGuess(b);

        if (b.length >= 3) {
            nIter = 0;
            // Refine the guess until the step gets below 0.1 or the iteration limit is reached
            for (; ; ) {
                PointXY dP1 = calcNewGuess(dP0, b);
                if (Double.isNaN(dP1.X) || Double.isNaN(dP1.Y))
                    break;
                dx = dP0.X - dP1.X;
                dy = dP0.Y - dP1.Y;
                dValue = Math.sqrt(dx * dx + dy * dy);
                // The new guess is taken before the stop tests, so a converged or capped loop
                // returns the latest step.
                dP0 = dP1;

                if (dValue < 0.1)
                    break;
                nIter++;
                if (nIter >= 10)       // Max nbr of iteration
                    break;
            }
        }
        return dP0;
    }


    /**
     * Centroid of the points; an empty array divides 0 by 0 and yields NaN in both coordinates.
     */
    private static PointXY calcFirstGuess(PointXY[] b) {
        PointXY res = new PointXY();
        for (PointXY a : b) {
            res.X += a.X;
            res.Y += a.Y;
        }
        res.X /= b.length;
        res.Y /= b.length;
        return res;
    }

    private static PointXY calcNewGuess(PointXY initGuess, PointXY[] b) {
        // This is inv(J'*J)
        double[][] JTJ = calcJTJ(b, initGuess);

        // This is J'*f(p)
        double[][] JTf = calcJTf(b, initGuess);

        // This is inv(J'*J)*J'*f(p)
        PointXY mult0 = multiply(JTJ, JTf);

        // This is initGuess - inv(J'*J)*J'*f(p)
        PointXY res = new PointXY();
        res.X = initGuess.X - mult0.X;
        res.Y = initGuess.Y - mult0.Y;
        return res;
    }

    /**
     * Each Jacobian row is the unit vector from a point to the guess, so each term divides a
     * product of offsets by the squared distance in denom_root. The 2x2 sum is inverted through
     * its adjugate, with det holding the reciprocal of the determinant; collinear points make that
     * determinant 0.
     */
    private static double[][] calcJTJ(PointXY[] b, PointXY initGuess) {
        double[][] res = new double[][]{
                new double[2],
                new double[2]};

        for (PointXY aB : b) {
            double denom_root = (initGuess.X - aB.X) * (initGuess.X - aB.X)
                    + (initGuess.Y - aB.Y) * (initGuess.Y - aB.Y);
            res[0][0] += (initGuess.X - aB.X) * (initGuess.X - aB.X) / denom_root;
            res[0][1] += (initGuess.X - aB.X) * (initGuess.Y - aB.Y) / denom_root;
            res[1][0] += (initGuess.X - aB.X) * (initGuess.Y - aB.Y) / denom_root;
            res[1][1] += (initGuess.Y - aB.Y) * (initGuess.Y - aB.Y) / denom_root;
        }

        // Calc inv(J'*J)
        double[][] invRes = new double[][]{
                new double[2],
                new double[2]};
        double det = 1 / (res[0][0] * res[1][1] - res[1][0] * res[0][1]);
        invRes[0][0] = res[1][1] * det;
        invRes[0][1] = -res[0][1] * det;
        invRes[1][0] = -res[1][0] * det;
        invRes[1][1] = res[0][0] * det;

        return invRes;
    }

    /**
     * Builds the 2x1 column J'f: each point's residual (distance to the guess minus measured
     * distance) weights its unit vector. A point 5 away but measured at 4 adds 1 times that
     * vector, which pulls the guess toward it once the step is subtracted.
     */
    private static double[][] calcJTf(PointXY[] b, PointXY dP0) {
        double[][] res = new double[][]{new double[1], new double[1]};

        double dist;
        double dValue;

        for (PointXY aB : b) {
            dist = Math.sqrt((dP0.X - aB.X) * (dP0.X - aB.X)
                    + (dP0.Y - aB.Y) * (dP0.Y - aB.Y));
            dValue = (dist - aB.distance);

            res[0][0] += dValue * (dP0.X - aB.X) / dist;
            res[1][0] += dValue * (dP0.Y - aB.Y) / dist;
        }

        return res;
    }

    private static PointXY multiply(double[][] JTJ, double[][] JTf) {
        PointXY res = new PointXY();
        res.X = JTJ[0][0] * JTf[0][0] + JTJ[0][1] * JTf[1][0];
        res.Y = JTJ[1][0] * JTf[0][0] + JTJ[1][1] * JTf[1][0];
        return res;
    }

    private static double ToRad(double dDeg) {
        return (Math.PI / 180 * dDeg);
    }

    /**
     * Java's % keeps the sign of the dividend, so -90 stays -90 instead of becoming 270.
     */
    private static double ToDeg(double dRad) {
        return ((180 / Math.PI * dRad) % (2 * 180));
    }
}
