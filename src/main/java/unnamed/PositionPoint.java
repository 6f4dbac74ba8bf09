/*
 * An immutable pair of x and y coordinates, exposed through MetricPoint's getX and getY.
 */
package unnamed;

import com.alrirex.android.MetricPoint;

public final class PositionPoint implements MetricPoint
{
    private double x;
    private double y;
    
    public PositionPoint(final double x, final double y)
    {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final double getX()
    {
        return this.x;
    }
    
    @Override
    public final double getY()
    {
        return this.y;
    }
}
