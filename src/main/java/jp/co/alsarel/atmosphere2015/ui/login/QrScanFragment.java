/*
 * Reads QR codes from the main camera preview and hands a confirmed user ID back to the calling
 * activity. The TextureView listener opens the camera when its surface appears, and onResume
 * reopens it if the surface outlived a pause. onPause and surface destruction release the camera
 * on a separate thread, and a static lock guards every create and clear of cameraManager. Each
 * preview frame that arrives while no decode is running is decoded in the background on a centered
 * square crop. Text that passes the user ID format check goes to onCodeScan, which pauses scanning
 * and asks the user to confirm. Confirming finishes the activity with the code as an extra, and
 * declining resumes scanning one second later.
 */
package jp.co.alsarel.atmosphere2015.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import com.alvavia.android.camera.CameraManager;
import com.alvavia.android.camera.CameraType;
import com.alvavia.android.camera.OrientationSpec;
import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.material.widget.MaterialAlertDialog;
import com.alvavia.time.Timer;
import com.alvavia.util.StringUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_qr_scan)
public class QrScanFragment extends AppBaseFragment {
    /**
     * Intent extra key under which the confirmed code is returned; UserLoginFragment reads the
     * same key.
     */
    public static final String RESULT_EXTRA_QRCODE = "RESULT_EXTRA_QRCODE";

    @ViewById(R.id.Login_QrScan_Guide)
    View scanGuildeView;

    @ViewById(R.id.Login_QrScan_Preview)
    TextureView cameraView;

    CameraManager cameraManager;

    /**
     * Because it is static, one lock is shared by every instance of this fragment, so camera open
     * and release never overlap across instances.
     */
    private static final Object cameraControllLock = new Object();

    /**
     * True while the TextureView's surface exists, so onResume knows it can open the camera itself
     * instead of waiting for the surface callback.
     */
    boolean initializedSurface = false;

    /**
     * Cleared while the confirmation dialog is up so frames arriving then are not decoded; set
     * again on an empty code or one second after the user declines.
     */
    boolean codeScanReady = true;

    /**
     * True while a background decode is in flight; frames arriving meanwhile are dropped instead
     * of queued.
     */
    boolean scanningQr = false;

    TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        Timer focusTimer = new Timer(0);

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            initializedSurface = true;
            initializeCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            initializedSurface = false;
            releaseCamera();
            // Returning true tells the TextureView it may release the SurfaceTexture itself once
            // this callback returns.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (cameraManager != null) {
                // Requests autofocus only after focusTimer.end() passes 3 * 1000, then restarts
                // the timer, which throttles autofocus during continuous frame updates.
                if (focusTimer.end() > 3 * 1000) {
                    cameraManager.startAutofocus();
                    focusTimer.start();
                }
            }
        }
    };

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (scanningQr) {
                return;
            }
            scanningQr = true;
            // The decode runs off the UI thread; onSuccess and onFailure do nothing, so a frame
            // with no code is simply followed by the next one.
            new AsyncAction(UIHandler.getInstance()) {
                @Override
                protected Object onBackgroundAction() throws Exception {
                    // The flag is read inside the background job, so a frame accepted just before
                    // the dialog opened is still skipped.
                    if (codeScanReady) {
                        scanQrCode(data);
                    }
                    return this;
                }

                @Override
                protected void onSuccess(Object object) {

                }

                @Override
                protected void onFailure(Exception exception) {

                }

                @Override
                protected void onFinalize() {
                    // Runs after either outcome, so the next preview frame can start a new decode.
                    scanningQr = false;
                }
            }.start();
        }
    };

    private synchronized void scanQrCode(byte[] data) {
        // The longer preview side is taken as the frame width whatever the reported order. For a
        // 1280x720 preview: width 1280, height 720, square side 576, left (1280 - 576) / 2 = 352,
        // top (720 - 576) / 2 = 72.
        int previewWidth = Math.max(cameraManager.getPreviewWidth(), cameraManager.getPreviewHeight());
        int previewHeight = Math.min(cameraManager.getPreviewWidth(), cameraManager.getPreviewHeight());

        int scanWidth = (int) (previewHeight * 0.8);
        int scanHeight = scanWidth;

        int scanLeft = (previewWidth - scanWidth) / 2;
        int scanTop = (previewHeight - scanHeight) / 2;

        // Builds luminance from the frame's Y plane inside the centered square only; the final
        // false leaves the image unflipped.
        PlanarYUVLuminanceSource src = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight, scanLeft, scanTop, scanWidth, scanHeight, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(src));

        Reader reader = new QRCodeReader();

        String text = null;
        try {
            Result result = reader.decode(bitmap);

            text = result.getText();
            // The finally block runs after this return as well as after each caught decode
            // exception, so both outcomes pass through the same format check; after an exception,
            // text is still null.
            return;
        } catch (NotFoundException e) {
        } catch (ChecksumException e) {
        } catch (FormatException e) {
        } finally {
            // Only text that looks like a user ID reaches onCodeScan; any other QR content is
            // ignored and scanning goes on.
            if (Settings.isValidUserIdFast(text)) {
                log("camera scan text(%s)", text);
                onCodeScan(text);
            }
        }
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        cameraView.setSurfaceTextureListener(textureListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A surface that survived the pause does not report itself available again, so the camera
        // is opened here with the view's current size.
        if (initializedSurface) {
            initializeCamera(cameraView.getWidth(), cameraView.getHeight());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        releaseCamera();
    }

    private void initializeCamera(int previewWidth, int previewHeight) {
        synchronized (cameraControllLock) {
            // The null check makes repeated calls harmless: the camera is opened once and stays
            // open until releaseCamera clears it.
            if (cameraManager == null) {
                // カメラ初期化処理
                cameraManager = new CameraManager(getActivity());

                // カメラ接続に失敗
                if (!cameraManager.connect(CameraType.TYPE_MAIN)) {
                    // Cleared so a later resume or surface callback can try to connect again.
                    cameraManager = null;

                    onCameraConnectFailed();
                    return;
                }

                cameraManager.requestPreviewSize(previewWidth, previewHeight, previewWidth / 2, previewHeight / 2);
                // The frame callback is installed before startPreview so the first preview frames
                // already reach the decoder.
                cameraManager.getCamera().setPreviewCallback(previewCallback);
                cameraManager.requestOrientation(OrientationSpec.ROTATE_90);
                cameraManager.startPreview(cameraView);
            }
        }
    }

    /**
     * カメラのオープンなどに失敗した場合に通知される
     */
    void onCameraConnectFailed() {
        // The OK button only closes the dialog; the screen stays on without a camera.
        MaterialAlertDialog dialog = new MaterialAlertDialog(getActivity());
        dialog.setTitle(R.string.Login_UserID_CameraFailed_Title);
        dialog.setMessage(R.string.Login_UserID_CameraFailed_Message);
        dialog.setPositiveButton(R.string.Login_UserID_CameraFailed_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do notthing.
            }
        });
        dialog.show();
    }

    /**
     * コードをスキャン成功した
     *
     * @param code コード
     */
    @UiThread
    void onCodeScan(String code) {

        // An empty code only re-enables scanning and shows nothing.
        if (StringUtil.isEmpty(code)) {
            this.codeScanReady = true;
        } else {
            // Scanning is disabled before the dialog opens so later frames cannot stack a second
            // confirmation dialog.
            this.codeScanReady = false;

            final AppAlertDialog dialog = new AppAlertDialog(getActivity());
            dialog.setTitle(R.string.Login_QrScan_ScanCheck_Title);
            dialog.setMessage(getString(R.string.Login_QrScan_ScanCheck_Message, code));
            dialog.setPositiveButton(R.string.Login_QrScan_ScanCheck_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_EXTRA_QRCODE, code);
                    // The scanned code goes back to the starting activity, which matches it by
                    // REQUEST_QRCODE_SCAN in UserLoginFragment.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
            dialog.setNegativeButton(R.string.Login_QrScan_ScanCheck_NG, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The one-second delay keeps a code that is still in view from reopening the
                    // dialog at once.
                    UIHandler.postDelayedUI(new Runnable() {
                        @Override
                        public void run() {
                            codeScanReady = true;
                        }
                    }, 1000);
                }
            });
            dialog.show();
        }
    }

    private void releaseCamera() {
        synchronized (cameraControllLock) {
            // The early check avoids starting a thread when no camera is open.
            if (cameraManager == null) {
                return;
            }
        }

        // Disconnection runs on a new thread, so the caller, such as onPause, does not wait for
        // the camera to close.
        new Thread() {
            @Override
            public void run() {
                synchronized (cameraControllLock) {
                    // 別スレッドで既に開放済みの場合がある
                    if (cameraManager == null) {
                        return;
                    }
                    // カメラを開放
                    cameraManager.disconnect();
                    cameraManager = null;
                }
            }
        }.start();

    }
}
