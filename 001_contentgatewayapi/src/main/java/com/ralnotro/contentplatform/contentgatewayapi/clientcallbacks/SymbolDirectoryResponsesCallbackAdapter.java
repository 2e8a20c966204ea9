package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of the symbol directory service callback methods of the ISymbolDirectoryResponsesCallback interface.
 */
public class SymbolDirectoryResponsesCallbackAdapter implements ISymbolDirectoryResponsesCallback {
    /**
     * Provides the onGetSymbolsResponse callback implementation, 
     * so that an implementation is not mandatory.
     *
     * @param heapMessage contains the GetSymbols response.
     */
    @Override
    public void onGetSymbolsResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }
}
