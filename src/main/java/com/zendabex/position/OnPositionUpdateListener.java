/*
 * Callbacks for when positioning starts, when it fails, and for each new result.
 */
package com.zendabex.position;

public interface OnPositionUpdateListener {

    void onPositioningStarted(PositionProvider aProvider);

    void onPositionFailed(PositionProvider aProvider);

    void onPositionUpdate(PositionResult aResult);

}
