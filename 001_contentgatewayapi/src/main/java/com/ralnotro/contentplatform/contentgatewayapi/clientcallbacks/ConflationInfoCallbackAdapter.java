package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.FeedConflationInfo;

/**
 * Default implementation of all conflation info callback methods of the IConflationInfoCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class ConflationInfoCallbackAdapter implements IConflationInfoCallback {
    /**
     * Provides the onFeedConflationChange callback implementation.
     *
     * @param conflationInfo provides the updated feed conflation information.
     */
    @Override
    public void onFeedConflationChange(FeedConflationInfo conflationInfo) {
    }

    /**
     * Provides the onDynamicConflationChange callback implementation.
     *
     * @param conflationInfo provides the updated dynamic conflation information.
     */
    @Override
    public void onDynamicConflationChange(DynamicConflationInfo conflationInfo) {
    }
}
