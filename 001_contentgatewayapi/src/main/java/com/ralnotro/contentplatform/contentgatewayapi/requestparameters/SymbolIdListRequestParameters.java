package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdListSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

public class SymbolIdListRequestParameters extends RealtimeRequestParameters
{
    public List<SymbolId> symbolIdList = new ArrayList<SymbolId>();

    public SymbolIdListRequestParameters()
    {
        super();
    }

    /**
     * Wire order: base fields, then the symbol id list, in the legacy encoding for message version
     * 6 or below.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        SymbolIdListSerializer.serialize(builder, symbolIdList, builder.getMessageVersion() <= 6);
    }
}
