package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsResponseParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

/**
 * Class used to simplify sending news content requests and 
 * consuming news content responses.
 */
public class NewsRequestHelper {

	/**
	 * The message type is fixed for the life of the helper. Every send and post uses it, and
	 * deserialize rejects any response whose type differs.
	 */
	private char messageType = 0;	
	
	/**
	 * Initializes a new instance of NewsRequestHelper
	 * @param messageType messageType used with this instance
	 */
	public NewsRequestHelper(char messageType) {
		this.messageType = messageType;
	}
	
	/**
	 * Sends a news content request.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod milliseconds to wait for a response before aborting
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, NewsRequestParameters requestParameters, NewsResponseParameters responseParameters, long timeoutPeriod) {
		// Synchronous form: timeoutPeriod is passed through unchanged, and responseParameters is
		// filled as part of this call, so getResponse is not used afterwards.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, timeoutPeriod);
	}
	
	/**
	 * Sends a news content request.  Default timeout period is 30 seconds.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, NewsRequestParameters requestParameters, NewsResponseParameters responseParameters) {
		// 30000 ms is the 30-second default from the doc comment. Use the four-argument overload
		// for any other wait.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, 30000);
	}
	
	/**
	 * Sends a news content request.  Use when you want to consume
	 * the response yourself.
	 * @param client the ContentGatewayClient to send the request through
	 * @param syncRequestId SyncRequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, SyncRequestId syncRequestId, NewsRequestParameters requestParameters) {
		// This only sends. The caller must later call getResponse with the same syncRequestId to
		// collect and deserialize the reply.
		return client.sendGetRequest(messageType, syncRequestId, requestParameters);
	}
	
	/**
	 * Sends an async news content request.  The response will arrive in ContentGatewayClient.onRequestComplete
	 * and/or ContentGatewayClient.onParseMessage
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestId RequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode postRequest(ContentGatewayClient client, RequestId requestId,  NewsRequestParameters requestParameters) {
		// The returned status covers posting only. The response arrives later through the client
		// callbacks.
		return client.postGetRequest(messageType, requestId, requestParameters);
	}
	
	/**
	 * Waits for and gets the response to a news content request that was sent via
	 * NewsRequestHelper.sendRequest(ContentGatewayClient, SyncRequestId,  NewsRequestParameters)
	 * @param client the ContentGatewayClient to get the response through
	 * @param syncRequestId the SyncRequestId that was used with NewsRequestHelper.sendRequest
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod how long to wait for a response
	 * @return status code indicating the status of the operation
	 */
	public StatusCode getResponse(ContentGatewayClient client, SyncRequestId syncRequestId, NewsResponseParameters responseParameters, long timeoutPeriod) {
		HeapMessage response = null;
		try {
			// Blocks for up to timeoutPeriod. A middleware failure is returned as its status code,
			// so this method never throws it.
			response = syncRequestId.getResponse(timeoutPeriod);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		
		// A null response with no exception means the wait expired.
		if(response == null)
			return StatusCode.STATUS_CODE_TIMEOUT;
		
		// Only a valid response is deserialized. An invalid one falls through with its own status
		// and leaves responseParameters untouched.
		if(ContentGatewayClient.isValidResponse(response)) {			
			StatusCode status = deserialize(client, response, responseParameters);
			// A deserialize failure, including a message type mismatch, takes priority over the
			// status carried in the message.
			if(status != StatusCode.STATUS_CODE_SUCCESS)
				return status;
		}
		// After successful deserialization, the message's own status is still returned, so the
		// caller sees the server's outcome.
		return response.getStatusCode();
	}
	
	/**
	 * Deserialize a received news content response into the supplied response parameters
	 * @param client the ContentGatewayClient to do the deserialization
	 * @param response the HeapMessage from which to take the response
	 * @param responseParameters NewsResponseParameters into which to put the response fields
	 * @return status code indicating the status of the operation
	 */
	public StatusCode deserialize(ContentGatewayClient client, HeapMessage response, NewsResponseParameters responseParameters) {
		// The validity check is repeated so deserialize can be called directly on messages taken
		// from the async callbacks.
		if(!ContentGatewayClient.isValidResponse(response))
			return response.getStatusCode();
		
		// Stops a response to a different request type from being parsed with the news layout.
		if(response.getMessageType() !=  messageType)
			return StatusCode.STATUS_CODE_UNRECOGNIZED;
		
		return client.deserializeNewsResponse(response, responseParameters, true);
	}

	/**
	 * @return the message type with which this object was instantiated 
	 */
	public char getMessageType() {
		return messageType;
	}
}
