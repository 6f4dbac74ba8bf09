/*
 * Shows the logged-in user's ID and a QR code image for it once the views exist. onAfterViews
 * reads the login ID from settings, writes "ID:" plus the ID into a text view, and loads the image
 * from a URL built from the same ID. The custom parser decodes the downloaded stream, scales the
 * result to a fixed square and closes the stream in a finally block. If the load fails, an error
 * drawable is shown instead.
 */
package jp.co.alsarel.atmosphere2015.ui.main.barcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alvavia.android.framework.support.ui.SupportAQuery;
import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.net.NetworkResult;
import com.alvavia.android.util.ImageUtil;
import com.alvavia.io.IOUtil;

import java.io.InputStream;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * バーコード表示画面
 */
@EFragment(R.layout.fragment_navigation_barcode)
public class BarcodeNavigationFragment extends BaseNavigationFragment {
    @ViewById(R.id.Navigation_Barcode_QrImage)
    ImageView qrImage;

    /**
     * ログインユーザのID
     */
    String userId;

    /**
     * QRコードの画像サイズ
     */
    private final int IMAGE_MAX_SIZE = 512;

    String getBarcodeImageUrl() {
        // The ID fills the file name as-is; for an ID of u123 the path ends in u123.png.
        return String.format("http://files.example/qrcodes/%s.png", userId);
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        // Assigned before the query chain because both the ID label and the image URL use it.
        userId = getSettings().getUserProp().getUserLoginId();
        new SupportAQuery(getView())
                .id(R.id.Navigation_Barcode_UserId).text(String.format("ID:%s", userId))
                .id(R.id.Navigation_Barcode_QrImage)
                .imageUrl(getBarcodeImageUrl(), new NetworkConnector.RequestParser<Bitmap>() {
                    @Override
                    public Bitmap parse(NetworkResult<Bitmap> sender, InputStream data) throws Exception {
                        try {
                            Bitmap origin = ImageUtil.decode(data);
                            // Always scales to exactly 512x512, whatever the source aspect ratio.
                            // With filter set to false there is no bilinear smoothing, so the QR
                            // module edges stay sharp. An image of that size already comes back
                            // as itself, and is kept.
                            Bitmap result = Bitmap.createScaledBitmap(origin, IMAGE_MAX_SIZE, IMAGE_MAX_SIZE, false);
                            if (result != origin) {
                                // Frees the decoded source's pixels once a separate scaled copy
                                // exists; recycling it when it is the returned object would leave
                                // the caller with an unusable bitmap.
                                origin.recycle();
                            }
                            return result;
                        } finally {
                            // Runs whether decoding and scaling succeed or throw, so the stream is
                            // closed on both paths.
                            IOUtil.close(data);
                        }
                    }
                })
                .errorImage(R.drawable.download_error);
    }
}
