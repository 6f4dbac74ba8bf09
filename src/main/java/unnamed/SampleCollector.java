package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public interface SampleCollector
{
    /** The queue of sensor readings that the worker consumes. */
    ConcurrentLinkedQueue<SensorReading> getSamples();
    
    /** Reports that the sensor of this type stopped delivering. */
    void setCapacity(final int sensorType);
    
    /** The offset subtracted from each stored sample's timestamp. */
    void setTimestamp(final long offset);
    
    void addSample(final SensorReading reading);
    
    /** True while recording or calibrating. */
    boolean isFull();
    
    /** Ends what a sensor error interrupted. */
    void clear();
    
    default ConcurrentLinkedQueue<SensorReading> getQueue() { return getSamples(); }
    
    default void setMode(final int p0) { setCapacity(p0); }
    
    default void setStartTime(final long p0) { setTimestamp(p0); }
    
    default void addReading(final SensorReading p0) { addSample(p0); }
    
    default boolean isActive() { return isFull(); }
    
    default void reset() { clear(); }
}
