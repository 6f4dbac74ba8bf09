package com.zendabex.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Polylines in the encoded polyline format of the directions servers.
 */
public class PolyUtil {

	/**
	 * Decodes an encoded path: each value is a delta from the previous one, in 1e-5 degrees,
	 * zig-zag signed and written in 5-bit groups as characters from 63 up (bit 0x20 = more follow).
	 */
	public static List<LatLng> decode(String encodedPath) {
		List<LatLng> path = new ArrayList<LatLng>();
		int index = 0;
		int lat = 0;
		int lng = 0;
		while (index < encodedPath.length()) {
			int[] deltas = new int[2];
			for (int i = 0; i < 2; i++) {
				int result = 0;
				int shift = 0;
				int b;
				do {
					b = encodedPath.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				deltas[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			lat += deltas[0];
			lng += deltas[1];
			path.add(new LatLng(lat * 1e-5, lng * 1e-5));
		}
		return path;
	}
}
