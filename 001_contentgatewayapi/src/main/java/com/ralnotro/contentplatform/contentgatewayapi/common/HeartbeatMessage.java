package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.DateTime;

/**
 * This class holds data about a heartbeat message.
 */
public class HeartbeatMessage {
    /**
     * This member holds the date/time carried by the heartbeat.
     */
    public DateTime dateTime = new DateTime();

    // Constructor

    /**
     * Default constructor.
     */
    public HeartbeatMessage() {
    }

    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     * 
     * @param messageValidator Specifies the validator for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public void deserialize(MessageValidator messageValidator) throws MiddlewareException
    {
        // The date/time is cleared first so that a reused message keeps nothing from the previous
        // heartbeat when the new body is parsed.
        dateTime.clear();
        dateTime.deserializeLengthAndBody(messageValidator);
    }
}
