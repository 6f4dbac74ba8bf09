package com.zendabex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.zendabex.mapssdk.R;
import com.zendabex.models.IconType;
import com.zendabex.models.Location;
import com.zendabex.models.MPLocation;
import com.zendabex.models.Point;
import com.zendabex.models.PositionIndicator;
import com.zendabex.util.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored snippet panel. A transparent top spacer fills the space above a fixed-height
 * white bar, and the bar holds an optional left column plus the center and right columns. In each
 * column, child 0 is the large text and child 1 the small text, so the TOP and BOTTOM position
 * constants map to child indices 0 and 1.
 */
public class InfoSnippetView extends LinearLayout implements View.OnClickListener {
	public final static int POSITION_LEFT_TOP = 0;
	public final static int POSITION_RIGHT_TOP = 1;
	public final static int POSITION_CENTER_TOP = 2;
	public final static int POSITION_LEFT_BOTTOM = 3;
	public final static int POSITION_RIGHT_BOTTOM = 4;
	public final static int POSITION_CENTER_BOTTOM = 5;

	/**
	 * These aliases equal the TOP constants, so setText with POSITION_LEFT writes the large text.
	 */
	public final static int POSITION_LEFT = POSITION_LEFT_TOP;
	public final static int POSITION_RIGHT = POSITION_RIGHT_TOP;
	public final static int POSITION_CENTER = POSITION_CENTER_TOP;

	private Context context;

	private int snippetHeight;
	private int snippetTopPadding;

	private View leftSeperator;
	private View rightSeperator;

	private LinearLayout leftView;
	private LinearLayout centerView;
	private LinearLayout rightView;

	private View topContainer;
	private LinearLayout bottomContainer;
	 
	private int animationDuration = 320;
	private boolean leftViewEnabled = false;

	public static int TEXT_COLOR = Color.DKGRAY;
	private boolean isShown = false;
	List<OnSnippetTappedListener> mCallbacks = new ArrayList<OnSnippetTappedListener>();
	private Location location;
	private OnLocationAttachedListener onAttachListener;

	@SuppressLint("NewApi")
	public InfoSnippetView(Context context) {
		super(context);
		this.context = context;
		
		// The view starts fully transparent and show() raises alpha to 0.8. setAlpha needs API 11,
		// hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.setAlpha(0.0f);

		snippetHeight = Convert.getPixels(150, context);
		snippetTopPadding = Convert.getPixels(48, context);
		int padding =  Convert.getPixels(20, context);

		// Initialize subviews
		LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		this.setLayoutParams(lParams);
		this.setOrientation(LinearLayout.VERTICAL);

		leftView = subView();
		leftView.setPadding(0, 0, padding, 0);
		leftView.setOnClickListener(this);

		// The center column's small bottom text (child 1) is left-aligned; the other columns keep
		// it centered.
		centerView = subView();
		centerView.setOnClickListener(this);
		((TextView) centerView.getChildAt(1)).setGravity(Gravity.LEFT);

		rightView = subView();
		rightView.setPadding(padding, 0, 0, 0);
		rightView.setOnClickListener(this);

		// Column ids reuse the TOP position constants, so onClick reports 0, 1 or 2 for the tapped
		// column.
		leftView.setId(InfoSnippetView.POSITION_LEFT_TOP);
		rightView.setId(InfoSnippetView.POSITION_RIGHT_TOP);
		centerView.setId(InfoSnippetView.POSITION_CENTER_TOP);

		// This replaces the right padding set on leftView above, so leftView keeps only the top
		// padding.
		leftView.setPadding(0, snippetTopPadding, 0, 0);
		centerView.setPadding(0, snippetTopPadding, 0, 0);

		LayoutParams lp = new LayoutParams(1, snippetHeight / 2);
		int margVert = Convert.getPixels(12, context);
		int margHoriz = Convert.getPixels(6, context);
		lp.setMargins(margVert, margHoriz, margVert, margHoriz);

		topContainer = new View(context);
		LayoutParams tParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		topContainer.setLayoutParams(tParams);

		bottomContainer = new LinearLayout(context);
		bottomContainer.setBackgroundColor(Color.WHITE);

		bottomContainer.setOrientation(HORIZONTAL);

		LayoutParams bParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				snippetHeight);
		bottomContainer.setLayoutParams(bParams);

		int padVert = Convert.getPixels(20, context);
		int padHoriz = Convert.getPixels(20, context);

		bottomContainer.setPadding(padVert, padHoriz, padVert, padHoriz);
		bottomContainer.setBackground(context.getResources().getDrawable(
				R.drawable.snippet_background));

		// The left column is not added here; enableLeftView inserts it at index 0 on first use.
		bottomContainer.addView(centerView);
		bottomContainer.addView(rightView);

		addView(topContainer);
		addView(bottomContainer);
	}

	/**
	 * register a callback to be invoked when the snippet is tapped
	 * 
	 * @param callback
	 */
	public void addOnSnippetTappedListener(OnSnippetTappedListener callback) {
		this.mCallbacks.add(callback);
	}

	private TextView smallTextView() {
		TextView tw = new TextView(context);
		tw.setTextColor(TEXT_COLOR);
		tw.setTextSize(12);
		tw.setGravity(Gravity.CENTER_HORIZONTAL);
		tw.setText("");
		tw.setLines(1);
		tw.setPadding(0, Convert.getPixels(10, context), 0, 0);
		return tw;
	}

	private TextView largeTextView() {
		TextView tw = new TextView(context);
		tw.setTextColor(TEXT_COLOR);
		tw.setTextSize(24);
		tw.setText("");
		tw.setLines(1);
		tw.setEllipsize(TextUtils.TruncateAt.END);
		return tw;
	}

	private LinearLayout subView() {

		LinearLayout subView = new LinearLayout(context);
		subView.setOrientation(VERTICAL);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				snippetHeight);
		subView.setLayoutParams(params);

		subView.addView(smallTextView());
		// Inserting at index 0 puts the large text first, so child 0 is large (top) and child 1 is
		// small (bottom), which setText relies on.
		subView.addView(largeTextView(), 0);

		return subView;
	}

	/**
	 * Retrieve the left view
	 * 
	 * @return the left view
	 */
	public View getLeftView() {
		return leftView;
	}

	public void addLeftView(View view) {
		leftView.addView(view);
	}

	/**
	 * Retrieve the center view
	 * 
	 * @return the center view
	 */
	public View getCenterView() {
		return centerView;
	}

	public void addCenterView(View view) {
		centerView.addView(view);
	}

	/**
	 * Retrieve the right view
	 * 
	 * @return the right view
	 */
	public View getRightView() {
		return rightView;
	}

	/**
	 * The flag stops leftView from being added twice. The center width shrinks by 0.6 ×
	 * snippetHeight, e.g. a 150 dp bar takes 90 dp off; before the first layout, onSizeChanged
	 * takes it off.
	 */
	public void enableLeftView() {
		if (!leftViewEnabled) {
			bottomContainer.addView(leftView, 0);
			if (centerView.getLayoutParams().width > 0)
				centerView.getLayoutParams().width = (int) (centerView.getLayoutParams().width - snippetHeight * 0.6);
			leftViewEnabled = true;
		}
	}

	/**
	 * Adds a view to the right view
	 * 
	 * @param view
	 */
	public void addRightView(TextView view) {
		rightView.addView(view);
	}

	/**
	 * Sets the text of one of the textviews of the left, center or the right
	 * view
	 * 
	 * @param text
	 * @param position
	 *            The position is one of the following: POSITION_LEFT_TOP,
	 *            POSITION_CENTER_TOP, POSITION_RIGHT_TOP, POSITION_LEFT_BOTTOM
	 *            POSITION_CENTER_BOTTOM, POSITION_RIGHT_BOTTOM
	 */
	public void setText(String text, int position) {
		// Positions outside 0–5 are ignored, as are columns with too few children.
		switch (position) {
		case POSITION_LEFT_TOP:
			if (leftView.getChildCount() > 0)
				((TextView) leftView.getChildAt(0)).setText(text);
			break;
		case POSITION_RIGHT_TOP:
			if (rightView.getChildCount() > 0)
				((TextView) rightView.getChildAt(0)).setText(text);
			break;
		case POSITION_CENTER_TOP:
			if (centerView.getChildCount() > 0)
				((TextView) centerView.getChildAt(0)).setText(text);
			break;
		case POSITION_LEFT_BOTTOM:
			if (leftView.getChildCount() > 1)
				((TextView) leftView.getChildAt(1)).setText(text);
			break;
		case POSITION_RIGHT_BOTTOM:
			if (rightView.getChildCount() > 1)
				((TextView) rightView.getChildAt(1)).setText(text);
			break;
		case POSITION_CENTER_BOTTOM:
			if (centerView.getChildCount() > 1)
				((TextView) centerView.getChildAt(1)).setText(text);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the text of one of the textviews of the left, center or the right
	 * view
	 * 
	 * @param text
	 * @param position
	 *            The position is one of the following: POSITION_LEFT_TOP,
	 *            POSITION_CENTER_TOP, POSITION_RIGHT_TOP, POSITION_LEFT_BOTTOM
	 *            POSITION_CENTER_BOTTOM, POSITION_RIGHT_BOTTOM
	 */
	public void setText(Spanned text, int position) {
		// Mirrors the String overload so styled text reaches the same slots.
		switch (position) {
		case POSITION_LEFT_TOP:
			if (leftView.getChildCount() > 0)
				((TextView) leftView.getChildAt(0)).setText(text);
			break;
		case POSITION_RIGHT_TOP:
			if (rightView.getChildCount() > 0)
				((TextView) rightView.getChildAt(0)).setText(text);
			break;
		case POSITION_CENTER_TOP:
			if (centerView.getChildCount() > 0)
				((TextView) centerView.getChildAt(0)).setText(text);
			break;
		case POSITION_LEFT_BOTTOM:
			if (leftView.getChildCount() > 1)
				((TextView) leftView.getChildAt(1)).setText(text);
			break;
		case POSITION_RIGHT_BOTTOM:
			if (rightView.getChildCount() > 1)
				((TextView) rightView.getChildAt(1)).setText(text);
			break;
		case POSITION_CENTER_BOTTOM:
			if (centerView.getChildCount() > 1)
				((TextView) centerView.getChildAt(1)).setText(text);
			break;
		default:
			break;
		}
	}

	/**
	 * Wraps the marker's position and title in a Location so taps report it.
	 */
	private void attachMarker(Marker marker) {
		show();
		location = new MPLocation(new Point(marker.getPosition().latitude,
				marker.getPosition().longitude), marker.getTitle());
		setText(marker.getTitle(), POSITION_CENTER_TOP);

		// Scales Y from 0 to 1, pivoted on the bottom edge, so the bar grows upward.
		ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 1);
		anim.setDuration(this.animationDuration);
		bottomContainer.setAnimation(anim);
		anim.startNow();
	}

	@SuppressLint("NewApi")
	public void show() {
		setVisibility(View.VISIBLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setAlpha(0.8f);
		isShown = true;
	}

	/**
	 * The name (CENTER_TOP) and floor (CENTER_BOTTOM) are set before the listener runs, so it sees
	 * a filled snippet. A null location throws at getName.
	 */
	public void attachLocation(Location location, boolean animate) {
		show();
		setText(location.getName(), POSITION_CENTER_TOP);
		this.location = location;	
		if (animate) {
			ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1,
					ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 1);
			anim.setDuration(this.animationDuration);
			bottomContainer.setAnimation(anim);
			anim.startNow();
		}
		
		String floor = context.getResources().getString(R.string.level) + " ";
		setText(floor + location.getFloorIndex(), POSITION_CENTER_BOTTOM);

		if (onAttachListener != null) {
			onAttachListener.onLocationAttached(location, this);
		}
	}

	@SuppressLint("NewApi")
	public void detach() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setAlpha(0.0f);
		setVisibility(View.GONE);
		isShown = false;
	}

	public void attachLocation(Location location,
			PositionIndicator positionIndicator) {
		attachLocation(location, true);
		
		// Both geometries must be Points, or the cast throws. Over 999 m, integer division gives
		// whole kilometres, e.g. 1999 → "1 km".
		int dist = (int) Math.round(((Point) location.getGeometry())
				.distanceTo((Point) positionIndicator.getGeometry()));
		String distText = dist + " m";

		if (dist > 999)
			distText = (dist / 1000) + " km";

		setText(distText, POSITION_RIGHT_BOTTOM);
	}

	public void addToView(ViewGroup view) {
		view.addView(this);
	}

	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);

		// Sizes are set only while the child still measures 0. The spacer gets the height above
		// the bar, e.g. 1920 − 450 = 1470 px. The center column gets the width minus 110 dp, and
		// minus the left column's share when that is enabled.
		if (topContainer.getHeight() == 0)
			topContainer.getLayoutParams().height = yNew - snippetHeight;

		if (centerView.getWidth() == 0)
			centerView.getLayoutParams().width = xNew
					- Convert.getPixels(110, context) - (leftViewEnabled ? (int) (snippetHeight * 0.6) : 0);

	}

	/**
	 * The id is the column's position constant. Listeners receive the current location, which is
	 * null before any attach. Null entries are skipped.
	 */
	@Override
	public void onClick(View view) {
		if (mCallbacks != null) {
			for (OnSnippetTappedListener l : mCallbacks) {
				if (l != null) {
					l.onSnippetTapped(view.getId(), location);
				}
			}
		}
	}

	public void setupNavigationButton() {
		insertIcon(IconType.mansilhouette,POSITION_RIGHT_TOP);
	}

	/**
	 * Only RIGHT_TOP and LEFT_TOP are handled; other positions do nothing. The icon replaces child
	 * 0, the large text. LEFT_TOP first enables the left column so it is in the bar.
	 */
	public void insertIcon(String iconType, int position) {
		int margin = Convert.getPixels(3, context);

		if (position == POSITION_RIGHT_TOP) {
			rightView.removeViewAt(0);
			rightView.setPadding(margin, 0, 0, 0);
			rightView.setTop(-100);

			IconView iw = new IconView(context, iconType);
			rightView.addView(iw, 0);
		} else if (position == POSITION_LEFT_TOP) {
			if (!leftViewEnabled)
				enableLeftView();

			leftView.removeViewAt(0);
			leftView.setPadding(0, 0, margin, 0);

			leftView.addView(new IconView(context, iconType), 0);
		}
	}

	public void setOnAttachListener(OnLocationAttachedListener onAttachListener) {
		this.onAttachListener = onAttachListener;
	}

	/**
	 * Returns the flag set by show() and detach(), not the view-hierarchy visibility.
	 */
	@Override
	public boolean isShown() {
		return isShown;
	}
}
