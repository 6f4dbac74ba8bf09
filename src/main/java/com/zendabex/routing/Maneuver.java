/*
 * String constants naming turn and level-change maneuvers such as Left, UTurn or Up. They are
 * plain strings, so comparing them needs equals.
 */
package com.zendabex.routing;

public class Maneuver {
    public static final String UP = "Up";
    public static final String DOWN = "Down";
    public static final String LEFT_UP = "LeftUp";
    public static final String LEFT_DOWN = "LeftDown";
    public static final String RIGHT_UP = "RightUp";
    public static final String RIGHT_DOWN = "RightDown";
    public static final String LEFT = "Left";
    public static final String RIGHT= "Right";
    public static final String STRAIGHT_AHEAD = "Straight";
    public static final String START = "Start";
    public static final String U_TURN = "UTurn";
}
