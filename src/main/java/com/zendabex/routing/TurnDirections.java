/*
 * Names turn directions, each paired with an integer that getValue returns.
 */
package com.zendabex.routing;

public enum TurnDirections {
		Up(1),
		Straight(0),
		RightUp(45),
		Right(90),
		RightDown(135),
		UTurn(180),
		LeftDown(225),
		Left(270),
		LeftUp(315);
		
		private final int id;
		TurnDirections(int id) { this.id = id; }
		public int getValue() { return id; }
	}
