package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a realtime subscription response.
 */
public class RealtimeResponseParameters {
		
    /**
     * Subscription cookie related to the subscription
     */
    public long subscriptionCookie;

    
    /**
     * ResponseBlockList
     */
    public List<ResponseBlock> responseBlockList = new ArrayList<ResponseBlock>();

    
}
