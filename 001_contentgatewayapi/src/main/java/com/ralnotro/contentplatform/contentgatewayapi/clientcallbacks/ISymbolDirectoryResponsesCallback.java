package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining symbol directory information callbacks.
 */
public interface ISymbolDirectoryResponsesCallback {

    // Asynchronous responses
    /**
     * Called when a GetSymbols response is received.
     *
     * @param heapMessage contains the GetSymbols response.
     */
    void onGetSymbolsResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);
}
