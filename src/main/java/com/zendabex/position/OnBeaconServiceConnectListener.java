/*
 * Callback fired once a beacon service has connected.
 */
package com.zendabex.position;

public interface OnBeaconServiceConnectListener {

        void onBeaconServiceConnect();
}
