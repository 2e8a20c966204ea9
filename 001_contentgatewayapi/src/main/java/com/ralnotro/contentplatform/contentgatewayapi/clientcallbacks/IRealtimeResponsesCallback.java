package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining realtime data callbacks.
 */
public interface IRealtimeResponsesCallback {
    // Asynchronous responses
    /**
     * Called when a GetFirst response is received.
     *
     * @param heapMessage contains the GetFirst response.
     */
    void onGetFirstResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetLast response is received.
     *
     * @param heapMessage contains the GetLast response.
     */
    void onGetLastResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetNext response is received.
     *
     * @param heapMessage contains the GetNext response.
     */
    void onGetNextResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetPrevious response is received.
     *
     * @param heapMessage contains the GetPrevious response.
     */
    void onGetPreviousResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetEqual response is received.
     *
     * @param heapMessage contains the GetEqual response.
     */
    void onGetEqualResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetPattern response is received.
     *
     * @param heapMessage contains the GetPattern response.
     */
    void onGetPatternResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    /**
     * Called when a GetMatch response is received.
     *
     * @param heapMessage contains the GetMatch response.
     */
    void onGetMatchResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    // Record update
    /**
     * Called when server provides updates for subscribed symbol.
     *
     * @param heapMessage contains the record update information.
     */
    void onRecordUpdate(com.ralnotro.middleware.system.HeapMessage heapMessage);
}
