package com.ralnotro.contentplatform.contentgatewayapi;

/**
 * Provides methods to submit the first and the next request for time series data.
 *
 * @param <T> T is the cursor type.
 */
public class TimeSeriesRequestHelper<T> {

    /**
     * Creates a new TimeSeriesRequestHelper.
     *
     * @param firstRequestType message type of the first request.
     * @param nextRequestType message type of the next request.
     */
    public TimeSeriesRequestHelper(char firstRequestType, char nextRequestType) {
        // These two codes are the only difference between the first and next variants. The
        // serialization and deserialization steps are the same for both, so one helper class can
        // serve several time series request kinds.
        firstMessageType = firstRequestType;
        nextMessageType = nextRequestType;
    }

    /**
     * Synchronous call to fill a time series request based on the parameters and send the GetFirst. It waits for the response to return.
     *
     * A timeoutPeriod in milliseconds can be specified. This value is how long the method will wait for the response.
     *
     * @param <TYPE_ITEM> TYPE_ITEM is the item type.
     * @param client is the Gateway Client API from which the request is sent.
     * @param timeSeriesRequestParameters are the parameters used to seed the request.
     * @param responseCookie receives the cookie used to seed the next request.
     * @param timeSeriesResponseParameters are used to receive the service response data.
     * @param timeoutPeriod is the time limit in milliseconds the method will wait for a response. 30sec is the default
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public <TYPE_ITEM extends com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet> com.ralnotro.middleware.StatusCode sendGetFirstRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters timeSeriesRequestParameters, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie responseCookie, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters<TYPE_ITEM> timeSeriesResponseParameters, long timeoutPeriod) {
        // The state is checked before anything is built. Unless the client is logged on, nothing
        // is serialized or sent, and the response arguments are left untouched.
        if (client.getState() != com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient.State.STATE_LOGGED_ON) {
            return com.ralnotro.middleware.StatusCode.STATUS_CODE_NOT_CONNECTED;
        }

        com.ralnotro.middleware.activbase.MessageBuilder messageBuilder = new com.ralnotro.middleware.activbase.MessageBuilder();
        // The version is set on the builder before serialization so the encoded body and the
        // message header use the client's time series protocol version.
        messageBuilder.setMessageVersion(client.getTimeSeriesProtocolVersion());
        try {
            // The protocol version is narrowed to short for serialize, while the builder on the
            // line above gets it without the cast. Both must come from the same client call so the
            // header and the body agree.
            com.ralnotro.contentplatform.contentgatewayapi.timeseries.GetNextHistoryRequest.serialize(messageBuilder, (short) client.getTimeSeriesProtocolVersion(), timeSeriesRequestParameters);

            java.util.List<com.ralnotro.middleware.system.HeapMessage> responseMessages = new java.util.ArrayList<com.ralnotro.middleware.system.HeapMessage>();
            final com.ralnotro.middleware.StatusCode statusCode = client.sendRequest(getFirstMessageType(), messageBuilder, responseMessages, timeoutPeriod, true);
            // STATUS_CODE_PENDING is handled like success: the response is deserialized and the
            // pending code is then returned to the caller. Callers that test only for
            // STATUS_CODE_SUCCESS will miss data delivered with a pending status.
            if (statusCode == com.ralnotro.middleware.StatusCode.STATUS_CODE_SUCCESS || statusCode == com.ralnotro.middleware.StatusCode.STATUS_CODE_PENDING) {
                // Only the first response message is deserialized. Any further messages in the
                // list are not read here. Reading element 0 relies on sendRequest having filled at
                // least one message whenever it returns success or pending.
                final com.ralnotro.middleware.system.HeapMessage heapMessage = responseMessages.get(0);
                // A deserialize failure takes priority over the send status. In that case
                // responseCookie and timeSeriesResponseParameters may hold partly filled data.
                final com.ralnotro.middleware.StatusCode deserializeStatusCode = client.deserializeTimeSeriesResponse(heapMessage, responseCookie, timeSeriesResponseParameters);
                if (deserializeStatusCode != com.ralnotro.middleware.StatusCode.STATUS_CODE_SUCCESS) {
                    return deserializeStatusCode;
                }
            }
            else {
                return statusCode;
            }

            // A successful deserialize does not replace the send status, so this returns either
            // SUCCESS or PENDING.
            return statusCode;
        }
        catch (com.ralnotro.middleware.activbase.MiddlewareException e) {
            // Serialization and send failures are reported as a status code instead of an
            // exception, so this method never throws MiddlewareException.
            return e.getStatusCode();
        }
    }

    /**
     * Synchronous call to fill a time series request based on the parameters and send the GetFirst. It waits for the response to return.
     *
     * @param <TYPE_ITEM> TYPE_ITEM is the item type.
     * @param client is the Gateway Client API from which the request is sent.
     * @param timeSeriesRequestParameters are the parameters used to seed the request.
     * @param responseCookie receives the cookie used to seed the next request.
     * @param timeSeriesResponseParameters are used to receive the service response data.
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public <TYPE_ITEM extends com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet> com.ralnotro.middleware.StatusCode sendGetFirstRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters timeSeriesRequestParameters, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie responseCookie, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters<TYPE_ITEM> timeSeriesResponseParameters) {
        // The default timeout is 30000 ms, which is 30 seconds.
        return sendGetFirstRequest(client, timeSeriesRequestParameters, responseCookie, timeSeriesResponseParameters, 30000L);
    }

    /**
     * Synchronous call to fill a GetNext request from the cookie, send it and wait for the response.
     * The response is deserialized into the response parameters.
     *
     * A timeoutPeriod in milliseconds can be specified. This value is how long the method will wait for the response.
     *
     * @param <TYPE_ITEM> TYPE_ITEM is the item type.
     * @param client is the ContentGateway Client API from which the request is sent.
     * @param requestCookie is the cursor that will seed request parameters.
     * @param timeSeriesResponseParameters contains the vector to receive the service response data.
     * @param timeoutPeriod is the time limit in milliseconds the method will wait for a response. 30sec is the default
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public <TYPE_ITEM extends com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet> com.ralnotro.middleware.StatusCode sendGetNextRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie requestCookie, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters<TYPE_ITEM> timeSeriesResponseParameters, long timeoutPeriod) {
        if (client.getState() != com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient.State.STATE_LOGGED_ON) {
            return com.ralnotro.middleware.StatusCode.STATUS_CODE_NOT_CONNECTED;
        }

        com.ralnotro.middleware.activbase.MessageBuilder messageBuilder = new com.ralnotro.middleware.activbase.MessageBuilder();
        messageBuilder.setMessageVersion(client.getTimeSeriesProtocolVersion());
        try {
            com.ralnotro.contentplatform.contentgatewayapi.timeseries.GetNextHistoryRequest.serialize(messageBuilder, (short) client.getTimeSeriesProtocolVersion(), requestCookie);

            java.util.List<com.ralnotro.middleware.system.HeapMessage> responseMessages = new java.util.ArrayList<com.ralnotro.middleware.system.HeapMessage>();
            final com.ralnotro.middleware.StatusCode statusCode = client.sendRequest(getNextMessageType(), messageBuilder, responseMessages, timeoutPeriod, true);
            // PENDING is treated like success here too. The deserialized data is kept and the
            // pending code is passed back unchanged.
            if (statusCode == com.ralnotro.middleware.StatusCode.STATUS_CODE_SUCCESS || statusCode == com.ralnotro.middleware.StatusCode.STATUS_CODE_PENDING) {
                final com.ralnotro.middleware.system.HeapMessage heapMessage = responseMessages.get(0);
                // The same cookie object that seeded this request is passed in to receive the
                // response cookie, so one cookie serves as both the request seed and the receiver
                // for the next request. Pass a separate object here if the original cursor must be
                // kept.
                final com.ralnotro.middleware.StatusCode deserializeStatusCode = client.deserializeTimeSeriesResponse(heapMessage, requestCookie, timeSeriesResponseParameters);
                if (deserializeStatusCode != com.ralnotro.middleware.StatusCode.STATUS_CODE_SUCCESS) {
                    return deserializeStatusCode;
                }
            }
            else {
                return statusCode;
            }

            return statusCode;
        }
        catch (com.ralnotro.middleware.activbase.MiddlewareException e) {
            return e.getStatusCode();
        }
    }

    /**
     * Synchronous call to fill a GetNext request from the cookie, send it and wait for the response.
     * The response is deserialized into the response parameters.
     *
     * @param <TYPE_ITEM> TYPE_ITEM is the item type.
     * @param client is the ContentGateway Client API from which the request is sent.
     * @param requestCookie is the cursor that will seed request parameters.
     * @param timeSeriesResponseParameters contains the vector to receive the service response data.
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public <TYPE_ITEM extends com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet> com.ralnotro.middleware.StatusCode sendGetNextRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie requestCookie, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters<TYPE_ITEM> timeSeriesResponseParameters) {
        // The default timeout is 30000 ms, which is 30 seconds, the same as for the GetFirst
        // request.
        return sendGetNextRequest(client, requestCookie, timeSeriesResponseParameters, 30000L);
    }

    /**
     * Asynchronous call to fill a GetFirst request based on the parameters and send the request.
     * The response is received asynchronously.
     *
     * @param client is the ContentGateway Client API from which the request is sent.
     * @param requestId is used to match asynchronous request with a response.
     * @param timeSeriesRequestParameters are the parameters used to seed the request.
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public com.ralnotro.middleware.StatusCode postGetFirstRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.middleware.system.RequestId requestId, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters timeSeriesRequestParameters) {
        // Nothing is posted unless the client is logged on. The requestId is then never used, so
        // no asynchronous response will arrive for it.
        if (client.getState() != com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient.State.STATE_LOGGED_ON) {
            return com.ralnotro.middleware.StatusCode.STATUS_CODE_NOT_CONNECTED;
        }

        com.ralnotro.middleware.activbase.MessageBuilder messageBuilder = new com.ralnotro.middleware.activbase.MessageBuilder();
        messageBuilder.setMessageVersion(client.getTimeSeriesProtocolVersion());
        try {
            com.ralnotro.contentplatform.contentgatewayapi.timeseries.GetNextHistoryRequest.serialize(messageBuilder, (short) client.getTimeSeriesProtocolVersion(), timeSeriesRequestParameters);
        }
        catch (com.ralnotro.middleware.activbase.MiddlewareException e) {
            // A serialization failure returns before posting, so no asynchronous response will
            // follow for this requestId.
            return e.getStatusCode();
        }

        // This returns once the request has been posted. The result arrives later through the time
        // series callback, matched by requestId, and is normally passed to deserialize.
        return client.postGetRequest(getFirstMessageType(), requestId, messageBuilder);
    }

    /**
     * Asynchronous call to fill a GetNext request from the cookie and send the request.
     * The response is received asynchronously.
     *
     * @param client is the ContentGateway Client API from which the request is sent.
     * @param requestId is used to match asynchronous request with a response.
     * @param timeSeriesRequestCookie is the cursor that will seed request parameters.
     * @return StatusCode.STATUS_CODE_SUCCESS on success.
     */
    public com.ralnotro.middleware.StatusCode postGetNextRequest(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.middleware.system.RequestId requestId, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie timeSeriesRequestCookie) {
        if (client.getState() != com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient.State.STATE_LOGGED_ON) {
            return com.ralnotro.middleware.StatusCode.STATUS_CODE_NOT_CONNECTED;
        }

        com.ralnotro.middleware.activbase.MessageBuilder messageBuilder = new com.ralnotro.middleware.activbase.MessageBuilder();
        messageBuilder.setMessageVersion(client.getTimeSeriesProtocolVersion());
        try {
            com.ralnotro.contentplatform.contentgatewayapi.timeseries.GetNextHistoryRequest.serialize(messageBuilder, (short) client.getTimeSeriesProtocolVersion(), timeSeriesRequestCookie);
        }
        catch (com.ralnotro.middleware.activbase.MiddlewareException e) {
            return e.getStatusCode();
        }

        // The GetNext type chosen at construction is sent. The cookie supplies the cursor instead
        // of request parameters.
        return client.postGetRequest(getNextMessageType(), requestId, messageBuilder);
    }

    /**
     * Deserializes a time series response. If the response is not valid, its status code is returned.
     *
     * @param client is the ContentGateway Client API from which the request is sent.
     * @param heapMessage is the response to deserialize.
     * @param responseCookie is used to seed the next request as a starting point.
     * @param timeSeriesResponseParameters contains the vector to receive the service response data.
     * @return StatusCode.STATUS_CODE_SUCCESS on success. 
     */
    public <TYPE_ITEM extends com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet> com.ralnotro.middleware.StatusCode deserialize(com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient client, com.ralnotro.middleware.system.HeapMessage heapMessage, com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie responseCookie, com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters<TYPE_ITEM> timeSeriesResponseParameters) {
        // For an invalid response, the message's own status code is returned, and the cookie and
        // response parameters are not touched.
        if (! com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient.isValidResponse(heapMessage)) {
            return heapMessage.getStatusCode();
        }

        // Here the response cookie is filled for use in a following GetNext request.
        final com.ralnotro.middleware.StatusCode deserializeStatusCode = client.deserializeTimeSeriesResponse(heapMessage, responseCookie, timeSeriesResponseParameters);
        if (deserializeStatusCode != com.ralnotro.middleware.StatusCode.STATUS_CODE_SUCCESS) {
            return deserializeStatusCode;
        }

        return deserializeStatusCode;
    }

    /**
     * Returns the first message type 
     *
     * @return the first message type
     */
    public char getFirstMessageType() {
        return firstMessageType;
    }

    /**
     * Returns the next message type
     *
     * @return the next message type
     */
    public char getNextMessageType() {
        return nextMessageType;
    }


    // Data Members
    private char firstMessageType;
    private char nextMessageType;
}
