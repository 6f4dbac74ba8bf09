/*
 * Callback with three readiness signals; only the venue signal carries data.
 */
package com.zendabex.data;

import com.zendabex.models.VenueCollection;

public interface OnDataReadyListener {
    void onAppDataReady();
	void onLocationDataReady();
	void onVenueDataReady(VenueCollection venueCollection);
}
