/*
 * Writes conflation parameters onto an outgoing message: the type id as one byte, the
 * dynamic-conflation flag, and then, unless the type is none, the interval as a 32-bit
 * little-endian value.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationType;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class ConflationParametersSerializer {
    public static void serialize(MessageBuilder builder, ConflationParameters params) throws MiddlewareException {
        builder.appendUByte(params.type.getId());
        builder.appendBoolean(params.shouldEnableDynamicConflation);

        // Only a non-none type carries an interval, so a reader has to look at the type byte
        // before expecting four more bytes.
        if (ConflationType.CONFLATION_TYPE_NONE != params.type) {
            long interval = (ConflationParameters.INVALID_CONFLATION_INTERVAL != params.interval)?
                    params.interval :
                    0xFFFFFFFFL; // -1 is sent as all Fs

            builder.appendUInt(interval, MessageHandler.Endian.ENDIAN_LITTLE);
        }
    }
}
