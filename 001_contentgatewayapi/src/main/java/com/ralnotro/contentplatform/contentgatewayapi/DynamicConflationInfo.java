package com.ralnotro.contentplatform.contentgatewayapi;

/**
 * Client and server bandwidth, Dynamic Conflation interval and trigger details
 * for a subscription registration (SubscriptionCookie).
 * Can be received as a response of setClientConflation, clientDynamicConflationEnable and
 * serverDynamicConflationDisable RequestTypes.
 */
public class DynamicConflationInfo
{
    /**
     * Client bandwidth limit
     */
    public long clientBandwidthThreshold;

    /**
     * Unique registration identifier
     */
    public long subscriptionCookie;

    /**
     * Ideal conflation type to stay within the client bandwidth limit
     */
    public ConflationType idealConflationType;

    /**
     * Ideal conflation interval in milliseconds to stay within the client bandwidth limit
     */
    public int idealConflationInterval;

    /**
     * Current conflation type
     */
    public ConflationType conflationType;

    /**
     * Current conflation interval
     */
    public int conflationInterval;

    /**
     * Previous conflation interval. For example, this will be -1 for getRealtimeResponses.
     * If previous and current conflation type are None, then they also will be -1 to
     * indicate that the request is live.
     */
    public int previousConflationInterval;

    /**
     * Dynamic Conflation trigger
     */
    public DynamicConflationTrigger dynamicConflationTrigger = DynamicConflationTrigger.DYNAMIC_CONFLATION_TRIGGER_UNDEFINED;

    /**
     * Last client bandwidth registered, bytes/second
     */
    public long lastClientBandwidth;

    /**
     * Last queue buffer size registered by server, bytes
     */
    public long lastClientHighTxQueueBytes;

    /**
     * Both conflation types start at NONE, not null, and the trigger starts at UNDEFINED. Numeric
     * fields start at 0, including previousConflationInterval, which is not -1.
     */
    public DynamicConflationInfo()
    {
        idealConflationType = ConflationType.CONFLATION_TYPE_NONE;
        conflationType = ConflationType.CONFLATION_TYPE_NONE;
    }
}
