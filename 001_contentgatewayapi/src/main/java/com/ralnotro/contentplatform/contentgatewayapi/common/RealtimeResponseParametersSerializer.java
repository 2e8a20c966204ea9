package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Deserializer of the web channel specific structure RealtimeResponseParameters.
 * Contains information related to the subscription response.
 */
public class RealtimeResponseParametersSerializer {

    /**
     * Method to deserialize the content of the given MessageValidator object into the RealtimeResponseParameters POJO object.
     * @param messageValidator object which stores the message containing the serialized RealtimeResponseParameters data
     * @param realtimeResponseParameters POJO object which stores the deserialized field values from the messageValidator
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, RealtimeResponseParameters realtimeResponseParameters,
            boolean shouldClearContainer) throws MiddlewareException {

        // The cookie is a 4-byte little-endian unsigned value held in a long, so values above
        // 2^31-1 stay positive. It comes before the response block list on the wire.
        realtimeResponseParameters.subscriptionCookie =  messageValidator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);

        // shouldClearContainer decides whether existing blocks are dropped or the new ones are
        // appended.
        ResponseBlockListSerializer.deserialize(messageValidator, realtimeResponseParameters.responseBlockList, shouldClearContainer);
    }
}
