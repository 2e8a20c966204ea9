package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.database.TableSpecification;

/**
 * This class holds data about a GetTableSpecificationResponse message.
 */
public class GetTableSpecificationResponse
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @param tableSpecification to deserialize.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, TableSpecification tableSpecification)
            throws MiddlewareException
    {
        // The specification parses itself from the validator and overwrites the caller's object in
        // place.
        tableSpecification.deserialize(messageValidator);
    }
}
