package com.ralnotro.contentplatform.contentgatewayapi;

/**
 * Feed, table number and conflation intervals used to identify what request a callback
 * is associated with.
 */
public class FeedConflationInfo
{
    /**
     * Permission level PAM assigned to session.
     */
    public short permissionLevel;

    /**
     * Table number of conflation interval details.
     */
    public char tableNumber;

    /**
     * Pervious conflation interval details.
     */
    public int previousConflationInterval;

    /**
     * Conflation interval conflation interval details.
     */
    public int conflationInterval;
}
