package com.alvavia.android.framework.support.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.widget.SupportNetworkImageView;
import com.androidquery.AbstractAQuery;

/**
 * AQuery with network images for SupportNetworkImageView. Like AQuery's own members, each call acts
 * on the current view and does nothing when that view is missing or of another kind.
 */
public class SupportAQuery extends AbstractAQuery<SupportAQuery> {

    public SupportAQuery(View root) {
        super(root);
    }

    /**
     * The current view as the given type.
     */
    public <T extends View> T getView(Class<T> type) {
        return type.cast(getView());
    }

    /**
     * Loads the image, scaled down to fit inside width x height.
     */
    public SupportAQuery imageUrl(String url, int width, int height) {
        if (view instanceof SupportNetworkImageView) {
            ((SupportNetworkImageView) view).setImageUrl(url, width, height);
        }
        return this;
    }

    /**
     * Loads the image with the given parser.
     */
    public SupportAQuery imageUrl(String url, NetworkConnector.RequestParser<Bitmap> parser) {
        if (view instanceof SupportNetworkImageView) {
            ((SupportNetworkImageView) view).setImageUrl(url, parser);
        }
        return this;
    }

    /**
     * The image shown when the load fails.
     */
    public SupportAQuery errorImage(int drawableRes) {
        if (view instanceof SupportNetworkImageView) {
            ((SupportNetworkImageView) view).setErrorImageResId(drawableRes);
        }
        return this;
    }

    public SupportAQuery imageListener(SupportNetworkImageView.OnImageListener listener) {
        if (view instanceof SupportNetworkImageView) {
            ((SupportNetworkImageView) view).setOnImageListener(listener);
        }
        return this;
    }
}
