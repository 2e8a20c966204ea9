package com.ralnotro.contentplatform.contentgatewayapi.consts;

import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;

/**
 * The built-in universal field table, indexed by field id. It holds no entries: the field
 * definitions come from the gateway (GetMetaData loads them onto the client), and lookups that
 * fall back to this table find nothing.
 */
public class UniversalFieldHelperList
{
	public static UniversalFieldHelper[] universalFieldHelperList = new UniversalFieldHelper[0];
}
