package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolIdCountRequestParameters extends RealtimeRequestParameters
{
    public SymbolId symbolId;
    /**
     * Number of records wanted, sent as an unsigned little-endian short.
     */
    public char count;

    public SymbolIdCountRequestParameters()
    {
        super();
        this.symbolId = new SymbolId();
    }

    /**
     * Wire order: base fields, the symbol id (legacy encoding for message version 6 or below),
     * then the count.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        SymbolIdSerializer.serialize(builder, symbolId, builder.getMessageVersion() <= 6);
        builder.appendUShort(count, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
