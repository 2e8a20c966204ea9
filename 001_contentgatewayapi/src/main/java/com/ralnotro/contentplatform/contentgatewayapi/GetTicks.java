/*
 * Ties the time-series helper, typed on Tick, to a pair of message types: one for the first ticks
 * and one for the following ticks.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.Tick;

/**
 * GetTicks will request tick information from Content Gateway.
 */
public class GetTicks extends TimeSeriesRequestHelper<Tick> {
	public static class RequestParameters extends TimeSeriesRequestParameters {}

	public static class ResponseParameters extends TimeSeriesResponseParameters<Tick> {
		/**
		 * Supplies the Tick factory that TimeSeriesResponseParameters declares, returning a fresh
		 * instance on every call.
		 */
		@Override
		protected Tick createType() {
			return new Tick();
		}
	}

	GetTicks( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_FIRST_TICKS, MessageTypes.GATEWAY_REQUEST_GET_NEXT_TICKS );
	}
}
