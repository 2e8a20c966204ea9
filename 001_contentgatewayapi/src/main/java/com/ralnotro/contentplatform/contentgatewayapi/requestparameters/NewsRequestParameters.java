package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Parameters of a news stories request.
 */
public class NewsRequestParameters implements IRequestParameters
{
    /**
     * The news query the stories must match.
     */
    public String query = "";

    public NewsRequestParameters()
    {
    }

    /**
     * The query is the whole body, written as a string.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendString(query);
    }
}
