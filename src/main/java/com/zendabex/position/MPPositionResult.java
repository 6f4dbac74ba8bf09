/*
 * Position fix made of a point and a string-keyed property map, exposed both as a PositionResult
 * and as a map Feature. The constructor stores probability, heading and roundtrip as numbers.
 * Status, age and floor appear only if they are added through the map returned by getProperties,
 * which is the live map. Numeric getters convert the stored value to text and parse it, so any
 * value whose text parses works.
 */
package com.zendabex.position;

import com.zendabex.models.Feature;
import com.zendabex.models.Geometry;
import com.zendabex.models.Point;

import java.util.HashMap;
import java.util.Map;

public class MPPositionResult implements PositionResult, Feature{

    private static final String PROBABILITY_PROPERTY =	"probability";
    private static final String HEADING_PROPERTY =		"headingdegrees";
    private static final String ROUNDTRIP_PROPERTY =	"roundtrip";

    private static final String STATUS_PROPERTY =		"status";
    private static final String AGE_PROPERTY =		    "age";
    private static final String FLOOR_PROPERTY =        "floor";

    private Map<String, Object> properties;
    private String type;
    private Point geometry;
    private PositionProvider provider;

    public MPPositionResult(final Point aPosition, final double aProbability,
                                    final double aHeading, final double aRoundtrip) {
        properties = new HashMap<String, Object>();
        properties.put(PROBABILITY_PROPERTY, aProbability);
        properties.put(HEADING_PROPERTY, aHeading);
        properties.put(ROUNDTRIP_PROPERTY, aRoundtrip);
        geometry = aPosition;
    }

    /**
     * True only for a present, non-null value whose text is not empty.
     */
    public boolean has(String key) {
        return properties.containsKey(key)
                && properties.get(key) != null
                && !properties.get(key).toString().equals("");
    }

    public String getStringProperty(String key) {
        return properties.containsKey(key) ? properties.get(key).toString() : null;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public double getRoundtrip() {
        // Example: a stored 120.5 prints as "120.5" and parses back; an absent or empty value
        // gives Double.MIN_VALUE.
        return has(ROUNDTRIP_PROPERTY) ? Double.parseDouble(getStringProperty(ROUNDTRIP_PROPERTY)) : Double.MIN_VALUE;
    }

    @Override
    public Point getPoint() {
        return geometry;
    }

    @Override
    public double getHeadingDegrees() {
        return has(HEADING_PROPERTY) ? Double.parseDouble(getStringProperty(HEADING_PROPERTY)) : Double.MIN_VALUE;
    }

    @Override
    public double getProbability() {
        // Falls back to 0 rather than Double.MIN_VALUE.
        return has(PROBABILITY_PROPERTY) ? Double.parseDouble(getStringProperty(PROBABILITY_PROPERTY)) : 0;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public Map<String, Object> getProperties() {
        return this.properties;
    }

    @Override
    public Geometry getGeometry() {
        return this.geometry;
    }

    @Override
    public String getStatus() {
        return getStringProperty(STATUS_PROPERTY);
    }

    @Override
    public PositionProvider getProvider() {
        return provider;
    }

    @Override
    public void setProvider(PositionProvider aProvider) {
        provider = aProvider;
    }

    @Override
    public float getAge() {
        // Checks presence only, so a key mapped to null throws; an absent key gives
        // Float.MIN_VALUE.
        return properties.containsKey(AGE_PROPERTY) ? Float.parseFloat(properties.get(AGE_PROPERTY).toString()) : Float.MIN_VALUE;
    }

    @Override
    public int getFloor() {
        // A stored 2 or "2" gives 2, but a Double 2.0 prints as "2.0" and throws
        // NumberFormatException; an absent key gives Integer.MIN_VALUE.
        return properties.containsKey(FLOOR_PROPERTY) ? Integer.parseInt(properties.get(FLOOR_PROPERTY).toString()) : Integer.MIN_VALUE;
    }

}
