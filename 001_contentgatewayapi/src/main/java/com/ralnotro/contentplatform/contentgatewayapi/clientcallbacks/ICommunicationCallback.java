package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining communication state transition callbacks.
 */
public interface ICommunicationCallback {
    /**
     * Called when transport successfully connects.
     */
    void onConnect();


    /**
     * Called when transport connect fails.
     *
     * @param errorCode explains why connects failed.
     */
    void onConnectFailed(com.ralnotro.middleware.StatusCode errorCode);


    /**
     * Called when transport is disconnected and connect is not in progress.
     */
    void onDisconnect();


    /**
     * Called when an existing transport connection breaks.
     */
    void onBreak();
}
