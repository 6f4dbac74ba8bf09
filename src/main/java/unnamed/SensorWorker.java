package unnamed;

import android.hardware.Sensor;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands the readings that SensorEventRelay queues to the collector, one at a time, and reports a
 * sensor that stops delivering while the collector is recording or calibrating.
 */
public final class SensorWorker extends Thread {
	/** A registered sensor silent for this long counts as failed. */
	static final long SENSOR_TIMEOUT_MS = 5000;
	private static final int[] WATCHED = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE};

	private final SampleCollector collector;
	private final long[] lastEventMs = new long[WATCHED.length];
	private volatile boolean stopped = false;

	public SensorWorker(SampleCollector collector) {
		super("SensorWorker");
		this.collector = collector;
	}

	/** Ends the worker; called from the worker itself it ends once the current reading is handled. */
	public final void shutdown() {
		stopped = true;
		if (Thread.currentThread() != this) {
			interrupt();
		}
	}

	@Override
	public final void run() {
		ConcurrentLinkedQueue<SensorReading> queue = collector.getQueue();
		Arrays.fill(lastEventMs, System.currentTimeMillis());
		while (!stopped) {
			SensorReading reading;
			synchronized (queue) {
				if (queue.isEmpty()) {
					try {
						queue.wait(100);
					} catch (InterruptedException e) {
						return;
					}
				}
				reading = queue.poll();
			}
			long now = System.currentTimeMillis();
			if (reading != null) {
				int watched = watchedIndex(reading.getType());
				if (watched >= 0) {
					lastEventMs[watched] = now;
				}
				collector.addSample(reading);
			}
			for (int i = 0; i < WATCHED.length && !stopped; i++) {
				if (collector.isActive() && now - lastEventMs[i] > SENSOR_TIMEOUT_MS) {
					stopped = true;
					collector.reportSensorError(WATCHED[i]);
					collector.reset();
				}
			}
		}
	}

	private static int watchedIndex(int type) {
		switch (type) {
		case Sensor.TYPE_ACCELEROMETER:
			return 0;
		case Sensor.TYPE_MAGNETIC_FIELD:
		case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
			return 1;
		case Sensor.TYPE_GYROSCOPE:
		case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
			return 2;
		default:
			return -1;
		}
	}
}
