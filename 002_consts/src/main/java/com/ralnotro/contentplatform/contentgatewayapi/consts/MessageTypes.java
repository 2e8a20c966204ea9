/*
 * Builds 16-bit message type codes for the content gateway and publishing gateway protocols by
 * placing a message class in the high byte and a per-class id in the low byte, and keeps the class
 * codes themselves as named constants. Request and message codes are separate families that reuse
 * the same ids, so one number can name both a request and a message of the same class. A
 * standalone main prints Java declaration text whose values come from the middleware library's
 * makeMessageType helper, reached through a private wrapper here. Nothing here holds state; every
 * field is a compile-time constant.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

import com.ralnotro.middleware.activbase.MiddlewareMessageTypes;

public class MessageTypes
{
	/**
	 * Class codes are chars, which promote to int in the shifts below; each fits in one byte, from
	 * 0x00 to 0x28, so a class shifted left by 8 still fits in the 16 bits of a char.
	 */
	public static final char MESSAGE_CLASS_SYSTEM                  		 = 0x00;
	public static final char MESSAGE_CLASS_CONTENT_SERVER          		 = 0x20;
	/**
	 * Every GATEWAY_ code below is built on this class, so each has 0x21 as its high byte and lies
	 * in 0x2100 to 0x21FF.
	 */
	public static final char MESSAGE_CLASS_CONTENT_GATEWAY         		 = 0x21;
	public static final char MESSAGE_CLASS_SYMBOL_DIRECTORY        		 = 0x22;
	public static final char MESSAGE_CLASS_REFRESH_REQUESTER       		 = 0x23;
	public static final char MESSAGE_CLASS_HISTORY_MANAGER         		 = 0x24;
	public static final char MESSAGE_CLASS_INGEST                  		 = 0x25;
	public static final char MESSAGE_CLASS_NEWS_SERVER             		 = 0x26;
	public static final char MESSAGE_CLASS_WORKSTATION_SERVICE     		 = 0x27;
	/**
	 * Codes of this class start at 0x2800, which is 10240; id 0x03, for example, gives 0x2803, or
	 * 10243.
	 */
	public static final char MESSAGE_CLASS_PUBLISHING_GATEWAY            = 0x28;
	
	// Message type: message class in the high byte, id in the low byte.
	public static final char GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x01);
	/**
	 * Shift binds tighter than bitwise or, so this reads (0x21 << 8) | 0x02: the shift gives
	 * 0x2100 and the or gives 0x2102, which is 8450. Both operands are promoted to int, so the
	 * cast is needed to store the result back in a char.
	 */
	public static final char GATEWAY_REQUEST_GET_FIRST                   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x02);
	public static final char GATEWAY_REQUEST_GET_LAST                    = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x03);
	public static final char GATEWAY_REQUEST_GET_NEXT                    = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x04);
	public static final char GATEWAY_REQUEST_GET_PREVIOUS                = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x05);
	/**
	 * Ids in this family are not consecutive: 0x06 and 0x08 have no request name, nor does 0x15
	 * further down, so a request's id byte cannot be used as a position in this list.
	 */
	public static final char GATEWAY_REQUEST_GET_EQUAL                   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x07);
	public static final char GATEWAY_REQUEST_SUBSCRIBE_FEED              = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x09);
	public static final char GATEWAY_REQUEST_UNSUBSCRIBE_FEED            = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0a);
	public static final char GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE          = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0b);
	public static final char GATEWAY_REQUEST_GET_FIRST_HISTORY           = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0c);
	public static final char GATEWAY_REQUEST_GET_NEXT_HISTORY            = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0d);
	public static final char GATEWAY_REQUEST_GET_FIRST_INTRADAY          = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0e);
	public static final char GATEWAY_REQUEST_GET_NEXT_INTRADAY           = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0f);
	public static final char GATEWAY_REQUEST_GET_FIRST_TICKS             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x10);
	public static final char GATEWAY_REQUEST_GET_NEXT_TICKS              = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x11);
	/**
	 * UNSUBSCRIBE_ALL exists as both a request (id 0x12, code 0x2112) and a message (id 0x03, code
	 * 0x2103), so the two directions use different numbers for the same name stem.
	 */
	public static final char GATEWAY_REQUEST_UNSUBSCRIBE_ALL             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x12);
	public static final char GATEWAY_REQUEST_DEPRECATED_GET_PATTERN 	 = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x13);
	public static final char GATEWAY_REQUEST_GET_SUBSCRIPTION_INFO		 = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x14);
	public static final char GATEWAY_REQUEST_SUBSCRIBE_TABLE             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x16);
	public static final char GATEWAY_REQUEST_GET_SYMBOLS                 = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x17);
	public static final char GATEWAY_REQUEST_GET_MATCH                   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x18);
	public static final char GATEWAY_REQUEST_GET_SERVER_INFO             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x19);
	public static final char GATEWAY_REQUEST_GET_PERMISSION_INFO         = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1a);
	public static final char GATEWAY_REQUEST_GET_NEWS_STORIES            = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1b);
	public static final char GATEWAY_REQUEST_GET_TABLE_INFO_LIST         = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1c);
	public static final char GATEWAY_REQUEST_GET_TABLE_SPECIFICATION     = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1d);
	public static final char GATEWAY_REQUEST_GET_UNIVERSAL_FIELD_HELPER_MAP = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1e);
	public static final char GATEWAY_REQUEST_GET_RELATIONSHIP_INFO_LIST     = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1f);
	/**
	 * An id may equal a class value without conflict, as 0x21 does in the next line, because it
	 * lands in the low byte: the two codes are 0x2120 and 0x2121.
	 */
	public static final char GATEWAY_REQUEST_UPDATE_SUBSCRIPTION_CONFLATION_PARAMETERS		= (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x20);
	public static final char GATEWAY_REQUEST_UPDATE_CLIENT_CONFLATION_PARAMETERS     		= (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x21);
	public static final char GATEWAY_REQUEST_GET_PERMISSION_INFO_EX      = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x22);
	public static final char GATEWAY_REQUEST_GET_USER_STATS               = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x23);
	public static final char GATEWAY_REQUEST_GET_PATTERN_EX   			  = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x24);
    public static final char GATEWAY_REQUEST_GET_PERMISSION_CONTEXT       = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x25);
    /**
     * The highest request id is 0x26, giving 0x2126 or 8486. Ids must stay within 0x00 to 0xFF,
     * because the id is or-ed in unmasked and anything larger would change the class byte; id
     * 0x200, for instance, would give 0x2300, which reads as class 0x23 with id 0x00.
     */
    public static final char GATEWAY_REQUEST_GET_USER_INFO                = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x26);

    /**
     * Message ids restart at 0x00, so this code is 0x2100 (8448). From 0x01 on, many message codes
     * equal request codes above: GATEWAY_MESSAGE_REPORT and
     * GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL are both 0x2101, so a receiver must know whether
     * it is reading a request or a message before it can name the type.
     */
    public static final char GATEWAY_MESSAGE_RECORD_UPDATE               = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x00);
	public static final char GATEWAY_MESSAGE_REPORT                      = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x01);
	/**
	 * This shares 0x2102 with GATEWAY_REQUEST_GET_FIRST; a single switch over both families cannot
	 * list both names, because Java rejects duplicate case constants.
	 */
	public static final char GATEWAY_MESSAGE_GREETING                    = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x02);
	public static final char GATEWAY_MESSAGE_UNSUBSCRIBE_ALL             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x03);
	public static final char GATEWAY_MESSAGE_UNSUBSCRIBE_COOKIE_LIST     = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x04);
	public static final char GATEWAY_MESSAGE_UNSUBSCRIBE_COOKIE_SYMBOL_LIST = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x05);
	/**
	 * GET_USER_ID_COUNT and USER_ID_COUNT take adjacent ids, 0x06 and 0x07, giving 0x2106 and
	 * 0x2107; the same pair appears in the publishing class as 0x04 and 0x05.
	 */
	public static final char GATEWAY_MESSAGE_GET_USER_ID_COUNT           = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x06);
	public static final char GATEWAY_MESSAGE_USER_ID_COUNT               = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x07);
	public static final char GATEWAY_MESSAGE_SUB_LOGON                   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x08);
	public static final char GATEWAY_MESSAGE_SUB_LOGOFF                  = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x09);
	public static final char GATEWAY_MESSAGE_FAILOVER                    = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0a);
	/**
	 * Both gateway classes define STATS, GREETING, FAILOVER and REPORT messages under different
	 * ids: STATS is 0x0b here, giving 0x210B, and 0x02 in the publishing class, giving 0x2802.
	 */
	public static final char GATEWAY_MESSAGE_STATS                       = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0b);
	public static final char GATEWAY_MESSAGE_INTERNAL_LOGOFF             = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0c);
	public static final char GATEWAY_MESSAGE_CONTENT_GATEWAY_INFO_UPDATE = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0d);
	public static final char GATEWAY_MESSAGE_NEWS_UPDATE                 = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x0e);
	/**
	 * Message ids jump from 0x0e to 0x15 here, so 0x0f to 0x14 have no message name. The heartbeat
	 * code 0x2115, or 8469, matches no request code in this class, since requests also leave 0x15
	 * unnamed.
	 */
	public static final char GATEWAY_MESSAGE_HEARTBEAT                   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x15);
	public static final char GATEWAY_MESSAGE_FEED_CONFLATION_CHANGE      = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x16);
	public static final char GATEWAY_MESSAGE_DYNAMIC_CONFLATION_CHANGE   = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x17);
	public static final char GATEWAY_MESSAGE_PERMISSION_ENTRY_LIST       = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x18);
	public static final char GATEWAY_MESSAGE_PERMISSION_ENTRY_UPDATE     = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x19);
	public static final char GATEWAY_MESSAGE_PERMISSION_ENTRY_DELETE     = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1a);
    public static final char GATEWAY_MESSAGE_USER_INFO_UPDATE            = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1b);
    public static final char GATEWAY_MESSAGE_USER_INFO_DELETE            = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1c);
    public static final char GATEWAY_MESSAGE_SUB_LOGON_DISCONNECT        = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1d);
    /**
     * The last message id, 0x1e, gives 0x211E (8478), the same code as
     * GATEWAY_REQUEST_GET_UNIVERSAL_FIELD_HELPER_MAP.
     */
    public static final char GATEWAY_MESSAGE_INVALID_FIELD_DATA          = (char) (MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x1e);
    
    /**
     * The publishing gateway repeats the split: requests and messages each count from 0x00, so
     * this code, 0x2800 or 10240, is also PUBLISHING_GATEWAY_MESSAGE_REPORT.
     */
    public static final char PUBLISHING_GATEWAY_REQUEST_PUBLISH_SYMBOL_RECORD  = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x00);
    public static final char PUBLISHING_GATEWAY_REQUEST_DELETE_SYMBOL_RECORD   = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x01);
    public static final char PUBLISHING_GATEWAY_REQUEST_GET_SERVER_INFO        = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x02);
    public static final char PUBLISHING_GATEWAY_REQUEST_PUBLISH_RECORD         = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x03);
    public static final char PUBLISHING_GATEWAY_REQUEST_DELETE_RECORD	         = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x04);
    /**
     * The permission info request takes id 0x05 in this class, giving 0x2805, but 0x1a in the
     * content gateway class, giving 0x211A.
     */
    public static final char PUBLISHING_GATEWAY_REQUEST_GET_PERMISSION_INFO	 = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x05);
    
    /**
     * All six message ids, 0x00 to 0x05, equal the six request ids above, so every publishing
     * message code is also a publishing request code.
     */
    public static final char PUBLISHING_GATEWAY_MESSAGE_REPORT                   = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x00);
    public static final char PUBLISHING_GATEWAY_MESSAGE_FAILOVER                 = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x01);
    public static final char PUBLISHING_GATEWAY_MESSAGE_STATS                    = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x02);
    public static final char PUBLISHING_GATEWAY_MESSAGE_GREETING                 = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x03);
    public static final char PUBLISHING_GATEWAY_MESSAGE_GET_USER_ID_COUNT        = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x04);
    public static final char PUBLISHING_GATEWAY_MESSAGE_USER_ID_COUNT            = (char) (MESSAGE_CLASS_PUBLISHING_GATEWAY << 8 | 0x05);
    
    /**
     * Private pass-through to the middleware library, called only from main. The constants above
     * do not use it; they compute their codes inline, so the numbers main prints come from the
     * library's layout while the constants come from the shift expressions.
     */
    private static char makeMessageType(char messageClass, int id)
    {
        return MiddlewareMessageTypes.makeMessageType(messageClass, id);
    }
    
    /**
     * Prints one line of Java declaration text per name to standard output, each ending in a
     * decimal value. The class and id in each call are written out literally rather than read from
     * the constants above, so editing a constant leaves the output unchanged and editing a call
     * here leaves the constant unchanged.
     */
    public static void main(String argv[])
    {
        // The (int) cast makes the code print as a number: concatenating a char to a String
        // appends it as a character, so without the cast a value such as 8450 would appear as the
        // single character with that code point. The four SYSTEM lines pass class 0x00 with ids 0
        // to 3.
        System.out.println("public final static char SYSTEM_REQUEST_FIND_PORT = " + (int)makeMessageType(MESSAGE_CLASS_SYSTEM, 0) + ";");
        System.out.println("public final static char SYSTEM_REQUEST_PING_PORT = " + (int)makeMessageType(MESSAGE_CLASS_SYSTEM, 1) + ";");
        System.out.println("public final static char SYSTEM_REQUEST_TOKEN = " + (int)makeMessageType(MESSAGE_CLASS_SYSTEM, 2) + ";");
        System.out.println("public final static char SYSTEM_REQUEST_GET_PORT_INFO_LIST = " + (int)makeMessageType(MESSAGE_CLASS_SYSTEM, 3) + ";");
        // Ids in these calls are decimal while the constants above write them in hex, so 16 below
        // is the same id as 0x10.
        System.out.println("public final static char GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 1) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_FIRST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 2) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_LAST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 3) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_NEXT = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 4) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_PREVIOUS = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 5) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_EQUAL = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 6) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_MULTIPLE_EQUAL = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 7) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_MULTIPLE_PATTERN_MATCH = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 8) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_SUBSCRIBE_FEED = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 9) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_UNSUBSCRIBE_FEED = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 10) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 11) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_FIRST_HISTORY = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 12) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_NEXT_HISTORY = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 13) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_FIRST_INTRADAY = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 14) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_NEXT_INTRADAY = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 15) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_FIRST_TICKS = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 16) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_NEXT_TICKS = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 17) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_UNSUBSCRIBE_ALL = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 18) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_MULTIPLE_PATTERN_MATCH_LIST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 19) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_SUBSCRIPTION_INFO = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 20) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_MATCH = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 21) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_SUBSCRIBE_TABLE = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 22) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_SYMBOLS = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 23) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_MULTIPLE_MATCH = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 24) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_SERVER_INFO = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 25) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_PERMISSION_INFO = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 26) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_NEWS_STORIES = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 27) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_TABLE_INFO_LIST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 28) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_TABLE_SPECIFICATION = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 29) + ";");
        System.out.println("public final static char GATEWAY_REQUEST_GET_UNIVERSAL_FIELD_HELPER_MAP = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 30) + ";");
        // Message lines follow the request lines and restart at id 0, so the printed output, like
        // the constants, gives the same class and id to more than one name, for example id 1 under
        // both GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL and GATEWAY_MESSAGE_REPORT.
        System.out.println("public final static char GATEWAY_MESSAGE_RECORD_UPDATE = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 0) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_REPORT = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 1) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_GREETING = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 2) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_UNSUBSCRIBE_ALL = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 3) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_UNSUBSCRIBE_COOKIE_LIST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 4) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_UNSUBSCRIBE_COOKIE_SYMBOL_LIST = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 5) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_GET_USER_ID_COUNT = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 6) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_USER_ID_COUNT = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 7) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_SUB_LOGON = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 8) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_SUB_LOGOFF = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 9) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_FAILOVER = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 10) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_STATS = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 11) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_INTERNAL_LOGOFF = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 12) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_CONTENT_GATEWAY_INFO_UPDATE = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 13) + ";");
        System.out.println("public final static char GATEWAY_MESSAGE_NEWS_UPDATE = " + (int)makeMessageType(MESSAGE_CLASS_CONTENT_GATEWAY, 14) + ";");
        // The last twelve lines use the publishing gateway class: six requests, then six messages,
        // each with ids 0 to 5.
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_PUBLISH_SYMBOL_RECORD = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 0) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_DELETE_SYMBOL_RECORD = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 1) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_GET_SERVER_INFO = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 2) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_PUBLISH_RECORD = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 3) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_DELETE_RECORD = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 4) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_REQUEST_GET_PERMISSION_INFO = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 5) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_REPORT = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 0) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_FAILOVER = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 1) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_STATS = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 2) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_GREETING = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 3) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_GET_USER_ID_COUNT = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 4) + ";");
        System.out.println("public final static char PUBLISHING_GATEWAY_MESSAGE_USER_ID_COUNT = " + (int)makeMessageType(MESSAGE_CLASS_PUBLISHING_GATEWAY, 5) + ";");
    }
}
