/*
 * Lists the message type codes that MessageHeaderDefinitions places in the 5-bit type field of the
 * header byte; the 24 codes run consecutively from 0x00 to 0x17.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class MessageType {
    public static final short MESSAGE_TYPE_TABLE_TEMPLATE = 0x0000;
    /**
     * Default type used by SymbolRecordMessageHeaderDefinitions.getMessageHeader when no type is
     * passed.
     */
    public static final short MESSAGE_TYPE_SYMBOL_RECORD = 0x0001;
    public static final short MESSAGE_TYPE_COMPRESSED_QUOTE = 0x0002;
    /**
     * Default type used by RecordMessageHeaderDefinitions.getMessageHeader when no type is passed.
     */
    public static final short MESSAGE_TYPE_RECORD = 0x0003;
    public static final short MESSAGE_TYPE_COMPRESSED_BBO_QUOTE = 0x0004;
    public static final short MESSAGE_TYPE_UNIVERSAL_FIELD_LIST = 0x0005;
    public static final short MESSAGE_TYPE_TIMESTAMP = 0x0006;
    public static final short MESSAGE_TYPE_FILE = 0x0007;
    public static final short MESSAGE_TYPE_FILE_EXECUTE = 0x0008;
    public static final short MESSAGE_TYPE_SYMBOL_UPDATE = 0x0009;
    public static final short MESSAGE_TYPE_UPDATE = 0x000a;
    public static final short MESSAGE_TYPE_COMPRESSED_CLOSE = 0x000b;
    public static final short MESSAGE_TYPE_COMPRESSED_CLOSING_QUOTE = 0x000c;
    public static final short MESSAGE_TYPE_COMPRESSED_CLOSING_BBO_QUOTE = 0x000d;
    public static final short MESSAGE_TYPE_COMPRESSED_COMPOSITE_BBO_QUOTE = 0x000e;
    public static final short MESSAGE_TYPE_COMBINED_QUOTE = 0x000f;
    public static final short MESSAGE_TYPE_COMPRESSED_COMBINED_QUOTE = 0x0010;
    public static final short MESSAGE_TYPE_COMPRESSED_COMPOSITE_CLOSING_BBO_QUOTE = 0x0011;
    public static final short MESSAGE_TYPE_COMBINED_QUOTE_ENHANCED = 0x0012;
    public static final short MESSAGE_TYPE_BBO_DEPTH = 0x0013;
    public static final short MESSAGE_TYPE_ENCAPSULATED = 0x0014;
    public static final short MESSAGE_TYPE_COMPRESSED_BBO_DEPTH = 0x0015;
    public static final short MESSAGE_TYPE_COMBINED_QUOTE_SHORT = 0x0016;
    /**
     * At 23 this is the highest code; the 5-bit field holds values up to 31, so any new code must
     * stay below 32 to avoid spilling into the flag bits.
     */
    public static final short MESSAGE_TYPE_COMBINED_QUOTE_UPDATE = 0x0017;
}
