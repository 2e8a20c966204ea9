package com.ralnotro.contentplatform.contentgatewayapi.consts;

/**
 * Table numbers are held as char, Java's unsigned 16-bit type, so every value lies in 0..65535 and
 * none can be negative. Values are grouped by thousands: NA tables at 0-709, AP at 1000-1602, EU
 * at 2000-2602, LA at 3000-3602, and region-less end-of-day tables at 4000-4005. No two constants
 * share a value, so each value maps back to exactly one name. All of these are compile-time
 * constants. Classes that use them get the value copied in at compile time, so changing a number
 * here takes effect elsewhere only after those classes are recompiled. They can also serve as case
 * labels in a switch.
 */
public class TableNumbers
{
    /**
     * 65535 is the largest value a char can hold, and (char)-1 gives the same value. It lies above
     * TABLE_NO_MAX, so it can never equal any numbered table in this class.
     */
    public static final char TABLE_NO_UNDEFINED                                           = (char)65535;

    /**
     * Apart from TABLE_NO_MAX, no constant here is at or above 5000; the next highest is 4005.
     * That leaves 5000 through 8191 without a named table in this class.
     */
    public static final char TABLE_NO_CONTRIBUTION_BASE                                   = (char)5000;
    /**
     * 8191 is 2^13 - 1 (0x1FFF). Every constant in this class except TABLE_NO_UNDEFINED is at or
     * below it; the highest regular value is 5000. A new number has to stay at or below 8191 to
     * keep that true.
     */
    public static final char TABLE_NO_MAX                                                 = (char)8191;

    //NA Feed Tables
    public static final char TABLE_NO_US_LISTING                                          = (char)0;
    /**
     * Within 0-99, 15, 18, 29 and 49 are unassigned, as is everything from 66 to 79 and from 85 to
     * 99. New NA base tables fit only into those holes or above 709 without colliding with the
     * navigation, event or system ranges below.
     */
    public static final char TABLE_NO_US_EQUITY_OPTION                                    = (char)1;
    public static final char TABLE_NO_NA_INDEX                                            = (char)2;
    public static final char TABLE_NO_US_MARKET_MAKER_QUOTE                               = (char)3;
    /**
     * This table is numbered inside the 0-999 block even though its name carries the EU prefix.
     * The same holds for the LA, EU and AP order tables at 7, 8 and 9 and for the AP market maker
     * quote table at 10. A table's region cannot be recovered from value / 1000: here 4 / 1000 =
     * 0, not 2.
     */
    public static final char TABLE_NO_EU_MARKET_MAKER_QUOTE                               = (char)4;
   
    public static final char TABLE_NO_AMERICAS_LISTING                                    = (char)5;
    public static final char TABLE_NO_NA_ORDER                                            = (char)6;
	public static final char TABLE_NO_LA_ORDER												= (char)7;
    public static final char TABLE_NO_EU_ORDER                                            = (char)8;
    public static final char TABLE_NO_AP_ORDER                                            = (char)9;
    public static final char TABLE_NO_AP_MARKET_MAKER_QUOTE                               = (char)10;
    public static final char TABLE_NO_NA_OPTION_ORDER                                     = (char)11;

    public static final char TABLE_NO_US_EQUITY_OPTION_DIRECT                             = (char)12;

    public static final char TABLE_NO_NA_FOREX_ORDER                                      = (char)13;
    public static final char TABLE_NO_NA_FUTURE_ORDER                                     = (char)14;

    /**
     * NA futures sit at 16 and 17. In AP, EU and LA the future and future option tables are at
     * x002 and x003, so the same offset does not lead to the matching table in NA.
     */
    public static final char TABLE_NO_US_FUTURE                                           = (char)16;
    public static final char TABLE_NO_US_FUTURE_OPTION                                    = (char)17;

    public static final char TABLE_NO_US_LISTING_BBO10                                    = (char)19;
    public static final char TABLE_NO_US_EQUITY_OPTION_BBO10                              = (char)20;
    
     public static final char TABLE_NO_NA_MUTUAL_FUND                                      = (char)21;
    public static final char TABLE_NO_NA_MONEY_MARKET                                     = (char)22;
    public static final char TABLE_NO_NA_FUND                                             = (char)23;
    public static final char TABLE_NO_NA_FOREX                                            = (char)24;
    public static final char TABLE_NO_NA_OPTION_ROOT                                      = (char)25;
    public static final char TABLE_NO_NA_OPTION_DELIVERABLE                               = (char)26;
    public static final char TABLE_NO_NA_FUTURE_ROOT                                      = (char)27;
    public static final char TABLE_NO_NA_FUTURE_OPTION_ROOT                               = (char)28;
   
    public static final char TABLE_NO_NA_SECURITY                                         = (char)30;
    public static final char TABLE_NO_NA_COMPANY                                          = (char)31;
    public static final char TABLE_NO_NA_BANK_COMPANY                                     = (char)32;
    public static final char TABLE_NO_NA_INDUSTRIAL_COMPANY                               = (char)33;
    public static final char TABLE_NO_NA_INSURANCE_COMPANY                                = (char)34;
    public static final char TABLE_NO_NA_THRIFT_COMPANY                                   = (char)35;
    public static final char TABLE_NO_NA_SECTOR                                           = (char)36;
    public static final char TABLE_NO_EXCHANGE                                            = (char)37;
    public static final char TABLE_NO_NA_TRADING_ANALYTICS                                = (char)38; 
    public static final char TABLE_NO_NA_STATISTICS                                       = (char)39;
    public static final char TABLE_NO_NA_ANALYTICS                                        = (char)40;
    public static final char TABLE_NO_NA_RANKINGS                                         = (char)41;
    public static final char TABLE_NO_AMERICAS_FUTURE                                     = (char)42;
    public static final char TABLE_NO_AMERICAS_EQUITY_OPTION                              = (char)43;
    public static final char TABLE_NO_AMERICAS_FUTURE_OPTION                              = (char)44;
    public static final char TABLE_NO_US_STRATEGY                                         = (char)45;
    public static final char TABLE_NO_US_FUTURE_SPREAD                                    = (char)46;
    public static final char TABLE_NO_US_OPTION_BBO_RISK                                  = (char)47;
    /**
     * This line declares two constants: the option BBO trade risk table at 48 and the US future
     * BBO10 table at 50. The value 49 is not assigned to any name.
     */
    public static final char TABLE_NO_US_OPTION_BBO_TRADE_RISK                            = (char)48;    public static final char TABLE_NO_US_FUTURE_BBO10                                     = (char)50;
    public static final char TABLE_NO_US_FUTURE_OPTION_BBO10                              = (char)51;
   
    public static final char TABLE_NO_AMERICAS_LISTING_BBO10                              = (char)52;
    public static final char TABLE_NO_AMERICAS_FUTURE_BBO10                               = (char)53;
    public static final char TABLE_NO_AMERICAS_EQUITY_OPTION_BBO10                        = (char)54;
    public static final char TABLE_NO_AMERICAS_FUTURE_OPTION_BBO10                        = (char)55;
   
    public static final char TABLE_NO_US_FUTURE_SPREAD_BBO10                              = (char)56;
    public static final char TABLE_NO_US_VIRTUAL_BOOK                                     = (char)57;
    public static final char TABLE_NO_NA_FOREX_VIRTUAL_BOOK                               = (char)58;
    public static final char TABLE_NO_NA_FOREX_BBO10                                      = (char)59;
    public static final char TABLE_NO_CA_VIRTUAL_BOOK                                     = (char)60;
    public static final char TABLE_NO_NA_MARKET_STATUS                                    = (char)61;

    public static final char TABLE_NO_US_INTERPOLATED_SURFACE_PRICE_RELATIVE              = (char)62;
    public static final char TABLE_NO_US_INTERPOLATED_SURFACE_DELTA_RELATIVE              = (char)63;
    public static final char TABLE_NO_AMERICAS_FUTURE_SPREAD                              = (char)64;
    public static final char TABLE_NO_US_ZERO_RATE                                        = (char)65;

    public static final char TABLE_NO_US_STRATEGY_LEG                                     = (char)80;
    public static final char TABLE_NO_US_STRATEGY_BBO10                                   = (char)81;
    public static final char TABLE_NO_NA_PRODUCT                                          = (char)82;
    public static final char TABLE_NO_NA_MERGENT_COMPANY                                  = (char)83;
    public static final char TABLE_NO_NA_MERGENT_COMPANY_HISTORY                          = (char)84;

    /**
     * 100 is the only navigation-range value with no regional counterpart; 1100, 2100 and 3100 are
     * unassigned. From 101 to 133 the offsets match by name in all four regions. For example, the
     * index constituent navigation table is 104, 1104, 2104 and 3104.
     */
    public static final char TABLE_NO_RELATIONSHIP                                        = (char)100;
    public static final char TABLE_NO_NA_COMPANY_DOMICILE_NAVIGATION                      = (char)101;
    public static final char TABLE_NO_NA_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION  = (char)102;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_ROOT_NAVIGATION                    = (char)103;
    public static final char TABLE_NO_NA_INDEX_CONSTITUENT_NAVIGATION                     = (char)104;
    public static final char TABLE_NO_NA_LISTING_SECURITY_NAVIGATION                      = (char)105;
    public static final char TABLE_NO_NA_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = (char)106;
    public static final char TABLE_NO_NA_OPTION_ROOT_UNDERLYING_NAVIGATION                = (char)107;
    public static final char TABLE_NO_NA_SECTOR_CONSTITUENT_NAVIGATION                    = (char)108;
    public static final char TABLE_NO_NA_SECURITY_COMPANY_NAVIGATION                      = (char)109;
    /**
     * Offset 110 is unassigned in every region; 1110, 2110 and 3110 are absent too. Any code or
     * list that walks the navigation numbers has to tolerate that hole and must not assume an
     * unbroken run from x101 to x133.
     */
    public static final char TABLE_NO_NA_LISTING_COMPANY_NAVIGATION                       = (char)111;
    public static final char TABLE_NO_NA_ANALYTICS_NAVIGATION                             = (char)112;
    public static final char TABLE_NO_NA_PRIMARY_LISTING_NAVIGATION                       = (char)113;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = (char)114;
    public static final char TABLE_NO_NA_LISTING_FUNDAMENTAL_NAVIGATION                   = (char)115;
    public static final char TABLE_NO_NA_UNDERLYING_OPTION_PATTERN_NAVIGATION             = (char)116;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = (char)117;
    public static final char TABLE_NO_NA_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = (char)118;
    public static final char TABLE_NO_NA_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = (char)119;
    public static final char TABLE_NO_NA_UNDERLYING_BBO_DEPTH_NAVIGATION                  = (char)120;
    public static final char TABLE_NO_NA_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = (char)121;
    public static final char TABLE_NO_NA_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = (char)122;
    public static final char TABLE_NO_NA_UNDERLYING_FUTURE_ROOT_NAVIGATION                = (char)123;
    public static final char TABLE_NO_NA_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = (char)124;
    public static final char TABLE_NO_NA_STRATEGY_UNDERLYING_NAVIGATION                   = (char)125;
    public static final char TABLE_NO_NA_STRATEGY_LEG_UNDERLYING_NAVIGATION               = (char)126;
    public static final char TABLE_NO_NA_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = (char)127;
    public static final char TABLE_NO_NA_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION   = (char)128;
    public static final char TABLE_NO_NA_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = (char)129;
    public static final char TABLE_NO_NA_UNDERLYING_ORDER_PATTERN_NAVIGATION              = (char)130;
    public static final char TABLE_NO_NA_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = (char)131;
    public static final char TABLE_NO_NA_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = (char)132;
    public static final char TABLE_NO_NA_FUND_NAV_NAVIGATION                                  = (char)133;
    public static final char TABLE_NO_NA_SECTOR_SUB_SECTOR_NAVIGATION                                  = (char)134;
    public static final char TABLE_NO_NA_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION      = (char)135;
    public static final char TABLE_NO_NA_UNDERLYING_STANDARD_OPTION_PATTERN_NAVIGATION   = (char)136;
    public static final char TABLE_NO_NA_MINI_OPTION_ROOT_UNDERLYING_NAVIGATION            = (char)137;
    public static final char TABLE_NO_NA_UNDERLYING_MINI_OPTION_PATTERN_NAVIGATION         = (char)138;
    public static final char TABLE_NO_NA_JUMBO_OPTION_ROOT_UNDERLYING_NAVIGATION            = (char)139;
    public static final char TABLE_NO_NA_UNDERLYING_JUMBO_OPTION_PATTERN_NAVIGATION         = (char)140;
    public static final char TABLE_NO_NA_UNDERLYING_OPTION_DELIVERABLE_PATTERN_NAVIGATION = (char)141;

    /**
     * 142-145 exist only in the NA block. AP, EU and LA navigation numbers stop at x133, so 1142,
     * 2142 and 3142 are unassigned.
     */
    public static final char TABLE_NO_NA_TRADING_ANALYTICS_NAVIGATION                     = (char)142;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_NAVIGATION               = (char)143;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_BY_BROKER_NAVIGATION     = (char)144;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_BY_PRICE_NAVIGATION      = (char)145;

    /**
     * Corporate event tables keep the same offset, 200-206, in every region: NA 200, AP 1200, EU
     * 2200, LA 3200. Adding to a char promotes the sum to int, so a derived number needs a cast
     * back. For example, (char)(TABLE_NO_AP_LISTING + 200) equals TABLE_NO_AP_CORPORATE_EVENTS,
     * which is 1200.
     */
    public static final char TABLE_NO_NA_CORPORATE_EVENTS                                 = (char)200;
    public static final char TABLE_NO_NA_DELIST                                           = (char)201;
    public static final char TABLE_NO_NA_DIVIDEND                                         = (char)202;
    public static final char TABLE_NO_NA_IPO                                              = (char)203;
    public static final char TABLE_NO_NA_SPLIT                                            = (char)204;
    public static final char TABLE_NO_NA_SYMBOL_CHANGE                                    = (char)205;
    public static final char TABLE_NO_NA_OPTION_SYMBOL_EVENT                              = (char)206;

    public static final char TABLE_NO_CUG                                                 = (char)300;
    public static final char TABLE_NO_PERMISSION                                          = (char)301;
    public static final char TABLE_NO_USER                                                = (char)302;
    public static final char TABLE_NO_CONTRIBUTION_USER                                   = (char)303;
    public static final char TABLE_NO_APPLICATION                                         = (char)304;
    public static final char TABLE_NO_SYSTEM_LATENCY                                      = (char)350;
    public static final char TABLE_NO_SYSTEM_LATENCY_INTERNAL                             = (char)351;
    /**
     * The feed statistics offset of 352 is the one value from the 300-354 group that repeats in
     * other regions, as 1352, 2352 and 3352. CUG, permission, user, application, latency,
     * conflation and alerts exist only here.
     */
    public static final char TABLE_NO_NA_FEED_STATISTICS                                  = (char)352;
    public static final char TABLE_NO_FEED_CONFLATION                                     = (char)353;
    public static final char TABLE_NO_FEED_ALERTS                                         = (char)354;

    /**
     * News uses offsets 400 and 401, and system message uses 402, in every region: NA 400-402, AP
     * 1400-1402, EU 2400-2402, LA 3400-3402.
     */
    public static final char TABLE_NO_NEWS                                                = (char)400;
    public static final char TABLE_NO_NEWS_HEADLINE                                       = (char)401;

    public static final char TABLE_NO_NA_SYSTEM_MESSAGE                                   = (char)402;

    public static final char TABLE_NO_TIME_SERIES_TRADE                                   = (char)500;
    public static final char TABLE_NO_TIME_SERIES_INTRADAY                                = (char)501;
    public static final char TABLE_NO_TIME_SERIES_HISTORY                                 = (char)502;
    public static final char TABLE_NO_COMPOSITE_EXCHANGE                                  = (char)503;
    public static final char TABLE_NO_TIME_SERIES_ADJUSTMENT                              = (char)504;
    
    /**
     * The alias offsets do not line up across regions for every name. Misc and future aliases sit
     * at x600 and x601 everywhere, but the NA strategy alias is 603 because 602 holds the equity
     * option alias, while AP, EU and LA put their strategy alias at x602. Adding 603 to a region
     * base gives an unassigned number, for example 1000 + 603 = 1603.
     */
    public static final char TABLE_NO_NA_MISCELLANEOUS_ALIAS                              = (char)600;
    public static final char TABLE_NO_NA_FUTURE_ALIAS                                     = (char)601;
    public static final char TABLE_NO_NA_EQUITY_OPTION_ALIAS                              = (char)602;
    public static final char TABLE_NO_NA_STRATEGY_ALIAS                                   = (char)603;

    /**
     * Metadata numbers run 700-704 and then resume at 706. 705 is unassigned, and none of 700-709
     * has a regional counterpart.
     */
    public static final char TABLE_NO_TABLE_TEMPLATE_LIST_METADATA                        = (char)700;
    public static final char TABLE_NO_UNIVERSAL_FIELD_LIST_METADATA                       = (char)701;
    public static final char TABLE_NO_TABLE_TEMPLATE_FIELD_LIST_METADATA                  = (char)702;
    public static final char TABLE_NO_TABLE_TEMPLATE_INDEX_LIST_METADATA                  = (char)703;
    public static final char TABLE_NO_TABLE_TEMPLATE_INDEX_FIELD_LIST_METADATA            = (char)704;
    
    public static final char TABLE_NO_ENTITY_TYPE_RELATIONSHIP_FIELD                      = (char)706;
    public static final char TABLE_NO_TABLE_ENTITY_TYPE                                   = (char)707;
    public static final char TABLE_NO_EXCHANGE_ENTITY_TYPE_TABLE                          = (char)708;

    public static final char TABLE_NO_WORKSTATION_USER                                    = (char)709;

    //Asia Pacific
    public static final char TABLE_NO_AP_LISTING                                          = (char)1000;
    /**
     * AP base instrument tables occupy 1000-1041 without gaps, while NA base tables are spread
     * over 0-84 with holes.
     */
    public static final char TABLE_NO_AP_OPTION                                           = (char)1001;
    public static final char TABLE_NO_AP_FUTURE                                           = (char)1002;
    public static final char TABLE_NO_AP_FUTURE_OPTION                                    = (char)1003;
    public static final char TABLE_NO_AP_INDEX                                            = (char)1004;
    public static final char TABLE_NO_AP_SESSION_LISTING                                  = (char)1005;
    public static final char TABLE_NO_AP_SESSION_OPTION                                   = (char)1006;
    public static final char TABLE_NO_AP_SESSION_FUTURE                                   = (char)1007;
    public static final char TABLE_NO_AP_SESSION_FUTURE_OPTION                            = (char)1008;
    public static final char TABLE_NO_AP_SESSION_INDEX                                    = (char)1009;
    public static final char TABLE_NO_AP_LISTING_BBO10                                    = (char)1010;
    public static final char TABLE_NO_AP_OPTION_BBO10                                     = (char)1011;
    public static final char TABLE_NO_AP_FUTURE_BBO10                                     = (char)1012;
    public static final char TABLE_NO_AP_FUTURE_OPTION_BBO10                              = (char)1013;
    public static final char TABLE_NO_HKSE_BROKER_QUEUE                                   = (char)1014;
    public static final char TABLE_NO_AP_SECURITY                                         = (char)1015;
    public static final char TABLE_NO_AP_COMPANY                                          = (char)1016;
    public static final char TABLE_NO_AP_OPTION_ROOT                                      = (char)1017;
    public static final char TABLE_NO_AP_FUTURE_ROOT                                      = (char)1018;
    public static final char TABLE_NO_AP_FUTURE_OPTION_ROOT                               = (char)1019;
    public static final char TABLE_NO_AP_FUTURE_SPREAD                                    = (char)1020;
    public static final char TABLE_NO_AP_FUTURE_SPREAD_BBO10                              = (char)1021;
    public static final char TABLE_NO_AP_STATISTICS                                       = (char)1022;
    public static final char TABLE_NO_AP_ANALYTICS                                        = (char)1023;
    public static final char TABLE_NO_AP_RANKINGS                                         = (char)1024;
    public static final char TABLE_NO_AP_SESSION_STRATEGY                                 = (char)1025;
    public static final char TABLE_NO_AP_STRATEGY_LEG                                     = (char)1026;
    public static final char TABLE_NO_AP_STRATEGY_BBO10                                   = (char)1027;
    public static final char TABLE_NO_AP_OPTION_DELIVERABLE                              = (char)1028;
    public static final char TABLE_NO_AP_WARRANT                                          = (char)1029;
    public static final char TABLE_NO_AP_SESSION_WARRANT                                  = (char)1030;
    public static final char TABLE_NO_AP_WARRANT_BBO10                                    = (char)1031;
   
    public static final char TABLE_NO_AP_FUND                                             = (char)1032;
    public static final char TABLE_NO_AP_EXCHANGE_TRADED_FUND                                             = (char)1033;
    public static final char TABLE_NO_AP_SESSION_CONTRACT_FOR_DIFFERENCE                  = (char)1034;
    public static final char TABLE_NO_AP_CONTRACT_FOR_DIFFERENCE_BBO10                            = (char)1035;
    public static final char TABLE_NO_AP_VIRTUAL_BOOK                                     = (char)1036;
    public static final char TABLE_NO_AP_MERGENT_COMPANY                                  = (char)1037;
    public static final char TABLE_NO_AP_MERGENT_COMPANY_HISTORY                          = (char)1038;

    public static final char TABLE_NO_AP_MARKET_STATUS                                    = (char)1039;
   
    public static final char TABLE_NO_AP_STRATEGY                                         = (char)1040;
   
    public static final char TABLE_NO_AP_TICK_RULE                                        = (char)1041;
   

    /**
     * AP navigation starts at 1101; unlike NA, there is no relationship table at offset 100 in
     * this region. 1101-1133 match NA 101-133 name for name, with 1110 unassigned.
     */
    public static final char TABLE_NO_AP_COMPANY_DOMICILE_NAVIGATION                      = (char)1101;
    public static final char TABLE_NO_AP_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = (char)1102;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_ROOT_NAVIGATION                    = (char)1103;
    public static final char TABLE_NO_AP_INDEX_CONSTITUENT_NAVIGATION                     = (char)1104;
    public static final char TABLE_NO_AP_LISTING_SECURITY_NAVIGATION                      = (char)1105;
    public static final char TABLE_NO_AP_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = (char)1106;
    public static final char TABLE_NO_AP_OPTION_ROOT_UNDERLYING_NAVIGATION                = (char)1107;
    public static final char TABLE_NO_AP_SECTOR_CONSTITUENT_NAVIGATION                    = (char)1108;
    public static final char TABLE_NO_AP_SECURITY_COMPANY_NAVIGATION                      = (char)1109;

    public static final char TABLE_NO_AP_LISTING_COMPANY_NAVIGATION                       = (char)1111;
    public static final char TABLE_NO_AP_ANALYTICS_NAVIGATION                             = (char)1112;
    public static final char TABLE_NO_AP_PRIMARY_LISTING_NAVIGATION                       = (char)1113;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = (char)1114;
    public static final char TABLE_NO_AP_LISTING_FUNDAMENTAL_NAVIGATION                   = (char)1115;
    public static final char TABLE_NO_AP_UNDERLYING_OPTION_PATTERN_NAVIGATION             = (char)1116;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = (char)1117;
    public static final char TABLE_NO_AP_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = (char)1118;
    public static final char TABLE_NO_AP_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = (char)1119;
    public static final char TABLE_NO_AP_UNDERLYING_BBO_DEPTH_NAVIGATION                  = (char)1120;
    public static final char TABLE_NO_AP_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = (char)1121;
    public static final char TABLE_NO_AP_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = (char)1122;
    public static final char TABLE_NO_AP_UNDERLYING_FUTURE_ROOT_NAVIGATION                = (char)1123;
    public static final char TABLE_NO_AP_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = (char)1124;
    public static final char TABLE_NO_AP_STRATEGY_UNDERLYING_NAVIGATION                   = (char)1125;
    public static final char TABLE_NO_AP_STRATEGY_LEG_UNDERLYING_NAVIGATION               = (char)1126;
    public static final char TABLE_NO_AP_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = (char)1127;
    public static final char TABLE_NO_AP_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION   = (char)1128;
    public static final char TABLE_NO_AP_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = (char)1129;
    public static final char TABLE_NO_AP_UNDERLYING_ORDER_PATTERN_NAVIGATION              = (char)1130;
    public static final char TABLE_NO_AP_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = (char)1131;
    public static final char TABLE_NO_AP_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = (char)1132;
    /**
     * 1133 mirrors TABLE_NO_NA_FUND_NAV_NAVIGATION at 133 and is the last AP navigation number.
     */
    public static final char TABLE_NO_AP_FUND_NAV_NAVIGATION                                = (char)1133 ;

    public static final char TABLE_NO_AP_CORPORATE_EVENTS                                 = (char)1200;
    public static final char TABLE_NO_AP_DELIST                                           = (char)1201;
    public static final char TABLE_NO_AP_DIVIDEND                                         = (char)1202;
    public static final char TABLE_NO_AP_IPO                                              = (char)1203;
    public static final char TABLE_NO_AP_SPLIT                                            = (char)1204;
    public static final char TABLE_NO_AP_SYMBOL_CHANGE                                    = (char)1205;
    public static final char TABLE_NO_AP_OPTION_SYMBOL_EVENT                              = (char)1206;

    /**
     * The AP block skips 1300-1351 and has no counterpart for the NA 300-304 and 350-351, 353-354
     * tables; only 1352 is assigned in that range.
     */
    public static final char TABLE_NO_AP_FEED_STATISTICS                                  = (char)1352;

    public static final char TABLE_NO_AP_NEWS                                             = (char)1400;
    public static final char TABLE_NO_AP_NEWS_HEADLINE                                    = (char)1401;

    public static final char TABLE_NO_AP_SYSTEM_MESSAGE                                   = (char)1402;
    /**
     * AP aliases use 1600-1602, and the strategy alias sits at 1602, whereas the NA strategy alias
     * is at 603.
     */
    public static final char TABLE_NO_AP_MISCELLANEOUS_ALIAS                              = (char)1600;
    public static final char TABLE_NO_AP_FUTURE_ALIAS                                     = (char)1601;
    public static final char TABLE_NO_AP_STRATEGY_ALIAS                                   = (char)1602;

    //Europe
    public static final char TABLE_NO_EU_LISTING                                          = (char)2000;
    /**
     * Only the first four offsets match across AP, EU and LA: x000 listing, x001 option, x002
     * future, x003 future option. From x004 on they diverge. For example, 2004 is the EU future
     * spread table, while 1004 and 3004 are the AP and LA index tables. The NA equivalents do not
     * follow this pattern either; its future table is 16, not 2.
     */
    public static final char TABLE_NO_EU_OPTION                                           = (char)2001;
    public static final char TABLE_NO_EU_FUTURE                                           = (char)2002;
    public static final char TABLE_NO_EU_FUTURE_OPTION                                    = (char)2003;
    public static final char TABLE_NO_EU_FUTURE_SPREAD                                    = (char)2004;
    public static final char TABLE_NO_EU_SESSION_FUTURE                                   = (char)2005;
    public static final char TABLE_NO_EU_FUTURE_BBO10                                     = (char)2006;
    public static final char TABLE_NO_EU_FUTURE_OPTION_BBO10                              = (char)2007;
    public static final char TABLE_NO_EU_FUTURE_SPREAD_BBO10                              = (char)2008;
    public static final char TABLE_NO_EU_SECURITY                                         = (char)2009;
    public static final char TABLE_NO_EU_COMPANY                                          = (char)2010;
    public static final char TABLE_NO_EU_INDEX                                            = (char)2011;
    public static final char TABLE_NO_EU_LISTING_BBO10                                    = (char)2012;
    public static final char TABLE_NO_LSE_LISTING                                         = (char)2013;
   
    public static final char TABLE_NO_EU_OPTION_ROOT                                           = (char)2014;
    public static final char TABLE_NO_EU_FUTURE_ROOT                                           = (char)2015;
    public static final char TABLE_NO_EU_FUTURE_OPTION_ROOT                                    = (char)2016;
    public static final char TABLE_NO_EU_STATISTICS                                          = (char)2017;
    public static final char TABLE_NO_EU_ANALYTICS                                          = (char)2018;
    public static final char TABLE_NO_EU_RANKINGS                                        = (char)2019;
    public static final char TABLE_NO_EU_OPTION_BBO10                                    = (char)2020;
    public static final char TABLE_NO_EU_OPTION_DELIVERABLE = (char)2021;
    public static final char TABLE_NO_EU_STRATEGY                                     = (char)2022;
    public static final char TABLE_NO_EU_STRATEGY_LEG                                                = (char)2023;
    public static final char TABLE_NO_EU_STRATEGY_BBO10                                     = (char)2024;
    public static final char TABLE_NO_EU_WARRANT                                          = (char)2025;
    public static final char TABLE_NO_EU_WARRANT_BBO10                                          = (char)2026;
    public static final char TABLE_NO_EU_FUTURE_MARKET_MAKER_QUOTE = (char)2027;
    public static final char TABLE_NO_EU_FOREX = (char)2028;
    public static final char TABLE_NO_EU_MUTUAL_FUND = (char)2029;
    public static final char TABLE_NO_EU_FUND = (char)2030;
   
    public static final char TABLE_NO_EU_EXCHANGE_TRADED_FUND                                             = (char)2031;
    public static final char TABLE_NO_EU_EXCHANGE_TRADED_FUND_BBO10           = (char)2032;
    public static final char TABLE_NO_EU_MUTUAL_FUND_BBO10          =(char) 2033;
    public static final char TABLE_NO_EU_VIRTUAL_BOOK                                     = (char)2034;
    public static final char TABLE_NO_EU_FIXED_INCOME                                     = (char)2035;
    public static final char TABLE_NO_EU_MERGENT_COMPANY                                  = (char)2036;
    public static final char TABLE_NO_EU_MERGENT_COMPANY_HISTORY                          = (char)2037;
    public static final char TABLE_NO_EU_TICK_RULE                                        = (char)2038;
   
    public static final char TABLE_NO_EU_MARKET_STATUS                                        = (char)2039;
    public static final char TABLE_NO_EU_OFF_EXCHANGE_TRADING                              = (char)2040;
   
    //EU Navigation tables
    public static final char TABLE_NO_EU_COMPANY_DOMICILE_NAVIGATION                      = (char)2101;
    /**
     * EU navigation numbers, 2101-2133, match NA and AP by offset name for name; 2110 and 2100 are
     * unassigned.
     */
    public static final char TABLE_NO_EU_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = (char)2102;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_ROOT_NAVIGATION                    = (char)2103;
    public static final char TABLE_NO_EU_INDEX_CONSTITUENT_NAVIGATION                     = (char)2104;
    public static final char TABLE_NO_EU_LISTING_SECURITY_NAVIGATION                      = (char)2105;
    public static final char TABLE_NO_EU_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = (char)2106;
    public static final char TABLE_NO_EU_OPTION_ROOT_UNDERLYING_NAVIGATION               = (char)2107;
    public static final char TABLE_NO_EU_SECTOR_CONSTITUENT_NAVIGATION                    = (char)2108;
    public static final char TABLE_NO_EU_SECURITY_COMPANY_NAVIGATION                      = (char)2109;

    public static final char TABLE_NO_EU_LISTING_COMPANY_NAVIGATION                       = (char)2111;
    public static final char TABLE_NO_EU_ANALYTICS_NAVIGATION                             = (char)2112;
    public static final char TABLE_NO_EU_PRIMARY_LISTING_NAVIGATION                       = (char)2113;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = (char)2114;
    public static final char TABLE_NO_EU_LISTING_FUNDAMENTAL_NAVIGATION                   = (char)2115;
    public static final char TABLE_NO_EU_UNDERLYING_OPTION_PATTERN_NAVIGATION             = (char)2116;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = (char)2117;
    public static final char TABLE_NO_EU_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = (char)2118;
    public static final char TABLE_NO_EU_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = (char)2119;
    public static final char TABLE_NO_EU_UNDERLYING_BBO_DEPTH_NAVIGATION                  = (char)2120;
    public static final char TABLE_NO_EU_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = (char)2121;
    public static final char TABLE_NO_EU_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = (char)2122;
    public static final char TABLE_NO_EU_UNDERLYING_FUTURE_ROOT_NAVIGATION                = (char)2123;
    public static final char TABLE_NO_EU_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = (char)2124;
    public static final char TABLE_NO_EU_STRATEGY_UNDERLYING_NAVIGATION                   = (char)2125;
    public static final char TABLE_NO_EU_STRATEGY_LEG_UNDERLYING_NAVIGATION               = (char)2126;
    public static final char TABLE_NO_EU_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = (char)2127;
    public static final char TABLE_NO_EU_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION  = (char)2128;
    public static final char TABLE_NO_EU_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = (char)2129;
    public static final char TABLE_NO_EU_UNDERLYING_ORDER_PATTERN_NAVIGATION              = (char)2130;
    public static final char TABLE_NO_EU_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = (char)2131;
    public static final char TABLE_NO_EU_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = (char)2132;
    public static final char TABLE_NO_EU_FUND_NAV_NAVIGATION                             = (char)2133;

    public static final char TABLE_NO_EU_CORPORATE_EVENTS                                 = (char)2200;
    public static final char TABLE_NO_EU_DELIST                                           = (char)2201;
    public static final char TABLE_NO_EU_DIVIDEND                                         = (char)2202;
    public static final char TABLE_NO_EU_IPO                                              = (char)2203;
    public static final char TABLE_NO_EU_SPLIT                                            = (char)2204;
    public static final char TABLE_NO_EU_SYMBOL_CHANGE                                    = (char)2205;
    public static final char TABLE_NO_EU_OPTION_SYMBOL_EVENT                              = (char)2206;

    /**
     * As in AP and LA, 2352 is the only EU number in the 2300s.
     */
    public static final char TABLE_NO_EU_FEED_STATISTICS                                  = (char)2352;

    public static final char TABLE_NO_EU_NEWS                                             = (char)2400;
    public static final char TABLE_NO_EU_NEWS_HEADLINE                                    = (char)2401;

    public static final char TABLE_NO_EU_SYSTEM_MESSAGE                                   = (char)2402;
    /**
     * EU aliases follow the AP layout, 2600-2602, not the NA one, which places the strategy alias
     * at 603.
     */
    public static final char TABLE_NO_EU_MISCELLANEOUS_ALIAS                              = (char)2600;
    public static final char TABLE_NO_EU_FUTURE_ALIAS                                     = (char)2601;
    public static final char TABLE_NO_EU_STRATEGY_ALIAS                                   = (char)2602;
   
    //Latin America
    public static final char TABLE_NO_LA_LISTING                                          = (char)3000;
    /**
     * LA base tables occupy 3000-3028 without gaps. Offsets past x003 do not line up with EU or
     * AP: 3004 is an index table here, but a future spread table in EU.
     */
    public static final char TABLE_NO_LA_OPTION                                           = (char)3001;
    public static final char TABLE_NO_LA_FUTURE                                           = (char)3002;
    public static final char TABLE_NO_LA_FUTURE_OPTION                                    = (char)3003;
    public static final char TABLE_NO_LA_INDEX                                            = (char)3004;
    public static final char TABLE_NO_LA_LISTING_BBO10                                    = (char)3005;
    public static final char TABLE_NO_LA_OPTION_BBO10                                     = (char)3006;
    public static final char TABLE_NO_LA_FUTURE_BBO10                                     = (char)3007;
    public static final char TABLE_NO_LA_FUTURE_OPTION_BBO10                                     = (char)3008;
    public static final char TABLE_NO_LA_SECURITY                                         = (char)3009;
    public static final char TABLE_NO_LA_COMPANY                                          = (char)3010;
    public static final char TABLE_NO_LA_OPTION_ROOT                                      = (char)3011;
    public static final char TABLE_NO_LA_FUTURE_ROOT                                      = (char)3012;
    public static final char TABLE_NO_LA_FUTURE_OPTION_ROOT                               = (char)3013;
   
    public static final char TABLE_NO_LA_STATISTICS                                          = (char)3014;
    public static final char TABLE_NO_LA_ANALYTICS                                        = (char)3015;
    public static final char TABLE_NO_LA_RANKINGS                                        = (char)3016;
    public static final char TABLE_NO_LA_OPTION_DELIVERABLE = (char)3017;

    public static final char TABLE_NO_LA_STRATEGY                                     = (char)3018;
    public static final char TABLE_NO_LA_STRATEGY_BBO10                                   = (char)3019;
    public static final char TABLE_NO_LA_VIRTUAL_BOOK                                     = (char)3020;
    public static final char TABLE_NO_LA_MERGENT_COMPANY                                  = (char)3021;
    public static final char TABLE_NO_LA_MERGENT_COMPANY_HISTORY                          = (char)3022;
    public static final char TABLE_NO_LA_STRATEGY_LEG                                     = (char)3023;
    public static final char TABLE_NO_LA_FUND                                             = (char)3024;
    public static final char TABLE_NO_LA_FOREX                                             = (char)3025;
    public static final char TABLE_NO_LA_SESSION_FUTURE                                             = (char)3026;
    public static final char TABLE_NO_LA_SESSION_FUTURE_OPTION                                             = (char)3027;
    public static final char TABLE_NO_LA_MARKET_STATUS                                    = (char)3028;


   
    //LA Navigation tables
    public static final char TABLE_NO_LA_COMPANY_DOMICILE_NAVIGATION                      = (char)3101;
    /**
     * LA navigation numbers, 3101-3133, follow the same offsets as the other regions; 3110 and
     * 3100 are unassigned.
     */
    public static final char TABLE_NO_LA_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = (char)3102;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_ROOT_NAVIGATION                    = (char)3103;
    public static final char TABLE_NO_LA_INDEX_CONSTITUENT_NAVIGATION                     = (char)3104;
    public static final char TABLE_NO_LA_LISTING_SECURITY_NAVIGATION                      = (char)3105;
    public static final char TABLE_NO_LA_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = (char)3106;
    public static final char TABLE_NO_LA_OPTION_ROOT_UNDERLYING_NAVIGATION               = (char)3107;
    public static final char TABLE_NO_LA_SECTOR_CONSTITUENT_NAVIGATION                    = (char)3108;
    public static final char TABLE_NO_LA_SECURITY_COMPANY_NAVIGATION                      = (char)3109;

    public static final char TABLE_NO_LA_LISTING_COMPANY_NAVIGATION                       = (char)3111;
    public static final char TABLE_NO_LA_ANALYTICS_NAVIGATION                             = (char)3112;
    public static final char TABLE_NO_LA_PRIMARY_LISTING_NAVIGATION                       = (char)3113;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = (char)3114;
    public static final char TABLE_NO_LA_LISTING_FUNDAMENTAL_NAVIGATION                   = (char)3115;
    public static final char TABLE_NO_LA_UNDERLYING_OPTION_PATTERN_NAVIGATION             = (char)3116;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = (char)3117;
    public static final char TABLE_NO_LA_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = (char)3118;
    public static final char TABLE_NO_LA_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = (char)3119;
    public static final char TABLE_NO_LA_UNDERLYING_BBO_DEPTH_NAVIGATION                  = (char)3120;
    public static final char TABLE_NO_LA_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = (char)3121;
    public static final char TABLE_NO_LA_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = (char)3122;
    public static final char TABLE_NO_LA_UNDERLYING_FUTURE_ROOT_NAVIGATION                = (char)3123;
    public static final char TABLE_NO_LA_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = (char)3124;
    public static final char TABLE_NO_LA_STRATEGY_UNDERLYING_NAVIGATION                   = (char)3125;
    public static final char TABLE_NO_LA_STRATEGY_LEG_UNDERLYING_NAVIGATION               = (char)3126;
    public static final char TABLE_NO_LA_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = (char)3127;
    public static final char TABLE_NO_LA_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION  = (char)3128;
    public static final char TABLE_NO_LA_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = (char)3129;
    public static final char TABLE_NO_LA_UNDERLYING_ORDER_PATTERN_NAVIGATION              = (char)3130;
    public static final char TABLE_NO_LA_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = (char)3131;
    public static final char TABLE_NO_LA_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = (char)3132;
    public static final char TABLE_NO_LA_FUND_NAV_NAVIGATION                             = (char)3133;

    public static final char TABLE_NO_LA_CORPORATE_EVENTS                                 = (char)3200;
    public static final char TABLE_NO_LA_DELIST                                           = (char)3201;
    public static final char TABLE_NO_LA_DIVIDEND                                         = (char)3202;
    public static final char TABLE_NO_LA_IPO                                              = (char)3203;
    public static final char TABLE_NO_LA_SPLIT                                            = (char)3204;
    public static final char TABLE_NO_LA_SYMBOL_CHANGE                                    = (char)3205;
    public static final char TABLE_NO_LA_OPTION_SYMBOL_EVENT                              = (char)3206;

    public static final char TABLE_NO_LA_FEED_STATISTICS                                  = (char)3352;
    public static final char TABLE_NO_LA_NEWS                                             = (char)3400;
    public static final char TABLE_NO_LA_NEWS_HEADLINE                                    = (char)3401;

    public static final char TABLE_NO_LA_SYSTEM_MESSAGE                                   = (char)3402;

    /**
     * LA aliases also place the strategy alias at x602, so 3602 matches 1602 and 2602, not NA 603.
     */
    public static final char TABLE_NO_LA_MISCELLANEOUS_ALIAS                              = (char)3600;
    public static final char TABLE_NO_LA_FUTURE_ALIAS                                     = (char)3601;
    public static final char TABLE_NO_LA_STRATEGY_ALIAS                                   = (char)3602;

    /**
     * These 4000-range tables carry no region prefix and are separate from the regional ones. For
     * example, TABLE_NO_DIVIDEND (4002) is a different number from TABLE_NO_NA_DIVIDEND (202) and
     * its AP, EU and LA counterparts (1202, 2202, 3202). The same applies to the split and symbol
     * change tables.
     */
    public static final char TABLE_NO_LISTING_END_OF_DAY                                 = (char)4000;
    public static final char TABLE_NO_INDEX_END_OF_DAY                                    = (char)4001;
    public static final char TABLE_NO_DIVIDEND                                            = (char)4002;
    public static final char TABLE_NO_SPLIT                                               = (char)4003;
    public static final char TABLE_NO_SYMBOL_CHANGE                                       = (char)4004;
    public static final char TABLE_NO_FOREX_END_OF_DAY                                    = (char)4005;
   
}
