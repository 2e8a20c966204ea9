package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * Tick info types used by {@link TickType#TICK_TYPE_TRADE_INFO}
 *
 */
public enum TickInfoSubType
{
	TICK_TYPE_INFO_SUBTYPE_NONE(0, "None"),
	/*
	 * Limit Up Limit Down. LULD type specific information is stored in tick
	 * structure fields:
	 * price - represents limit high.
	 * size	- represents limit low.
	 */
	TICK_TYPE_INFO_SUBTYPE_LULD(1, "Limit up limit down"),
	/*
	 * Trading Status.  Trading status information is as follows:
	 * buyerId - trading status. 
	 * sellerId - status reason.
	 */	
    TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS(2, "Trading status");	
	
	private String name = "";	
      
	public int getId() {
		return id;
	}

	public String toString() {
		return name;
	}

	private int id;
	
	TickInfoSubType(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Reverse look up for getting enum value from given id.
	 * @param id
	 */
	public static TickInfoSubType fromId(int id) {
		// Ids match the first condition character's code. Unknown ids fall back to NONE, so
		// callers cannot tell an unknown subtype from none.
		switch (id) {
		case 0:
			return TICK_TYPE_INFO_SUBTYPE_NONE;
		case 1:
			return TICK_TYPE_INFO_SUBTYPE_LULD;
		case 2:
		    return TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS;
		default:
			return TICK_TYPE_INFO_SUBTYPE_NONE;
		}
	}
}
