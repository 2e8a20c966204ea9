package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining news data callbacks.
 */
public interface INewsResponsesCallback {
    // Asynchronous responses
    /**
     * Called when a GetNewsStories response is received.
     *
     * @param heapMessage contains the GetNewsStories response.
     */
    void onGetNewsStoriesResponse(com.ralnotro.middleware.system.HeapMessage heapMessage);


    // News update
    /**
     * Called when server provides updates for news story.
     *
     * @param heapMessage contains the news update information.
     */
    void onNewsUpdate(com.ralnotro.middleware.system.HeapMessage heapMessage);
}
