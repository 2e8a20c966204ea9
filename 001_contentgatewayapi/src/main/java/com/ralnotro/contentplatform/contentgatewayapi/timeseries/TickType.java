package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * TickType is an enumeration used inside the Tick object
 * to indicate the type of the tick that was serialized.
 */

public enum TickType
{

	/**
	 * Declaration order is not the wire id; fromId holds the mapping.
	 */
	TICK_TYPE_NONE("None"),
	
	TICK_TYPE_TRADE("Regular Trade"),
	
	TICK_TYPE_TRADE_CORRECTION("Trade Correction"),
	TICK_TYPE_CORRECTED_TRADE("Trade Correction"),
	
	TICK_TYPE_TRADE_CANCEL("Trade Cancel"),
	TICK_TYPE_DELETED_TRADE("Trade Cancel"),
	
	TICK_TYPE_FORM_T_TRADE("Non-regular Trade"),
	TICK_TYPE_TRADE_NON_REGULAR("Non-regular Trade"),
	
	TICK_TYPE_FILTERED_TRADE("Trade manually marked questionable"),

	TICK_TYPE_BID("Bid"),
	TICK_TYPE_ASK("Ask"),
	
	TICK_TYPE_RESERVED1("not used"), 
	TICK_TYPE_RESERVED2("not used"),
	
	TICK_TYPE_TRADE_INFO("Detailed trade info");

	private String name = "";
	
	TickType(String name)
	{
		this.name = name;
	}
	
	@Override
	public String toString()
	{
		return name;
	}
	
	/**
	 * Reverse look up for getting enum value from given id.
	 * @param id
	 */
	public static TickType fromId(int id)
	{
		// Ids are the low 4 bits of the first tick byte, so 0 to 15; 11 to 15 return null.
		// CORRECTED_TRADE, DELETED_TRADE and FORM_T_TRADE are never returned.
		switch (id)
		{
			case 0:
				return TICK_TYPE_NONE;
			case 1:
				return TICK_TYPE_TRADE;
			case 2:
				return TICK_TYPE_TRADE_CORRECTION;
			case 3:
				return TICK_TYPE_TRADE_CANCEL;
			case 4:
				return TICK_TYPE_TRADE_NON_REGULAR;
			case 5:
				return TICK_TYPE_FILTERED_TRADE;
			case 6:
				return TICK_TYPE_BID;
			case 7:
				return TICK_TYPE_ASK;
			case 8:
				return TICK_TYPE_RESERVED1;
			case 9:
				return TICK_TYPE_RESERVED2;
			case 10:
				return TICK_TYPE_TRADE_INFO;
			default:
				return null;
		}
	}
}
