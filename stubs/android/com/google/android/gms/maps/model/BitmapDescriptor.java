/* Stand-in (README: stubs/) for the Google Maps API's BitmapDescriptor (2015 API): a marker image, kept as given. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    // transient: the library's models that hold markers are read with Gson, which must not reflect into Bitmap
    private final transient Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable id of fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The image of fromBitmap, else null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
