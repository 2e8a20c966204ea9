package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.IRequestParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

/**
 * Class used to simplify sending realtime content requests and consuming
 * realtime content responses.
 * @param <RequestParameters> a class that extends IRequestParameters
 */
public class RealtimeRequestHelper<RequestParameters extends IRequestParameters> {

	/**
	 * The message type is fixed for the life of the helper. Sends and posts use it, and
	 * deserialize rejects any other type.
	 */
	private char messageType = 0;	
	
	/**
	 * Initializes a new instance of RealtimeRequestHelper
	 * @param messageType messageType used with this instance
	 */
	public RealtimeRequestHelper(char messageType) {
		// The request parameter type is generic, but responses are always read into
		// RealtimeResponseParameters.
		this.messageType = messageType;
	}
	
	/**
	 * Sends a realtime content request.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod milliseconds to wait for a response before aborting
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, RequestParameters requestParameters, RealtimeResponseParameters responseParameters, long timeoutPeriod) {
		// Synchronous form: timeoutPeriod is passed through unchanged and responseParameters is
		// filled within this call, so getResponse is not used afterwards.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, timeoutPeriod);
	}
	
	/**
	 * Sends a realtime content request.  Default timeout period is 30 seconds.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, RequestParameters requestParameters, RealtimeResponseParameters responseParameters) {
		// 30000 ms gives the documented 30-second default. Use the four-argument overload for
		// another wait.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, 30000);
	}
	
	/**
	 * Sends a realtime content request.  Use when you want to consume
	 * the response yourself.
	 * @param client the ContentGatewayClient to send the request through
	 * @param syncRequestId SyncRequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, SyncRequestId syncRequestId, RequestParameters requestParameters) {
		// This only sends. Collect the reply later with getResponse using the same syncRequestId.
		return client.sendGetRequest(messageType, syncRequestId, requestParameters);
	}
	
	/**
	 * Sends an async realtime content request.  The response will arrive in ContentGatewayClient.onRequestComplete
	 * and/or ContentGatewayClient.onParseMessage
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestId RequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode postRequest(ContentGatewayClient client, RequestId requestId, RequestParameters requestParameters) {
		// The returned status covers posting only. The response comes through the client
		// callbacks.
		return client.postGetRequest(messageType, requestId, requestParameters);		
	}
	
	/**
	 * Waits for and gets the response to a realtime content request that was sent via
	 * RealtimeRequestHelper.sendRequest(ContentGatewayClient, SyncRequestId,  RequestParameters)
	 * @param client the ContentGatewayClient to get the response through
	 * @param syncRequestId the SyncRequestId that was used with RealtimeRequestHelper.sendRequest
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod how long to wait for a response
	 * @return status code indicating the status of the operation 
	 */
	public StatusCode getResponse(ContentGatewayClient client, SyncRequestId syncRequestId, RealtimeResponseParameters responseParameters, long timeoutPeriod) {

		HeapMessage response = null;
		try {
			// Blocks for up to timeoutPeriod. A middleware failure becomes the returned status
			// instead of propagating.
			response = syncRequestId.getResponse(timeoutPeriod);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		
		// A null response without an exception means the wait ran out.
		if(response == null)
			return StatusCode.STATUS_CODE_TIMEOUT;
		
		// An invalid response skips deserialization and returns its own status, leaving
		// responseParameters unchanged.
		if(ContentGatewayClient.isValidResponse(response)) {
			StatusCode status = deserialize(client, response, responseParameters);
			// A deserialize failure, such as a wrong message type, overrides the status in the
			// message.
			if(status != StatusCode.STATUS_CODE_SUCCESS)
				return status;
		}
		// After deserialization succeeds, the server's status from the message is what the caller
		// gets.
		return response.getStatusCode();
	}
	
	/**
	 * Deserialize a received realtime content response into the supplied response parameters
	 * @param client the ContentGatewayClient to do the deserialization
	 * @param response the HeapMessage from which to take the response
	 * @param responseParameters RealtimeResponseParameters into which to put the response fields
	 * @return status code indicating the status of the operation
	 */
	public StatusCode deserialize(ContentGatewayClient client, HeapMessage response, RealtimeResponseParameters responseParameters) {
		
		// The validity check is repeated so this can be called directly on messages received
		// through the async callbacks.
		if(!ContentGatewayClient.isValidResponse(response))
			return response.getStatusCode();
		
		// Prevents a response meant for another request type from being parsed with the realtime
		// layout.
		if(response.getMessageType() !=  messageType)
			return StatusCode.STATUS_CODE_UNRECOGNIZED;
		
		return client.deserializeRealtimeResponse(response, responseParameters, true);
	}

	/**
	 * @return the message type with which this object was instantiated 
	 */
	public char getMessageType() {
		return messageType;
	}
}
