/*
 * Groups the string constants that name the map layer types, one constant for each kind of layer.
 */
package com.zendabex.maps;

public class LayerType {
	public static final String BASE = "base";
	public static final String SATELITE = "satelite";
	public static final String HYBRID = "hybrid";
	public static final String ISO_CURVES = "iso";
	public static final String CADASTRE = "matrikel";
}
