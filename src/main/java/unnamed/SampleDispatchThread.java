/*
 * Polls the collector's packet queue while the service reports that it is running. Each pass hands
 * at most one packet to the service's handlePacket and then sleeps 25 ms. That caps throughput
 * near 40 packets a second, or fewer when handling takes time.
 */
package unnamed;

public final class SampleDispatchThread extends Thread
{
    private SensorCollector collector;
    private PositioningService service;
    
    public SampleDispatchThread(final SensorCollector collector, final PositioningService service)
    {
        this.collector = null;
        this.service = null;
        this.collector = collector;
        this.service = service;
    }
    
    @Override
    public final void run()
    {
        while (this.service.isRunning())
        {
            try
            {
                if (this.collector.packetQueue.size() > 0)
                {
                    this.service.handlePacket(this.collector.packetQueue.poll());
                }
                // An interrupt during the sleep is swallowed and the loop continues, so the thread
                // ends only when isRunning turns false.
                Thread.sleep(25L);
            }
            catch (InterruptedException ex) {}
        }
    }
}
