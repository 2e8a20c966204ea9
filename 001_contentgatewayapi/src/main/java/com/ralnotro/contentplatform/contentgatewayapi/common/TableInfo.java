/*
 * Holds one table's description and fills it from a message in wire order: a little-endian 16-bit
 * number, a name, a code identifier, an 8-bit type, and then an availability flag that is read
 * only from message version 11 on.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class TableInfo
{
    public void deserialize ( MessageValidator messageValidator ) throws MiddlewareException
    {
        tableNumber = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        tableName = messageValidator.validateString ( );

        tableCodeIdentifier = messageValidator.validateString ( );

        tableType = messageValidator.validateUnsignedBinaryIntegralByte ( );

        if ( messageValidator.getMessageVersion() >= 11 )
        {
            isAvailable = messageValidator.validateBoolean ( );
        }
        else
        {
            // Messages before version 11 carry no flag, so every table they describe counts as
            // available.
            isAvailable = true;
        }
    }

    public char tableNumber;
    public String tableName;
    public String tableCodeIdentifier;
    public short tableType;
    public boolean isAvailable;
}
