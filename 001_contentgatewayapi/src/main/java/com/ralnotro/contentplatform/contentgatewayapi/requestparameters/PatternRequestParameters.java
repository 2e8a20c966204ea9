/*
 * Builds the parameters of a pattern request and writes them into a message in a fixed order: the
 * inherited fields, then the table number, the symbol pattern list and the request flags, both
 * 16-bit values little-endian.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolPatternListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.TableNumbers;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

// Represents the RequestParameters structure
// for the Pattern* messages
public class PatternRequestParameters extends RealtimeRequestParameters {

    /**
     * Flags are single bits that can be OR-ed together into requestFlags, for example 0x0001 |
     * 0x0002 gives 0x0003.
     */
    public static final char REQUEST_FLAG_NONE          = 0x0000;
    public static final char REQUEST_FLAG_WATCH         = 0x0001;
    public static final char REQUEST_FLAG_REVERSE_ORDER = 0x0002;

    public List<String> symbolPatternList;
    /**
     * A char serves here as an unsigned 16-bit value, which appendUShort writes.
     */
    public char         tableNumber;
    public char         requestFlags;

    public PatternRequestParameters()
    {
        symbolPatternList = new ArrayList<>();
        tableNumber       = TableNumbers.TABLE_NO_UNDEFINED;
        requestFlags      = REQUEST_FLAG_NONE;
    }


    @Override
    public void serialize(MessageBuilder messageBuilder) throws MiddlewareException {

        // Inherited fields go first, so reordering these calls would change the message layout.
        super.serialize(messageBuilder);

        // Table Number
        messageBuilder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        // The pattern list sits between the two ushort fields, and SymbolPatternListSerializer
        // does its encoding.
        SymbolPatternListSerializer.serialize(messageBuilder, symbolPatternList);
        messageBuilder.appendUShort(requestFlags, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
