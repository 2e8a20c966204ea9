package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.EntityTypeListSerializer;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a symbol directory request: the symbols matching a pattern, limited to the given
 * entity types (see consts.EntityTypes).
 */
public class SymbolDirectoryRequestParameters implements IRequestParameters
{
    public String symbolPattern = "";
    public List<Integer> entityTypeList = new ArrayList<Integer>();

    public SymbolDirectoryRequestParameters()
    {
    }

    /**
     * Wire order: the pattern as a string, then the entity type list.
     */
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendString(symbolPattern);
        EntityTypeListSerializer.serialize(builder, entityTypeList);
    }
}
