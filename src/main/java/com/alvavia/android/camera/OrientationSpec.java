package com.alvavia.android.camera;

/**
 * Clockwise rotation of the camera preview on the display.
 */
public enum OrientationSpec {
    ROTATE_90(90);

    final int degrees;

    OrientationSpec(int degrees) {
        this.degrees = degrees;
    }
}
