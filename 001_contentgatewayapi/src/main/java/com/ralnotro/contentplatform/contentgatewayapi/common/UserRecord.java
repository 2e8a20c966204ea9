package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.UInt;

import java.util.List;

/**
 * Class containing information about a gateway user.
 *
 */
public class UserRecord
{
    /**
     * Flags are separate bits and are combined with bitwise OR in userFlags.
     */
    public static final int USER_FLAG_NONE =                             0;
    public static final int USER_FLAG_ALLOW_DISCONNECT_EXISTING =        1;
    public static final int USER_FLAG_ALLOW_CONFLATION_TYPE_NONE =       2;
    public static final int USER_FLAG_ALLOW_CONFLATION_TYPE_QUOTE =      4;
    public static final int USER_FLAG_ALLOW_CONFLATION_TYPE_TRADE =      8;
    public static final int USER_FLAG_DISCONNECT_ON_FEED_FAILURE =       16;

    /**
     * Equals 14 and covers the three conflation-type permissions, so (userFlags & 14) != 0 means
     * at least one is granted.
     */
    public static final int USER_FLAG_CONFLATION_PERMISSION_MASK =       USER_FLAG_ALLOW_CONFLATION_TYPE_NONE | USER_FLAG_ALLOW_CONFLATION_TYPE_QUOTE | USER_FLAG_ALLOW_CONFLATION_TYPE_TRADE;

    /** User name */
    public String userId;

    /** Password of the user */
    public BinaryString password;

    /** User account type */
    public UInt userType;

    /**
     * Flags
     *
     * @see UserRecord#USER_FLAG_NONE
     * @see UserRecord#USER_FLAG_ALLOW_DISCONNECT_EXISTING
     * @see UserRecord#USER_FLAG_ALLOW_CONFLATION_TYPE_NONE
     * @see UserRecord#USER_FLAG_ALLOW_CONFLATION_TYPE_QUOTE
     * @see UserRecord#USER_FLAG_ALLOW_CONFLATION_TYPE_TRADE
     * @see UserRecord#USER_FLAG_DISCONNECT_ON_FEED_FAILURE
     * @see UserRecord#USER_FLAG_CONFLATION_PERMISSION_MASK
     */
    public UInt userFlags;

    /** List of parent user names */
    public List <String> parentUserIdList;

    /** List of server IDs */
    public List <String> serverIdList;

    /** User's account start date */
    public Date startDate;

    /** User's account expiration date */
    public Date expirationDate;

    /** Max number of users that can connect using this user */
    public UInt maxNumberOfConcurrentUsers;

    /** Max size of the Tx queue in bytes */
    public UInt maxTxQueueBytes;

    /** Hard limit on response blocks */
    public UInt responseBlockHardLimit;

    /** Quota for response blocks */
    public UInt responseBlockQuota;

    /** Quota for subscription cookies */
    public UInt subscriptionCookieQuota;

    /** Quota for symbol subscriptions */
    public UInt symbolSubscriptionQuota;

    /** Update ID of this record */
    public char updateId;

    /** Allowed Executable Name Pattern String */
    public List <String> allowedExecutableNamePatternList;

    /** Required Sub Logon Executable Name Pattern String */
    public List <String> requiredSubLogonExecutableNamePatternList;

    /** Allowed Sub Logon Executable Name Pattern String */
    public List <String> allowedSubLogonExecutableNamePatternList;
}
