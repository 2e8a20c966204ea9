package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdListSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern request where each pattern carries its own table number.
 */
public class PatternExRequestParameters extends RealtimeRequestParameters
{
    /**
     * No options.
     */
    static public final char REQUEST_FLAG_NONE = 0x0000;
    /**
     * Watch for this request.
     */
    static public final char REQUEST_FLAG_WATCH = 0x0001;
    /**
     * Send records in reverse order
     */
    static public final char REQUEST_FLAG_REVERSE_ORDER = 0x0002;

    /**
     * Each entry is a table number with a symbol pattern, e.g. ('%', "*") for every exchange.
     */
    public List<SymbolId> symbolPatternList = new ArrayList<SymbolId>();
    /**
     * Bit flags that can be combined, e.g. WATCH | REVERSE_ORDER gives 0x0003.
     */
    public char requestFlags;

    public PatternExRequestParameters()
    {
        super();

        this.requestFlags = REQUEST_FLAG_NONE;
    }

    /**
     * Wire order: base fields, pattern list (legacy symbol id encoding for message version 6 or
     * below), flags as a little-endian UShort.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        SymbolIdListSerializer.serialize(builder, symbolPatternList, builder.getMessageVersion() <= 6);
        builder.appendUShort(requestFlags, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
