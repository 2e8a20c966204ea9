/*
 * Carries one symbol id for a realtime request and writes it after the base realtime fields; the
 * id starts as a new SymbolId, so serialize has an object to write.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolIdRequestParameters extends RealtimeRequestParameters
{
    public SymbolId symbolId;
    
    /**
     * Initializes the instance of SymbolIdRequestParameters and sets the default values.
     */
    public SymbolIdRequestParameters()
    {
        super();
        this.symbolId = new SymbolId();
    }
    
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        // Uses the same version test as the match variant: true when the builder's message version
        // is at most 6.
        SymbolIdSerializer.serialize(builder, symbolId, builder.getMessageVersion() <= 6);
    }
}
