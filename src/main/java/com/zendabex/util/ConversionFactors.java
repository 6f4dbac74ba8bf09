package com.zendabex.util;

/**
 *
 * All conversion factors used in the app are gathered here.
 *
 */


public class ConversionFactors
{
	/** Convert from radians to degrees 360/(2*pi). */
	public static final double RadiansToDegrees = 57.295779513082320876798154814105;
	
	/** Convert from degrees to radians 2*pi/360. */
	public static final double DegreesToRadians = 0.01745329251994329576923690768489;
	
	/** Convert from gon to radians pi/200. */
	public static final double GonToRadians = 0.0157079632679489661923132169164;
	
	/** Convert from radians to gon 200/pi. */
	public static final double RadiansToGon = 63.661977236758134307553505349006;
	
}
