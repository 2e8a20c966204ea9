/*
 * Carries a table number for a realtime request, written after the conflation parameters and
 * request blocks that the base class serializes.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class TableNumberRequestParameters extends RealtimeRequestParameters
{
    public char tableNumber;

    public TableNumberRequestParameters()
    {
        super();
    }

    /**
     * Wire order: base fields, then the table number.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        // A char spans 0 to 65535, the full unsigned-short range, so no value is cut; table 37
        // goes out as bytes 0x25, 0x00.
        builder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
