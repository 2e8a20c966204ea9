/*
 * Writes the client's field-list validator counters into an outgoing message. The format depends
 * on the builder's message version: version 12 and later get a generic message carrying both
 * counters, while earlier versions get a fixed layout that carries only the constructor call count
 * and drops the failure count.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageReference;

public class ContentGatewayClientStats
{
    public static void serialize(MessageBuilder messageBuilder, int numberOfFieldListValidatorConstructorCalls,
                                 int numberOfFieldListValidatorFailures) throws MiddlewareException
    {
        // message version 12 and later use the generic message format
        if (messageBuilder.getMessageVersion() >= 12)
            serializeGeneric(messageBuilder, numberOfFieldListValidatorConstructorCalls,
                             numberOfFieldListValidatorFailures);
        else
            serializeVersioned(messageBuilder, numberOfFieldListValidatorConstructorCalls);
    }

    /**
     * Descriptors for the generic format; both counters are optional UINT64 fields with ids 1 and
     * 2.
     */
    static class Message
    {
        static Field numberOfFieldListValidatorConstructorCalls =
            new Field((short)1, FieldType.UINT64, FieldTraits.OptionalTraits);

        static Field numberOfFieldListValidatorFailures =
            new Field((short)2, FieldType.UINT64, FieldTraits.OptionalTraits);
    }

    private static void serializeGeneric(MessageBuilder messageBuilder, int numberOfFieldListValidatorConstructorCalls,
                                         int numberOfFieldListValidatorFailures) throws MiddlewareException
    {
        // The int counters are widened to Long to match the UINT64 field type, so negative values
        // are not rejected here.
        MessageReference.serialize(messageBuilder, new FieldContainer[] {
                                       new Field.Reference(Message.numberOfFieldListValidatorConstructorCalls, Long.valueOf(numberOfFieldListValidatorConstructorCalls)),
                new Field.Reference(Message.numberOfFieldListValidatorFailures, Long.valueOf(numberOfFieldListValidatorFailures))
        });
    }

    private static void serializeVersioned(MessageBuilder messageBuilder,
                                           int numberOfFieldListValidatorConstructorCalls) throws MiddlewareException
    {
        // The fixed layout starts with its own layout version byte, currently 1, before the
        // payload.
        short currentVersion = 1;
        messageBuilder.appendUByte(currentVersion);
        // The count is written little-endian through appendULong.
        messageBuilder.appendULong(numberOfFieldListValidatorConstructorCalls, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
