package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of all communication callback methods of the ICommunicationCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class CommunicationCallbackAdapter implements ICommunicationCallback {
    /**
     * Provides the onConnect callback implementation.
     *
     */
    @Override
    public void onConnect() {
    }

    /**
     * Provides the onConnectFailed callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param errorCode information for the failure
     */
    @Override
    public void onConnectFailed(com.ralnotro.middleware.StatusCode errorCode) {
    }

    /**
     * Provides the onDisconnect callback implementation, 
     * so that an implementation is not mandatory.
     */
    @Override
    public void onDisconnect() {
    }

    /**
     * Provides the onBreak callback implementation, 
     * so that an implementation is not mandatory.
     */
    @Override
    public void onBreak() {
    }
}
