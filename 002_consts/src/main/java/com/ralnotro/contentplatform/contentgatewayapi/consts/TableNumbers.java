/*
 * Gives each named table a fixed number as a public static final char constant. The class has no
 * methods, no instance state and nothing that checks or maps the values at run time. The numbers
 * are laid out in thousand-wide blocks. Below 1000 sit US, NA, AMERICAS and unprefixed tables,
 * along with a few order, quote and book tables that carry other region prefixes. The 1000s hold
 * AP, the 2000s EU, the 3000s LA, and the 4000s a short unprefixed end-of-day set. Inside the NA,
 * AP, EU and LA blocks several kinds repeat their last three digits: navigation x101 to x133,
 * corporate events x200 to x206, feed statistics x352, news and system messages x400 to x402, and
 * aliases from x600.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

/**
 * Every field is initialized from an int literal that fits in 0..65535, so Java narrows it to char
 * at compile time; a negative or larger literal would not compile. Each field is a compile-time
 * constant, so the compiler copies its value into every class that reads it. Renumbering a table
 * therefore means recompiling all users, not only this class. The same property lets these fields
 * serve as case labels in a switch on a char. Two tables given one number would then clash as
 * duplicate labels, so pick unused numbers when adding entries. String concatenation prints a char
 * as a character, so cast to int to print the number.
 */
public class TableNumbers
{
    /**
     * 65535 is Character.MAX_VALUE, the largest char, and the same value that casting -1 to char
     * gives. It lies far above TABLE_NO_MAX (8191), so it matches no number in the bounded range.
     * It differs from zero, and that matters: zero is a real table, TABLE_NO_US_LISTING, and char
     * fields and array slots start at zero. A table number that was never set therefore reads as
     * that listing table unless it is set to this value explicitly.
     */
    public static final char TABLE_NO_UNDEFINED                                           = 65535;

    /**
     * 5000 lies above every other named table number in this class, the highest being
     * TABLE_NO_FOREX_END_OF_DAY at 4005, and below TABLE_NO_MAX. The span from 5000 to 8191 holds
     * 8191 - 5000 + 1 = 3192 numbers, none of which is given a name here.
     */
    public static final char TABLE_NO_CONTRIBUTION_BASE                                   = 5000;
    /**
     * 8191 equals 2^13 - 1 (0x1FFF), so every value from 0 to this bound fits in the low 13 bits
     * of a char. All named tables except TABLE_NO_UNDEFINED fall between 0 and 5000 and so stay
     * inside it. A new table number above 8191 would leave the range this constant names.
     */
    public static final char TABLE_NO_MAX                                                 = 8191;

    //NA Feed Tables
    public static final char TABLE_NO_US_LISTING                                          = 0;
    /**
     * Numbering in this low block starts with TABLE_NO_US_LISTING at 0 and runs without a gap to
     * 14. Zero is a real table here, which is why TABLE_NO_UNDEFINED needs its own value.
     */
    public static final char TABLE_NO_US_EQUITY_OPTION                                    = 1;
    public static final char TABLE_NO_NA_INDEX                                            = 2;
    public static final char TABLE_NO_US_MARKET_MAKER_QUOTE                               = 3;
    /**
     * Although prefixed EU, this table sits in the low block, not in the 2000s. TABLE_NO_LA_ORDER
     * (7), TABLE_NO_EU_ORDER (8), TABLE_NO_AP_ORDER (9), TABLE_NO_AP_MARKET_MAKER_QUOTE (10) and
     * TABLE_NO_CA_VIRTUAL_BOOK (60) do the same. A region prefix alone does not tell which
     * thousand-block a number is in.
     */
    public static final char TABLE_NO_EU_MARKET_MAKER_QUOTE                               = 4;
   
    public static final char TABLE_NO_AMERICAS_LISTING                                    = 5;
    /**
     * The order tables take 6 to 9 in the prefix order NA, LA, EU, AP. The NA option, forex and
     * future order tables follow at 11, 13 and 14, with 12 placed between them.
     */
    public static final char TABLE_NO_NA_ORDER                                            = 6;
	public static final char TABLE_NO_LA_ORDER												= 7;
    public static final char TABLE_NO_EU_ORDER                                            = 8;
    public static final char TABLE_NO_AP_ORDER                                            = 9;
    public static final char TABLE_NO_AP_MARKET_MAKER_QUOTE                               = 10;
    public static final char TABLE_NO_NA_OPTION_ORDER                                     = 11;

    /**
     * Has its own value, 12, distinct from TABLE_NO_US_EQUITY_OPTION at 1, so the two cannot be
     * told apart by name alone in code that compares numbers.
     */
    public static final char TABLE_NO_US_EQUITY_OPTION_DIRECT                             = 12;

    /**
     * Number 15 is left unassigned after the NA future order table at 14; numbering resumes at 16.
     */
    public static final char TABLE_NO_NA_FOREX_ORDER                                      = 13;
    public static final char TABLE_NO_NA_FUTURE_ORDER                                     = 14;

    /**
     * The US future and future option tables take 16 and 17; 18 is left unassigned.
     */
    public static final char TABLE_NO_US_FUTURE                                           = 16;
    public static final char TABLE_NO_US_FUTURE_OPTION                                    = 17;

    /**
     * The BBO10 forms of the US listing and equity option tables take 19 and 20, so the distance
     * from a base table to its BBO10 form varies: 0 to 19 is 19, but 1 to 20 is also 19 only by
     * chance. Later BBO10 entries at 50 to 56, 59 and 81 follow no fixed offset either, so look
     * each one up by name.
     */
    public static final char TABLE_NO_US_LISTING_BBO10                                    = 19;
    public static final char TABLE_NO_US_EQUITY_OPTION_BBO10                              = 20;
    
     /**
      * The fund, money market, forex and option and future root tables run from 21 to 28 with no
      * gap; 29 is left unassigned before 30.
      */
     public static final char TABLE_NO_NA_MUTUAL_FUND                                      = 21;
    public static final char TABLE_NO_NA_MONEY_MARKET                                     = 22;
    public static final char TABLE_NO_NA_FUND                                             = 23;
    public static final char TABLE_NO_NA_FOREX                                            = 24;
    public static final char TABLE_NO_NA_OPTION_ROOT                                      = 25;
    public static final char TABLE_NO_NA_OPTION_DELIVERABLE                               = 26;
    public static final char TABLE_NO_NA_FUTURE_ROOT                                      = 27;
    public static final char TABLE_NO_NA_FUTURE_OPTION_ROOT                               = 28;
   
    /**
     * The NA reference tables for securities, companies, sectors, statistics, analytics and
     * rankings run from 30 to 41 with no gap. TABLE_NO_EXCHANGE at 37 carries no region prefix yet
     * sits inside this run.
     */
    public static final char TABLE_NO_NA_SECURITY                                         = 30;
    public static final char TABLE_NO_NA_COMPANY                                          = 31;
    public static final char TABLE_NO_NA_BANK_COMPANY                                     = 32;
    public static final char TABLE_NO_NA_INDUSTRIAL_COMPANY                               = 33;
    public static final char TABLE_NO_NA_INSURANCE_COMPANY                                = 34;
    public static final char TABLE_NO_NA_THRIFT_COMPANY                                   = 35;
    public static final char TABLE_NO_NA_SECTOR                                           = 36;
    public static final char TABLE_NO_EXCHANGE                                            = 37;
    public static final char TABLE_NO_NA_TRADING_ANALYTICS                                = 38; 
    public static final char TABLE_NO_NA_STATISTICS                                       = 39;
    public static final char TABLE_NO_NA_ANALYTICS                                        = 40;
    public static final char TABLE_NO_NA_RANKINGS                                         = 41;
    /**
     * The AMERICAS future, equity option and future option tables take 42 to 44. The AMERICAS
     * listing table sits apart, at 5.
     */
    public static final char TABLE_NO_AMERICAS_FUTURE                                     = 42;
    public static final char TABLE_NO_AMERICAS_EQUITY_OPTION                              = 43;
    public static final char TABLE_NO_AMERICAS_FUTURE_OPTION                              = 44;
    /**
     * The US strategy, future spread and option risk tables fill 45 to 48, which closes the run
     * that began at 30.
     */
    public static final char TABLE_NO_US_STRATEGY                                         = 45;
    public static final char TABLE_NO_US_FUTURE_SPREAD                                    = 46;
    public static final char TABLE_NO_US_OPTION_BBO_RISK                                  = 47;
    /**
     * This line declares two constants: TABLE_NO_US_OPTION_BBO_TRADE_RISK at 48 and
     * TABLE_NO_US_FUTURE_BBO10 at 50. Number 49 is skipped between them. TABLE_NO_US_FUTURE (16)
     * to its BBO10 form (50) is an offset of 34, while future option 17 to 51 is also 34.
     */
    public static final char TABLE_NO_US_OPTION_BBO_TRADE_RISK                            = 48;    public static final char TABLE_NO_US_FUTURE_BBO10                                     = 50;
    public static final char TABLE_NO_US_FUTURE_OPTION_BBO10                              = 51;
   
    /**
     * The AMERICAS BBO10 tables take 52 to 55 in the order listing, future, equity option, future
     * option. Their base tables are 5, 42, 43 and 44, so the offsets are 52 - 5 = 47 for listing
     * and 53 - 42 = 11 for each of the other three.
     */
    public static final char TABLE_NO_AMERICAS_LISTING_BBO10                              = 52;
    public static final char TABLE_NO_AMERICAS_FUTURE_BBO10                               = 53;
    public static final char TABLE_NO_AMERICAS_EQUITY_OPTION_BBO10                        = 54;
    public static final char TABLE_NO_AMERICAS_FUTURE_OPTION_BBO10                        = 55;
   
    /**
     * Numbers 56 to 61 run without a gap and cover a BBO10 spread table, three virtual book
     * tables, a forex BBO10 table and the NA market status table.
     */
    public static final char TABLE_NO_US_FUTURE_SPREAD_BBO10                              = 56;
    public static final char TABLE_NO_US_VIRTUAL_BOOK                                     = 57;
    public static final char TABLE_NO_NA_FOREX_VIRTUAL_BOOK                               = 58;
    public static final char TABLE_NO_NA_FOREX_BBO10                                      = 59;
    public static final char TABLE_NO_CA_VIRTUAL_BOOK                                     = 60;
    public static final char TABLE_NO_NA_MARKET_STATUS                                    = 61;

    /**
     * The interpolated surface, AMERICAS future spread and zero rate tables end this run at 65.
     * Numbers 66 to 79 are left unassigned before 80.
     */
    public static final char TABLE_NO_US_INTERPOLATED_SURFACE_PRICE_RELATIVE              = 62;
    public static final char TABLE_NO_US_INTERPOLATED_SURFACE_DELTA_RELATIVE              = 63;
    public static final char TABLE_NO_AMERICAS_FUTURE_SPREAD                              = 64;
    public static final char TABLE_NO_US_ZERO_RATE                                        = 65;

    /**
     * The strategy leg, strategy BBO10, product and two company history tables take 80 to 84;
     * nothing else in the low block lies between 85 and 99.
     */
    public static final char TABLE_NO_US_STRATEGY_LEG                                     = 80;
    public static final char TABLE_NO_US_STRATEGY_BBO10                                   = 81;
    public static final char TABLE_NO_NA_PRODUCT                                          = 82;
    public static final char TABLE_NO_NA_MERGENT_COMPANY                                  = 83;
    public static final char TABLE_NO_NA_MERGENT_COMPANY_HISTORY                          = 84;

    /**
     * Starts the NA navigation run, which goes to 145 and skips 110. The AP, EU and LA navigation
     * runs reuse the last three digits from 101 to 133 plus their thousand. For example, 1104,
     * 2104 and 3104 all match TABLE_NO_NA_INDEX_CONSTITUENT_NAVIGATION at 104. None of them has a
     * counterpart for 100 or for 134 to 145.
     */
    public static final char TABLE_NO_RELATIONSHIP                                        = 100;
    public static final char TABLE_NO_NA_COMPANY_DOMICILE_NAVIGATION                      = 101;
    public static final char TABLE_NO_NA_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION  = 102;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_ROOT_NAVIGATION                    = 103;
    public static final char TABLE_NO_NA_INDEX_CONSTITUENT_NAVIGATION                     = 104;
    public static final char TABLE_NO_NA_LISTING_SECURITY_NAVIGATION                      = 105;
    public static final char TABLE_NO_NA_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = 106;
    public static final char TABLE_NO_NA_OPTION_ROOT_UNDERLYING_NAVIGATION                = 107;
    public static final char TABLE_NO_NA_SECTOR_CONSTITUENT_NAVIGATION                    = 108;
    public static final char TABLE_NO_NA_SECURITY_COMPANY_NAVIGATION                      = 109;
    /**
     * Resumes at 111 after 109. Number 110 is unassigned here, and likewise 1110, 2110 and 3110 in
     * the regional navigation runs.
     */
    public static final char TABLE_NO_NA_LISTING_COMPANY_NAVIGATION                       = 111;
    public static final char TABLE_NO_NA_ANALYTICS_NAVIGATION                             = 112;
    public static final char TABLE_NO_NA_PRIMARY_LISTING_NAVIGATION                       = 113;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = 114;
    public static final char TABLE_NO_NA_LISTING_FUNDAMENTAL_NAVIGATION                   = 115;
    public static final char TABLE_NO_NA_UNDERLYING_OPTION_PATTERN_NAVIGATION             = 116;
    public static final char TABLE_NO_NA_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = 117;
    public static final char TABLE_NO_NA_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = 118;
    public static final char TABLE_NO_NA_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = 119;
    public static final char TABLE_NO_NA_UNDERLYING_BBO_DEPTH_NAVIGATION                  = 120;
    public static final char TABLE_NO_NA_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = 121;
    public static final char TABLE_NO_NA_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = 122;
    public static final char TABLE_NO_NA_UNDERLYING_FUTURE_ROOT_NAVIGATION                = 123;
    /**
     * The strategy navigation tables take 124 to 126: strategy to leg pattern, strategy to
     * underlying, and leg to underlying. The same three suffixes recur as x124 to x126 in each
     * regional run.
     */
    public static final char TABLE_NO_NA_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = 124;
    public static final char TABLE_NO_NA_STRATEGY_UNDERLYING_NAVIGATION                   = 125;
    public static final char TABLE_NO_NA_STRATEGY_LEG_UNDERLYING_NAVIGATION               = 126;
    /**
     * In the non-standard pair, the underlying-to-pattern table comes first at 127 and the
     * root-to-underlying table second at 128.
     */
    public static final char TABLE_NO_NA_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = 127;
    public static final char TABLE_NO_NA_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION   = 128;
    public static final char TABLE_NO_NA_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = 129;
    public static final char TABLE_NO_NA_UNDERLYING_ORDER_PATTERN_NAVIGATION              = 130;
    public static final char TABLE_NO_NA_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = 131;
    public static final char TABLE_NO_NA_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = 132;
    public static final char TABLE_NO_NA_FUND_NAV_NAVIGATION                                  = 133;
    /**
     * Numbers 134 to 141 extend only the NA navigation set. The regional runs stop at their x133
     * counterpart.
     */
    public static final char TABLE_NO_NA_SECTOR_SUB_SECTOR_NAVIGATION                                  = 134;
    /**
     * The standard (135, 136), mini (137, 138) and jumbo (139, 140) option kinds each get a
     * root-to-underlying number followed by an underlying-to-pattern number. That is the reverse
     * of the non-standard order at 127 and 128.
     */
    public static final char TABLE_NO_NA_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION      = 135;
    public static final char TABLE_NO_NA_UNDERLYING_STANDARD_OPTION_PATTERN_NAVIGATION   = 136;
    public static final char TABLE_NO_NA_MINI_OPTION_ROOT_UNDERLYING_NAVIGATION            = 137;
    public static final char TABLE_NO_NA_UNDERLYING_MINI_OPTION_PATTERN_NAVIGATION         = 138;
    public static final char TABLE_NO_NA_JUMBO_OPTION_ROOT_UNDERLYING_NAVIGATION            = 139;
    public static final char TABLE_NO_NA_UNDERLYING_JUMBO_OPTION_PATTERN_NAVIGATION         = 140;
    public static final char TABLE_NO_NA_UNDERLYING_OPTION_DELIVERABLE_PATTERN_NAVIGATION = 141;

    /**
     * Numbers 142 to 145 add trading analytics and three virtual book navigation tables. They
     * close the NA navigation run, and no regional block mirrors them.
     */
    public static final char TABLE_NO_NA_TRADING_ANALYTICS_NAVIGATION                     = 142;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_NAVIGATION               = 143;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_BY_BROKER_NAVIGATION     = 144;
    public static final char TABLE_NO_NA_UNDERLYING_VIRTUAL_BOOK_BY_PRICE_NAVIGATION      = 145;

    /**
     * The NA corporate event tables take 200 to 206 with no gap. Each regional block repeats this
     * exact order at x200 to x206, so TABLE_NO_NA_DIVIDEND at 202 matches 1202, 2202 and 3202.
     */
    public static final char TABLE_NO_NA_CORPORATE_EVENTS                                 = 200;
    public static final char TABLE_NO_NA_DELIST                                           = 201;
    public static final char TABLE_NO_NA_DIVIDEND                                         = 202;
    public static final char TABLE_NO_NA_IPO                                              = 203;
    public static final char TABLE_NO_NA_SPLIT                                            = 204;
    public static final char TABLE_NO_NA_SYMBOL_CHANGE                                    = 205;
    public static final char TABLE_NO_NA_OPTION_SYMBOL_EVENT                              = 206;

    /**
     * Numbers 300 to 304 carry no region prefix and have no counterparts at 1300, 2300 or 3300 in
     * the regional blocks.
     */
    public static final char TABLE_NO_CUG                                                 = 300;
    public static final char TABLE_NO_PERMISSION                                          = 301;
    public static final char TABLE_NO_USER                                                = 302;
    public static final char TABLE_NO_CONTRIBUTION_USER                                   = 303;
    public static final char TABLE_NO_APPLICATION                                         = 304;
    /**
     * The system and feed monitoring tables take 350 to 354. Only feed statistics at 352 is
     * repeated per region, as 1352, 2352 and 3352; the latency, conflation and alert tables exist
     * only here.
     */
    public static final char TABLE_NO_SYSTEM_LATENCY                                      = 350;
    public static final char TABLE_NO_SYSTEM_LATENCY_INTERNAL                             = 351;
    public static final char TABLE_NO_NA_FEED_STATISTICS                                  = 352;
    public static final char TABLE_NO_FEED_CONFLATION                                     = 353;
    public static final char TABLE_NO_FEED_ALERTS                                         = 354;

    /**
     * News at 400 and news headline at 401 carry no region prefix, yet the regional blocks repeat
     * them as x400 and x401 with their own prefix.
     */
    public static final char TABLE_NO_NEWS                                                = 400;
    public static final char TABLE_NO_NEWS_HEADLINE                                       = 401;

    /**
     * Completes the x400 to x402 group. Every regional block places its own system message table
     * at x402 (1402, 2402, 3402).
     */
    public static final char TABLE_NO_NA_SYSTEM_MESSAGE                                   = 402;

    /**
     * The time series tables take 500 to 504 with no gap and no regional counterparts; the
     * composite exchange table at 503 sits inside this run.
     */
    public static final char TABLE_NO_TIME_SERIES_TRADE                                   = 500;
    public static final char TABLE_NO_TIME_SERIES_INTRADAY                                = 501;
    public static final char TABLE_NO_TIME_SERIES_HISTORY                                 = 502;
    public static final char TABLE_NO_COMPOSITE_EXCHANGE                                  = 503;
    public static final char TABLE_NO_TIME_SERIES_ADJUSTMENT                              = 504;
    
    /**
     * The NA alias tables take 600 to 603, with equity option alias at 602 and strategy alias at
     * 603. Each regional block puts its strategy alias at x602 and has no equity option alias. The
     * suffix 602 therefore means different kinds in the NA and regional blocks, and a regional
     * number cannot be found by adding a thousand to 603.
     */
    public static final char TABLE_NO_NA_MISCELLANEOUS_ALIAS                              = 600;
    public static final char TABLE_NO_NA_FUTURE_ALIAS                                     = 601;
    public static final char TABLE_NO_NA_EQUITY_OPTION_ALIAS                              = 602;
    public static final char TABLE_NO_NA_STRATEGY_ALIAS                                   = 603;

    /**
     * The metadata tables take 700 to 704. Number 705 is left unassigned before the entity type
     * tables resume at 706.
     */
    public static final char TABLE_NO_TABLE_TEMPLATE_LIST_METADATA                        = 700;
    public static final char TABLE_NO_UNIVERSAL_FIELD_LIST_METADATA                       = 701;
    public static final char TABLE_NO_TABLE_TEMPLATE_FIELD_LIST_METADATA                  = 702;
    public static final char TABLE_NO_TABLE_TEMPLATE_INDEX_LIST_METADATA                  = 703;
    public static final char TABLE_NO_TABLE_TEMPLATE_INDEX_FIELD_LIST_METADATA            = 704;
    
    /**
     * Numbers 706 to 708 link entity types with fields, tables and exchanges. No regional block
     * repeats them.
     */
    public static final char TABLE_NO_ENTITY_TYPE_RELATIONSHIP_FIELD                      = 706;
    public static final char TABLE_NO_TABLE_ENTITY_TYPE                                   = 707;
    public static final char TABLE_NO_EXCHANGE_ENTITY_TYPE_TABLE                          = 708;

    /**
     * Number 709 is the last in the low block. Nothing between 710 and 999 is named.
     */
    public static final char TABLE_NO_WORKSTATION_USER                                    = 709;

    //Asia Pacific
    public static final char TABLE_NO_AP_LISTING                                          = 1000;
    /**
     * The AP block runs from 1000 to 1041 with no gap. Its order of kinds differs from the low
     * block: 2 is an NA index table but 1002 is the AP future table. AP numbers cannot come from
     * low-block numbers by adding 1000, except in the shared navigation, event, statistics, news
     * and alias groups.
     */
    public static final char TABLE_NO_AP_OPTION                                           = 1001;
    public static final char TABLE_NO_AP_FUTURE                                           = 1002;
    public static final char TABLE_NO_AP_FUTURE_OPTION                                    = 1003;
    public static final char TABLE_NO_AP_INDEX                                            = 1004;
    /**
     * The session tables at 1005 to 1009 are their base tables plus five: listing 1000 to 1005,
     * option 1001 to 1006, future 1002 to 1007, future option 1003 to 1008 and index 1004 to 1009.
     */
    public static final char TABLE_NO_AP_SESSION_LISTING                                  = 1005;
    public static final char TABLE_NO_AP_SESSION_OPTION                                   = 1006;
    public static final char TABLE_NO_AP_SESSION_FUTURE                                   = 1007;
    public static final char TABLE_NO_AP_SESSION_FUTURE_OPTION                            = 1008;
    public static final char TABLE_NO_AP_SESSION_INDEX                                    = 1009;
    /**
     * The BBO10 tables at 1010 to 1013 are their base tables plus ten, from listing 1000 to 1010
     * through future option 1003 to 1013. The index at 1004 has no BBO10 table here.
     */
    public static final char TABLE_NO_AP_LISTING_BBO10                                    = 1010;
    public static final char TABLE_NO_AP_OPTION_BBO10                                     = 1011;
    public static final char TABLE_NO_AP_FUTURE_BBO10                                     = 1012;
    public static final char TABLE_NO_AP_FUTURE_OPTION_BBO10                              = 1013;
    public static final char TABLE_NO_HKSE_BROKER_QUEUE                                   = 1014;
    /**
     * The AP reference tables for securities, companies and option, future and future option roots
     * take 1015 to 1019, after 1014.
     */
    public static final char TABLE_NO_AP_SECURITY                                         = 1015;
    public static final char TABLE_NO_AP_COMPANY                                          = 1016;
    public static final char TABLE_NO_AP_OPTION_ROOT                                      = 1017;
    public static final char TABLE_NO_AP_FUTURE_ROOT                                      = 1018;
    public static final char TABLE_NO_AP_FUTURE_OPTION_ROOT                               = 1019;
    /**
     * The future spread table and its BBO10 form are adjacent at 1020 and 1021, an offset of one
     * rather than the ten used for 1010 to 1013.
     */
    public static final char TABLE_NO_AP_FUTURE_SPREAD                                    = 1020;
    public static final char TABLE_NO_AP_FUTURE_SPREAD_BBO10                              = 1021;
    public static final char TABLE_NO_AP_STATISTICS                                       = 1022;
    public static final char TABLE_NO_AP_ANALYTICS                                        = 1023;
    public static final char TABLE_NO_AP_RANKINGS                                         = 1024;
    /**
     * The session strategy, strategy leg and strategy BBO10 tables take 1025 to 1027. The plain AP
     * strategy table comes much later, at 1040.
     */
    public static final char TABLE_NO_AP_SESSION_STRATEGY                                 = 1025;
    public static final char TABLE_NO_AP_STRATEGY_LEG                                     = 1026;
    public static final char TABLE_NO_AP_STRATEGY_BBO10                                   = 1027;
    public static final char TABLE_NO_AP_OPTION_DELIVERABLE                              = 1028;
    /**
     * The warrant, session warrant and warrant BBO10 tables take 1029 to 1031, so here the session
     * and BBO10 forms follow the base table directly.
     */
    public static final char TABLE_NO_AP_WARRANT                                          = 1029;
    public static final char TABLE_NO_AP_SESSION_WARRANT                                  = 1030;
    public static final char TABLE_NO_AP_WARRANT_BBO10                                    = 1031;
   
    /**
     * The AP fund and exchange traded fund tables take 1032 and 1033. The contract for difference
     * kind has only a session table at 1034 and a BBO10 table at 1035, with no plain table in this
     * block.
     */
    public static final char TABLE_NO_AP_FUND                                             = 1032;
    public static final char TABLE_NO_AP_EXCHANGE_TRADED_FUND                                             = 1033;
    public static final char TABLE_NO_AP_SESSION_CONTRACT_FOR_DIFFERENCE                  = 1034;
    public static final char TABLE_NO_AP_CONTRACT_FOR_DIFFERENCE_BBO10                            = 1035;
    /**
     * The virtual book and two company history tables take 1036 to 1038, the same kinds as 57 and
     * 83 to 84 in the low block but at unrelated suffixes.
     */
    public static final char TABLE_NO_AP_VIRTUAL_BOOK                                     = 1036;
    public static final char TABLE_NO_AP_MERGENT_COMPANY                                  = 1037;
    public static final char TABLE_NO_AP_MERGENT_COMPANY_HISTORY                          = 1038;

    /**
     * The AP market status table at 1039 does not share the suffix of TABLE_NO_NA_MARKET_STATUS at
     * 61.
     */
    public static final char TABLE_NO_AP_MARKET_STATUS                                    = 1039;
   
    public static final char TABLE_NO_AP_STRATEGY                                         = 1040;
   
    /**
     * Number 1041 is the last in the AP run; the next AP number is the navigation table at 1101.
     */
    public static final char TABLE_NO_AP_TICK_RULE                                        = 1041;
   

    /**
     * The AP navigation run starts at 1101 with no 1100 entry, because only the NA block has a
     * relationship table at 100.
     */
    public static final char TABLE_NO_AP_COMPANY_DOMICILE_NAVIGATION                      = 1101;
    public static final char TABLE_NO_AP_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = 1102;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_ROOT_NAVIGATION                    = 1103;
    public static final char TABLE_NO_AP_INDEX_CONSTITUENT_NAVIGATION                     = 1104;
    public static final char TABLE_NO_AP_LISTING_SECURITY_NAVIGATION                      = 1105;
    public static final char TABLE_NO_AP_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = 1106;
    public static final char TABLE_NO_AP_OPTION_ROOT_UNDERLYING_NAVIGATION                = 1107;
    public static final char TABLE_NO_AP_SECTOR_CONSTITUENT_NAVIGATION                    = 1108;
    public static final char TABLE_NO_AP_SECURITY_COMPANY_NAVIGATION                      = 1109;

    /**
     * Resumes at 1111 after 1109, matching the gap at 110 in the NA run.
     */
    public static final char TABLE_NO_AP_LISTING_COMPANY_NAVIGATION                       = 1111;
    public static final char TABLE_NO_AP_ANALYTICS_NAVIGATION                             = 1112;
    public static final char TABLE_NO_AP_PRIMARY_LISTING_NAVIGATION                       = 1113;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = 1114;
    public static final char TABLE_NO_AP_LISTING_FUNDAMENTAL_NAVIGATION                   = 1115;
    public static final char TABLE_NO_AP_UNDERLYING_OPTION_PATTERN_NAVIGATION             = 1116;
    public static final char TABLE_NO_AP_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = 1117;
    public static final char TABLE_NO_AP_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = 1118;
    public static final char TABLE_NO_AP_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = 1119;
    public static final char TABLE_NO_AP_UNDERLYING_BBO_DEPTH_NAVIGATION                  = 1120;
    public static final char TABLE_NO_AP_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = 1121;
    public static final char TABLE_NO_AP_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = 1122;
    public static final char TABLE_NO_AP_UNDERLYING_FUTURE_ROOT_NAVIGATION                = 1123;
    public static final char TABLE_NO_AP_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = 1124;
    public static final char TABLE_NO_AP_STRATEGY_UNDERLYING_NAVIGATION                   = 1125;
    public static final char TABLE_NO_AP_STRATEGY_LEG_UNDERLYING_NAVIGATION               = 1126;
    public static final char TABLE_NO_AP_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = 1127;
    public static final char TABLE_NO_AP_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION   = 1128;
    public static final char TABLE_NO_AP_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = 1129;
    public static final char TABLE_NO_AP_UNDERLYING_ORDER_PATTERN_NAVIGATION              = 1130;
    public static final char TABLE_NO_AP_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = 1131;
    public static final char TABLE_NO_AP_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = 1132;
    /**
     * Number 1133 closes the AP navigation run, matching the NA fund navigation table at 133.
     */
    public static final char TABLE_NO_AP_FUND_NAV_NAVIGATION                                = 1133 ;

    /**
     * The AP corporate event tables take 1200 to 1206, each being its NA counterpart plus 1000.
     */
    public static final char TABLE_NO_AP_CORPORATE_EVENTS                                 = 1200;
    public static final char TABLE_NO_AP_DELIST                                           = 1201;
    public static final char TABLE_NO_AP_DIVIDEND                                         = 1202;
    public static final char TABLE_NO_AP_IPO                                              = 1203;
    public static final char TABLE_NO_AP_SPLIT                                            = 1204;
    public static final char TABLE_NO_AP_SYMBOL_CHANGE                                    = 1205;
    public static final char TABLE_NO_AP_OPTION_SYMBOL_EVENT                              = 1206;

    /**
     * Feed statistics is the only monitoring table with an AP form, at 1352 = 352 + 1000.
     */
    public static final char TABLE_NO_AP_FEED_STATISTICS                                  = 1352;

    /**
     * The AP news, headline and system message tables take 1400 to 1402, matching 400 to 402 in
     * order.
     */
    public static final char TABLE_NO_AP_NEWS                                             = 1400;
    public static final char TABLE_NO_AP_NEWS_HEADLINE                                    = 1401;

    public static final char TABLE_NO_AP_SYSTEM_MESSAGE                                   = 1402;
    /**
     * The AP alias tables take 1600 to 1602, with the strategy alias at 1602 and no equity option
     * alias.
     */
    public static final char TABLE_NO_AP_MISCELLANEOUS_ALIAS                              = 1600;
    public static final char TABLE_NO_AP_FUTURE_ALIAS                                     = 1601;
    public static final char TABLE_NO_AP_STRATEGY_ALIAS                                   = 1602;

    //Europe
    public static final char TABLE_NO_EU_LISTING                                          = 2000;
    /**
     * The EU block runs from 2000 to 2040 with no gap and in its own order of kinds. The session
     * future table at 2005 is the only session table in this block.
     */
    public static final char TABLE_NO_EU_OPTION                                           = 2001;
    public static final char TABLE_NO_EU_FUTURE                                           = 2002;
    public static final char TABLE_NO_EU_FUTURE_OPTION                                    = 2003;
    public static final char TABLE_NO_EU_FUTURE_SPREAD                                    = 2004;
    public static final char TABLE_NO_EU_SESSION_FUTURE                                   = 2005;
    /**
     * The BBO10 tables at 2006 to 2008 are their base tables plus four: future 2002 to 2006,
     * future option 2003 to 2007 and future spread 2004 to 2008.
     */
    public static final char TABLE_NO_EU_FUTURE_BBO10                                     = 2006;
    public static final char TABLE_NO_EU_FUTURE_OPTION_BBO10                              = 2007;
    public static final char TABLE_NO_EU_FUTURE_SPREAD_BBO10                              = 2008;
    public static final char TABLE_NO_EU_SECURITY                                         = 2009;
    public static final char TABLE_NO_EU_COMPANY                                          = 2010;
    public static final char TABLE_NO_EU_INDEX                                            = 2011;
    /**
     * The listing BBO10 table is 2000 + 12 = 2012, and the option BBO10 at 2020 is 2001 + 19, so
     * EU BBO10 offsets also vary by table.
     */
    public static final char TABLE_NO_EU_LISTING_BBO10                                    = 2012;
    public static final char TABLE_NO_LSE_LISTING                                         = 2013;
   
    /**
     * The EU root, statistics, analytics and rankings tables take 2014 to 2019, after the listing
     * tables at 2012 and 2013.
     */
    public static final char TABLE_NO_EU_OPTION_ROOT                                           = 2014;
    public static final char TABLE_NO_EU_FUTURE_ROOT                                           = 2015;
    public static final char TABLE_NO_EU_FUTURE_OPTION_ROOT                                    = 2016;
    public static final char TABLE_NO_EU_STATISTICS                                          = 2017;
    public static final char TABLE_NO_EU_ANALYTICS                                          = 2018;
    public static final char TABLE_NO_EU_RANKINGS                                        = 2019;
    public static final char TABLE_NO_EU_OPTION_BBO10                                    = 2020;
    /**
     * The option deliverable table at 2021 has the suffix 021, whereas the AP deliverable table is
     * 1028 and the LA one is 3017.
     */
    public static final char TABLE_NO_EU_OPTION_DELIVERABLE = 2021;
    /**
     * The strategy, strategy leg and strategy BBO10 tables take 2022 to 2024. Unlike AP, the EU
     * block has a plain strategy table and no session strategy table.
     */
    public static final char TABLE_NO_EU_STRATEGY                                     = 2022;
    public static final char TABLE_NO_EU_STRATEGY_LEG                                                = 2023;
    public static final char TABLE_NO_EU_STRATEGY_BBO10                                     = 2024;
    public static final char TABLE_NO_EU_WARRANT                                          = 2025;
    public static final char TABLE_NO_EU_WARRANT_BBO10                                          = 2026;
    /**
     * The future market maker quote, forex, mutual fund and fund tables take 2027 to 2030 in that
     * order.
     */
    public static final char TABLE_NO_EU_FUTURE_MARKET_MAKER_QUOTE = 2027;
    public static final char TABLE_NO_EU_FOREX = 2028;
    public static final char TABLE_NO_EU_MUTUAL_FUND = 2029;
    public static final char TABLE_NO_EU_FUND = 2030;
   
    /**
     * The exchange traded fund and its BBO10 form are 2031 and 2032. The mutual fund at 2029 has
     * its BBO10 form at 2033, an offset of four.
     */
    public static final char TABLE_NO_EU_EXCHANGE_TRADED_FUND                                             = 2031;
    public static final char TABLE_NO_EU_EXCHANGE_TRADED_FUND_BBO10           = 2032;
    public static final char TABLE_NO_EU_MUTUAL_FUND_BBO10          = 2033;
    /**
     * The virtual book, fixed income, two company history and tick rule tables take 2034 to 2038.
     */
    public static final char TABLE_NO_EU_VIRTUAL_BOOK                                     = 2034;
    public static final char TABLE_NO_EU_FIXED_INCOME                                     = 2035;
    public static final char TABLE_NO_EU_MERGENT_COMPANY                                  = 2036;
    public static final char TABLE_NO_EU_MERGENT_COMPANY_HISTORY                          = 2037;
    public static final char TABLE_NO_EU_TICK_RULE                                        = 2038;
   
    /**
     * The EU market status table at 2039 and the off exchange trading table at 2040 close the EU
     * run.
     */
    public static final char TABLE_NO_EU_MARKET_STATUS                                        = 2039;
    public static final char TABLE_NO_EU_OFF_EXCHANGE_TRADING                              = 2040;
   
    //EU Navigation tables
    public static final char TABLE_NO_EU_COMPANY_DOMICILE_NAVIGATION                      = 2101;
    /**
     * From 2102 on, each EU navigation number is its NA counterpart plus 2000, up to 2133. The
     * 2110 slot stays unassigned.
     */
    public static final char TABLE_NO_EU_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = 2102;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_ROOT_NAVIGATION                    = 2103;
    public static final char TABLE_NO_EU_INDEX_CONSTITUENT_NAVIGATION                     = 2104;
    public static final char TABLE_NO_EU_LISTING_SECURITY_NAVIGATION                      = 2105;
    public static final char TABLE_NO_EU_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = 2106;
    public static final char TABLE_NO_EU_OPTION_ROOT_UNDERLYING_NAVIGATION               = 2107;
    public static final char TABLE_NO_EU_SECTOR_CONSTITUENT_NAVIGATION                    = 2108;
    public static final char TABLE_NO_EU_SECURITY_COMPANY_NAVIGATION                      = 2109;

    /**
     * Resumes at 2111 after 2109, matching the NA gap at 110.
     */
    public static final char TABLE_NO_EU_LISTING_COMPANY_NAVIGATION                       = 2111;
    public static final char TABLE_NO_EU_ANALYTICS_NAVIGATION                             = 2112;
    public static final char TABLE_NO_EU_PRIMARY_LISTING_NAVIGATION                       = 2113;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = 2114;
    public static final char TABLE_NO_EU_LISTING_FUNDAMENTAL_NAVIGATION                   = 2115;
    public static final char TABLE_NO_EU_UNDERLYING_OPTION_PATTERN_NAVIGATION             = 2116;
    public static final char TABLE_NO_EU_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = 2117;
    public static final char TABLE_NO_EU_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = 2118;
    public static final char TABLE_NO_EU_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = 2119;
    public static final char TABLE_NO_EU_UNDERLYING_BBO_DEPTH_NAVIGATION                  = 2120;
    public static final char TABLE_NO_EU_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = 2121;
    public static final char TABLE_NO_EU_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = 2122;
    public static final char TABLE_NO_EU_UNDERLYING_FUTURE_ROOT_NAVIGATION                = 2123;
    public static final char TABLE_NO_EU_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = 2124;
    public static final char TABLE_NO_EU_STRATEGY_UNDERLYING_NAVIGATION                   = 2125;
    public static final char TABLE_NO_EU_STRATEGY_LEG_UNDERLYING_NAVIGATION               = 2126;
    public static final char TABLE_NO_EU_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = 2127;
    public static final char TABLE_NO_EU_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION  = 2128;
    public static final char TABLE_NO_EU_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = 2129;
    public static final char TABLE_NO_EU_UNDERLYING_ORDER_PATTERN_NAVIGATION              = 2130;
    public static final char TABLE_NO_EU_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = 2131;
    public static final char TABLE_NO_EU_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = 2132;
    /**
     * Number 2133 closes the EU navigation run; 2134 to 2199 are unassigned.
     */
    public static final char TABLE_NO_EU_FUND_NAV_NAVIGATION                             = 2133;

    /**
     * The EU corporate event tables take 2200 to 2206, each being its NA counterpart plus 2000.
     */
    public static final char TABLE_NO_EU_CORPORATE_EVENTS                                 = 2200;
    public static final char TABLE_NO_EU_DELIST                                           = 2201;
    public static final char TABLE_NO_EU_DIVIDEND                                         = 2202;
    public static final char TABLE_NO_EU_IPO                                              = 2203;
    public static final char TABLE_NO_EU_SPLIT                                            = 2204;
    public static final char TABLE_NO_EU_SYMBOL_CHANGE                                    = 2205;
    public static final char TABLE_NO_EU_OPTION_SYMBOL_EVENT                              = 2206;

    /**
     * EU feed statistics is 352 + 2000 = 2352.
     */
    public static final char TABLE_NO_EU_FEED_STATISTICS                                  = 2352;

    /**
     * The EU news, headline and system message tables take 2400 to 2402.
     */
    public static final char TABLE_NO_EU_NEWS                                             = 2400;
    public static final char TABLE_NO_EU_NEWS_HEADLINE                                    = 2401;

    public static final char TABLE_NO_EU_SYSTEM_MESSAGE                                   = 2402;
    /**
     * The EU alias tables take 2600 to 2602, with the strategy alias at 2602, as in the AP block.
     */
    public static final char TABLE_NO_EU_MISCELLANEOUS_ALIAS                              = 2600;
    public static final char TABLE_NO_EU_FUTURE_ALIAS                                     = 2601;
    public static final char TABLE_NO_EU_STRATEGY_ALIAS                                   = 2602;
   
    //Latin America
    public static final char TABLE_NO_LA_LISTING                                          = 3000;
    /**
     * The LA block runs from 3000 to 3028 with no gap. Its first five kinds (listing, option,
     * future, future option, index) match the order of AP 1000 to 1004.
     */
    public static final char TABLE_NO_LA_OPTION                                           = 3001;
    public static final char TABLE_NO_LA_FUTURE                                           = 3002;
    public static final char TABLE_NO_LA_FUTURE_OPTION                                    = 3003;
    public static final char TABLE_NO_LA_INDEX                                            = 3004;
    /**
     * The LA BBO10 tables at 3005 to 3008 are their base tables plus five: listing 3000 to 3005
     * through future option 3003 to 3008. The index at 3004 has no BBO10 table.
     */
    public static final char TABLE_NO_LA_LISTING_BBO10                                    = 3005;
    public static final char TABLE_NO_LA_OPTION_BBO10                                     = 3006;
    public static final char TABLE_NO_LA_FUTURE_BBO10                                     = 3007;
    public static final char TABLE_NO_LA_FUTURE_OPTION_BBO10                                     = 3008;
    /**
     * The LA reference tables for securities, companies and option, future and future option roots
     * take 3009 to 3013.
     */
    public static final char TABLE_NO_LA_SECURITY                                         = 3009;
    public static final char TABLE_NO_LA_COMPANY                                          = 3010;
    public static final char TABLE_NO_LA_OPTION_ROOT                                      = 3011;
    public static final char TABLE_NO_LA_FUTURE_ROOT                                      = 3012;
    public static final char TABLE_NO_LA_FUTURE_OPTION_ROOT                               = 3013;
   
    /**
     * The statistics, analytics, rankings and option deliverable tables take 3014 to 3017.
     */
    public static final char TABLE_NO_LA_STATISTICS                                          = 3014;
    public static final char TABLE_NO_LA_ANALYTICS                                        = 3015;
    public static final char TABLE_NO_LA_RANKINGS                                        = 3016;
    public static final char TABLE_NO_LA_OPTION_DELIVERABLE = 3017;

    /**
     * The LA strategy table and its BBO10 form are adjacent at 3018 and 3019. The strategy leg
     * table sits apart, at 3023.
     */
    public static final char TABLE_NO_LA_STRATEGY                                     = 3018;
    public static final char TABLE_NO_LA_STRATEGY_BBO10                                   = 3019;
    public static final char TABLE_NO_LA_VIRTUAL_BOOK                                     = 3020;
    public static final char TABLE_NO_LA_MERGENT_COMPANY                                  = 3021;
    public static final char TABLE_NO_LA_MERGENT_COMPANY_HISTORY                          = 3022;
    public static final char TABLE_NO_LA_STRATEGY_LEG                                     = 3023;
    /**
     * The fund, forex and two session tables take 3024 to 3027. The session future at 3026 is the
     * future at 3002 plus 24.
     */
    public static final char TABLE_NO_LA_FUND                                             = 3024;
    public static final char TABLE_NO_LA_FOREX                                             = 3025;
    public static final char TABLE_NO_LA_SESSION_FUTURE                                             = 3026;
    public static final char TABLE_NO_LA_SESSION_FUTURE_OPTION                                             = 3027;
    /**
     * The LA market status table at 3028 closes the LA run.
     */
    public static final char TABLE_NO_LA_MARKET_STATUS                                    = 3028;


   
    //LA Navigation tables
    public static final char TABLE_NO_LA_COMPANY_DOMICILE_NAVIGATION                      = 3101;
    /**
     * From 3102 on, each LA navigation number is its NA counterpart plus 3000, up to 3133. The
     * 3110 slot stays unassigned.
     */
    public static final char TABLE_NO_LA_FUTURE_OPTION_ROOT_FUTURE_OPTION_PATTERN_NAVIGATION = 3102;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_ROOT_NAVIGATION                    = 3103;
    public static final char TABLE_NO_LA_INDEX_CONSTITUENT_NAVIGATION                     = 3104;
    public static final char TABLE_NO_LA_LISTING_SECURITY_NAVIGATION                      = 3105;
    public static final char TABLE_NO_LA_OPTION_ROOT_OPTION_DELIVERABLE_NAVIGATION        = 3106;
    public static final char TABLE_NO_LA_OPTION_ROOT_UNDERLYING_NAVIGATION               = 3107;
    public static final char TABLE_NO_LA_SECTOR_CONSTITUENT_NAVIGATION                    = 3108;
    public static final char TABLE_NO_LA_SECURITY_COMPANY_NAVIGATION                      = 3109;

    /**
     * Resumes at 3111 after 3109, matching the NA gap at 110.
     */
    public static final char TABLE_NO_LA_LISTING_COMPANY_NAVIGATION                       = 3111;
    public static final char TABLE_NO_LA_ANALYTICS_NAVIGATION                             = 3112;
    public static final char TABLE_NO_LA_PRIMARY_LISTING_NAVIGATION                       = 3113;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_OPTION_EXPIRATION_NAVIGATION       = 3114;
    public static final char TABLE_NO_LA_LISTING_FUNDAMENTAL_NAVIGATION                   = 3115;
    public static final char TABLE_NO_LA_UNDERLYING_OPTION_PATTERN_NAVIGATION             = 3116;
    public static final char TABLE_NO_LA_FUTURE_FUTURE_OPTION_PATTERN_NAVIGATION          = 3117;
    public static final char TABLE_NO_LA_FUTURE_ROOT_FUTURE_PATTERN_NAVIGATION            = 3118;
    public static final char TABLE_NO_LA_UNDERLYING_FUTURE_PATTERN_NAVIGATION             = 3119;
    public static final char TABLE_NO_LA_UNDERLYING_BBO_DEPTH_NAVIGATION                  = 3120;
    public static final char TABLE_NO_LA_OPTION_ROOT_OPTION_PATTERN_NAVIGATION            = 3121;
    public static final char TABLE_NO_LA_FUTURE_ROOT_FUTURE_SPREAD_PATTERN_NAVIGATION     = 3122;
    public static final char TABLE_NO_LA_UNDERLYING_FUTURE_ROOT_NAVIGATION                = 3123;
    public static final char TABLE_NO_LA_STRATEGY_STRATEGY_LEG_PATTERN_NAVIGATION         = 3124;
    public static final char TABLE_NO_LA_STRATEGY_UNDERLYING_NAVIGATION                   = 3125;
    public static final char TABLE_NO_LA_STRATEGY_LEG_UNDERLYING_NAVIGATION               = 3126;
    public static final char TABLE_NO_LA_UNDERLYING_NON_STANDARD_OPTION_PATTERN_NAVIGATION   = 3127;
    public static final char TABLE_NO_LA_NON_STANDARD_OPTION_ROOT_UNDERLYING_NAVIGATION  = 3128;
    public static final char TABLE_NO_LA_EXCHANGE_INSTRUMENT_PATTERN_NAVIGATION           = 3129;
    public static final char TABLE_NO_LA_UNDERLYING_ORDER_PATTERN_NAVIGATION              = 3130;
    public static final char TABLE_NO_LA_UNDERLYING_MARKET_MAKER_QUOTE_PATTERN_NAVIGATION = 3131;
    public static final char TABLE_NO_LA_FUTURE_OPTION_FUTURE_ROOT_NAVIGATION            = 3132;
    /**
     * Number 3133 closes the LA navigation run, matching the NA fund navigation table at 133.
     */
    public static final char TABLE_NO_LA_FUND_NAV_NAVIGATION                             = 3133;

    /**
     * The LA corporate event tables take 3200 to 3206, each being its NA counterpart plus 3000.
     */
    public static final char TABLE_NO_LA_CORPORATE_EVENTS                                 = 3200;
    public static final char TABLE_NO_LA_DELIST                                           = 3201;
    public static final char TABLE_NO_LA_DIVIDEND                                         = 3202;
    public static final char TABLE_NO_LA_IPO                                              = 3203;
    public static final char TABLE_NO_LA_SPLIT                                            = 3204;
    public static final char TABLE_NO_LA_SYMBOL_CHANGE                                    = 3205;
    public static final char TABLE_NO_LA_OPTION_SYMBOL_EVENT                              = 3206;

    /**
     * LA feed statistics is 352 + 3000 = 3352. The LA news tables follow at 3400 and 3401.
     */
    public static final char TABLE_NO_LA_FEED_STATISTICS                                  = 3352;
    public static final char TABLE_NO_LA_NEWS                                             = 3400;
    public static final char TABLE_NO_LA_NEWS_HEADLINE                                    = 3401;

    /**
     * The LA system message table takes 3402, the x402 slot used by every region.
     */
    public static final char TABLE_NO_LA_SYSTEM_MESSAGE                                   = 3402;

    /**
     * The LA alias tables take 3600 to 3602, with the strategy alias at 3602, as in the AP and EU
     * blocks.
     */
    public static final char TABLE_NO_LA_MISCELLANEOUS_ALIAS                              = 3600;
    public static final char TABLE_NO_LA_FUTURE_ALIAS                                     = 3601;
    public static final char TABLE_NO_LA_STRATEGY_ALIAS                                   = 3602;

    /**
     * The 4000s hold unprefixed end-of-day and event tables from 4000 to 4005. Dividend, split and
     * symbol change here (4002 to 4004) have numbers distinct from the NA ones (202, 204, 205), so
     * the two sets of tables cannot be mixed up by number.
     */
    public static final char TABLE_NO_LISTING_END_OF_DAY                                 = 4000;
    public static final char TABLE_NO_INDEX_END_OF_DAY                                    = 4001;
    public static final char TABLE_NO_DIVIDEND                                            = 4002;
    public static final char TABLE_NO_SPLIT                                               = 4003;
    public static final char TABLE_NO_SYMBOL_CHANGE                                       = 4004;
    /**
     * Number 4005 is the highest named table. Everything from 4006 up to
     * TABLE_NO_CONTRIBUTION_BASE is unassigned.
     */
    public static final char TABLE_NO_FOREX_END_OF_DAY                                    = 4005;
   
}
