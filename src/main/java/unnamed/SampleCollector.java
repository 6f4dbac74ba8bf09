package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public interface SampleCollector
{
    /** The queue of sensor readings that the worker consumes. */
    ConcurrentLinkedQueue<SensorReading> getQueue();
    
    /** Reports that the sensor of this type stopped delivering. */
    void reportSensorError(final int sensorType);
    
    /** The offset subtracted from each stored sample's timestamp. */
    void setTimeOffset(final long offset);
    
    void addSample(final SensorReading reading);
    
    /** True while recording or calibrating. */
    boolean isActive();
    
    /** Ends what a sensor error interrupted. */
    void reset();
}
