package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining time series callbacks.
 */
public interface ITimeSeriesResponsesCallback {
    // Asynchronous responses
    /**
     * Called when a GetFirstHistory response is received.
     *
     * @param heapMessage contains the GetFirstHistory response.
     */
    void onGetFirstHistoryResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);

    /**
     * Called when a GetNextHistory response is received.
     *
     * @param heapMessage contains the GetNextHistory response.
     */
    void onGetNextHistoryResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);

    /**
     * Called when a GetFirstIntraday response is received.
     *
     * @param heapMessage contains the GetFirstIntraday response.
     */
    void onGetFirstIntradayResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);

    /**
     * Called when a GetNextIntraday response is received.
     *
     * @param heapMessage contains the GetNextIntraday response.
     */
    void onGetNextIntradayResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);

    /**
     * Called when a GetFirstTicks response is received.
     *
     * @param heapMessage contains the GetFirstTicks response.
     */
    void onGetFirstTicksResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);

    /**
     * Called when a GetNextTicks response is received.
     *
     * @param heapMessage contains the GetNextTicks response.
     */
    void onGetNextTicksResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);
}
