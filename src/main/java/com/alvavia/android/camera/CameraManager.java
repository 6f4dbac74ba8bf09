package com.alvavia.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.TextureView;

import com.alvavia.util.LogUtil;

import java.io.IOException;

/**
 * Opens one camera over android.hardware.Camera and shows its preview on a TextureView. Preview
 * frames come in the camera's default NV21 format, at getPreviewWidth() x getPreviewHeight().
 */
public class CameraManager {
    Camera camera;

    int previewWidth;

    int previewHeight;

    /**
     * @param context the caller's context; android.hardware.Camera needs none
     */
    public CameraManager(Context context) {
    }

    /**
     * Opens the first camera that faces the type's way.
     *
     * @return false when there is no such camera or it can't be opened (in use, or not allowed)
     */
    public boolean connect(CameraType type) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing != type.facing) {
                continue;
            }
            try {
                camera = Camera.open(i);
            } catch (RuntimeException e) {
                LogUtil.log(e);
                return false;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            return true;
        }
        return false;
    }

    /**
     * Picks the supported preview size nearest to width x height that is at least minWidth x
     * minHeight (the largest one when none is). Sides are compared long to long, as the camera's
     * sizes are landscape while the view may be portrait.
     */
    public void requestPreviewSize(int width, int height, int minWidth, int minHeight) {
        Camera.Parameters parameters = camera.getParameters();
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        int minLong = Math.max(minWidth, minHeight);
        int minShort = Math.min(minWidth, minHeight);

        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            int sizeLong = Math.max(size.width, size.height);
            int sizeShort = Math.min(size.width, size.height);
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
            if (sizeLong < minLong || sizeShort < minShort) {
                continue;
            }
            if (best == null || distance(size, longSide, shortSide) < distance(best, longSide, shortSide)) {
                best = size;
            }
        }
        if (best == null) {
            best = largest;
        }
        if (best == null) {
            return;
        }
        parameters.setPreviewSize(best.width, best.height);
        camera.setParameters(parameters);
        previewWidth = best.width;
        previewHeight = best.height;
    }

    private static int distance(Camera.Size size, int longSide, int shortSide) {
        return Math.abs(Math.max(size.width, size.height) - longSide) + Math.abs(Math.min(size.width, size.height) - shortSide);
    }

    public void requestOrientation(OrientationSpec orientation) {
        camera.setDisplayOrientation(orientation.degrees);
    }

    /**
     * Shows the preview on the view's SurfaceTexture and starts the frames.
     */
    public void startPreview(TextureView view) {
        try {
            camera.setPreviewTexture(view.getSurfaceTexture());
        } catch (IOException e) {
            LogUtil.log(e);
        }
        camera.startPreview();
    }

    /**
     * Asks for one autofocus pass. A camera that is busy or has fixed focus may refuse; that is
     * ignored.
     */
    public void startAutofocus() {
        try {
            camera.cancelAutoFocus();
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            LogUtil.log(e);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    /**
     * Stops the preview and releases the camera for other apps.
     */
    public void disconnect() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
