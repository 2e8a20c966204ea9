package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolDirectoryRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolDirectoryResponseParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

/**
 * Class used to simplify sending symbol directory content requests and 
 * consuming symbol directory content responses.
 */
public class SymbolsRequestHelper {

	/**
	 * The message type is set once at construction. Sends and posts use it, and deserialize
	 * refuses responses of any other type.
	 */
	private char messageType = 0;
	
	/**
	 * Initializes a new instance of SymbolsRequestHelper
	 * @param messageType messageType used with this instance
	 */
	public SymbolsRequestHelper(char messageType) {
		this.messageType = messageType;
	}
	
	/**
	 * Sends a symbol directory content request.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod milliseconds to wait for a response before aborting
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, SymbolDirectoryRequestParameters requestParameters, SymbolDirectoryResponseParameters responseParameters, long timeoutPeriod) {
		// Synchronous form: timeoutPeriod is passed through, and responseParameters is filled
		// within this call, so getResponse is not needed afterwards.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, timeoutPeriod);
	}
	
	/**
	 * Sends a symbol directory content request.
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestParameters the request parameters
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, SymbolDirectoryRequestParameters requestParameters, SymbolDirectoryResponseParameters responseParameters) {
		// Uses a 30000 ms (30-second) wait, the same default as the other request helpers.
		return client.sendGetRequest(messageType, requestParameters, responseParameters, 30000);
	}

	/**
	 * Sends a symbol directory content request.  Use when you want to consume
	 * the response yourself.
	 * @param client the ContentGatewayClient to send the request through
	 * @param syncRequestId SyncRequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode sendRequest(ContentGatewayClient client, SyncRequestId syncRequestId, SymbolDirectoryRequestParameters requestParameters) {
		// This only sends. The reply must be collected with getResponse using the same
		// syncRequestId.
		return client.sendGetRequest(messageType, syncRequestId, requestParameters);
	}

	/**
	 * Sends an async symbol directory content request.  The response will arrive in ContentGatewayClient.onRequestComplete
	 * and/or ContentGatewayClient.onParseMessage
	 * @param client the ContentGatewayClient to send the request through
	 * @param requestId RequestId representing this request
	 * @param requestParameters the request parameters
	 * @return status code indicating the status of the operation
	 */
	public StatusCode postRequest(ContentGatewayClient client, RequestId requestId, SymbolDirectoryRequestParameters requestParameters) {
		// The returned status reflects posting only. The symbol directory response arrives through
		// the client callbacks.
		return client.postGetRequest(messageType, requestId, requestParameters);
	}
	
	/**
	 * Waits for and gets the response to a symbol directory content request that was sent via
	 * SymbolsRequestHelper.sendRequest(ContentGatewayClient, SyncRequestId,  SymbolDirectoryRequestParameters)
	 * @param client the ContentGatewayClient to get the response through
	 * @param syncRequestId the SyncRequestId that was used with SymbolsRequestHelper.sendRequest
	 * @param responseParameters a collection of response parameters to populate upon response
	 * @param timeoutPeriod how long to wait for a response
	 * @return status code indicating the status of the operation 
	 */
	public StatusCode getResponse(ContentGatewayClient client, SyncRequestId syncRequestId, SymbolDirectoryResponseParameters responseParameters, long timeoutPeriod) {
		HeapMessage response = null;
		try {
			// Waits for up to timeoutPeriod. A middleware failure is returned as its status code
			// rather than thrown.
			response = syncRequestId.getResponse(timeoutPeriod);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		
		// A null response with no exception means the timeout elapsed.
		if(response == null)
			return StatusCode.STATUS_CODE_TIMEOUT;
		
		// Only valid responses are deserialized. An invalid one returns its own status and leaves
		// responseParameters untouched.
		if(ContentGatewayClient.isValidResponse(response)) {
			StatusCode status = deserialize(client, response, responseParameters);
			// A deserialize failure, including a message type mismatch, is returned ahead of the
			// message's status.
			if(status != StatusCode.STATUS_CODE_SUCCESS)
				return status;
		}
		// Once deserialization succeeds, the status carried by the message is returned.
		return response.getStatusCode();
	}
	
	/**
	 * Deserialize a received symbol directory content response into the supplied response parameters
	 * @param client the ContentGatewayClient to do the deserialization
	 * @param response the HeapMessage from which to take the response
	 * @param responseParameters SymbolDirectoryResponseParameters into which to put the response fields
	 * @return status code indicating the status of the operation
	 */
	public StatusCode deserialize(ContentGatewayClient client, HeapMessage response, SymbolDirectoryResponseParameters responseParameters) {
		// Checked again so this can be called directly on messages from the async callbacks.
		if(!ContentGatewayClient.isValidResponse(response))
			return response.getStatusCode();
		
		// Stops a response for another request type from being parsed as a symbol directory
		// response.
		if(response.getMessageType() !=  messageType)
			return StatusCode.STATUS_CODE_UNRECOGNIZED;
		
		return client.deserializeSymbolDirectoryResponse(response, responseParameters, true);
	}

	/**
	 * @return the message type with which this object was instantiated 
	 */
	public char getMessageType() {
		return messageType;
	}
}
