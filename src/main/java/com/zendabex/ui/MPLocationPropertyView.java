package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendabex.models.IconType;
import com.zendabex.util.Convert;
import com.zendabex.util.FilePathHelper;

/**
 * Property view with convenience constructors for building the views
 */
public class MPLocationPropertyView extends RelativeLayout implements
		LocationPropertyView {

	private Context context;
	private RelativeLayout.LayoutParams contentParams;
	private RelativeLayout.LayoutParams iconParams;
	private View contentView;
	private View iconView;

	private Object content;
	private String contentType;

	private View separator;
	private View preloadIcon;

	/**
	 * Passes a null content type, so the text is rendered as HTML.
	 */
	public MPLocationPropertyView(Context context, String text,
			String fontCharacter) {
		this(context, (String) null, text, fontCharacter);
	}

	/**
	 * Present property view with the given icon and a view which is displayed
	 * when the property view is attached
	 * 
	 * @param context
	 * @param content
	 *            - the content bound to the view which can identify it later
	 *            from a list
	 * @param fontCharacter
	 *            - font character to show as icon (can be null)
	 * @param contentView
	 *            - View which is shown on attach
	 */
	public MPLocationPropertyView(Context context, Object content,
			String fontCharacter, View contentView) {
		// The icon is added after the content view, so it draws above it in this RelativeLayout. A
		// null fontCharacter adds no icon.
		this(context, content, contentView, null);
		setIconView(fontCharacter);
	}

	/**
	 * Present property view with the given icon and a view which is displayed
	 * when the property view is attached
	 * 
	 * @param context
	 * @param content
	 *            - the content bound to the view which can identify it later
	 *            from a list
	 * @param contentView
	 *            - View which is shown on attach
	 * @param iconView
	 *            - View with the icon
	 */
	public MPLocationPropertyView(Context context, Object content,
			View contentView, View iconView) {
		super(context);

		this.context = context;

		// The separator is only created here; addToView places it above this view.
		setSeperator();

		int padding = Convert.getPixels(12, context);
		int leftPadding = Convert.getPixels(40, context);

		setPadding(leftPadding, 0, 0, 0);

		setContent(content);

		this.contentView = contentView;
		this.iconView = iconView;

		contentParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		iconParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (contentView != null) {
			this.contentView.setLayoutParams(contentParams);
		}

		if (iconView != null) {
			this.iconView.setLayoutParams(iconParams);
		}

		// The icon is added before the content, so the content draws over it. Both use
		// WRAP_CONTENT at the top-left.
		if (iconView != null)
			addView(iconView);

		if (contentView != null) {
			// This padding adds to the container's 40 dp left padding, so the content starts 80 dp
			// in.
			contentView.setPadding(leftPadding, padding / 3, padding, padding);
			addView(contentView);
		}
	}

	private void setSeperator() {
		separator = new View(context);
		separator.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 2));
		separator.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * A null iconText leaves iconView unchanged.
	 */
	private void setIconView(String iconText) {
		if (iconText != null) {
			iconView = new IconView(context, iconText, Color.DKGRAY, 22);
			iconView.setLayoutParams(iconParams);
			addView(iconView);
		}
	}

	/**
	 * Present property view with the given icon and content; text content is
	 * shown as HTML, image or video content shows a spinning preload icon
	 * 
	 * @param context
	 * @param fontCharacter
	 *            - font character to show (can be null)
	 * @param contentType
	 *            - the content type
	 * @param content
	 *            - text, or url of the image or video
	 */
	public MPLocationPropertyView(Context context, String contentType,
			String content, String fontCharacter) {
		super(context);

		this.context = context;
		setContentType(contentType);
		setContent(content);

		contentParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		iconParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		int leftPadding = Convert.getPixels(40, context);
		int padding = Convert.getPixels(10, context);

		setPadding(leftPadding, 0, 0, 0);

		setSeperator();
		setIconView(fontCharacter);

		contentView = new TextView(context);
		TextView tw = (TextView) contentView;
		tw.setLayoutParams(contentParams);
		tw.setTextColor(Color.DKGRAY);

		// Media types show a spinner; all other content is rendered as HTML text.
		if ("image".equals(contentType) || "video".equals(contentType)) {
			// spinning preload icon for media content
			preloadIcon = new IconView(context, IconType.spinner, Color.DKGRAY);

			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			addView(preloadIcon, iconParams);
			float ROTATE_FROM = 0.0f;
			float ROTATE_TO = 10.0f * 360.0f;

			RotateAnimation rotateAnimation = new RotateAnimation(ROTATE_FROM,
					ROTATE_TO, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			// perform 10 rotations; 10*360 degrees in 7.5 seconds
			rotateAnimation.setDuration(7500);
			// A linear 3600° over 7500 ms is a steady 480°/s. Ending on whole turns lets each
			// repeat restart without a jump.
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			preloadIcon.startAnimation(rotateAnimation);
			// Takes the text after the last '/', or the whole string when there is none. A null
			// content throws here.
			String file = content.substring(content.lastIndexOf('/') + 1,
					content.length());

			if ("video".equals(contentType)) // is youtube
			{
				String videoThumbnailUrl = "http://img.youtube.com/vi/" + file
						+ "/mqdefault.jpg";
			}

			FilePathHelper.getPath(context);

			// iconView is non-null because setIconView ran with this same fontCharacter. The local
			// MATCH_PARENT params make the icon span the width as a large centered white glyph.
			if (fontCharacter != null) {
				IconView iw = ((IconView) iconView);
				iw.setLayoutParams(iconParams);
				iw.setTextColor(Color.WHITE);
				iw.setTextSize(40);
				iw.setGravity(Gravity.CENTER);
			}
		} else {
			// simple text
			tw.setText(Html.fromHtml(content));

			tw.setTextSize(14);
			tw.setPadding(leftPadding, padding, padding, padding);
			tw.setGravity(Gravity.CENTER_VERTICAL);
		}

		addView(tw);
	}

	/**
	 * The separator goes in first so it sits above this view. Calling this twice throws, since
	 * these views already have a parent.
	 */
	@Override
	public void addToView(ViewGroup view) {
		view.addView(separator);
		view.addView(this);
	}

	@Override
	public String getContentType() {
		return this.contentType;
	}

	@Override
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public Object getContent() {
		return content;
	}

	@Override
	public void setContent(Object content) {
		this.content = content;
	}

	/**
	 * Media rows get a 16:9 height: 0.5625 = 9/16, e.g. 1080 px wide → 607 px.
	 */
	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
		if ("video".equals(contentType) || "image".equals(contentType))
			this.getLayoutParams().height = (int) (xNew * 0.5625);
	}

	@Override
	public View getContentView() {
		return contentView;
	}

	/**
	 * Only the stored reference changes; views already in the layout stay.
	 */
	@Override
	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	@Override
	public View getIconView() {
		return iconView;
	}

	@Override
	public void setIconView(View iconView) {
		this.iconView = iconView;
	}
}
