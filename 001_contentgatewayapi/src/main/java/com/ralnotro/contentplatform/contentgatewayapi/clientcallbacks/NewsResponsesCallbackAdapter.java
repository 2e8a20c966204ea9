package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of the news service callback methods of the INewsResponsesCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class NewsResponsesCallbackAdapter implements INewsResponsesCallback {
    /**
     * Provides the onGetNewsStoriesResponse callback implementation.
     *
     * @param heapMessage contains the GetNewsStories response.
     */
    @Override
    public void onGetNewsStoriesResponse(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }


    /**
     * Provides the onNewsUpdate callback implementation.
     *
     * @param heapMessage contains the news update information.
     */
    @Override
    public void onNewsUpdate(com.ralnotro.middleware.system.HeapMessage heapMessage) {
    }
}
