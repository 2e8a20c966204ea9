// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.math.BigDecimal;

/**
 * A scaled integer: numerator / 10^decimalPlaces, for example 10775 with DENOMINATOR_2DP is 107.75.
 * <p>
 * Body: one header byte, decimal places (0 to 9) in the high nibble and the numerator byte count
 * n (0 to 8) in the low nibble, then the numerator as n bytes little-endian two's complement
 * (n is the smallest count that holds it; 0 means the numerator is 0).
 */
public class Rational extends BaseFieldType
{
    public enum Denominator
    {
        DENOMINATOR_WHOLE(0),
        DENOMINATOR_1DP(1),
        DENOMINATOR_2DP(2),
        DENOMINATOR_3DP(3),
        DENOMINATOR_4DP(4),
        DENOMINATOR_5DP(5),
        DENOMINATOR_6DP(6),
        DENOMINATOR_7DP(7),
        DENOMINATOR_8DP(8),
        DENOMINATOR_9DP(9);

        private final int decimalPlaces;

        Denominator(int decimalPlaces)
        {
            this.decimalPlaces = decimalPlaces;
        }

        static Denominator fromDecimalPlaces(int decimalPlaces)
        {
            for (Denominator denominator : values())
            {
                if (denominator.decimalPlaces == decimalPlaces)
                    return denominator;
            }
            return null;
        }
    }

    private long numerator;
    private Denominator denominator = Denominator.DENOMINATOR_WHOLE;

    /**
     * Zero.
     */
    public Rational()
    {
    }

    /**
     * A whole number. Nothing here can fail; the throws clause is part of the constructor's
     * contract that callers rely on.
     */
    public Rational(long numerator) throws MiddlewareException
    {
        this.numerator = numerator;
    }

    public Rational(long numerator, Denominator denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_RATIONAL.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        Rational rational = (Rational) other;
        numerator = rational.numerator;
        denominator = rational.denominator;
    }

    /**
     * Maximum length of a serialized Rational whose numerator takes up to numeratorBytes bytes,
     * counting a one-byte length prefix, the header byte and the numerator.
     */
    public static int getMaxSerializedLength(int numeratorBytes)
    {
        return 2 + numeratorBytes;
    }

    /**
     * Writes the body.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if the body is longer than maxLength.
     */
    public void serialize(MessageBuilder builder, int maxLength) throws MiddlewareException
    {
        int numeratorBytes = getNumeratorByteCount(numerator);
        if (1 + numeratorBytes > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        builder.appendUByte((short) (denominator.decimalPlaces << 4 | numeratorBytes));
        builder.appendUnsignedBinaryIntegral(numerator, numeratorBytes, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    /**
     * Reads a body of at most maxLength bytes.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FORMAT for a bad header,
     *         STATUS_CODE_INVALID_LENGTH if the body is longer than maxLength.
     */
    public void deserialize(MessageValidator validator, int maxLength) throws MiddlewareException
    {
        if (maxLength < 1)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        short header = validator.validateUnsignedBinaryIntegralByte();
        Denominator newDenominator = Denominator.fromDecimalPlaces(header >> 4);
        int numeratorBytes = header & 0x0f;
        if (newDenominator == null || numeratorBytes > 8)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        if (1 + numeratorBytes > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);

        long value = validator.validateUnsignedBinaryIntegral(numeratorBytes, MessageHandler.Endian.ENDIAN_LITTLE);
        if (numeratorBytes > 0 && numeratorBytes < 8)
        {
            // Sign-extend from the top bit of the last byte read.
            int unusedBits = 64 - 8 * numeratorBytes;
            value = (value << unusedBits) >> unusedBits;
        }
        numerator = value;
        denominator = newDenominator;
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        serialize(builder, getMaxSerializedLength(8));
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        deserialize(validator, bodyLength);
    }

    /**
     * The smallest number of bytes that holds value in two's complement; 0 for 0.
     */
    private static int getNumeratorByteCount(long value)
    {
        if (value == 0)
            return 0;
        int count = 1;
        while (count < 8 && (value << (64 - 8 * count)) >> (64 - 8 * count) != value)
            count++;
        return count;
    }

    /**
     * The value as a decimal with the denominator's number of decimal places, e.g. "107.75".
     */
    @Override
    public String toString()
    {
        return BigDecimal.valueOf(numerator, denominator.decimalPlaces).toPlainString();
    }
}
