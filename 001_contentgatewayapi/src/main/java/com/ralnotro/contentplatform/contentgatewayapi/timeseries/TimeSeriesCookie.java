/*
 * Carries a time series request's parameters together with a data point address, written to and
 * read from a message as one unit, with the symbol taken from the parameters.
 */
package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class TimeSeriesCookie
{
	public TimeSeriesRequestParameters requestParameters;
	public DataPointAddress dataPointAddress;

	public TimeSeriesCookie()
	{
		requestParameters = new TimeSeriesRequestParameters();
		dataPointAddress = new DataPointAddress();
	}

	public void serialize(MessageBuilder messageBuilder) throws MiddlewareException
	{
		requestParameters.serialize(messageBuilder);
		dataPointAddress.serialize(messageBuilder);
	}

	public void deserialize(MessageValidator messageValidator) throws MiddlewareException
	{
		// Fields are read in the same order serialize writes them; swapping either pair would
		// misalign the message.
		requestParameters.deserialize(messageValidator);
		dataPointAddress.deserialize(messageValidator);
	}
	
	public SymbolId getSymbolId()
	{
	    return requestParameters.symbolId;
	}
}
