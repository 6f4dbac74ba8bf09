/*
 * Contract for a position source that starts and stops per mode, pushes fixes to listeners and
 * keeps the latest for polling.
 */
package com.zendabex.position;

public interface PositionProvider {

    void startPositioningAfter(int delay, String mode);
    void startPositioning(String mode);
    void stopPositioning(String mode);
    boolean isRunning();
    void addOnPositionUpdateListener(OnPositionUpdateListener onPositionUpdate);
    PositionResult getLatestPosition();
    String getProviderId();
    void setProviderId(String providerId);
}
