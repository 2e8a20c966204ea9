package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of the realtime service callback methods of the IRealtimeResponsesCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class RealtimeResponsesCallbackAdapter implements IRealtimeResponsesCallback {
    /**
     * Provides the onGetEqualResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetEqual response.
     */
    @Override
    public void onGetEqualResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetFirstResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetFirst response.
     */
    @Override
    public void onGetFirstResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetLastResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetLast response.
     */
    @Override
    public void onGetLastResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetMatchResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetMatch response.
     */
    @Override
    public void onGetMatchResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetPatternResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetPattern response.
     */
    @Override
    public void onGetPatternResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetNextResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetNext response.
     */
    @Override
    public void onGetNextResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onGetPreviousResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetPrevious response.
     */
    @Override
    public void onGetPreviousResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onRecordUpdate callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the record update information.
     */
    @Override
    public void onRecordUpdate(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }
}
