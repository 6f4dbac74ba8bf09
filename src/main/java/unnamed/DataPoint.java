/*
 * A mutable record of a timestamp, a sequence number and two coordinate values, all starting at
 * zero.
 */
package unnamed;

public final class DataPoint
{
    public long timestamp;
    public long sequence;
    public double valueX;
    public double valueY;
    
    public DataPoint()
    {
        this.timestamp = 0L;
        this.sequence = 0L;
        this.valueX = 0.0;
        this.valueY = 0.0;
    }
    
    /**
     * The altitude argument is accepted but not kept, and sequence stays 0 until it is set
     * directly.
     */
    public DataPoint(final long timestamp, final double valueX, final double valueY, final double altitude)
    {
        this.timestamp = 0L;
        this.sequence = 0L;
        this.valueX = 0.0;
        this.valueY = 0.0;
        this.timestamp = timestamp;
        this.valueX = valueX;
        this.valueY = valueY;
    }
}
