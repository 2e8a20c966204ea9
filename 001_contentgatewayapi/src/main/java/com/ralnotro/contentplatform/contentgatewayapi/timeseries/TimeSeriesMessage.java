/*
 * Writes a time series message header, which is only the given version as one unsigned byte;
 * currentVersion holds 3.
 */
package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class TimeSeriesMessage
{
	public static final short currentVersion = 3;
	
	public static void serialize(MessageBuilder messageBuilder, short version) throws MiddlewareException
	{
		messageBuilder.appendUByte(version);
	}
}
