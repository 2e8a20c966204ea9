// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * A Rational with a tick indicator and two trend indicators.
 * <p>
 * Body: one indicator byte (tick code in bits 0 and 1, first trend code in bits 2 and 3, second
 * trend code in bits 4 and 5, bits 6 and 7 zero), then the Rational body.
 */
public class TRational extends BaseFieldType
{
    public enum Tick
    {
        TICK_UNDEFINED,
        TICK_UP,
        TICK_DOWN
    }

    public enum Trend
    {
        TREND_UNDEFINED,
        TREND_UNCHANGED,
        TREND_UP,
        TREND_DOWN
    }

    private final Rational value = new Rational();
    private Tick tick = Tick.TICK_UNDEFINED;
    private Trend firstTrend = Trend.TREND_UNDEFINED;
    private Trend secondTrend = Trend.TREND_UNDEFINED;

    TRational()
    {
    }

    public TRational(Rational value, Tick tick, Trend firstTrend, Trend secondTrend) throws MiddlewareException
    {
        this.value.assign(value);
        this.tick = tick;
        this.firstTrend = firstTrend;
        this.secondTrend = secondTrend;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_TRATIONAL.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        TRational tRational = (TRational) other;
        value.assign(tRational.value);
        tick = tRational.tick;
        firstTrend = tRational.firstTrend;
        secondTrend = tRational.secondTrend;
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendUByte((short) (tick.ordinal() | firstTrend.ordinal() << 2 | secondTrend.ordinal() << 4));
        value.serialize(builder, Rational.getMaxSerializedLength(8));
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        if (bodyLength < 1)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        short indicators = validator.validateUnsignedBinaryIntegralByte();
        int tickCode = indicators & 0x03;
        if (tickCode >= Tick.values().length || (indicators & 0xc0) != 0)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        value.deserialize(validator, bodyLength - 1);

        tick = Tick.values()[tickCode];
        firstTrend = Trend.values()[(indicators >> 2) & 0x03];
        secondTrend = Trend.values()[(indicators >> 4) & 0x03];
    }

    /**
     * The value followed by the indicators, e.g. "107.13 TICK_DOWN TREND_UP TREND_DOWN".
     */
    @Override
    public String toString()
    {
        return value + " " + tick + " " + firstTrend + " " + secondTrend;
    }
}
