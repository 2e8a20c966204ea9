/*
 * Gathers relationship identifiers as char compile-time constants, so code can compare or switch
 * on them without an enum. The class holds no state and has no methods, and each value is fixed.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

public class RelationshipIds {
    /**
     * Zero marks the absence of a relationship and sits apart from the real identifiers, which
     * start at 101.
     */
    public static final char RELATIONSHIP_ID_NONE = 0;
    /**
     * The numbering has gaps: 103 and 112 are never assigned, so a range check from 101 to 147
     * does not prove a value is named here.
     */
    public static final char RELATIONSHIP_ID_SECTOR = 101;
    public static final char RELATIONSHIP_ID_INDEX = 102;
    public static final char RELATIONSHIP_ID_LISTING = 104;
    public static final char RELATIONSHIP_ID_SECURITY = 105;
    public static final char RELATIONSHIP_ID_COMPANY = 106;
    public static final char RELATIONSHIP_ID_OPTION_DELIVERABLE = 107;
    public static final char RELATIONSHIP_ID_OPTION_ROOT = 108;
    public static final char RELATIONSHIP_ID_FUTURE_ROOT = 109;
    public static final char RELATIONSHIP_ID_FUTURE_OPTION_ROOT = 110;
    public static final char RELATIONSHIP_ID_SPREAD = 111;
    public static final char RELATIONSHIP_ID_OPTION = 113;
    public static final char RELATIONSHIP_ID_PRIMARY_LISTING = 114;
    public static final char RELATIONSHIP_ID_ANALYTICS = 115;
    public static final char RELATIONSHIP_ID_FUTURE_OPTION_EXPIRATION_ROOT = 116;
    public static final char RELATIONSHIP_ID_FUTURE = 117;
    public static final char RELATIONSHIP_ID_FOREX = 118;
    public static final char RELATIONSHIP_ID_FUNDAMENTAL = 119;
    public static final char RELATIONSHIP_ID_FUTURE_OPTION = 120;
    public static final char RELATIONSHIP_ID_UNDERLYING = 121;
    public static final char RELATIONSHIP_ID_BBO_DEPTH = 122;
    public static final char RELATIONSHIP_ID_STRATEGY = 123;
    public static final char RELATIONSHIP_ID_STRATEGY_LEG = 124;
    public static final char RELATIONSHIP_ID_NON_STANDARD_OPTION = 125;
    public static final char RELATIONSHIP_ID_NON_STANDARD_OPTION_ROOT = 126;
    /**
     * 127 is the largest value that fits in a signed byte; the identifiers after it need the full
     * unsigned byte range, up to 147, which char holds with no sign change.
     */
    public static final char RELATIONSHIP_ID_INSTRUMENT = 127;

    //*NB* - the following relationships are 0x80+
    public static final char RELATIONSHIP_ID_EXCHANGE = 128;
    public static final char RELATIONSHIP_ID_NBBO_OPTION = 129;
    public static final char RELATIONSHIP_ID_REGIONAL_OPTION = 130;
    public static final char RELATIONSHIP_ID_MARKET_MAKER_QUOTE = 131;
    public static final char RELATIONSHIP_ID_ORDER = 132;
    public static final char RELATIONSHIP_ID_CHILD = 133;
    public static final char RELATIONSHIP_ID_PARENT = 134;
    public static final char RELATIONSHIP_ID_STANDARD_OPTION_ROOT = 135;
    public static final char RELATIONSHIP_ID_MINI_OPTION_ROOT = 136;
    public static final char RELATIONSHIP_ID_STANDARD_OPTION = 137;
    public static final char RELATIONSHIP_ID_MINI_OPTION = 138;
    public static final char RELATIONSHIP_ID_NBBO_STANDARD_OPTION = 139;
    public static final char RELATIONSHIP_ID_NBBO_MINI_OPTION = 140;
    public static final char RELATIONSHIP_ID_JUMBO_OPTION_ROOT = 141;
    public static final char RELATIONSHIP_ID_JUMBO_OPTION = 142;
    public static final char RELATIONSHIP_ID_NBBO_JUMBO_OPTION = 143;

    // Virtual Book Relationship Ids
    public static final char RELATIONSHIP_ID_TRADING_ANALYTICS = 144;
    /**
     * The virtual book identifiers 144 to 147 follow straight on from the 0x80+ group, making 147
     * the highest value in the class.
     */
    public static final char RELATIONSHIP_ID_VIRTUAL_BOOK = 145;
    public static final char RELATIONSHIP_ID_VIRTUAL_BOOK_BY_BROKER = 146;
    public static final char RELATIONSHIP_ID_VIRTUAL_BOOK_BY_PRICE = 147;
}
