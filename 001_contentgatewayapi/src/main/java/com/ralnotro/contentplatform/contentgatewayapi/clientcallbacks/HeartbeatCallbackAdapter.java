package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

import com.ralnotro.middleware.fieldtypes.DateTime;

/**
 * Provides an empty implementation of the onHeartbeat callback method of the IHeartbeatCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class HeartbeatCallbackAdapter implements IHeartbeatCallback {
    /**
     * Provides the onHeartbeat callback implementation.
     *
     * @param serverTime is the DateTime the server transmitted the heartbeat.
     */
    @Override
    public void onHeartbeat(DateTime serverTime) {
    }
}
