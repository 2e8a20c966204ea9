package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Rational;

public class TickInfoHelperLULD extends TickInfoHelper
{
	/**
	 * Returns limit high price for LULD tick types if it exists and tick info
	 * type is set to {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_LULD}. Otherwise it
	 * throws a StatusCode.STATUS_CODE_INVALID_PARAMETER MiddlewareException.
	 * 
	 * Application must check the given tick info type before attempting to
	 * extract the Limit Up Limit Down prices.
	 * 
	 * @param luldInfoTick Tick with tick info type {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_LULD}
	 * 
	 */
	public static Rational getLimitHighPrice(Tick luldInfoTick) throws MiddlewareException
	{
		// getInfoSubType already rejects ticks that are not TRADE_INFO; this check narrows further
		// to LULD only.
		TickInfoSubType infoType = getInfoSubType(luldInfoTick);
		if (infoType != TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_LULD)
		{
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
		}
		// For LULD ticks the price field carries the limit high price.
		return luldInfoTick.getPrice();				 
	}
	
	/**
	 * Returns limit low price for LULD tick types if it exists and tick info
	 * type is set to {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_LULD}. Otherwise it
	 * throws a StatusCode.STATUS_CODE_INVALID_PARAMETER MiddlewareException.
	 * 
	 * Application must check the given tick info type before attempting to
	 * extract the Limit Up Limit Down prices.
	 * 
	 * @param luldInfoTick Tick with tick info type {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_LULD}
	 */
	public static Rational getLimitLowPrice(Tick luldInfoTick) throws MiddlewareException
	{
		TickInfoSubType infoType = getInfoSubType(luldInfoTick);
		if (infoType != TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_LULD)
		{
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
		}
		// For LULD ticks the size field carries the limit low price, not a quantity.
		return luldInfoTick.getSize();				 		
	}
}
