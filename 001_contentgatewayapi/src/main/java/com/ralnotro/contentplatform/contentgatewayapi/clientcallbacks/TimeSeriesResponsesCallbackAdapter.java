package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of the TimeSeries service callback methods of the ITimeSeriesResponsesCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class TimeSeriesResponsesCallbackAdapter implements ITimeSeriesResponsesCallback {
    /**
     * Provides the onGetFirstHistoryResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetFirstHistory response.
     */
    @Override
    public void onGetFirstHistoryResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetNextHistoryResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetNextHistory response.
     */
    @Override
    public void onGetNextHistoryResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetFirstIntradayResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetFirstIntraday response.
     */
    @Override
    public void onGetFirstIntradayResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetNextIntradayResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetNextIntraday response.
     */
    @Override
    public void onGetNextIntradayResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetFirstTicksResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetFirstTicks response.
     */
    @Override
    public void onGetFirstTicksResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetNextTicksResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetNextTicks response.
     */
    @Override
    public void onGetNextTicksResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }
}
