package com.zendabex.routing;

/// <summary>
/// Represents a geographic line segment on the earth's surface.
/// </summary>
public class GeographicLine2D {
	
	/**
	 * Both endpoints are held by reference, so later changes to either vertex show through this
	 * line.
	 */
	public GeographicLine2D (RouteVertex vertex1, RouteVertex vertex2) {
		
		setVertex1(vertex1);
		setVertex2(vertex2);
	}
	
	private RouteVertex __Vertex1;
	public RouteVertex getVertex1() {
		return __Vertex1;
	}
	public void setVertex1(RouteVertex value) {
		__Vertex1 = value;
	}

	
	private RouteVertex __Vertex2;
	public RouteVertex getVertex2() {
		return __Vertex2;
	}
	public void setVertex2(RouteVertex value) {
		__Vertex2 = value;
	}

}
