/*
 * Adds a symbol id to the match request arguments and serializes it after the superclass fields,
 * followed by the match type id as a little-endian int.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolIdMatchRequestParameters extends MatchRequestParameters
{
    public SymbolId symbolId;
    
    /**
     * Initializes the instance of SymbolIdMatchRequestParameters and sets the default values.
     */
    public SymbolIdMatchRequestParameters()
    {
        super();
        this.symbolId = new SymbolId();
    }
    
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        // The third argument tells SymbolIdSerializer whether the message version is 6 or below;
        // for example, version 6 passes true and version 7 passes false.
        SymbolIdSerializer.serialize(builder, symbolId, builder.getMessageVersion() <= 6);
        builder.appendInt(matchType.getid(), MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
