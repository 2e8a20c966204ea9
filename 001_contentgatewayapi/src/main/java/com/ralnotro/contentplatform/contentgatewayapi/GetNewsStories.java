/*
 * Ties the shared news request helper to the get-news-stories message type; the nested parameter
 * classes only give callers type names local to this request.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsResponseParameters;

/**
 * Simple request to return News Story
 */
public class GetNewsStories extends NewsRequestHelper {
	public static class RequestParameters extends NewsRequestParameters {}
	public static class ResponseParameters extends NewsResponseParameters {}

	/**
	 * Package-private, so instances come from code in this package.
	 */
	GetNewsStories( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_NEWS_STORIES );
	}
}
