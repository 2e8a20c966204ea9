/*
 * Defines numeric permission ids as char constants, plus one check that tells real ids from the
 * two sentinel values. Ids 1 to 370 form one gap-free block, ids 500 to 581 form the gap-free
 * end-of-day block, and 0 stands for no permission. The sentinels sit at the top of the char
 * range, far above every named id, and the contribution base at 5000 lies between the blocks and
 * the sentinels. Nothing here holds state: callers read the constants statically and pass ids to
 * isActualPermissionId where a sentinel must be excluded.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

/**
 * Holds only constants and one static check, so it needs no instance. Every field is a static
 * final char set from a constant expression, so the Java compiler copies each value into the
 * classes that use it. A changed number here takes effect elsewhere only after those classes are
 * recompiled, and any value held elsewhere under an old number keeps that old number.
 */
public class PermissionIds
{
    /**
     * Sentinel at 65535, the largest value a char can hold. Because char is unsigned, casting the
     * int -1 to char gives exactly this value. No named id comes near it, since the highest
     * non-sentinel constant is the contribution base at 5000. isActualPermissionId rejects it.
     */
    public static final char PERMISSION_ID_UNKNOWN = 0xffff;
    /**
     * Second sentinel, one below UNKNOWN at 65534; casting the int -2 to char lands here. The two
     * sentinels are the only values isActualPermissionId rejects, so a new id must not take either
     * of them.
     */
    public static final char PERMISSION_ID_LIST = 0xfffe;

    /**
     * Zero is also the default value of a char field or array element, so a slot that is never
     * assigned reads as this id. Casting the int 65536 to char also wraps to 0.
     * isActualPermissionId returns true for it, since it tests only the two sentinels, so code
     * that must tell "none" from a real id has to compare against this constant itself.
     */
    public static final char PERMISSION_ID_NONE = 0;
    
    /**
     * Numbered ids start at 1 and rise by exactly one per constant up to 370, with no gaps, so an
     * id appended to this block takes the next free number after the last one. Ids named as a
     * level 1 and level 2 grade often sit on neighbouring numbers, as 1 and 2 do here.
     */
    public static final char PERMISSION_ID_NASDAQ_LEVEL1 = 1;
    public static final char PERMISSION_ID_NASDAQ_LEVEL2 = 2;
    public static final char PERMISSION_ID_NASDAQ_INDEX = 3;
    @Deprecated
    public static final char PERMISSION_ID_NASDAQ_ADF = 4;
    public static final char PERMISSION_ID_CTA_TAPE_A = 5;
    public static final char PERMISSION_ID_CTA_TAPE_A_INDEX = 6;
    public static final char PERMISSION_ID_CTA_TAPE_B = 7;
    public static final char PERMISSION_ID_CTA_TAPE_B_INDEX = 8;
    /**
     * Ids 9 to 12 mix kept and deprecated entries: 10 and 12 are deprecated, while 9 and 11 are
     * not. Deprecated ids therefore sit anywhere in the sequence, not only at its end.
     */
    public static final char PERMISSION_ID_OPRA_COMPOSITE = 9;
    @Deprecated
    public static final char PERMISSION_ID_OPRA_FCO = 10;
    public static final char PERMISSION_ID_OPRA_INDEX = 11;
    @Deprecated
    public static final char PERMISSION_ID_OPRA_FOREX = 12;
    public static final char PERMISSION_ID_CBOT = 13;
    public static final char PERMISSION_ID_CBOT_MINI = 14;
    public static final char PERMISSION_ID_CBOT_DJ_INDEX = 15;
    public static final char PERMISSION_ID_KCBOT = 16;
    public static final char PERMISSION_ID_NYMEX = 17;
    public static final char PERMISSION_ID_COMEX = 18;
    public static final char PERMISSION_ID_ICE_FUTURES_US = 19;
    public static final char PERMISSION_ID_CORPORATE_ACTION = 20;
    public static final char PERMISSION_ID_SECURITY = 21;
    public static final char PERMISSION_ID_COMPANY = 22;
    /**
     * Ids 23 to 28 form two runs of three, each made of a level 1 id, its level 2 id and an index
     * id on consecutive numbers.
     */
    public static final char PERMISSION_ID_TSX_LEVEL1 = 23;
    public static final char PERMISSION_ID_TSX_LEVEL2 = 24;
    public static final char PERMISSION_ID_TSX_INDEX = 25;
    public static final char PERMISSION_ID_TSX_VENTURE_LEVEL1 = 26;
    public static final char PERMISSION_ID_TSX_VENTURE_LEVEL2 = 27;
    public static final char PERMISSION_ID_TSX_VENTURE_INDEX = 28;
    public static final char PERMISSION_ID_NASDAQ_MFDS = 29;
    public static final char PERMISSION_ID_DJN = 30;
    public static final char PERMISSION_ID_COMTEX = 31;
    /**
     * Ids 32 to 37 share one prefix. There is a base id at 32, two level 1/level 2 pairs at 33–34
     * and 35–36, and an index id at 37.
     */
    public static final char PERMISSION_ID_CME = 32;
    public static final char PERMISSION_ID_CME_E_MINI_LEVEL1 = 33;
    public static final char PERMISSION_ID_CME_E_MINI_LEVEL2 = 34;
    public static final char PERMISSION_ID_CME_GLOBEX_LEVEL1 = 35;
    public static final char PERMISSION_ID_CME_GLOBEX_LEVEL2 = 36;
    public static final char PERMISSION_ID_CME_SP_INDEX = 37;
    public static final char PERMISSION_ID_INTERNAL = 38;
    public static final char PERMISSION_ID_NYSE_ARCA = 39;
    @Deprecated
    public static final char PERMISSION_ID_BRUT = 40;
    @Deprecated
    public static final char PERMISSION_ID_INET = 41;
    public static final char PERMISSION_ID_OPRA_REGIONAL = 42;
    /**
     * This level 1 id is 43, while the level 2 id with the same prefix is 60. Paired ids are
     * therefore not always neighbours, and one cannot be derived from the other by adding 1. The
     * same holds for 44 and 181, and for 46 and 180.
     */
    public static final char PERMISSION_ID_MONTREAL_LEVEL1 = 43;
    public static final char PERMISSION_ID_ONE_CHICAGO_LEVEL1 = 44;
    public static final char PERMISSION_ID_MORNINGSTAR = 45;
    public static final char PERMISSION_ID_CFE_LEVEL1 = 46;
    public static final char PERMISSION_ID_TSX_FOREX = 47;
    public static final char PERMISSION_ID_ASX = 48;
    @Deprecated
    public static final char PERMISSION_ID_HEMSCOTT = 49;
    public static final char PERMISSION_ID_CSE_LISTED_SECURITIES = 50;
    public static final char PERMISSION_ID_COMTEX_PUBCO_CANADA = 51;
    public static final char PERMISSION_ID_COMTEX_PUBLIC_COMPANIES = 52;
    public static final char PERMISSION_ID_WORKSTATION_FULL = 53;
    @Deprecated
    public static final char PERMISSION_ID_NEWSTEX = 54;
    @Deprecated
    public static final char PERMISSION_ID_AMX = 55;
    @Deprecated
    public static final char PERMISSION_ID_PBOT = 56;
    public static final char PERMISSION_ID_TSX_NEWS = 57;
    public static final char PERMISSION_ID_NASDAQ_TOTAL_VIEW = 58;
    public static final char PERMISSION_ID_NYSE_OPEN_BOOK = 59; 
    public static final char PERMISSION_ID_MONTREAL_LEVEL2 = 60;
    public static final char PERMISSION_ID_MIDNIGHT_TRADER_EXTENDED = 61;
    
    @Deprecated
    public static final char PERMISSION_ID_NASDAQ_OPEN_VIEW = 62;

    public static final char PERMISSION_ID_MIDNIGHT_TRADER_EARNINGS = 63;
    public static final char PERMISSION_ID_OTC_MARKETS_LEVEL2 = 64;
    public static final char PERMISSION_ID_MGEX = 65;
    public static final char PERMISSION_ID_EUREX_LEVEL1 = 66;
    public static final char PERMISSION_ID_ASX_TRADE24 = 67;
    public static final char PERMISSION_ID_CBOE_INDEX = 68;
    public static final char PERMISSION_ID_ICE_FUTURES_EUROPE = 69;
    public static final char PERMISSION_ID_EDGX = 70;
    @Deprecated
    public static final char PERMISSION_ID_AMEX_DEPTH_OF_BOOK = 71;
    public static final char PERMISSION_ID_TSE = 72;
    public static final char PERMISSION_ID_SGX = 73;
    public static final char PERMISSION_ID_BOX_LEVEL1 = 74;
    public static final char PERMISSION_ID_BOX_LEVEL2 = 75;
    public static final char PERMISSION_ID_NSX = 76;
    public static final char PERMISSION_ID_ICE_FUTURES_CANADA = 77;
    public static final char PERMISSION_ID_LME = 78;
    public static final char PERMISSION_ID_CSE_ALL_CANADIAN_LEVEL1 = 79;
    public static final char PERMISSION_ID_CSE_ALL_CANADIAN_LEVEL2 = 80;
    /**
     * This level 1 id, 81, is larger than its level 2 counterpart, 64, so the order of paired
     * numbers is not fixed either.
     */
    public static final char PERMISSION_ID_OTC_MARKETS_LEVEL1 = 81;
    public static final char PERMISSION_ID_NAGOYA = 82;
    public static final char PERMISSION_ID_FUKUOKA = 83;
    public static final char PERMISSION_ID_SAPPORO = 84;
    public static final char PERMISSION_ID_HKSE_LEVEL1 = 85;
    @Deprecated
    public static final char PERMISSION_ID_OSE = 86;
    public static final char PERMISSION_ID_BZX_LEVEL1 = 87;
    public static final char PERMISSION_ID_DUBAI_MERCANTILE_EXCHANGE = 88;
    @Deprecated
    public static final char PERMISSION_ID_ICE_LEVEL2 = 89;
    /**
     * Ids 90, 91 and 92 are deprecated in a row, and 93 after them is active again.
     */
    @Deprecated
    public static final char PERMISSION_ID_ITA_LEVEL1 = 90;
    @Deprecated
    public static final char PERMISSION_ID_ITA_LEVEL2 = 91;
    @Deprecated
    public static final char PERMISSION_ID_JASDAQ_AUCTION_TRADING = 92;
    public static final char PERMISSION_ID_JASDAQ_INDEX = 93;
    public static final char PERMISSION_ID_EURONEXT_COMMODITY_DERIVATIVES = 94;
    /**
     * Ids 95 to 97 are three deprecated ids in a row. Each still holds its number, so 98 follows
     * directly.
     */
    @Deprecated
    public static final char PERMISSION_ID_NYSE_LIFFE_PARIS_COMMODITIES_LEVEL1 = 95;
    @Deprecated
    public static final char PERMISSION_ID_NYSE_LIFFE_COMMODITIES_LEVEL2 = 96;
    @Deprecated
    public static final char PERMISSION_ID_NYSE_LIFFE_PARIS_COMMODITIES_LEVEL2 = 97;
    public static final char PERMISSION_ID_HKFE = 98;
    /**
     * Ids 99 to 104 are three level 1/level 2 pairs in a row. In each pair here, level 1 takes the
     * odd number and level 2 the even one that follows.
     */
    public static final char PERMISSION_ID_LSE_UK_LEVEL1 = 99;
    public static final char PERMISSION_ID_LSE_UK_LEVEL2 = 100;
    public static final char PERMISSION_ID_LSE_INTERNATIONAL_LEVEL1 = 101;
    public static final char PERMISSION_ID_LSE_INTERNATIONAL_LEVEL2 = 102;
    public static final char PERMISSION_ID_LSE_EUROPEAN_LEVEL1 = 103;
    public static final char PERMISSION_ID_LSE_EUROPEAN_LEVEL2 = 104;
    public static final char PERMISSION_ID_BOVESPA_LEVEL1 = 105;
    public static final char PERMISSION_ID_BOVESPA_LEVEL2 = 106;
    public static final char PERMISSION_ID_SGX_DERIVATIVES = 107;
    public static final char PERMISSION_ID_CHX = 108;
    public static final char PERMISSION_ID_ISE = 109;
    public static final char PERMISSION_ID_TOCOM = 110;
    @Deprecated
    public static final char PERMISSION_ID_MCEX = 111;
    public static final char PERMISSION_ID_INSTINET_CBX = 112;
    public static final char PERMISSION_ID_TAIFEX = 113;
    @Deprecated
    public static final char PERMISSION_ID_TAIFEX_LEVEL2 = 114;
    public static final char PERMISSION_ID_CHI_X_CANADA_LEVEL1 = 115;
    public static final char PERMISSION_ID_CHI_X_EUROPE_LEVEL1 = 116;
    @Deprecated
    public static final char PERMISSION_ID_NASDAQ_INDEX_CONSTITUENTS = 117;
    public static final char PERMISSION_ID_NYSE_CORPORATE_ACTION = 118;
    public static final char PERMISSION_ID_NYSE_ARCA_OPTIONS = 119;
    @Deprecated
    public static final char PERMISSION_ID_LME_STEEL = 120;
    @Deprecated
    public static final char PERMISSION_ID_LME_PLASTICS = 121;
    /**
     * Ids 122 and 123 are a level 1/level 2 pair, and 124 after them is deprecated.
     */
    public static final char PERMISSION_ID_BMF_LEVEL1 = 122;
    public static final char PERMISSION_ID_BMF_LEVEL2 = 123;
    @Deprecated
    public static final char PERMISSION_ID_BME = 124;
    public static final char PERMISSION_ID_TWSE = 125;
    @Deprecated
    public static final char PERMISSION_ID_TDEX = 126;
    /**
     * 127 is the largest value that fits in a signed byte. Every id up to this one survives a cast
     * to byte unchanged, but from 128 on the cast changes the value.
     */
    public static final char PERMISSION_ID_ALPHA_LEVEL1 = 127;

    /**
     * Casting 128 to byte gives -128, so this is the first id that a narrowing to byte would turn
     * negative.
     */
    @Deprecated
    public static final char PERMISSION_ID_OSE_SPOT = 128;
    public static final char PERMISSION_ID_OSE_FUTURES = 129;
    public static final char PERMISSION_ID_OSE_INDEX = 130;
    public static final char PERMISSION_ID_OSE_OPTIONS = 131;
    public static final char PERMISSION_ID_US_VIRTUAL_BOOK = 132;
    public static final char PERMISSION_ID_NYSE_LIFFE_US = 133;
    public static final char PERMISSION_ID_OMX_DERIVATIVES_NORDIC_LEVEL1 = 134;
    public static final char PERMISSION_ID_OMX_DERIVATIVES_NORDIC_LEVEL2 = 135;
    public static final char PERMISSION_ID_OMX_EQUITY_BALTIC_LEVEL1 = 136;
    public static final char PERMISSION_ID_OMX_EQUITY_BALTIC_LEVEL2 = 137;
    public static final char PERMISSION_ID_OMX_EQUITY_NORDIC_LEVEL1 = 138;
    public static final char PERMISSION_ID_OMX_EQUITY_NORDIC_LEVEL2 = 139;
    /**
     * Ids 140 to 143 are four deprecated ids in a row, each still holding its number.
     */
    @Deprecated
    public static final char PERMISSION_ID_OMX_FIXED_INCOME_BALTIC_LEVEL1 = 140;
    @Deprecated
    public static final char PERMISSION_ID_OMX_FIXED_INCOME_BALTIC_LEVEL2 = 141;
    @Deprecated
    public static final char PERMISSION_ID_OMX_FIXED_INCOME_NORDIC_LEVEL1 = 142;
    @Deprecated
    public static final char PERMISSION_ID_OMX_FIXED_INCOME_NORDIC_LEVEL2 = 143;
    public static final char PERMISSION_ID_KOSPI = 144;
    /**
     * The futures id, 145, sits next to 144, while the options id with the same prefix is 329, far
     * later. Ids that share a prefix are therefore spread across the list.
     */
    public static final char PERMISSION_ID_KOSPI_FUTURES = 145;
    public static final char PERMISSION_ID_EURONEXT_UTP_LEVEL1 = 146;
    public static final char PERMISSION_ID_EURONEXT_UTP_NYSE_ARCA_EUROPE = 147;
    public static final char PERMISSION_ID_EURONEXT_UTP_SMART_POOL = 148;
    /**
     * This level 2 id is 149, while the level 1 id with the same prefix is 66, 83 numbers earlier.
     */
    public static final char PERMISSION_ID_EUREX_LEVEL2 = 149;
    public static final char PERMISSION_ID_BULGARIAN_INDEX = 150;
    public static final char PERMISSION_ID_BULGARIAN_LEVEL1 = 151;
    public static final char PERMISSION_ID_BULGARIAN_LEVEL2 = 152;
    @Deprecated
    public static final char PERMISSION_ID_DBAG_CUSTOM_INDEX = 153;
    public static final char PERMISSION_ID_DBAG_INDEX = 154;
    @Deprecated
    public static final char PERMISSION_ID_DBAG_NEWS = 155;
    @Deprecated
    public static final char PERMISSION_ID_DBAG_PRIME_SELECT_BONDS = 156;
    public static final char PERMISSION_ID_DBAG_REGIONAL_EXCHANGE = 157;
    public static final char PERMISSION_ID_DUBLIN_INDEX = 158;
    public static final char PERMISSION_ID_DUBLIN_LEVEL1 = 159;
    public static final char PERMISSION_ID_DUBLIN_LEVEL2 = 160;
    @Deprecated
    public static final char PERMISSION_ID_FRANKFURT_FUNDS = 161;
    @Deprecated
    public static final char PERMISSION_ID_IBOXX_EUR_BONDS = 162;
    @Deprecated
    public static final char PERMISSION_ID_IBOXX_GBP_BONDS = 163;
    @Deprecated
    public static final char PERMISSION_ID_IBOXX_INDEX = 164;
    @Deprecated
    public static final char PERMISSION_ID_NEWEX_LEVEL1 = 165;
    @Deprecated
    public static final char PERMISSION_ID_NEWEX_LEVEL2 = 166;
    public static final char PERMISSION_ID_SCOACH_FRANKFURT = 167;
    public static final char PERMISSION_ID_STOXX_INDEX = 168;
    public static final char PERMISSION_ID_VOLA_INDEX = 169;
    public static final char PERMISSION_ID_XETRA_LEVEL1 = 170;
    public static final char PERMISSION_ID_XETRA_LEVEL2 = 171;
    /**
     * Ids 172 to 175 are four deprecated ids in a row, made of two level 1/level 2 pairs.
     */
    @Deprecated
    public static final char PERMISSION_ID_XETRA_EUSTARS_LEVEL1 = 172;
    @Deprecated
    public static final char PERMISSION_ID_XETRA_EUSTARS_LEVEL2 = 173;
    @Deprecated
    public static final char PERMISSION_ID_XETRA_USSTARS_LEVEL1 = 174;
    @Deprecated
    public static final char PERMISSION_ID_XETRA_USSTARS_LEVEL2 = 175;
    public static final char PERMISSION_ID_DJEN = 176;
    public static final char PERMISSION_ID_KOSDAQ = 177;
    public static final char PERMISSION_ID_TSE_NIKKEI_INDEX = 178;
    @Deprecated
    public static final char PERMISSION_ID_OSE_RUSSELL_NOMURA_INDEX = 179;
    public static final char PERMISSION_ID_CFE_LEVEL2 = 180;
    public static final char PERMISSION_ID_ONE_CHICAGO_LEVEL2 = 181;
    /**
     * Ids 182 to 185 are FULL variants of ids 72, 82, 83 and 84, grouped together instead of
     * placed next to their plain ids. A variant's number cannot be computed from the plain id.
     */
    public static final char PERMISSION_ID_TSE_FULL = 182;
    public static final char PERMISSION_ID_NAGOYA_FULL = 183;
    public static final char PERMISSION_ID_FUKUOKA_FULL = 184;
    public static final char PERMISSION_ID_SAPPORO_FULL = 185;
    public static final char PERMISSION_ID_EURONEXT_CURRENCY_DERIVATIVES = 186;
    @Deprecated
    public static final char PERMISSION_ID_NYSE_LIFFE_FIXED_INCOME_LEVEL2 = 187;
    public static final char PERMISSION_ID_EURONEXT_EQUITY_AND_INDEX_DERIVATIVES = 188;
    @Deprecated
    public static final char PERMISSION_ID_NYSE_LIFFE_EQUITY_LEVEL2 = 189;
    @Deprecated
    public static final char PERMISSION_ID_TOKYO_AIM = 190;
    public static final char PERMISSION_ID_TSE_TOPIX = 191;
    @Deprecated
    public static final char PERMISSION_ID_TOKYO_AIM_FULL = 192;
    public static final char PERMISSION_ID_UK_VIRTUAL_BOOK = 193;
    public static final char PERMISSION_ID_BORSA_ITALIANA_AFF_LEVEL1 = 194;
    public static final char PERMISSION_ID_BORSA_ITALIANA_AFF_LEVEL2 = 195;
    public static final char PERMISSION_ID_BORSA_ITALIANA_DER_LEVEL1 = 196;
    public static final char PERMISSION_ID_BORSA_ITALIANA_DER_LEVEL2 = 197;
    @Deprecated
    public static final char PERMISSION_ID_BORSA_ITALIANA_MOT_LEVEL1 = 198;
    @Deprecated
    public static final char PERMISSION_ID_BORSA_ITALIANA_MOT_LEVEL2 = 199;
    public static final char PERMISSION_ID_BORSA_ITALIANA_FTSE_INDEX = 200;
    @Deprecated
    public static final char PERMISSION_ID_BORSA_ITALIANA_INDEXES_LEVEL2 = 201;
    @Deprecated
    public static final char PERMISSION_ID_KABU = 202;
    public static final char PERMISSION_ID_EURONEXT_UTP_LEVEL2 = 203;
    public static final char PERMISSION_ID_MEFF_DERIVATIVES_LEVEL1 = 204;
    public static final char PERMISSION_ID_MEFF_DERIVATIVES_LEVEL2 = 205;
    public static final char PERMISSION_ID_SIBE_EQUITY_LEVEL1 = 206;
    public static final char PERMISSION_ID_SIBE_EQUITY_LEVEL2 = 207;
    public static final char PERMISSION_ID_PHLX_ORDERS = 208;
    public static final char PERMISSION_ID_PHLX = 209;
    public static final char PERMISSION_ID_OPRA_FLEX = 210;
    public static final char PERMISSION_ID_OSLO_EQUITIES_LEVEL1 = 211;
    public static final char PERMISSION_ID_OSLO_EQUITIES_LEVEL2 = 212;
    public static final char PERMISSION_ID_OSLO_FIXED_INCOME_LEVEL1 = 213;
    public static final char PERMISSION_ID_OSLO_FIXED_INCOME_LEVEL2 = 214;
    public static final char PERMISSION_ID_OSLO_WARRANTS_LEVEL1 = 215;
    public static final char PERMISSION_ID_OSLO_WARRANTS_LEVEL2 = 216;
    public static final char PERMISSION_ID_OSLO_INDEX = 217;
    public static final char PERMISSION_ID_OSLO_NEWS = 218;
    public static final char PERMISSION_ID_SIX_LEVEL1 = 219;
    public static final char PERMISSION_ID_SIX_LEVEL2 = 220;
    public static final char PERMISSION_ID_SCOACH_SWITZERLAND = 221;
    public static final char PERMISSION_ID_HOTSPOT_FX = 222;
    public static final char PERMISSION_ID_FX_ALL = 223;
    public static final char PERMISSION_ID_FX_VIRTUAL_BOOK = 224;
    public static final char PERMISSION_ID_SBI = 225;
    public static final char PERMISSION_ID_CHI_X_JAPAN = 226;
    public static final char PERMISSION_ID_EBS = 227;
    public static final char PERMISSION_ID_RUSSELL_TICK = 228;
    public static final char PERMISSION_ID_ICE_FUTURES_US_INDEX = 229;
    public static final char PERMISSION_ID_CITI = 230;
    public static final char PERMISSION_ID_CURRENEX = 231;
    public static final char PERMISSION_ID_BARCLAYS = 232;
    /**
     * Ids 233 to 237 are five deprecated ids in a row, followed by an active id at 238.
     */
    @Deprecated
    public static final char PERMISSION_ID_JP_MORGAN = 233;
    @Deprecated
    public static final char PERMISSION_ID_GOLDMAN_SACHS = 234;
    @Deprecated
    public static final char PERMISSION_ID_SOCIETE_GENERALE = 235;
    @Deprecated
    public static final char PERMISSION_ID_RBS = 236;
    @Deprecated
    public static final char PERMISSION_ID_BOA = 237;
    public static final char PERMISSION_ID_GREEN_EXCHANGE = 238;
    public static final char PERMISSION_ID_LBMA_GOLD_FORWARD_CURVES = 239;
    public static final char PERMISSION_ID_MERGENT = 240;
    public static final char PERMISSION_ID_TOKYO_GRAIN_EXCHANGE = 241;
    public static final char PERMISSION_ID_OSE_FUTURES_BBO_DEPTH = 242;
    public static final char PERMISSION_ID_OSE_FUTURES_ORDER = 243;
    public static final char PERMISSION_ID_OSE_OPTIONS_BBO_DEPTH = 244;
    public static final char PERMISSION_ID_OSE_OPTIONS_ORDER = 245;
    public static final char PERMISSION_ID_OSE_DERIVATIVES_NIKKEI_INDEX = 246;
    public static final char PERMISSION_ID_OSE_DERIVATIVES_RUSSELL_NOMURA_INDEX = 247;
    public static final char PERMISSION_ID_EURONEXT_UTP_INDEX = 248;
    public static final char PERMISSION_ID_LSE_FTSE_INDEX = 249;
    public static final char PERMISSION_ID_TSE_HIGH_SPEED_INDEX = 250;
    public static final char PERMISSION_ID_CME_SP_FREE_INDEX = 251;
    public static final char PERMISSION_ID_NYSE_GLOBAL_INDEX = 252;
    public static final char PERMISSION_ID_UBS = 253;
    public static final char PERMISSION_ID_EEX_LEVEL1 = 254;
    /**
     * 255 is the largest value of an unsigned byte. Casting it to a signed byte gives -1.
     */
    public static final char PERMISSION_ID_EEX_LEVEL2 = 255;
    /**
     * 256 is the first id that needs more than eight bits. Casting it to byte gives 0, the same
     * value as PERMISSION_ID_NONE, so any narrowing below char loses ids from here on.
     */
    public static final char PERMISSION_ID_TMX_SELECT_LEVEL1 = 256;
    public static final char PERMISSION_ID_SGX_LEVEL2 = 257;
    public static final char PERMISSION_ID_SGX_DERIVATIVES_LEVEL2 = 258;
    public static final char PERMISSION_ID_SGX_DERIVATIVES_LME_METAL = 259;
    public static final char PERMISSION_ID_SGX_DERIVATIVES_COMMODITY = 260;
    public static final char PERMISSION_ID_NYSE_MKT_OPEN_BOOK = 261;
    public static final char PERMISSION_ID_HKSE_SSE_NON_REDISTRIBUTABLE_INDEX = 262;
    public static final char PERMISSION_ID_HKSE_CSI_NON_REDISTRIBUTABLE_INDEX = 263;
    public static final char PERMISSION_ID_NYSE_AMEX_OPTIONS = 264;
    public static final char PERMISSION_ID_OSLO_DERIVATIVES_LEVEL1 = 265;
    public static final char PERMISSION_ID_OSLO_DERIVATIVES_LEVEL2 = 266;
    public static final char PERMISSION_ID_TURQUOISE_DERIVATIVES_LEVEL1 = 267;
    public static final char PERMISSION_ID_TURQUOISE_DERIVATIVES_LEVEL2 = 268;
    public static final char PERMISSION_ID_CANADA_COMPOSITE = 269;
    public static final char PERMISSION_ID_CHI_X_CANADA_LEVEL2 = 270;
    public static final char PERMISSION_ID_ALPHA_LEVEL2 = 271;
    public static final char PERMISSION_ID_TMX_SELECT_LEVEL2 = 272;
    public static final char PERMISSION_ID_OMEGA_ATS_LEVEL1 = 273;
    public static final char PERMISSION_ID_OMEGA_ATS_LEVEL2 = 274;
    public static final char PERMISSION_ID_CA_VIRTUAL_BOOK = 275;
    public static final char PERMISSION_ID_HKSE_HSI_NON_REDISTRIBUTABLE_INDEX = 276;
    public static final char PERMISSION_ID_BATS_EUROPE_LEVEL1 = 277;
    public static final char PERMISSION_ID_EDGA = 278;
    public static final char PERMISSION_ID_WBAG_INDEX = 279;
    public static final char PERMISSION_ID_WBAG_CASH_MARKET_LEVEL1 = 280;
    public static final char PERMISSION_ID_WBAG_CASH_MARKET_LEVEL2 = 281;
    public static final char PERMISSION_ID_WBAG_STRUCTURED_PRODUCTS_LEVEL1 = 282;
    public static final char PERMISSION_ID_WBAG_STRUCTURED_PRODUCTS_LEVEL2 = 283;
    public static final char PERMISSION_ID_WBAG_DERIVATIVES_MARKET_LEVEL1 = 284;
    public static final char PERMISSION_ID_WBAG_DERIVATIVES_MARKET_LEVEL2 = 285;
    public static final char PERMISSION_ID_PSE_CASH_MARKET_LEVEL1 = 286;
    public static final char PERMISSION_ID_PSE_CASH_MARKET_LEVEL2 = 287;
    public static final char PERMISSION_ID_BSE_LEVEL1 = 288;
    public static final char PERMISSION_ID_BSE_LEVEL2 = 289;
    public static final char PERMISSION_ID_OMX_NORDIC_INDEX = 290;
    public static final char PERMISSION_ID_OMX_BALTIC_INDEX = 291;
    public static final char PERMISSION_ID_PSE_INDEX = 292;
    public static final char PERMISSION_ID_BSE_INDEX = 293;
    public static final char PERMISSION_ID_BATS_EUROPE_LEVEL2 = 294;
    public static final char PERMISSION_ID_CHI_X_EUROPE_LEVEL2 = 295;
    public static final char PERMISSION_ID_TURQUOISE_EQUITIES_LEVEL1 = 296;
    public static final char PERMISSION_ID_TURQUOISE_EQUITIES_LEVEL2 = 297;
    /**
     * Ids 298 to 301 follow a level 1, BBO depth, order pattern with an index at 301. Ids 302 to
     * 304 below repeat the same three-part pattern without an index.
     */
    public static final char PERMISSION_ID_ATHEX_LEVEL1 = 298;
    public static final char PERMISSION_ID_ATHEX_BBO_DEPTH = 299;
    public static final char PERMISSION_ID_ATHEX_ORDER = 300;
    public static final char PERMISSION_ID_ATHEX_INDEX = 301;
    public static final char PERMISSION_ID_CYPRUS_LEVEL1   = 302;
    public static final char PERMISSION_ID_CYPRUS_BBO_DEPTH= 303;
    public static final char PERMISSION_ID_CYPRUS_ORDER    = 304;
    public static final char PERMISSION_ID_OMX_VINX_INDEX = 305;
    public static final char PERMISSION_ID_BRAZIL_VIRTUAL_BOOK = 306;
    public static final char PERMISSION_ID_HKSE_BBO_DEPTH = 307;
    public static final char PERMISSION_ID_HKSE_BROKER_QUEUE = 308;
    public static final char PERMISSION_ID_HKSE_ODD_LOT_ORDER = 309;
    public static final char PERMISSION_ID_HKSE_SP_NON_REDISTRIBUTABLE_INDEX = 310;
    public static final char PERMISSION_ID_HKSE_REDISTRIBUTABLE_INDEX = 311;
    public static final char PERMISSION_ID_TPI = 312;
    public static final char PERMISSION_ID_EURONEXT_UTP_RMF = 313;
    public static final char PERMISSION_ID_BURSA_MALAYSIA_EQUITIES = 314;
    public static final char PERMISSION_ID_BURSA_MALAYSIA_INDEX = 315;
    public static final char PERMISSION_ID_BURSA_MALAYSIA_DERIVATIVES = 316;
    public static final char PERMISSION_ID_IDX = 317;
    
    /**
     * Ids 318 to 321 are two level 1/level 2 pairs on consecutive numbers.
     */
    public static final char PERMISSION_ID_SET_LEVEL1 = 318;
    public static final char PERMISSION_ID_SET_LEVEL2 = 319;
    
    public static final char PERMISSION_ID_TFEX_LEVEL1 = 320;
    public static final char PERMISSION_ID_TFEX_LEVEL2 = 321;
    
    public static final char PERMISSION_ID_PHILIPPINES = 322;

    public static final char PERMISSION_ID_NASDAQ_BASIC = 323;

    public static final char PERMISSION_ID_SHANGHAI = 324;
    public static final char PERMISSION_ID_NSE_INDIA_EQUITIES_LEVEL1 = 325;
    public static final char PERMISSION_ID_NSE_INDIA_EQUITIES_LEVEL2 = 326;
    public static final char PERMISSION_ID_NSE_INDIA_DERIVATIVES_LEVEL1 = 327;
    public static final char PERMISSION_ID_NSE_INDIA_DERIVATIVES_LEVEL2 = 328;
    public static final char PERMISSION_ID_KOSPI_OPTIONS = 329;
    public static final char PERMISSION_ID_BSE_INDIA_SPOT_LEVEL1 = 330;
    public static final char PERMISSION_ID_SHANGHAI_INDEX = 331;

    /**
     * Ids 332 to 341 form one block of ten sharing a prefix. Several of them repeat names of
     * earlier ids, for example 333 and 334 against 5 and 7, but carry their own numbers, and
     * nothing in this class links them.
     */
    public static final char PERMISSION_ID_HANWECK_NASDAQ               = 332;
    public static final char PERMISSION_ID_HANWECK_CTA_TAPE_A           = 333;
    public static final char PERMISSION_ID_HANWECK_CTA_TAPE_B           = 334;
    public static final char PERMISSION_ID_HANWECK_NASDAQ_INDEX         = 335;
    public static final char PERMISSION_ID_HANWECK_OPRA_INDEX           = 336;
    public static final char PERMISSION_ID_HANWECK_CBOE                 = 337;
    public static final char PERMISSION_ID_HANWECK_CBOT_DJ_INDEX        = 338;
    public static final char PERMISSION_ID_HANWECK_NYSE_GLOBAL_INDEX    = 339;
    public static final char PERMISSION_ID_HANWECK_OTC_MARKETS          = 340;
    public static final char PERMISSION_ID_HANWECK_ZERO_RATE            = 341;

    public static final char PERMISSION_ID_BZX_LEVEL2 = 342;

    public static final char PERMISSION_ID_SGX_DERIVATIVES_FX = 343;

    public static final char PERMISSION_ID_SIBE_EQUITY_INDEX = 344;

    public static final char PERMISSION_ID_SHANGHAI_FUTURES = 345;

    /**
     * 346 pairs by name with the level 1 id 330, sixteen numbers earlier. Ids 347 to 352 after it
     * are two triples, each made of a base id followed by its BBO depth id and its order id.
     */
    public static final char PERMISSION_ID_BSE_INDIA_SPOT_MARKET_BY_PRICE = 346;
    public static final char PERMISSION_ID_OSE_JGB = 347;
    public static final char PERMISSION_ID_OSE_JGB_BBO_DEPTH = 348;
    public static final char PERMISSION_ID_OSE_JGB_ORDER = 349;
    public static final char PERMISSION_ID_OSE_TOPIX = 350;
    public static final char PERMISSION_ID_OSE_TOPIX_BBO_DEPTH = 351;
    public static final char PERMISSION_ID_OSE_TOPIX_ORDER = 352;

    /**
     * Ids 353 to 355, 357 to 359, 360 to 362 and 368 to 370 all use the same order: level 1, then
     * market by price, then market by order.
     */
    public static final char PERMISSION_ID_LYNX_ATS_LEVEL1 = 353;
    public static final char PERMISSION_ID_LYNX_ATS_MARKET_BY_PRICE = 354;
    public static final char PERMISSION_ID_LYNX_ATS_MARKET_BY_ORDER = 355;

    public static final char PERMISSION_ID_LIFFE = 356;

    public static final char PERMISSION_ID_CX2_LEVEL1 = 357;
    public static final char PERMISSION_ID_CX2_MARKET_BY_PRICE = 358;
    public static final char PERMISSION_ID_CX2_MARKET_BY_ORDER = 359;

    public static final char PERMISSION_ID_BXTR_LEVEL1 = 360;
    public static final char PERMISSION_ID_BXTR_MARKET_BY_PRICE = 361;
    public static final char PERMISSION_ID_BXTR_MARKET_BY_ORDER = 362;
    
    /**
     * Ids 363 to 365 give a level 1 id and a market-by-price id followed by an index id, with no
     * market-by-order entry, unlike the three-part groups around them.
     */
    public static final char PERMISSION_ID_BSE_INDIA_DERIVATIVES_LEVEL1 = 363;
    public static final char PERMISSION_ID_BSE_INDIA_DERIVATIVES_MARKET_BY_PRICE = 364;
    public static final char PERMISSION_ID_BSE_INDIA_INDEX = 365;
    
    public static final char PERMISSION_ID_ICE_LIFFE_US = 366;
    
    public static final char PERMISSION_ID_CME_BLOOMBERG_INDEX = 367;
    
    public static final char PERMISSION_ID_AQUIS_LEVEL1 = 368;
    public static final char PERMISSION_ID_AQUIS_MARKET_BY_PRICE = 369;
    /**
     * 370 is the last id of the first block. The values 371 to 499 carry no name in this class,
     * yet isActualPermissionId still returns true for them, as it does for every value other than
     * the two sentinels.
     */
    public static final char PERMISSION_ID_AQUIS_MARKET_BY_ORDER = 370;

    
    // end of day permission ids
    public static final char PERMISSION_ID_ABU_DHABI_END_OF_DAY = 500;
	/**
	 * The end-of-day block starts at 500, leaving 129 unnamed values after 370. It runs without
	 * gaps to 581, 82 ids in all.
	 */
	public static final char PERMISSION_ID_AKTIETORGET_END_OF_DAY = 501;
	public static final char PERMISSION_ID_ALGERIAN_END_OF_DAY = 502;
	public static final char PERMISSION_ID_AMMAN_END_OF_DAY = 503;
	public static final char PERMISSION_ID_BVPASA_END_OF_DAY = 504;
	public static final char PERMISSION_ID_BAHAMAS_END_OF_DAY = 505;
	public static final char PERMISSION_ID_BAHRAIN_END_OF_DAY = 506;
	public static final char PERMISSION_ID_BANJA_LUKA_END_OF_DAY = 507;
	public static final char PERMISSION_ID_BARBADOS_END_OF_DAY = 508;
	public static final char PERMISSION_ID_BEIRUT_END_OF_DAY = 509;
	public static final char PERMISSION_ID_BELGRADE_END_OF_DAY = 510;
	public static final char PERMISSION_ID_BERMUDA_END_OF_DAY = 511;
	public static final char PERMISSION_ID_BOLSA_BOLIVIANA_END_OF_DAY = 512;
	public static final char PERMISSION_ID_LIMA_END_OF_DAY = 513;
	public static final char PERMISSION_ID_BOTSWANA_END_OF_DAY = 514;
	public static final char PERMISSION_ID_TUNIS_END_OF_DAY = 515;
	public static final char PERMISSION_ID_BULGARIAN_END_OF_DAY = 516;
	public static final char PERMISSION_ID_CAPE_VERDE_END_OF_DAY = 517;
	public static final char PERMISSION_ID_CARACAS_END_OF_DAY = 518;
	public static final char PERMISSION_ID_CASABLANCA_END_OF_DAY = 519;
	public static final char PERMISSION_ID_CAYMAN_ISLANDS_END_OF_DAY = 520;
	public static final char PERMISSION_ID_CHILEAN_ELECTRONIC_END_OF_DAY = 521;
	public static final char PERMISSION_ID_CHITTAGONG_END_OF_DAY = 522;
	public static final char PERMISSION_ID_COLUMBIA_END_OF_DAY = 523;
	public static final char PERMISSION_ID_COLOMBO_END_OF_DAY = 524;
	public static final char PERMISSION_ID_CYPRUS_END_OF_DAY = 525;
	public static final char PERMISSION_ID_DAMASCUS_END_OF_DAY = 526;
	public static final char PERMISSION_ID_DAR_ES_SALAAM_END_OF_DAY = 527;
	public static final char PERMISSION_ID_DHAKA_END_OF_DAY = 528;
	public static final char PERMISSION_ID_DOMINICAN_REPUBLIC_END_OF_DAY = 529;
	public static final char PERMISSION_ID_DOUALA_END_OF_DAY = 530;
	public static final char PERMISSION_ID_DUBAI_FINANCIAL_MARKET_END_OF_DAY = 531;
	public static final char PERMISSION_ID_EAST_CARIBBEAN_END_OF_DAY = 532;
	public static final char PERMISSION_ID_EGYPTIAN_EXCHANGE_END_OF_DAY = 533;
	public static final char PERMISSION_ID_EL_SALVADOR_END_OF_DAY = 534;
	public static final char PERMISSION_ID_GHANA_END_OF_DAY = 535;
	public static final char PERMISSION_ID_GRETAI_SECURITIES_MARKET_END_OF_DAY = 536;
	public static final char PERMISSION_ID_GUAYAQUIL_END_OF_DAY = 537;
	public static final char PERMISSION_ID_HANOI_END_OF_DAY = 538;
	public static final char PERMISSION_ID_HO_CHI_MINH_END_OF_DAY = 539;
	public static final char PERMISSION_ID_IRAQ_END_OF_DAY = 540;
	public static final char PERMISSION_ID_ISTANBUL_END_OF_DAY = 541;
	public static final char PERMISSION_ID_JAMAICA_END_OF_DAY = 542;
	public static final char PERMISSION_ID_KARACHI_END_OF_DAY = 543;
	public static final char PERMISSION_ID_KAZAKHSTAN_END_OF_DAY = 544;
	public static final char PERMISSION_ID_KHARTOUM_END_OF_DAY = 545;
	public static final char PERMISSION_ID_KUWAIT_END_OF_DAY = 546;
	public static final char PERMISSION_ID_KYRGYZ_END_OF_DAY = 547;
	public static final char PERMISSION_ID_LJUBLJANA_END_OF_DAY = 548;
	public static final char PERMISSION_ID_LUSAKA_END_OF_DAY = 549;
	public static final char PERMISSION_ID_MACEDONIAN_END_OF_DAY = 550;
	public static final char PERMISSION_ID_MALAWI_END_OF_DAY = 551;
	public static final char PERMISSION_ID_MALTA_END_OF_DAY = 552;
	public static final char PERMISSION_ID_MONTEVIDEO_END_OF_DAY = 553;
	public static final char PERMISSION_ID_MICEX_END_OF_DAY = 554;
	public static final char PERMISSION_ID_MUSCAT_END_OF_DAY = 555;
	public static final char PERMISSION_ID_NAIROBI_END_OF_DAY = 556;
	public static final char PERMISSION_ID_NAMIBIA_END_OF_DAY = 557;
	public static final char PERMISSION_ID_NASDAQ_DUBAI_END_OF_DAY = 558;
	public static final char PERMISSION_ID_COSTA_RICA_END_OF_DAY = 559;
	public static final char PERMISSION_ID_NEPAL_END_OF_DAY = 560;
	public static final char PERMISSION_ID_NIGERIAN_END_OF_DAY = 561;
	public static final char PERMISSION_ID_PALESTINE_END_OF_DAY = 562;
	public static final char PERMISSION_ID_PANAMA_END_OF_DAY = 563;
	public static final char PERMISSION_ID_PFTS_UKRAINE_END_OF_DAY = 564;
	public static final char PERMISSION_ID_QATAR_END_OF_DAY = 565;
	public static final char PERMISSION_ID_QUITO_END_OF_DAY = 566;
	public static final char PERMISSION_ID_BUCHAREST_END_OF_DAY = 567;
	public static final char PERMISSION_ID_BRVM_END_OF_DAY = 568;
	public static final char PERMISSION_ID_RUSSIAN_TRADING_SYSTEM_END_OF_DAY = 569;
	public static final char PERMISSION_ID_RWANDA_END_OF_DAY = 570;
	public static final char PERMISSION_ID_SANTIAGO_END_OF_DAY = 571;
	public static final char PERMISSION_ID_TADAWUL_END_OF_DAY = 572;
	public static final char PERMISSION_ID_SOUTH_PACIFIC_END_OF_DAY = 573;
	public static final char PERMISSION_ID_MAURITIUS_END_OF_DAY = 574;
	public static final char PERMISSION_ID_SWAZILAND_END_OF_DAY = 575;
	public static final char PERMISSION_ID_TEHRAN_END_OF_DAY = 576;
	public static final char PERMISSION_ID_TRINIDAD_AND_TOBAGO_END_OF_DAY = 577;
	public static final char PERMISSION_ID_UGANDA_END_OF_DAY = 578;
	public static final char PERMISSION_ID_UKRAINIAN_END_OF_DAY = 579;
	public static final char PERMISSION_ID_ZAGREB_END_OF_DAY = 580;
	/**
	 * 581 is the highest id of the end-of-day block and the same value as PERMISSION_ID_COUNT.
	 */
	public static final char PERMISSION_ID_ZIMBABWE_END_OF_DAY = 581;

    
    /**
     * Set to 581, the largest named id, rather than the number of named ids, which is 452 (370 +
     * 82) without zero, the sentinels or the base. A table indexed directly by id needs 582 slots,
     * indices 0 to 581, to hold every named id. The sentinels and the base lie above this value,
     * so a test such as permissionId <= PERMISSION_ID_COUNT excludes them.
     */
    public static final char PERMISSION_ID_COUNT = 581;

    /**
     * 5000 lies above every id from 0 to 581 and below the sentinel at 65534. Values from 5000
     * through 65533 therefore overlap neither the named ids nor the sentinels, and
     * isActualPermissionId returns true for all of them.
     */
    public static final char PERMISSION_ID_CONTRIBUTION_BASE = 5000;
    
    /**
     * Returns false only for the two sentinels and true for every other char. That includes 0,
     * unnamed values such as 400, and values at or above the contribution base. It checks no range
     * and no list, so true means only that the value is not one of the two placeholders, not that
     * a constant with that number exists.
     */
    public static boolean isActualPermissionId( final char permissionId )
    {
        // Both comparisons must hold for true. 0xffff fails the first and 0xfffe fails the second,
        // while 42 passes both. Being a char, the argument is never negative, and an int such as
        // 65535 passed through a cast arrives as UNKNOWN and is rejected.
        return permissionId != PERMISSION_ID_UNKNOWN && permissionId != PERMISSION_ID_LIST;
    }
}
