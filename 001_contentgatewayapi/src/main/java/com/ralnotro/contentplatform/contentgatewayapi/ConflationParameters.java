package com.ralnotro.contentplatform.contentgatewayapi;

/**
 * Realtime request conflation parameters
 */
public class ConflationParameters
{
    /**
     * Conflation type. See ConflationType for details.
     * @see ConflationType
     */
    public ConflationType type = ConflationType.CONFLATION_TYPE_NONE;

    /**
     * Conflation interval in milliseconds.
     */
    public int interval = INVALID_CONFLATION_INTERVAL;

    /**
     * Should use Dynamic Conflation with this registration or not.
     */
    public boolean shouldEnableDynamicConflation;

    /**
     * Default for interval, meaning no interval has been set.
     */
    public static final int INVALID_CONFLATION_INTERVAL = -1;
}
