package com.zendabex.util;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Interpolate between static geo positions, producing an animation of a "virtual" user.
 * Move the position of a marker smoothly by setting intermediate points, with Handler,
 * to interpolate between current and next marker positions.
 *
 */
public class GeoAnimator {

	/**
	 * Interpolate between current and next marker positions.
	 * 
     * @param _marker     	Marker to animate.
     * @param _target     	target position of virtual user. 
     * @param _duration   	Duration (ms).
     */
	public static void doAnimation (final Marker _marker, final LatLng _target, final int _duration) {
		
		final Marker marker = _marker;
		// The handler binds to the calling thread's looper, so this must be called from a thread
		// that has one, such as the UI thread.
		final Handler handler = new Handler();
		final long startTime = SystemClock.uptimeMillis();
		final long duration = _duration;
		final LatLng targetLatLng = _target;
		final LatLng startLatLng = marker.getPosition();
		final Interpolator interpolator = new AccelerateDecelerateInterpolator();

		handler.post(new Runnable() {
			
		    @Override
		    public void run() {
		        long elapsed = SystemClock.uptimeMillis() - startTime;
		        float t = interpolator.getInterpolation((float) elapsed/ duration);
		        
		        // Stops just short of 1 and then snaps to the exact target, so the marker never
		        // ends slightly off. A zero duration gives a non-number here and jumps straight to
		        // the target.
		        if (t < 0.99) {
			        double lng = t*targetLatLng.longitude + (1-t)*startLatLng.longitude;
			        double lat = t*targetLatLng.latitude + (1-t)*startLatLng.latitude;
			        marker.setPosition(new LatLng(lat, lng));
			        // A 16 ms delay is about 60 frames per second.
			        handler.postDelayed(this, 16);
		        }
		        else {
		        	marker.setPosition(targetLatLng);
		        }
		    }
		});
	}
	
}
