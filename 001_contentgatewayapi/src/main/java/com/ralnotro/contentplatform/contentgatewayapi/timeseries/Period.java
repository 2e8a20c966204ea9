package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.DateTime;

/**
 * A class to represent a Period for the Time Series API
 * <p/>
 * One time series stream period is represented with one instance of this class.
 */
public class Period
{
    /**
     * Creates a new Period value with PERIOD_TYPE_NOW period type.
     */
    public Period()
    {

    }

    /**
     * An enumeration to represent period types range
     */
    public PeriodType periodType = PeriodType.PERIOD_TYPE_NOW;

    /**
     * A value can be used to specify Period with DataPointAddress
     */
    public DataPointAddress dataPointAddress = new DataPointAddress();

    /**
     * A value can be used to specify Period with DateTime
     */
    public DateTime dateTime = new DateTime();

    /**
     * A value can be used to specify Period with TradingDaysCount or with DataPointsCount
     */
    public int count;

    /**
     * Writes the type id as one byte, then only the value that type uses. NOW and INFINITY carry
     * no value.
     */
    public void serialize(MessageBuilder theMessage)
       throws MiddlewareException
    {
        theMessage.appendUByte((short) periodType.getId());
        switch (periodType)
        {
            case PERIOD_TYPE_NOW:
            case PERIOD_TYPE_INFINITY:
                break;
            case PERIOD_TYPE_LOCAL_DATE_TIME:
            case PERIOD_TYPE_UTC_DATE_TIME:
                // The length argument for the date-time depends on the message version: version 2
                // and later pass true.
                dateTime.serialize(theMessage, DateTime.getMaxSerializedLength(theMessage.getMessageVersion() >= 2));
                break;
            case PERIOD_TYPE_TRADING_DAY_COUNT:
            case PERIOD_TYPE_DATA_POINT_COUNT:
                // count goes out as 16 bits, so only its low 16 bits are sent; for example, 70000
                // is written as 4464.
                theMessage.appendUShort((char) count, MessageHandler.Endian.ENDIAN_LITTLE);
                break;
            case PERIOD_TYPE_DATA_POINT_ADDRESS:
                dataPointAddress.serialize(theMessage);
                break;
            default:
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        }
    }

    public void deserialize(MessageValidator theMessage)
            throws MiddlewareException
    {
        // fromId returns null for an unknown id, which is refused as the default branch refuses.
        periodType = PeriodType.fromId(theMessage.validateUnsignedBinaryIntegralByte());
        if (periodType == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        switch (periodType)
        {
            case PERIOD_TYPE_NOW:
            case PERIOD_TYPE_INFINITY:
                break;
            case PERIOD_TYPE_LOCAL_DATE_TIME:
            case PERIOD_TYPE_UTC_DATE_TIME:
                // Reads with the same length argument that serialize uses for version 2 and later,
                // whatever the message version.
                dateTime.deserialize(theMessage, DateTime.getMaxSerializedLength(true));
                break;
            case PERIOD_TYPE_TRADING_DAY_COUNT:
            case PERIOD_TYPE_DATA_POINT_COUNT:
                count = theMessage.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
                break;
            case PERIOD_TYPE_DATA_POINT_ADDRESS:
                dataPointAddress.deserialize(theMessage);
                break;
            default:
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        }
    }
}
