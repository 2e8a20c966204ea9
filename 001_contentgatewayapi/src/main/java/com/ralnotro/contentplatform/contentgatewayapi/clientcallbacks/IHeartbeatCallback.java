package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining heartbeat callbacks.
 */
public interface IHeartbeatCallback {
    /**
     * Called periodically when a heartbeat is received to indicate the connection remains active.
     *
     * @param serverTime is the DateTime the server transmitted the heartbeat.
     */
    void onHeartbeat(com.ralnotro.middleware.fieldtypes.DateTime serverTime);
}
