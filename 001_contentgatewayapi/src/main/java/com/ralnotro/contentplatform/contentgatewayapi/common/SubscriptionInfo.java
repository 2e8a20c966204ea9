package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The subscriptions a user holds, as filled by GetSubscriptionInfoResponse.
 */
public class SubscriptionInfo
{
    /**
     * Subscription count per symbol.
     */
    public Map<SymbolId, Integer> symbolSubscriptionMap = new HashMap<SymbolId, Integer>();

    /**
     * Subscription count per table number.
     */
    public Map<Integer, Integer> tableSubscriptionMap = new HashMap<Integer, Integer>();

    /**
     * Number of feed subscriptions, an unsigned 32-bit value.
     */
    public long feedSubscriptionCount;

    /**
     * Subscription count per news subscription.
     */
    public Map<String, Integer> newsSubscriptionMap = new HashMap<String, Integer>();
}
