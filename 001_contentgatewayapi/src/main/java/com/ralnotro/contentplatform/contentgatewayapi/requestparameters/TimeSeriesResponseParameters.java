package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a time series response. Subclasses name the item type by supplying createType.
 */
public abstract class TimeSeriesResponseParameters<T extends FieldsSet>
{
    public List<T> itemList = new ArrayList<T>();

    /**
     * Creates an empty item for deserializeItemList to fill.
     */
    protected abstract T createType();

    /**
     * Reads a 16-bit little-endian item count, then each item through its own deserialize. The
     * list is cleared first, so it holds only this response's items.
     */
    public void deserializeItemList(MessageValidator messageValidator) throws MiddlewareException
    {
        int itemCount = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

        itemList.clear();

        for (int i = 0; i < itemCount; i++)
        {
            T item = createType();
            item.deserialize(messageValidator);
            itemList.add(item);
        }
    }
}
