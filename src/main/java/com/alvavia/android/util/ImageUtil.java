package com.alvavia.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Decodes an image stream; throws when the data is no image.
     */
    public static Bitmap decode(InputStream data) throws IOException {
        Bitmap result = BitmapFactory.decodeStream(data);
        if (result == null) {
            throw new IOException("not an image");
        }
        return result;
    }

    /**
     * Scales the image down to fit inside width x height, keeping its aspect ratio; a smaller image
     * is returned as it is.
     */
    public static Bitmap scaleInside(Bitmap image, int width, int height) {
        float scale = Math.min((float) width / image.getWidth(), (float) height / image.getHeight());
        if (scale >= 1) {
            return image;
        }
        Bitmap result = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
        image.recycle();
        return result;
    }
}
