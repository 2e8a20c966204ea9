package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;

/**
 * Interface defining content gateway information callback.
 */
public interface IContentGatewayInfoCallback {
    /**
     * Called when content gateway information has changed.  
     *
     * @param contentGatewayInfo provides the updated content gateway information.
     */
    void onContentGatewayInfoUpdate(ContentGatewayInfo contentGatewayInfo);
}
