/*
 * Wraps a TurnActionProperties given at construction and reads the turn angle, direction and path
 * from it on every call, so a null properties object makes each getter throw NullPointerException.
 */
package com.zendabex.routing;

public class TurnAction extends RouteAction {
	private TurnActionProperties turnProperties;
	
	public TurnAction(RouteActionProperties routeProperties, TurnActionProperties turnProperties){
		setTurnProperties(turnProperties);
	}
	
	
	public double getTurnAngle(){
		return getTurnProperties().getTurnAngle();
	}
	
	public TurnDirections getTurnDirection(){
		return getTurnProperties().getTurnDirection();
	}
	
	/**
	 * Returns the same array the properties object holds, so changes made through it show up in
	 * later calls.
	 */
	public RouteVertex[] getTurnPath(){
		return getTurnProperties().getTurnPath();
	}

	
	protected TurnActionProperties getTurnProperties() {
		return turnProperties;
	}


	protected void setTurnProperties(TurnActionProperties turnProperties) {
		this.turnProperties = turnProperties;
	}
	
	

}
