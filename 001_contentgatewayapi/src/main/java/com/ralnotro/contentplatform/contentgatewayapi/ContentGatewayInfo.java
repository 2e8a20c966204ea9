package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.middleware.service.SystemInfo;

import java.util.ArrayList;
import java.util.List;

public class ContentGatewayInfo
{

    /**
     * Each flag is a distinct bit, so flags can be combined. For example, 0x0001 | 0x0004 = 0x0005
     * marks the history and news server services as changed.
     */
    public static final short FLAG_NONE = 0;
    public static final short FLAG_HISTORY_SERVICE_CHANGED = 0x0001;
    public static final short FLAG_SYMBOL_DIRECTORY_SERVICE_CHANGED = 0x0002;
    public static final short FLAG_NEWS_SERVER_SERVICE_CHANGED = 0x0004;
    /**
     * ServiceState is changed upon updatable publication of Content Server by Content Gateway Proxy
     * due network malfunction
     */
    public static final short FLAG_CG_SERVICE_STATE_CHANGED = 0x0008;

    /**
     * Content Gateway service is online
     */
    public static final short SERVICE_STATE_ONLINE = 0;

    /**
     * Content Gateway service is partially online. This means t least one of the following is
     * enabled: Real-time service.  In this case, Symbol Directory and News Server will be available,
     * but History will be unavailable
     */
    public static final short SERVICE_STATE_PARTIALLY_ONLINE = 1;

    /**
     * Content Gateway service is offline. This means that at least one of the following is true:
     * either this was explicitly set by request, or both the Symbol Directory and the News Server
     * are not available
     */
    public static final short SERVICE_STATE_OFFLINE = 2;

    /**
     * Content Gateway service will be temporarily offline for service maintenance. Depending
     * on configuration, clients may receive this state for all Content Gateway connections for a
     * certain period of time
     */
    public static final short SERVICE_STATE_MAINTENANCE = 3;

    /**
     * Indicates that there are so many clients connected to Content Gateway that it cannot
     * accept any more connections
     */
    public static final short SERVICE_STATE_NOT_SUPPORTED = 4;

    /**
     * Holds an OR of FLAG_ values.
     */
    public short flags;
    public ConflationInfo conflationInfo = new ConflationInfo();
    public String version;
    public List<Short> permissionLevelList = new ArrayList<Short>();
    public boolean isHistoryServiceAvailable;
    public boolean isNewsServerServiceAvailable;
    public boolean isRequestIdInUpdatesAvailable;
    public boolean isSymbolDirectoryServiceAvailable;
    /**
     * Holds a single SERVICE_STATE_ value, not a bitmask.
     */
    public short serviceState;
    public SystemInfo systemInfo = new SystemInfo();

    /**
     * Any value outside 0 to 4 returns "unknown" rather than failing.
     */
    public static String serviceStateToString(short serviceState)
    {
        switch (serviceState)
        {
        case SERVICE_STATE_ONLINE:
            return "Online";
        case SERVICE_STATE_PARTIALLY_ONLINE:
            return "Partially Online";
        case SERVICE_STATE_OFFLINE:
            return "Offline";
        case SERVICE_STATE_MAINTENANCE:
            return "Maintenance";
        case SERVICE_STATE_NOT_SUPPORTED:
            return "Not Supported";
        default:
            return "unknown";
        }
    }
}
