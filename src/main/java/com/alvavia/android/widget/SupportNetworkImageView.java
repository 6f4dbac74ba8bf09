package com.alvavia.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.net.NetworkResult;
import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.util.ImageUtil;
import com.alvavia.util.LogUtil;

import java.io.InputStream;

/**
 * An ImageView that loads its image from a URL through NetworkConnector off the UI thread.
 * The error image and the listener may be set after the load has started: they are read when the
 * result arrives. A result for a URL that is no longer this view's is dropped.
 */
public class SupportNetworkImageView extends ImageView {
    /**
     * How long a downloaded image is served from NetworkConnector's cache.
     */
    static final long IMAGE_CACHE_MILLIS = 1000L * 60 * 60 * 24;

    public interface OnImageListener {
        void onImageReceived(SupportNetworkImageView view, String url, Bitmap image);

        void onImageReceiveFailed(SupportNetworkImageView view, String url);
    }

    private String imageUrl;
    private int errorImageResId;
    private OnImageListener imageListener;

    public SupportNetworkImageView(Context context) {
        super(context);
    }

    public SupportNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    public void setOnImageListener(OnImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Loads the image scaled down to fit inside width x height (aspect ratio kept).
     */
    public void setImageUrl(String url, final int width, final int height) {
        setImageUrl(url, new NetworkConnector.RequestParser<Bitmap>() {
            @Override
            public Bitmap parse(NetworkResult<Bitmap> sender, InputStream data) throws Exception {
                return ImageUtil.scaleInside(ImageUtil.decode(data), width, height);
            }
        });
    }

    public void setImageUrl(final String url, final NetworkConnector.RequestParser<Bitmap> parser) {
        imageUrl = url;
        new AsyncAction("SupportNetworkImageView") {
            @Override
            protected Object onBackgroundAction() throws Exception {
                return NetworkConnector.getDefaultConnector().get(url, parser, IMAGE_CACHE_MILLIS).await();
            }

            @Override
            protected void onSuccess(Object image) {
                if (url.equals(imageUrl)) {
                    setImageBitmap((Bitmap) image);
                    if (imageListener != null) {
                        imageListener.onImageReceived(SupportNetworkImageView.this, url, (Bitmap) image);
                    }
                }
            }

            @Override
            protected void onFailure(Exception exception) {
                LogUtil.log(exception);
                if (url.equals(imageUrl)) {
                    if (errorImageResId != 0) {
                        setImageResource(errorImageResId);
                    }
                    if (imageListener != null) {
                        imageListener.onImageReceiveFailed(SupportNetworkImageView.this, url);
                    }
                }
            }
        }.start();
    }
}
