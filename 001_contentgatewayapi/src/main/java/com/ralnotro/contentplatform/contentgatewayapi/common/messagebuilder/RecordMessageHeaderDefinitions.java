package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class RecordMessageHeaderDefinitions {
	/**
	 * Same value as MessageType.MESSAGE_TYPE_RECORD.
	 */
	static final short MESSAGE_TYPE = MessageType.MESSAGE_TYPE_RECORD;
	
    static int MESSAGE_HEADER_FLAGS_DELETE_OFFSET = 0;
	static int MESSAGE_HEADER_FLAGS_DELETE_LENGTH = 1;
	
	static int MESSAGE_HEADER_FLAGS_REFRESH_OFFSET = MESSAGE_HEADER_FLAGS_DELETE_OFFSET + MESSAGE_HEADER_FLAGS_DELETE_LENGTH;
	static int MESSAGE_HEADER_FLAGS_REFRESH_LENGTH = 1;

	
	static int MESSAGE_HEADER_FLAGS_DELETE_BIT_MASK = (1 << MESSAGE_HEADER_FLAGS_DELETE_LENGTH) - 1;
	/**
	 * Shifts are within the 3-bit flags field: delete lands at 4 and refresh at 2. These become
	 * 0x80 and 0x40 in the header byte.
	 */
	static int MESSAGE_HEADER_FLAGS_DELETE_BIT_SHIFT = 3 - (MESSAGE_HEADER_FLAGS_DELETE_OFFSET + MESSAGE_HEADER_FLAGS_DELETE_LENGTH);

	static int MESSAGE_HEADER_FLAGS_REFRESH_BIT_MASK = (1 << MESSAGE_HEADER_FLAGS_REFRESH_LENGTH) - 1;
	static int MESSAGE_HEADER_FLAGS_REFRESH_BIT_SHIFT = 3 - (MESSAGE_HEADER_FLAGS_REFRESH_OFFSET + MESSAGE_HEADER_FLAGS_REFRESH_LENGTH);

	
	/**
	 * Returns the message header with the default message type
	 * @param isDelete True if this message should delete all stream data, otherwise False.
	 * @param isRefresh True if this message contains a data refresh, otherwise False. 
	 * @see #MESSAGE_TYPE
	 */
	public static short getMessageHeader(boolean isDelete, boolean isRefresh) {
		return getMessageHeader(isDelete, isRefresh, MESSAGE_TYPE);
	}
	
	/**
	 * Returns the message header with the specified message type
	 * @param isDelete True if this message should delete all stream data, otherwise False.
	 * @param isRefresh True if this message contains a data refresh, otherwise False.  
	 */
	public static short getMessageHeader(boolean isDelete, boolean isRefresh, short messageType) {
		// Example: delete and refresh with the default type give flags 6 and header 0xC3.
		// messageType is not masked and must be 0..31.
		return MessageHeaderDefinitions.getMessageHeader(
		    ((isDelete ? MESSAGE_HEADER_FLAGS_DELETE_BIT_MASK << MESSAGE_HEADER_FLAGS_DELETE_BIT_SHIFT : 0) |
			(isRefresh ? MESSAGE_HEADER_FLAGS_REFRESH_BIT_MASK << MESSAGE_HEADER_FLAGS_REFRESH_BIT_SHIFT : 0)),
			messageType);
	}
}
