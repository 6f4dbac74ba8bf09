/*
 * Holds two integer radii, one for straight segments and one for turns. The constructor routes
 * them through setters, and neither setter checks its value.
 */
package com.zendabex.routing;

public class ActionRadiusProperties {

	public ActionRadiusProperties(int straightActionRadius, int turnActionRadius) {
		super();
		setStraightActionRadius(straightActionRadius);
		setTurnActionRadius(turnActionRadius);
	}

	private int __StraightActionRadius;
	public int getStraightActionRadius() {
		return __StraightActionRadius;
	}
	public void setStraightActionRadius(int value) {
		__StraightActionRadius = value;
	}

	private int __TurnActionRadius;
    public int getTurnActionRadius() {
		return __TurnActionRadius;
	}
	public void setTurnActionRadius(int value) {
		__TurnActionRadius = value;
	}
}
