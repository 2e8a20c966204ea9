package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing quota information about a gateway user.
 *
 */
public class UserStats
{
    /**
     * Starts empty and non-null, so callers can add without checking.
     */
    public List<QuotaInfo> quotaInfoList = new ArrayList<QuotaInfo> ( );
}
