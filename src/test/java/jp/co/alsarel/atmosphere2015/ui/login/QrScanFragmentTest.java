/*
 * Tests the QR scan screen that the login screen opens. The login screen's scan button starts a
 * sub activity for a result, and the test builds that activity from the same intent. It then hands
 * the camera view a SurfaceTexture so the camera starts, and draws a ZXing-made QR code into a
 * preview frame. It waits until the fragment's scanningQr flag clears, then confirms the dialog
 * and passes the scan's result back to the login activity. A second test registers no camera and
 * checks that the fragment's failure dialog shows.
 */
package jp.co.alsarel.atmosphere2015.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan screen opened from the login screen decodes preview frames of Robolectric's camera.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanFragmentTest {

    @Test
    public void scannedIdIsConfirmedIntoLoginField() throws Exception {
        // Registers camera id 0 as back-facing with ShadowCamera so the fragment has a camera to
        // open; without it the fragment takes the failure path of the second test.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        SubContentActivity_ login = open(new Intent().putExtra(SubContentActivity.EXTRA_CONTENT_CLASS, UserLoginFragment.class.getName()));
        login.findViewById(R.id.Login_UserID_Scan).performClick();
        // The IntentForResult keeps the intent the scan button started, and the same intent is
        // passed back to receiveResult below so the login activity matches the result to its
        // request.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        SubContentActivity_ scan = open(request.intent);
        QrScanFragment fragment = surfaceAvailable(scan);
        // The shadow of the camera the fragment's cameraManager opened; the frames are fed through
        // it and it reports the preview state.
        ShadowCamera camera = shadowOf(fragment.cameraManager.getCamera());
        assertTrue(camera.isPreviewing());

        // not a user id: decoded, then ignored
        scanFrame(fragment, camera, "ABCDEFG");
        // scanFrame only returns once scanningQr is false, so a null here means the decode
        // finished without showing a dialog, not that it is still running.
        assertNull(ShadowDialog.getLatestDialog());

        scanFrame(fragment, camera, "00012AB");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the positive button before the test checks
        // isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        // Hands the scan activity's result code and result intent to the login activity, as
        // onActivityResult would get them on a device.
        shadowOf(login).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("00012AB", ((EditText) login.findViewById(R.id.Login_UserID)).getText().toString());
    }

    @Test
    public void cameraThatCannotConnectShowsItsDialog() {
        // no camera on this device
        QrScanFragment fragment = surfaceAvailable(open(new Intent().putExtra(SubContentActivity.EXTRA_CONTENT_CLASS, QrScanFragment.class.getName())));

        // With no CameraInfo registered, the fragment never creates a cameraManager, and its
        // dialog title is compared with the resource string, not a literal.
        assertNull(fragment.cameraManager);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Login_UserID_CameraFailed_Title), shadowOf(dialog).getTitle());
    }

    private static SubContentActivity_ open(Intent intent) {
        // setClass points the caller's intent at SubContentActivity_ and returns it; setup() takes
        // the activity through create, start and resume so its content fragment is attached.
        return Robolectric.buildActivity(SubContentActivity_.class, intent.setClass(RuntimeEnvironment.getApplication(), SubContentActivity_.class)).setup().get();
    }

    /**
     * Robolectric's TextureView gets no SurfaceTexture, so the test reports one as the system would.
     */
    private static QrScanFragment surfaceAvailable(SubContentActivity_ activity) {
        QrScanFragment fragment = (QrScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Main_Content_Root);
        // Calls the listener the fragment set on its cameraView directly, with texture name 0 and
        // a 480x640 size, which is what starts the camera preview.
        fragment.cameraView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        return fragment;
    }

    /**
     * Shows the text's QR code to the camera as a 640x480 NV21 preview frame and waits for its decode.
     */
    private static void scanFrame(QrScanFragment fragment, ShadowCamera camera, String text) throws Exception {
        int width = fragment.cameraManager.getPreviewWidth();
        int height = fragment.cameraManager.getPreviewHeight();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // An NV21 frame is the full-size Y plane plus interleaved chroma at a quarter of the
        // samples, so for 640x480 it is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 0xff makes every luminance byte white, so only the code's dark modules written below
        // stand out.
        Arrays.fill(nv21, (byte) 0xff);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Centres the 240x240 code: for 640x480 the offsets are (640-240)/2 = 200
                    // columns and (480-240)/2 = 120 rows, so module (0,0) lands at 120*640+200 =
                    // 77000.
                    nv21[(y + (height - code.getHeight()) / 2) * width + x + (width - code.getWidth()) / 2] = 0;
                }
            }
        }
        camera.invokePreviewCallback(nv21);
        // Polls at most 1000 times at 10 ms, about 10 seconds, idling the main looper each time so
        // results posted there can clear scanningQr.
        for (int i = 0; fragment.scanningQr && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(fragment.scanningQr);
    }
}
