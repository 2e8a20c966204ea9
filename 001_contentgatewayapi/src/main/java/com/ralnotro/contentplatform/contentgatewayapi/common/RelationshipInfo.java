package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * One relationship of a table: from records of tableNumber, relationshipId leads to the related
 * records.
 */
public class RelationshipInfo
{
    /**
     * Fields are read in wire order: table number, relationship id, name, then code identifier.
     * Both numbers are unsigned 16-bit little-endian values.
     */
    public void deserialize ( MessageValidator messageValidator ) throws MiddlewareException
    {
        tableNumber = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        relationshipId = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        relationshipName = messageValidator.validateString ( );

        relationshipCodeIdentifier = messageValidator.validateString ( );
    }

    /**
     * The table the relationship starts from; a request for all tables returns several.
     */
    public char tableNumber;
    public char relationshipId;
    public String relationshipName;
    public String relationshipCodeIdentifier;
}
