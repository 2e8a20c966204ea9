/*
 * Writes client conflation parameters as a generic field message. The nested Message class
 * declares one optional UINT32 field with id 1 and registers it in fieldsMap when that class
 * initializes. serialize pairs this field with the bandwidthThreshold value and hands the pair to
 * MessageReference.serialize.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ClientConflationParameters;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageReference;

import java.util.HashMap;
import java.util.Map;

public class UpdateClientConflationParametersRequest
{
    static class Message extends MessageBase
    {
        public static Map <Short, Field> fieldsMap = new HashMap <Short, Field> ( );

        static Field bandwidthThreshold = new Field ( ( short ) 1, FieldType.UINT32, FieldTraits.OptionalTraits );

        static
        {
            // Runs once, when Message is first used, before serialize can reference the field.
            addField ( fieldsMap, bandwidthThreshold );
        }
    }

    public static void serialize ( MessageBuilder messageBuilder, ClientConflationParameters clientConflationParameters ) throws MiddlewareException
    {
        MessageReference.serialize ( messageBuilder, new FieldContainer [] {

            new Field.Reference ( Message.bandwidthThreshold, clientConflationParameters.bandwidthThreshold ) } );
    }
}
