package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.FeedConflationInfo;

/**
 * Interface defining conflation information callbacks.
 */
public interface IConflationInfoCallback {
    /**
     * Called when feed conflation information has changed.
     *
     * @param conflationInfo provides the updated feed conflation information.
     */
    void onFeedConflationChange(FeedConflationInfo conflationInfo);


    /**
     * Called when dynamic conflation information has changed.  
     *
     * @param conflationInfo provides the updated dynamic conflation information.
     */
    void onDynamicConflationChange(DynamicConflationInfo conflationInfo);
}
