package com.alvavia.android.camera;

import android.hardware.Camera;

/**
 * Which of the device's cameras to connect, by the direction it faces.
 */
public enum CameraType {
    /**
     * The main (back) camera.
     */
    TYPE_MAIN(Camera.CameraInfo.CAMERA_FACING_BACK);

    final int facing;

    CameraType(int facing) {
        this.facing = facing;
    }
}
