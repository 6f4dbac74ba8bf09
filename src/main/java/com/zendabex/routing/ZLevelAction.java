/*
 * Exposes the from and to floor names and z-levels of a ZLevelActionProperties given at
 * construction, reading each value from it on every call.
 */
package com.zendabex.routing;

public class ZLevelAction {
	private ZLevelActionProperties actionProperties;
	
	/**
	 * Only the properties object is stored, and every getter delegates to it, so a null one makes
	 * each getter throw NullPointerException.
	 */
	public ZLevelAction(RouteActionTypes actionType, RouteActionProperties routeProperties, ZLevelActionProperties actionProperties){
		setActionProperties(actionProperties);
	}

	public String getFromFloor() {
		return getActionProperties().getFromFloor();
	}
	
	public int getFromZLevel(){
		return getActionProperties().getFromZLevel();
	}
	
	public String getToFloor() {
		return getActionProperties().getToFloor();
	}
	
	public int getToZLevel(){
		return getActionProperties().getToZLevel();
	}
	
	private ZLevelActionProperties getActionProperties() {
		return actionProperties;
	}

	private void setActionProperties(ZLevelActionProperties actionProperties) {
		this.actionProperties = actionProperties;
	}

}
