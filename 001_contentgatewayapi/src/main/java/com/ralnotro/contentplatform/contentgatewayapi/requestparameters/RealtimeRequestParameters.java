package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.ConflationParametersSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RequestBlock;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * What every realtime request carries: its conflation parameters and the blocks naming the fields
 * wanted. Subclasses write their own fields after these.
 */
public class RealtimeRequestParameters implements IRequestParameters
{
    public ConflationParameters conflationParameters = new ConflationParameters();
    public List<RequestBlock> requestBlockList = new ArrayList<RequestBlock>();

    public RealtimeRequestParameters()
    {
    }

    /**
     * Wire order: conflation parameters, then a one-byte block count and the blocks.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        ConflationParametersSerializer.serialize(builder, conflationParameters);

        builder.appendUByte((short) requestBlockList.size());
        for (RequestBlock requestBlock : requestBlockList)
        {
            requestBlock.serialize(builder);
        }
    }
}
