package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

/**
 * Implements serialization/deserialization logic for a list of periods used in
 * the time series API.
 */
public class PeriodListSerializer
{
    /**
     * Serializes a list of periods into the message, uses unsigned char to write the length of the list.
     * @param theMessage message builder
     * @param thePeriodList the list to serialize.
     * @throws MiddlewareException
     */
    public static void serialize(MessageBuilder theMessage,
                                 List<Period> thePeriodList)
       throws MiddlewareException
    {
        // The count travels in one unsigned byte, so a list is limited to 255 periods.
        theMessage.appendUByte((short) thePeriodList.size());
        for (Period p: thePeriodList)
        {
           p.serialize(theMessage);
        }
    }

    /**
     * Deserializes a list of periods from the message, uses unsigned char to read the length of the list.
     * @param theMessage
     * @param thePeriodList
     * @param theClearContainer if true then the list thePeriodList will be cleared at the beginning of this method.
     */
    public static void deserialize(MessageValidator theMessage,
                                   List <Period> thePeriodList,
                                   boolean theClearContainer)
            throws MiddlewareException
    {
        // The size is read before any clearing, so a failed read leaves the list untouched.
        final int size = theMessage.validateUnsignedBinaryIntegralByte(0L, 0xffffL);

        // When theClearContainer is false, new periods are appended after the existing entries.
        if (theClearContainer)
           thePeriodList.clear();

        // Each period is added only after it deserializes. If one fails, the periods read before
        // it stay in the list.
        for(int i=0; i < size; ++i)
        {
            Period p = new Period();
            p.deserialize(theMessage);
            thePeriodList.add(p);
        }
    }
}
