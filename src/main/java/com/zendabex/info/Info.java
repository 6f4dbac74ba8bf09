/*
 * Prints a notice, on construction, that this jar is a library.
 */
package com.zendabex.info;

public class Info {

    public Info(){
    	System.out.println("This jar is a library, please include it in your projects!");
    }
}
