package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public interface SampleCollector
{
    ConcurrentLinkedQueue<SensorReading> getQueue();
    
    void setMode(final int p0);
    
    void setStartTime(final long p0);
    
    void addReading(final SensorReading p0);
    
    boolean isActive();
    
    void reset();
}
