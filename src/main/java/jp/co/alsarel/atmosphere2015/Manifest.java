/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package jp.co.alsarel.atmosphere2015;

public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE="jp.co.alsarel.atmosphere2015.permission.C2D_MESSAGE"; 
    } 
}
