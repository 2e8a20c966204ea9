package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of a realtime request: the fields wanted from the records reached through one
 * relationship. Relationship 0 (RELATIONSHIP_ID_NONE) is the requested record itself.
 */
public class RequestBlock
{
    /**
     * Sent as an unsigned 16-bit value, the same width RecordUpdate reads its relationship id with.
     */
    public char relationshipId;
    public List<Integer> fieldIdList = new ArrayList<Integer>();

    /**
     * Writes the relationship id as a little-endian UShort, then the field id list.
     */
    public void serialize ( MessageBuilder messageBuilder ) throws MiddlewareException
    {
        messageBuilder.appendUShort ( relationshipId, MessageHandler.Endian.ENDIAN_LITTLE );

        FieldIdListSerializer.serialize ( messageBuilder, fieldIdList );
    }
}
