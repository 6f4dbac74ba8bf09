/* Stand-in (README: stubs/) for the Google Maps API's Marker (2015 API): a marker the map keeps until removed. */
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public final class Marker {
    // transient: models holding markers are read with Gson (see BitmapDescriptor)
    private final transient List<Marker> owner;
    private BitmapDescriptor icon;
    private LatLng position;
    private String title;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        visible = options.visible;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The point of the icon (fractions of its width and height) that sits on the position. */
    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** The info window is drawn above the icon (see draw). */
    public void setInfoWindowAnchor(float u, float v) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public void setFlat(boolean flat) {
    }

    /** Draws the icon at the screen point (a red dot for the default pin), and the title while the info window is open. */
    public void draw(Canvas canvas, float x, float y, Resources resources) {
        float density = resources.getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap image = icon.getBitmap();
        if (image == null && icon.getResourceId() != 0) {
            image = BitmapFactory.decodeResource(resources, icon.getResourceId());
        }
        float top;
        if (image != null) {
            top = y - anchorV * image.getHeight();
            canvas.drawBitmap(image, x - anchorU * image.getWidth(), top, paint);
        } else {
            paint.setColor(0xffe53935);
            top = y - 16 * density;
            canvas.drawCircle(x, y - 8 * density, 8 * density, paint);
        }
        if (infoWindowShown) {
            paint.setTextSize(14 * density);
            float width = paint.measureText(title) + 16 * density;
            paint.setColor(Color.WHITE);
            canvas.drawRect(x - width / 2, top - 30 * density, x + width / 2, top - 4 * density, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(title, x - width / 2 + 8 * density, top - 12 * density, paint);
        }
    }

    /** Shows the info window (title) of a visible marker that has a title. */
    public void showInfoWindow() {
        infoWindowShown = visible && title != null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
