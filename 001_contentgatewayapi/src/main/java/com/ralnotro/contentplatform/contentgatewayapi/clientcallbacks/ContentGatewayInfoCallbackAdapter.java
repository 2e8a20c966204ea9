package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;

/**
 * Default implementation of the ContentGatewayInfo callback method of the IContentGatewayInfoCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class ContentGatewayInfoCallbackAdapter implements IContentGatewayInfoCallback {
    /**
     * Provides the onContentGatewayInfoUpdate callback implementation.
     *
     * @param contentGatewayInfo provides the updated content gateway information.
     */
    @Override
    public void onContentGatewayInfoUpdate(ContentGatewayInfo contentGatewayInfo) {
    }
}
