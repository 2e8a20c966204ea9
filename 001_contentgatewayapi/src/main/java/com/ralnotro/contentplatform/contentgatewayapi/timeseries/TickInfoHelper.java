package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class TickInfoHelper
{
	/**
	 * Returns the tick info type in the given tick.
	 * 
	 * Application must check the given tick info type before attempting to
	 * extract the trade info.
	 * 
	 * @param infoTick Tick with tick type {@link TickType#TICK_TYPE_TRADE_INFO}
	 * 
	 */
	public static TickInfoSubType getInfoSubType(Tick infoTick) throws MiddlewareException
	{
		if(infoTick.getTickType() != TickType.TICK_TYPE_TRADE_INFO)
		{
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
		}
		String infoBuffer = infoTick.getConditions();
		// The first condition character's code is the subtype id; unknown codes map to NONE. Empty
		// conditions throw StringIndexOutOfBoundsException.
		return TickInfoSubType.fromId(infoBuffer.charAt(0));
	}
	
	
}
