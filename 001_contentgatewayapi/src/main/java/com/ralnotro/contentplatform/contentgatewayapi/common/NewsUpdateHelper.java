package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.system.HeapMessage;

/**
 * This class holds data about a NewsUpdateHelper message block.
 */
public class NewsUpdateHelper
{
    // Methods

    /**
     * Parses a news update from the specified message.
     *
     * @param client  Specifies the client used to deserialize the update.
     * @param update  Specifies the received message.
     * @param newsUpdate  Receives the deserialized news update.
     * @return STATUS_CODE_SUCCESS or the status code indicating the error.
     */
    public static StatusCode deserialize(ContentGatewayClient client, HeapMessage update, NewsUpdate newsUpdate) 
    {
        // Only news update messages are accepted.
        if (MessageTypes.GATEWAY_MESSAGE_NEWS_UPDATE != update.getMessageType()) {
            // Any other message type is rejected, and newsUpdate is left unchanged.
            return  StatusCode.STATUS_CODE_UNRECOGNIZED;
        }
        
        // The client performs the actual parsing and supplies the resulting status.
        return client.deserializeNewsUpdate(update, newsUpdate);
    }
}
