/*
 * A location marker for the device's own position, drawn with a translucent circle whose radius is
 * the probability value. addToMap creates the marker and, when a display rule matches the type,
 * styles the marker and adds the circle once. Later position, probability, show and hide calls
 * move, resize or toggle the circle along with the marker.
 */
package com.zendabex.models;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zendabex.util.GeoAnimator;

public class PositionIndicator extends MPLocation {

	// Probability Circle
	private Circle probabilityCircle;
	private double probability;
	private static double MAX_PROBABILITY_RADIUS = 10;

	public double getProbability() {
		return probability;
	}

	public void setProbability(double probability) {
		// Negative values are clamped to 0; the circle radius is in metres, so 5 gives a 5 m
		// circle.
		this.probability = (probability < 0) ? 0 : probability;
		if (probabilityCircle != null) {
			probabilityCircle.setRadius(this.probability);
		}
	}

	public void setPosition(Point position) {
		Point point = (Point) getGeometry();
		point.setCoordinates(position.getCoordinates());
		if (getMarker() != null) {
			getMarker().setPosition(position.getGLatLng());
		}
		if (probabilityCircle != null) {
			probabilityCircle.setCenter(position.getGLatLng());
		}
	}

	public void animatePosition(Point position) {
		Point point = (Point) getGeometry();
		// The stored point jumps straight to the new coordinates while GeoAnimator moves the
		// marker there; the circle is recentred at once.
		point.setCoordinates(position.getCoordinates());
		if (getMarker() != null) {
			GeoAnimator.doAnimation(getMarker(), position.getGLatLng(), 500);
		}
		if (probabilityCircle != null) {
			probabilityCircle.setCenter(position.getGLatLng());
		}
	}

	public void addToMap(GoogleMap map, LocationDisplayRules rules) {
		setMarker(map.addMarker(new MarkerOptions().position(getGLatLng())));
		LocationDisplayRule rule = rules.getRule(getType());
		if (rule != null) {
			if (rule.getIconResourceId() > Integer.MIN_VALUE) {
				getMarker().setIcon(
						BitmapDescriptorFactory.fromResource(rule
								.getIconResourceId()));
			} else {
				Bitmap icon = rule.getIcon();
				if (icon != null) {
					getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(icon));
					// Square icons are centred on the position; other shapes keep the marker's
					// default anchor.
					if (icon.getHeight() == icon.getWidth()) {
						getMarker().setAnchor(0.5f, 0.5f);
					}
				}
			}
			getMarker().setVisible(true);
			// The circle starts with the current probability as its radius, white at alpha 70 of
			// 255 and z-index 99, and is created only on the first call that finds a rule.
			if (probabilityCircle == null) {
				CircleOptions prCircleOptions = 
						new CircleOptions()
						.center(getGLatLng())
						.radius(probability)
						.fillColor(Color.argb(
								70, 255, 255, 255))
						.zIndex(99).strokeWidth(0);
				probabilityCircle = map.addCircle(prCircleOptions);
			}
		}
	}

	@Override
	public Point getPoint() {
		return (Point) getGeometry();
	}

	@Override
	public void hide() {
		super.hide();
		if (probabilityCircle != null) {
			probabilityCircle.setVisible(false);
		}
	}

	@Override
	public void show() {
		super.show();
		if (probabilityCircle != null) {
			probabilityCircle.setVisible(true);
		}
	}

}
