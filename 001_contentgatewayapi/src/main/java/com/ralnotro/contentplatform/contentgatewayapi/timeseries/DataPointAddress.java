package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.DateTime;

/**
 * A value can be used to specify a precise data point address for a DATA_POINT_ADDRESS period type.
 */
public class DataPointAddress
{
    /// The date and time for the address.
    public DateTime dateTime;
    /// Within the data point sector, the offset in metadata of the tick you want to get the data point sequence number
    /// from.
    public long sectorNumber;
    /// A data point sequence number based on dateTime and sectorNumber described above.
    public char sequenceNumber;
    /// An internal flag of the address.
    public char internalFlag;

    /**
     * Create a default DataPointAddress.
     */
    public DataPointAddress()
    {
        // dateTime starts non-null, so a default address can be serialized without setting it
        // first.
        dateTime = new DateTime();
    }

    /**
     * Internal serialization method.
     * @param message a reference to the MessageBuilder implementation object.
     */
    public void serialize(MessageBuilder message)
            throws MiddlewareException
    {
        // Field order and widths must match deserialize exactly: the date-time, then a 4-byte
        // sectorNumber, then two 2-byte values, all little-endian.
        dateTime.serialize(message, DateTime.getMaxSerializedLength(false));
        message.appendUInt(sectorNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        // char is the only unsigned 16-bit type in Java, so it holds the full 0 to 65535 range of
        // the UShort.
        message.appendUShort(sequenceNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        message.appendUShort(internalFlag, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    /**
     * Internal deserialization method.
     * @param message a reference to the MessageValidator implementation object.
     */
    public void deserialize(MessageValidator message)
            throws MiddlewareException
    {
        dateTime.deserialize(message, DateTime.getMaxSerializedLength(false));
        sectorNumber = message.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        sequenceNumber = message.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        internalFlag = message.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
