package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolIdCountRequestParameters extends SymbolIdRequestParameters
{
    /**
     * Number of records wanted, sent as an unsigned little-endian short.
     */
    public char count;

    public SymbolIdCountRequestParameters()
    {
        super();
    }

    /**
     * Wire order: the symbol id request's fields, then the count.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        builder.appendUShort(count, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
