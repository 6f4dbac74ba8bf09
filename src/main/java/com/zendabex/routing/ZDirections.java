/*
 * Two vertical directions, used as the direction of a level change.
 */
package com.zendabex.routing;

public enum ZDirections {
	Down, Up
}
