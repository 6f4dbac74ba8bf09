/*
 * Copies each Android sensor event into a new SensorReading and adds it to the owner's eventQueue.
 * It then calls notify on that queue, holding its monitor, to wake one waiting thread.
 * Accuracy-change callbacks are ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorEventRelay implements SensorEventListener {
	private SensorCollector owner;

	SensorEventRelay(SensorCollector sensorCollector) {
		this.owner = sensorCollector;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		return;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {

		long timestamp = event.timestamp;

		// After reset() sets stopRequested, readings get System.nanoTime() instead of the event
		// time.
		if(owner.stopRequested) {

			timestamp = System.nanoTime();
		}
		owner.eventCount++;

		SensorReading reading =  new SensorReading(event.values.length);
		reading.setType(event.sensor.getType());
		reading.setAccuracy(event.accuracy);
		reading.setTimestamp(timestamp);
		for (int i = 0; i < event.values.length; i++) {
			reading.getValues()[i] = event.values[i];
		}
		synchronized (owner.eventQueue) {
			new java.lang.StringBuilder()
					.append("onSensorChanged(): adding to buffer SensorObservation: ")
					.append(reading.toString());
			owner.eventQueue.add(reading);
			owner.eventQueue.notify();
		}
	}
}
