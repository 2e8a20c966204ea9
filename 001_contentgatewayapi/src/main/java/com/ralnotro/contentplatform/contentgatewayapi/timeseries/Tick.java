package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.fieldtypes.Time;

/**
 * Tick represents a single tick object. Tick contains a date and time,
 * {@link Rational} for price and size, {@link TickType}, and various other properties.
 */
public class Tick extends FieldsSet
{
	/**
	 * Mask for the lowest 4 bits of the tickType.
	 */
	private final static short TICK_TYPE_MASK = 0x0f;
	
	/**
	 * Bitmask for the condition length bits (bits 4 to 6).
	 */
	private final static short TICK_CONDITION_LENGTH_MASK = 0x70;
	
	/**
	 * Bit which if present indicates that we have
	 * optional data in the tick message.
	 */
	private final static short TICK_OPTIONAL_DATA_BIT = 0x80;
	
	/**
	 * Bit which if present indicates that the tick's date
	 * is out of sequence with the previous tick's date.
	 */
	private final static short TICK_OUT_SEQUENCE_MASK = 0x80;
	
	/**
	 * Mask for the lowest 5 bits indicating the day in time series.
	 */
	private final static short TICK_DAY_MASK = 0x1f;
	
	/**
	 * First bit of optional data indicating if Buyer ID is present.
	 */
	private final static short OPTIONAL_DATA_HAS_BUYER_ID = 0x01;
	
	/**
	 * Second bit of optional data indicating if Seller ID is present.
	 */
	private final static short OPTIONAL_DATA_HAS_SELLER_ID = 0x02;
	
	/**
	 * Third bit of optional data indicating if TTE Flag is present.
	 */
	private final static short OPTIONAL_DATA_HAS_TRADE_EXEMPTION_FLAG = 0x04;
	
	/**
	 * Bit which indicates that we have more data in the tick message.
	 */
	private final static short OPTIONAL_DATA_BYTE_HAS_MORE_DATA_BIT = 0x80;
	
	/**
	 * Bit which indicates that we have condition inside the "more data" byte of the optional data.
	 */
	private final static short MORE_DATA_BYTE_HAS_CONDITION = 0x01;
	
	/**
	 * The maximum length of a condition.
	 */
	public final static short CONDITION_LENGTH_MAX = 8;
	
	/**
	 * The maximum length of an regular condition.
	 */
	public final static short CONDITION_LENGTH_REGULAR_MAX = 7;
	
	/**
	 * Buyer ID and Seller ID length.
	 */
	public final static short TRADER_ID_LENGTH = 8;
	
	//Private variable data that is read in during deserialization.
	private String conditions;
	private Rational price;
	private Rational size;
	private String exchange;
	private TickType tickType;
	private char updateId;
	private boolean outSequence;
	private byte[] buyerId;
	private byte[] sellerId;
	
	/**
	 * Trade through exempt flag, 0 when not present.
	 */
	private char tradeThroughExemptFlag;
	
	public Tick()
	{
		try
		{
			conditions = new String("");
			price = new Rational(0L);
			size = new Rational(0L);
			tickType = TickType.TICK_TYPE_NONE;			
			
			buyerId = new byte[TRADER_ID_LENGTH];
			sellerId = new byte[TRADER_ID_LENGTH];
			
			outSequence = false;
		}
		catch (MiddlewareException e)
		{
			e.printStackTrace();
		}
	}
	
	/* Getters */
	public byte[] getBuyerId()
	{
		return buyerId;
	}

	public String getConditions()
	{
		return conditions;
	}
	
	public String getExchange()
	{
		return exchange;
	}

	public boolean isOutSequence()
	{
		return outSequence;
	}
	
	public Rational getPrice()
	{
		return price;
	}
	
	public byte[] getSellerId()
	{
		return sellerId;
	}
	
	public Rational getSize()
	{
		return size;
	}

	public TickType getTickType()
	{
		return tickType;
	}

	public char getUpdateId()
	{
		return updateId;
	}
	
	public char getTradeThroughExemptFlag()
	{
		return tradeThroughExemptFlag;
	}

	/**
	 * Deserialize Tick
	 * 
	 * @param messageValidator
	 *            - message validator to deserialize from
	 * 
	 * @throws MiddlewareException
	 */
	@Override
	public void deserialize(MessageValidator messageValidator) throws MiddlewareException
	{
		// Message byte 1
		short messageByte = messageValidator.validateUnsignedBinaryIntegralByte();

		// Get tick type.
		tickType = TickType.fromId(messageByte & TICK_TYPE_MASK);

		// Deserialize day and time.
		deserializeDayByteAndTime(messageValidator);

		// Wire order is price, exchange, size, update id, then header conditions, then optional
		// data; reading in any other order misaligns every later field.
		price.deserialize(messageValidator, Rational.getMaxSerializedLength(8));
		exchange = messageValidator.validateString();

		size.deserialize(messageValidator, Rational.getMaxSerializedLength(8));

		// The 16-bit little-endian value fits a char exactly, since both are unsigned 16 bits.
		updateId = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

		// Read condition length if any.
		int conditionLength = (messageByte & TICK_CONDITION_LENGTH_MASK) >> 4;
		
		// Reset before reading, because deserializeCondition appends and the optional data may be
		// absent; a reused Tick would otherwise keep the conditions, IDs and flag of its previous
		// message.
		conditions = new String("");
		buyerId = new byte[TRADER_ID_LENGTH];
		sellerId = new byte[TRADER_ID_LENGTH];
		tradeThroughExemptFlag = 0;
		
		if (conditionLength > 0)
		{
			deserializeCondition(messageValidator, conditionLength);
		}

		// Optional data comes after the header conditions, so conditions found there are appended
		// after the header ones.
		if ((messageByte & TICK_OPTIONAL_DATA_BIT) != 0)
		{
			deserializeOptionalData(messageValidator);
		}
	}

	/**
	 * Deserialize time and day byte.
	 * 
	 * @param messageValidator
	 * 
	 * @throws MiddlewareException
	 *             on time & day byte deserialization errors.
	 */
	private void deserializeDayByteAndTime(MessageValidator messageValidator) throws MiddlewareException
	{
		// Bit 7 is the out-of-sequence flag and the low 5 bits are a day of month, with no month
		// or year on the wire.
		short dayByte = messageValidator.validateUnsignedBinaryIntegralByte();

		// Out of sequence flag.
		this.outSequence = (dayByte & TICK_OUT_SEQUENCE_MASK) != 0;

		// The lower 5 bits are the day.
		dayByte &= TICK_DAY_MASK;

		// Calculate the tick date.
		Date today = Date.createLocalDate();

		Date tomorrow = new Date(today);
		tomorrow.add(new Date.Days(1L));

		// The day is resolved against the local date: tomorrow's day means tomorrow, a day later
		// than today means last month, anything else means this month. Example: on 3 March, day 28
		// gives 28 February; in January it gives December of the previous year.
		if (dayByte == tomorrow.getDay())
		{
			// Date is tomorrow.
			today.assign(tomorrow);
		}
		else if (dayByte > today.getDay())
		{
			// Date is most likely the last month.
			if (today.getMonth() > 1)
				today.set(today.getYear(), today.getMonth() - 1, dayByte);
			else
				today.set(today.getYear() - 1, 12, dayByte);
		}
		else
		{
			// Date is in this month (possibly).
			today.set(today.getYear(), today.getMonth(), dayByte);
		}

		// Read the time from the feed
		Time time = new Time();
		// The time follows the day byte on the wire, so it must be read second.
		time.deserialize(messageValidator, Time.getMaxSerializedBodyLength(true));

		this.dateTime.set(today, time);
	}
	
	/**
	 * Deserialize a condition.
	 * 
	 * @param messageValidator
	 *            - message validator to deserialize from
	 * 
	 * @throws MiddlewareException
	 */
	private void deserializeCondition(MessageValidator messageValidator, int conditionLength)
			throws MiddlewareException
	{
		// Only the optional-data path can pass a length above 8, because it reads a full byte.
		if (conditionLength > CONDITION_LENGTH_MAX)
		{
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
		}
		byte[] conditionBuffer = new byte[CONDITION_LENGTH_MAX];
		messageValidator.validateBytesCopy(Math.min(conditionLength, CONDITION_LENGTH_MAX), conditionBuffer, 0);
		
		// Conditions accumulate, so header and optional-data conditions join in read order.
		conditions = conditions.concat(new String(conditionBuffer,0,conditionLength));
	}
	
	/**
	 * Read optional data.
	 * 
	 * @param messageValidator
	 *            - message validator to deserialize from
	 * 
	 * @throws MiddlewareException
	 *             - deserialization error.
	 */
	private void deserializeOptionalData(MessageValidator messageValidator) throws MiddlewareException
	{
		// Optional data flag
		short optionalDataFlag = messageValidator.validateUnsignedBinaryIntegralByte();
		
		// Retrieve the Buyer ID if present.
		if ((optionalDataFlag & OPTIONAL_DATA_HAS_BUYER_ID) != 0)
		{
			// Buyer ID.
			short size = messageValidator.validateUnsignedBinaryIntegralByte();

			// A size of 0 leaves buyerId empty. Bytes past 8 are read and dropped: size 10
			// copies 8 and skips 2.
			if (size > 0)
			{
				// Get Buyer ID into buyerId byte array.
				messageValidator.validateBytesCopy(Math.min(size, TRADER_ID_LENGTH), buyerId, 0);
				
				// Do not extract any bytes beyond this length.
				if (size > TRADER_ID_LENGTH)
				{				
					int skipExtraBytes = size - TRADER_ID_LENGTH;
					messageValidator.validateBytes(skipExtraBytes);
				}				
			}
		}
		
		// Retrieve the Seller ID if present.
		if ((optionalDataFlag & OPTIONAL_DATA_HAS_SELLER_ID) != 0)
		{
			// Seller ID.
			short size = messageValidator.validateUnsignedBinaryIntegralByte();

			// Same rule as the buyer ID: at most 8 bytes are kept and the rest are skipped.
			if (size > 0)
			{
				// Get Seller ID into sellerId byte array.
				messageValidator.validateBytesCopy(Math.min(size, TRADER_ID_LENGTH), sellerId, 0);
				
				// Do not extract any bytes beyond this length.			
				if (size > TRADER_ID_LENGTH)
				{				
					int skipExtraBytes = size - TRADER_ID_LENGTH;
					messageValidator.validateBytes(skipExtraBytes);
				}
			}
		}
		
		// Retrieve the TTE Flag if present.
        if ((optionalDataFlag & OPTIONAL_DATA_HAS_TRADE_EXEMPTION_FLAG) != 0)
        {
            // Trade Through Exemption Flag.
            // A value of 0 means no flag, and toString prints it as empty.
            tradeThroughExemptFlag = (char) messageValidator.validateUnsignedBinaryIntegral(1, MessageHandler.Endian.ENDIAN_LITTLE);
        }
		
		// Are there more optional fields? e.g. Condition
		if ((optionalDataFlag & OPTIONAL_DATA_BYTE_HAS_MORE_DATA_BIT) != 0)
		{
			// Get more data field length
			int optionalDataTotalLength = (int) messageValidator.validateUnsignedBinaryIntegral(1, MessageHandler.Endian.ENDIAN_LITTLE);

			// Get more data field byte, which the total length counts.
			short moreDataByte = messageValidator.validateUnsignedBinaryIntegralByte();
			optionalDataTotalLength--;

			// Do we have condition?
			if ((moreDataByte & MORE_DATA_BYTE_HAS_CONDITION) != 0)
			{
				// Get condition field length
				short conditionLength = (short) messageValidator.validateUnsignedBinaryIntegral(1, MessageHandler.Endian.ENDIAN_LITTLE);

				// The total length counts the flag byte, the length byte and the condition bytes.
				// Example: total 5 with a 3-byte condition leaves 0 bytes to skip.
				deserializeCondition(messageValidator, conditionLength);

				// Adjust total optional data length (condition field length + length byte).
				optionalDataTotalLength -= (conditionLength + 1);
			}
		
			// Skip any extra bytes that we do not care about.                
			messageValidator.validateBytes(optionalDataTotalLength);
		}
	}
	
	/**
	 * Get a string representation of this tick.
	 * 
	 * @return string representation of this tick.
	 */
	@Override
	public String toString()
	{
		return toString(",");
	}
	
	/**
	 * Get a string representation of this tick given a delimiter.
	 * 
	 * @return string representation of this tick.
	 */
	@Override
	public String toString(String delimiter)
	{
		// Column order is date time, price, size, type, exchange, conditions, buyer, seller, then
		// TTE flag. Some types drop columns, so the column count varies by type.
		StringBuilder tickString = new StringBuilder();
		StringBuilder typeString = new StringBuilder();

		tickString.append(dateTime);
		
		TickInfoSubType infoSubType = TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_NONE;
		
		switch (tickType)
		{
			case TICK_TYPE_BID:
				typeString.append(delimiter);
				typeString.append('B');
				break;
			case TICK_TYPE_ASK:
				typeString.append(delimiter);
				typeString.append('A');
				break;
			case TICK_TYPE_TRADE:
				typeString.append(delimiter);
				typeString.append('T');
				break;
			case TICK_TYPE_FILTERED_TRADE:
				typeString.append(delimiter);
				typeString.append('F');
				break;
			case TICK_TYPE_FORM_T_TRADE:
			case TICK_TYPE_TRADE_NON_REGULAR:
				// Without a condition character the row gets 'D'.
				if (conditions.length() > 0 && (conditions.charAt(0) == 'G' || conditions.charAt(0) == 'H' ||
					conditions.charAt(0) == 'I' || conditions.charAt(0) == 'M'))
				{
					typeString.append(delimiter);
					typeString.append('I');
				}
				else
				{
					typeString.append(delimiter);
					typeString.append('D');
				}
				break;

			case TICK_TYPE_TRADE_CANCEL:
			case TICK_TYPE_DELETED_TRADE:
				typeString.append(delimiter);
				typeString.append('L');
				break;

			case TICK_TYPE_CORRECTED_TRADE:
			case TICK_TYPE_TRADE_CORRECTION:
				typeString.append(delimiter);
				typeString.append('C');
				break;
			
			case TICK_TYPE_TRADE_INFO:
			{				
				typeString.append(delimiter);
				typeString.append('I');
				// first byte holds the subtype.
				try
				{
					// The subtype comes from the first condition character. A non-info tick gives
					// a fixed text instead of a row.
					infoSubType = TickInfoHelper.getInfoSubType(this);
				}
				catch (MiddlewareException e)
				{
					return "Invalid info type";
				}				
				if (infoSubType == TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_LULD)
				{
					typeString.append("-LULD");
				}
				else
				{
					typeString.append("-TS");
				}
				break;
			}

			default:
				typeString.append(delimiter);
				typeString.append('N');
				break;
		}
		
		// Trading status rows have no price or size columns.
		if (infoSubType != TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS)
		{
			tickString.append(delimiter);
			tickString.append(price);
			tickString.append(delimiter);
			tickString.append(size);
		}
		tickString.append(typeString.toString());
		tickString.append(delimiter);
		tickString.append(exchange);
		
		if (infoSubType == TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_NONE)
		{
			tickString.append(delimiter);
			if (conditions.length() > 0)
			{
				tickString.append(conditions);				
			}
		}
		// Bid and ask rows end after the conditions column.
		if (tickType == TickType.TICK_TYPE_BID || tickType == TickType.TICK_TYPE_ASK)
		{
			return tickString.toString();
		}
		
		// LULD ticks do not have buyer id, seller id or tte flag fields. 
		if (infoSubType == TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_LULD)
		{
			return tickString.toString();
		}
		tickString.append(delimiter);

		//Buyer ID - up to the first null byte.		
		if (buyerId[0] != 0)
		{
			// The scan stops at the first zero byte or after all 8 bytes, so a full 8-byte ID
			// needs no terminator.
			int offset = 1;
			while (offset < buyerId.length)
			{
				if (buyerId[offset] != 0) 
				{
					offset++;
				}
				else
				{
					break;
				}
			}
			
			tickString.append(new String(buyerId,0,offset));
		}
			
		//Seller ID - up to the first null byte.
		tickString.append(delimiter);		
		
		if (sellerId[0] != 0)
		{
			int offset = 1;
			while (offset < sellerId.length)
			{
				if (sellerId[offset] != 0) 
				{
					offset++;
				}
				else
				{
					break;
				}
			}
			
			tickString.append(new String(sellerId,0,offset));
		}
		
		//Trade Through Exemption Flag
		
		if (infoSubType == TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_NONE)
		{
			tickString.append(delimiter);
			// The char is appended as a character, not as its number.
			tickString.append((tradeThroughExemptFlag == 0) ? "" : tradeThroughExemptFlag);
		}
		
		return tickString.toString();
	}
	
	/**
	 * @return true if tick type is {@link TickType#TICK_TYPE_TRADE}
	 *           , false otherwise.
	 */
	public boolean isRegularTrade()
	{
		return tickType == TickType.TICK_TYPE_TRADE;
	}

	/**
	 * @return true if tick type is {@link TickType#TICK_TYPE_TRADE} or
     *         {@link TickType#TICK_TYPE_TRADE_NON_REGULAR}, false otherwise.
	 */
	public boolean isTrade()
	{
		// FORM_T_TRADE is never produced by TickType.fromId, so the wire id 4 is covered by
		// TRADE_NON_REGULAR alone.
		return tickType == TickType.TICK_TYPE_TRADE ||
               tickType == TickType.TICK_TYPE_TRADE_NON_REGULAR;
	}
}
