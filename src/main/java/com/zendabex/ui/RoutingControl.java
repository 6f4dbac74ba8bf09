/*
 * Walks a user through a Route's collapsed steps on a GoogleMap, shown in an InfoSnippetView
 * panel, in one of three modes. turnByTurn, overviewRoute and realtimeNavigation each fill the
 * shared state (steps, googleMap, currentStepIndex, previousStep, currentStepLocation) that
 * showStep and doStep read, so one of them must run first. In turn-by-turn mode the next button
 * calls doStep, which animates the camera toward the following step; the animation's onFinish
 * advances currentStepIndex and shows that step, closing when none is left. Realtime mode reacts
 * to onPositionUpdate, overview mode places step markers that showStep(Marker) maps back to steps,
 * and close removes markers and notifies the listener.
 */
package com.zendabex.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zendabex.mapssdk.R;
import com.zendabex.models.IconType;
import com.zendabex.models.Location;
import com.zendabex.models.MPLocation;
import com.zendabex.models.Point;
import com.zendabex.models.PositionUpdate;
import com.zendabex.position.OnPositionUpdateListener;
import com.zendabex.position.PositionProvider;
import com.zendabex.position.PositionResult;
import com.zendabex.routing.Maneuver;
import com.zendabex.routing.Route;
import com.zendabex.routing.RouteStep;
import com.zendabex.routing.RoutingMode;
import com.zendabex.util.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Control for handling routing support.
 * @see OnPositionUpdateListener
 * 
 */
public class RoutingControl extends LinearLayout implements OnPositionUpdateListener {
	private IconView nextButton;
	private IconView backButton;
	private InfoSnippetView instructionsView;
	/**
	 * Collapsed steps of the active route; currentStepIndex, getStep and the marker lookup in
	 * showStep(Marker) all index into this list.
	 */
	private List<RouteStep> steps;
	private GoogleMap googleMap;
	/**
	 * Camera position captured each time a route is started.
	 */
	private CameraPosition savedCamera;
	private IconView cancelButton;
	private Context context;
	/**
	 * One of the RoutingMode constants, NONE once closed. Only REALTIME reacts to position
	 * updates.
	 */
	private int mode;
	private PositionUpdate currentPosition;
	/**
	 * Step shown last; showStep compares z-indexes against it when a step has no maneuver.
	 */
	private RouteStep previousStep;
	/**
	 * Index of the turn-by-turn step; only cancellableCallback.onFinish advances it.
	 */
	private int currentStepIndex;
	/**
	 * One shared location that showStep moves to each shown step's start point; close removes its
	 * marker.
	 */
	private Location currentStepLocation;
	private List<RouteStep> currentRealtimeSteps;
	private int currentRouteLegIndex;
	private Route route;
	/**
	 * Step currently in the panel; in realtime mode null means nothing is shown, so the next
	 * nearby step may be shown.
	 */
	private RouteStep displayedStep;
	private OnRouteStepListener actionCallback;
	/**
	 * Starts at the route's total distance and drops by each shown step's distance, never below 0.
	 */
	private int accumulatedDistance;
	private Location currentDestination;

	private View.OnClickListener nextClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// doStep returns false only for a null step, which getStep gives once the index is
			// past the last step, so routing then closes.
			RouteStep action = getStep(currentStepIndex);
			if (!doStep(action)) {
				close();
			}
		}
	};

	private View.OnClickListener cancelClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			close();
		}
	};

	/**
	 * Runs when a camera animation started by doStep ends; because onCancel is empty, an
	 * interrupted animation leaves the index unchanged and the next step unshown.
	 */
	private GoogleMap.CancelableCallback cancellableCallback = new GoogleMap.CancelableCallback() {

		@Override
		public void onFinish() {
			if (actionCallback != null) {
				actionCallback.onAfterRouteStep(getStep(currentStepIndex));
			}
			// Incremented after onAfterRouteStep so the listener receives the step just completed,
			// not the one about to be shown.
			currentStepIndex++;
			RouteStep action = getStep(currentStepIndex);
			if (!showStep(action)) {
				close();
			}
		}

		@Override
		public void onCancel() {
		}
	};

	/**
	 * Overview markers in step order, one per step, with the end marker appended last;
	 * showStep(Marker) relies on this order to turn a marker into a step index.
	 */
	private List<Location> actionLocations = new ArrayList<Location>();

	/**
	 * Listener interface for getting notification about route decisions and
	 * closing
	 * 
	 */
	public static interface OnRouteStepListener {
		/**
		 * Called before doing a route step to get notification of what step will be performed next
		 * 
		 * @param action
		 */
		public void onBeforeRouteStep(RouteStep action);

		/**
		 * Called after a route step is executed to get notification of the step.
		 * 
		 * @param action
		 */
		public void onAfterRouteStep(RouteStep action);

		/**
		 * Called when the routing control is closed
		 */
		public void onRoutingClose(Location dest);
	}

	/**
	 * Construct a routing control
	 * @param context
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RoutingControl(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		this.context = context;
		this.backButton = new IconView(context, IconType.backward, Color.argb(50, 180, 50, 0), 25);
		this.nextButton = new IconView(context, IconType.arrow_up, Color.argb(50, 0, 70, 240), 240);
		LinearLayout.LayoutParams lnLayout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextButton.setLayoutParams(lnLayout);
		nextButton.setGravity(Gravity.CENTER);

		lnLayout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		backButton.setLayoutParams(lnLayout);
		backButton.setGravity(Gravity.CENTER_HORIZONTAL);

		this.instructionsView = new InfoSnippetView(context);
		// Only the next button joins this layout; instructionsView is attached to a parent later
		// by addToView.
		addView(nextButton);
	}
	
	/**
	 * Associate a listener for routing callbacks
	 * @param actionCallback
	 */
	public void setOnRouteStepListener(OnRouteStepListener actionCallback) {
		this.actionCallback = actionCallback;
	}


	/**
	 * Performs the next routing step immediately. If current step is not a
	 * "Straight" step, the method has no effect
	 */
	protected void doImmediateStraightStep() {
		RouteStep action = getStep(currentStepIndex);
		if (action != null && Maneuver.STRAIGHT_AHEAD.equals(action.getManeuver())) {
			if (!doStep(action)) {
				close();
			}
		}
	}


	/**
	 * Method that returns the currently displayed routing step as a <class>RouteStep</class>
	 * @return The current step or null if no routing is active
	 * 
	 */
	public RouteStep getCurrentStep() {
		// Bounds check, so an index run past the end by onFinish yields null instead of throwing.
		if (steps != null && currentStepIndex < steps.size() && currentStepIndex >= 0) {
			return steps.get(currentStepIndex);
		} else {
			return null;
		}
	}

	/**
	 * Show a route step by step
	 * @param route
	 * @param destLocation
	 * @param googleMap
	 */
	public void turnByTurn(final Route route, Location destLocation, final GoogleMap googleMap) {
		this.mode = RoutingMode.TURN_BY_TURN;
		this.currentDestination = destLocation;
		// Turn-by-turn is the only mode that gives the next button a click listener.
		this.nextButton.setOnClickListener(nextClickListener);
		this.accumulatedDistance = route.getDistance();
		setVisibility(View.VISIBLE);
		this.nextButton.setType("");
		this.steps = route.getCollapsedSteps();
		this.route = route;
		this.googleMap = googleMap;
		this.currentStepIndex = 0;
		savedCamera = googleMap.getCameraPosition();

		// getStep gives null for an empty step list, so firstStep.getStartPoint() below requires
		// the route to have at least one collapsed step.
		RouteStep firstStep = getStep(0);
		this.previousStep = firstStep;

		Bitmap.Config conf = Bitmap.Config.ARGB_8888;

		Bitmap.createBitmap(1, 1, conf);
		this.currentStepLocation = new MPLocation(firstStep.getStartPoint(), destLocation.getName());

		RouteStep action = getStep(0);
		// The first step is shown directly without a camera animation; the first press of next
		// then animates toward step 1.
		showStep(action);
	}

	/**
	 * Shows an overview of the route with a marker for each routing step
	 * @param route
	 * @param destLocation
	 * @param googleMap
	 */
	public void overviewRoute(Route route, Location destLocation, final GoogleMap googleMap) {
		this.mode = RoutingMode.OVERVIEW_ONLY;
		this.currentDestination = destLocation;
		this.nextButton.setVisibility(View.GONE);
		this.accumulatedDistance = route.getDistance();

		setVisibility(View.VISIBLE);
		this.nextButton.setVisibility(View.GONE);
		this.steps = route.getCollapsedSteps();
		this.route = route;
		this.googleMap = googleMap;
		this.currentStepIndex = 0;
		savedCamera = googleMap.getCameraPosition();

		RouteStep firstStep = getStep(0);
		this.previousStep = firstStep;
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		// Converts 20 to pixels for the marker bitmaps.
		int size = Convert.getPixels(20, context);
		Bitmap bmp = Bitmap.createBitmap(size, size, conf);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		paint.setColor(Color.GRAY);
		canvas.drawArc(new RectF(0, 0, size, size), 0, 360, true, paint);
		paint.setColor(Color.WHITE);
		// A white disc inset by 10% on the gray one leaves a gray ring; with size 40 the white
		// disc spans 4 to 36, leaving a 4 px rim.
		canvas.drawArc(new RectF(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f), 0, 360, true, paint);

		// Half-size copy of the ring used for the ordinary step markers; the full-size ring marks
		// currentStepLocation.
		Bitmap bmpUnselected = Bitmap.createScaledBitmap(bmp, size / 2, size / 2, true);
		this.currentStepLocation = new MPLocation(firstStep.getStartPoint(), destLocation.getName());

		this.currentStepLocation.setMarker(googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bmp)).position(currentStepLocation.getGLatLng()).anchor(0.5f, 0.5f).flat(true)));
		// -99 serves as the z-index with no floor; a step at -99 never gets a floor-change marker.
		int prevZIndex = -99;
		for (int i = 0; i < steps.size(); i++) {
			RouteStep step = steps.get(i);
			Location actionLocation = new MPLocation(step.getStartPoint(), null);
			MarkerOptions markerOpt = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bmpUnselected)).position(actionLocation.getGLatLng()).anchor(0.5f, 0.5f)
					.flat(true);
			if (i == 0) {
				markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.start_icon));
				markerOpt.flat(false);
				markerOpt.anchor(0.5f, 0.9f);
				markerOpt.title("Start");

			} else if (step.getStartPoint().getZIndex() != prevZIndex && step.getStartPoint().getZIndex() != -99) {
				markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.staircase));
				// When the route's restrictions include "stairs", the elevator icon replaces the
				// staircase.
				if (route.getRestrictions() != null && Arrays.asList(route.getRestrictions()).contains("stairs")) {
					markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.elevator));
				}
				// Writes the maneuver onto the step itself, so later showStep calls pick the level
				// icons; for example a step from z 0 to z 1 becomes UP.
				if (step.getStartPoint().getZIndex() > prevZIndex) {
					step.setManeuver(Maneuver.UP);
				} else {
					step.setManeuver(Maneuver.DOWN);
				}
			}

			// Updated after every step, including those at -99, so each comparison is against the
			// immediately preceding step.
			prevZIndex = step.getStartPoint().getZIndex();

			actionLocation.setMarker(googleMap.addMarker(markerOpt));
			actionLocations.add(actionLocation);
		}
		// Add end marker
		Location endLocation = new MPLocation(firstStep.getStartPoint(), destLocation.getName());
		// The destination marker sits at the end point of the last route leg.
		LatLng destPos = route.getRouteLegs().get(route.getRouteLegs().size() - 1).getEndPoint().getGLatLng();
		endLocation.setMarker(googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.dest_icon)).position(destPos).anchor(0.5f, 0.9f)
				.title(destLocation.getName())));
		// Added last, so its index equals steps.size() and showStep(Marker) ignores it.
		actionLocations.add(endLocation);

	}

	// Start listening for location updates with given route and destination
	// location
	// The method will keep listening for location update events and decide
	// which
	// route decision to display based on nearby route steps
	public void realtimeNavigation(Route route, Location destLocation, GoogleMap googleMap) {
		this.mode = RoutingMode.REALTIME;
		this.currentDestination = destLocation;
		this.accumulatedDistance = route.getDistance();
		setVisibility(View.VISIBLE);
		this.nextButton.setType("");
		this.steps = route.getCollapsedSteps();
		this.route = route;
		this.googleMap = googleMap;
		this.currentStepIndex = 0;
		savedCamera = googleMap.getCameraPosition();
		RouteStep firstStep = getStep(0);
		this.previousStep = firstStep;
		this.currentStepLocation = new MPLocation(firstStep.getStartPoint(), destLocation.getName());
		// Draws the shared step location on the map before navigation begins.
		this.currentStepLocation.updateView(googleMap);

		RouteStep action = getStep(0);
		// Starts the animation cycle; on finish the callback reports step 0 as done and shows step
		// 1.
		doStep(action);
	}

	/**
	 * Shows a step in the information area
	 * @param action
	 * @return True if step is shown, false otherwise
	 */
	public boolean showStep(RouteStep action) {
		if (action != null) {

			this.displayedStep = action;
			// Default icon for steps whose maneuver matches none of the cases below.
			String actionIconType = IconType.arrow_up;
			String maneuver = action.getManeuver();
			if (maneuver != null) {
				if (maneuver.equals(Maneuver.LEFT) || maneuver.equals(Maneuver.LEFT_UP) || maneuver.equals(Maneuver.LEFT_DOWN)) {
					actionIconType = IconType.arrow_left;
				} else if (maneuver.equals(Maneuver.RIGHT) || maneuver.equals(Maneuver.RIGHT_UP) || maneuver.equals(Maneuver.RIGHT_DOWN)) {
					actionIconType = IconType.arrow_right;
				} else if (action.getManeuver().equals(Maneuver.START)) {
					actionIconType = IconType.arrow_up;
				} else if (action.getManeuver().equals(Maneuver.UP)) {
					actionIconType = IconType.level_up;
				} else if (action.getManeuver().equals(Maneuver.DOWN)) {
					actionIconType = IconType.level_down;
				}
			} else if (action.getStartPoint().getZIndex() > previousStep.getStartPoint().getZIndex()) {
				actionIconType = IconType.level_up;
			} else if (action.getStartPoint().getZIndex() < previousStep.getStartPoint().getZIndex()) {
				actionIconType = IconType.level_down;
			}


			currentStepLocation.setPoint(action.getStartPoint());
			instructionsView.attachLocation(currentStepLocation, false);

			String remainDist = "";
			// The sum includes this step's own distance, so the first step shows the whole route's
			// length.
			int remainingDist = getRemainingDistance(action);
			if (remainingDist > 0) {
				remainDist = "" + remainingDist + " m";
				instructionsView.insertIcon(IconType.flag_checkered, InfoSnippetView.POSITION_RIGHT_TOP);
			}
			instructionsView.setText(remainDist, InfoSnippetView.POSITION_RIGHT_BOTTOM);

			if (action.getHtmlInstructions() != null) {
				instructionsView.setText(Html.fromHtml(action.getHtmlInstructions()), InfoSnippetView.POSITION_CENTER_BOTTOM);
				// Text containing "left" or "right" overrides the maneuver icon; "right" is
				// checked last, so it wins when both appear.
				if (action.getHtmlInstructions().contains("left"))
					actionIconType = IconType.arrow_left;
				if (action.getHtmlInstructions().contains("right"))
					actionIconType = IconType.arrow_right;
			}

			instructionsView.insertIcon(actionIconType, InfoSnippetView.POSITION_LEFT_TOP);
			this.nextButton.setType(actionIconType);
			String dist = "";
			if (action.getDistance() > 0) {
				dist = (int) action.getDistance() + " m";
			}
			instructionsView.setText(dist, InfoSnippetView.POSITION_LEFT_BOTTOM);

			currentStepLocation.setVisible(true);

			// Deducted each time a step is shown, so showing the same step twice deducts it twice.
			accumulatedDistance -= action.getDistance();
			if (accumulatedDistance < 0)
				accumulatedDistance = 0;

			if (actionCallback != null)
				actionCallback.onBeforeRouteStep(action);

			// Set after the listener call so that the next showStep compares against this step.
			previousStep = action;

			return true;
		}
		return false;
	}

	/**
	 * Moves map to next anchor point in route and shows next routing step
	 * @param action
	 * @return true if route was continued, false if there are no more steps
	 */
	public boolean doStep(RouteStep action) {
		if (action!=null) {
			// Animate to next position; the step is shown when the animation finishes
			LatLng target = googleMap.getCameraPosition().target;
			float bearing = googleMap.getCameraPosition().bearing;
			if (currentStepIndex < steps.size() - 1) {
				target = steps.get(currentStepIndex + 1).getStartPoint().getGLatLng();
			}
            // Zoom 24 and tilt 90 are requested, keeping the current bearing.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(target)
                    .zoom(24).tilt(90).bearing(bearing).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), cancellableCallback);

			// Returns before the animation ends; the next step appears only in
			// cancellableCallback.onFinish.
			return true;
		}
		return false;
	}

	private int getRemainingDistance(RouteStep action) {
		// Sums from this step's position to the end of the list, rounding each step first;
		// distances 12.4 and 7.6 give 12 + 8 = 20.
		int index = steps.indexOf(action);
		int distance = 0;
		for (int i = index; i < steps.size(); i++) {
			distance += Math.round(steps.get(i).getDistance());
		}
		return distance;
	}

	/**
	 * Attach controls to view for drawing
	 * @param v
	 */
	public void addToView(ViewGroup v) {
		LinearLayout.LayoutParams lnLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		setLayoutParams(lnLayout);
		v.addView(this);
		instructionsView.addToView(v);
	}

	/**
	 * Closes routing, removes information control etc.
	 */
	public void close() {
		// The visibility check means a second call does nothing, so onRoutingClose fires once per
		// route.
		if (getVisibility() != View.GONE) {
			CameraPosition pos = googleMap.getCameraPosition();
			// Flattens the tilt and zooms out one level around the current target.
			CameraPosition newPos = new CameraPosition.Builder().tilt(0).zoom(pos.zoom - 1).target(pos.target).bearing(pos.bearing).build();
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newPos));
			setVisibility(View.GONE);
			setOnClickListener(null);
			// NONE stops onPositionUpdate from moving the camera.
			mode = RoutingMode.NONE;
			instructionsView.setVisibility(GONE);
			if (actionLocations != null) {
				for (Location l : actionLocations) {
					if (l.getMarker() != null)
						l.getMarker().remove();
				}
				// The next overview's markers start again at index 0.
				actionLocations.clear();
			}
			// currentStepLocation is kept outside actionLocations, so its marker is removed
			// separately.
			if (currentStepLocation != null && currentStepLocation.getMarker() != null) {
				currentStepLocation.getMarker().remove();
			}
			if (actionCallback != null)
				actionCallback.onRoutingClose(currentDestination);
		}
	}

	/**
	 * Sets the most recent position update on the control
	 * @param currentPosition
	 */
	public void setCurrentPosition(PositionUpdate currentPosition) {
		this.currentPosition = currentPosition;
	}

	private List<RouteStep> getRealtimeSteps(Point point) {
		List<RouteStep> retSteps = new ArrayList<RouteStep>();
		for (RouteStep step : steps) {
			// The distance is truncated before comparing, so 10.9 m counts as 10 and the step is
			// included.
			if ((int) point.distanceTo(step.getStartPoint()) <= 10) {
				retSteps.add(step);
			}
		}
		return retSteps;
	}

	private RouteStep getStep(int i) {
		if (i < steps.size() && i >= 0) {
			return steps.get(i);
		}
		return null;
	}

	@Override
	public void onPositionUpdate(PositionResult pos) {

		if (mode == RoutingMode.REALTIME) {
			
            CameraPosition cameraPosition = new CameraPosition.Builder().target(pos.getPoint().getGLatLng())
                    .bearing((float) pos.getHeadingDegrees() + 90).zoom(24).tilt(90).build();
			// Moving more than 10 m from the shown step's start clears the panel, letting a new
			// nearby step take its place.
			if (displayedStep != null && (int) displayedStep.getStartPoint().distanceTo(pos.getPoint()) > 10) {
				displayedStep = null;
				instructionsView.detach();
			}
			

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			currentRealtimeSteps = getRealtimeSteps(pos.getPoint());
			// Only the first nearby step is shown, because showStep sets displayedStep and the
			// later iterations then skip.
			for (RouteStep action : currentRealtimeSteps) {
				if (displayedStep == null) {
					showStep(action);
				}
			}
		}
	}

	/**
	 * Shows the routing step belonging to the specified marker
	 * 
	 * @param marker
	 */
	public void showStep(Marker marker) {
		// counter tracks each marker's position in actionLocations, which matches the step index
		// because overviewRoute adds one marker per step in order.
		int counter = -1;
		int index = -1;
		googleMap.animateCamera(CameraUpdateFactory.zoomTo(24));
		for (Location loc : actionLocations) {
			counter++;
			if (marker.equals(loc.getMarker())) {
				index = counter;
				break;
			}
		}
		// The end marker (index steps.size()) and the current-step ring (not in the list, index
		// -1) both fall outside this range and show nothing.
		if (index >= 0 && index < steps.size()) {
			showStep(steps.get(index));
		}

	}

	/**
	 * Positioning start needs no action here.
	 */
	@Override
	public void onPositioningStarted(PositionProvider source) {

	}

	/**
	 * A positioning failure is ignored; the last shown step stays in the panel.
	 */
	@Override
	public void onPositionFailed(PositionProvider source) {

	}

}
