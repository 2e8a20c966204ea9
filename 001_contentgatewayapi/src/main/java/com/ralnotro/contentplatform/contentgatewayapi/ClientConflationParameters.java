package com.ralnotro.contentplatform.contentgatewayapi;

/**
 * Client conflation parameters. Used to define conflation threshold for Dynamic conflation.
 * If client bandwidth is lower than threshold, Dynamic Conflation will be enabled.
 */

public class ClientConflationParameters
{
    /**
     * Client bandwidth. Dynamic conflation is used for requests registered with set parameter
     * when client bandwidth is below set threshold.
     */
    public long bandwidthThreshold;
}
