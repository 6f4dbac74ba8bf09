/*
 * Empty class used as the type of RouteDepr's instructions; it holds no data.
 */
package com.zendabex.routing;

public class RouteInstructions {
}
