package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class SymbolRecordMessageHeaderDefinitions {

	static final short MESSAGE_TYPE = MessageType.MESSAGE_TYPE_SYMBOL_RECORD;

	static final int FLAGS_EXPANDED_FORMAT_OFFSET = 0;
	static final int FLAGS_EXPANDED_FORMAT_LENGTH = 1;

	static final int FLAGS_DO_NOT_ADD_OFFSET = FLAGS_EXPANDED_FORMAT_OFFSET + FLAGS_EXPANDED_FORMAT_LENGTH;
	static final int FLAGS_DO_NOT_ADD_LENGTH = 1;

	static final short FLAGS_EXPANDED_FORMAT_BIT_MASK = (1 << FLAGS_EXPANDED_FORMAT_LENGTH) - 1;
	/**
	 * These shifts place expanded format at 0x80 and do-not-add at 0x40 of a byte, unlike the
	 * 3-bit header flags below.
	 */
	static final int FLAGS_EXPANDED_FORMAT_BIT_SHIFT = 8 - (FLAGS_EXPANDED_FORMAT_OFFSET + FLAGS_EXPANDED_FORMAT_LENGTH);

	static final short FLAGS_DO_NOT_ADD_BIT_MASK = (1 << FLAGS_DO_NOT_ADD_LENGTH) - 1;
	static final int FLAGS_DO_NOT_ADD_BIT_SHIFT = 8 - (FLAGS_DO_NOT_ADD_OFFSET + FLAGS_DO_NOT_ADD_LENGTH);

	  static final int MESSAGE_HEADER_FLAGS_DELETE_OFFSET = 0;
	    static final int MESSAGE_HEADER_FLAGS_DELETE_LENGTH = 1;
	    
	    static final int MESSAGE_HEADER_FLAGS_COMPOSITE_OFFSET = MESSAGE_HEADER_FLAGS_DELETE_OFFSET + MESSAGE_HEADER_FLAGS_DELETE_LENGTH;
	    static final int MESSAGE_HEADER_FLAGS_COMPOSITE_LENGTH = 1;
	    
	    
	    static  int MESSAGE_HEADER_FLAGS_DELETE_BIT_MASK = (1 << MESSAGE_HEADER_FLAGS_DELETE_LENGTH) - 1;
	    /**
	     * Within the 3-bit flags field delete is 4 and composite is 2, the same positions as
	     * delete and refresh in record headers.
	     */
	    static  int MESSAGE_HEADER_FLAGS_DELETE_BIT_SHIFT = 3 - (MESSAGE_HEADER_FLAGS_DELETE_OFFSET + MESSAGE_HEADER_FLAGS_DELETE_LENGTH);

	    static  int MESSAGE_HEADER_FLAGS_COMPOSITE_BIT_MASK = (1 << MESSAGE_HEADER_FLAGS_COMPOSITE_LENGTH) - 1;
	    static  int MESSAGE_HEADER_FLAGS_COMPOSITE_BIT_SHIFT = 3 - (MESSAGE_HEADER_FLAGS_COMPOSITE_OFFSET + MESSAGE_HEADER_FLAGS_COMPOSITE_LENGTH);


	public static int MAX_SYMBOL_LENGTH = 255;

	/**
	 * Returns the flag byte: expanded format at 0x80, do-not-add at 0x40.
	 */
	public static short getFlags(boolean isExpandedFormat, boolean isDoNotAdd) {
		return (short) ((isExpandedFormat ? 1 << FLAGS_EXPANDED_FORMAT_BIT_SHIFT : 0) |
		    (isDoNotAdd ? 1 << FLAGS_DO_NOT_ADD_BIT_SHIFT : 0));
	}

	/**
	 * Returns the message header with the default message type
	 * @param isDelete True if this message should delete all stream data, otherwise False.
	 * @param isComposite True if this is a composite symbol message, otherwise False.
	 * @see #MESSAGE_TYPE
	 */
	public static short getMessageHeader(boolean isDelete, boolean isComposite) {
		return SymbolRecordMessageHeaderDefinitions.getMessageHeader(isDelete, isComposite, MESSAGE_TYPE);
	}     
	
	/**
	 * Returns the message header with the specified message type
	 * @param isDelete True if this message should delete all stream data, otherwise False.
	 * @param isComposite True if this is a composite symbol, otherwise False.  
	 */
	public static short getMessageHeader(boolean isDelete, boolean isComposite, short messageType) {
		// Example: delete without composite under the default type gives flags 4 and header 0x81.
		// messageType must be 0..31.
		return  MessageHeaderDefinitions.getMessageHeader(
				(isDelete ? MESSAGE_HEADER_FLAGS_DELETE_BIT_MASK << MESSAGE_HEADER_FLAGS_DELETE_BIT_SHIFT : 0) |
				(isComposite ? MESSAGE_HEADER_FLAGS_COMPOSITE_BIT_MASK << MESSAGE_HEADER_FLAGS_COMPOSITE_BIT_SHIFT : 0),messageType);
	}

}
