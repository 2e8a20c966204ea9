/*
 * Defines the separator characters used to build and split instrument symbol strings, the string
 * codes for supported exchanges, and two static helpers that parse a symbol using those
 * separators. The separators and exchange codes are compile-time constants. The three separator
 * arrays are public static fields, so every caller shares the same array instances. getExchange
 * takes the text after the last exchange-type separator and trims it at the first level2 separator
 * that follows. getDefaultCompositeSymbol keeps the prefix up to and including the last composite
 * separator. Many codes are repeated under several names, mostly deprecated aliases, so a parsed
 * code cannot tell those names apart.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

import com.ralnotro.middleware.misc.StringUtils;

/**
 * Symbol separator characters and exchange code constants for all supported exchanges.
 */
public class Exchange
{
    // ************************************************************************
    // *** Symbol Separators
    // ***
    // *** Represents the char that separates the Instrument Symbol / Base Instrument Symbol
    // *** from the Exchange.
    // ************************************************************************
    public static final char EXCHANGE_SEPARATOR = '.';
    // ************************************************************************
    // *** Represents the char that precedes the Source Exchange in Level2 symbols.
    // ************************************************************************
    public static final char QUOTE_SEPARATOR = ':';
    // ************************************************************************
    // *** Represents the char that separates the Order Symbol from the Order Exchange.
    // ************************************************************************
    public static final char ORDER_SEPARATOR = ';';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol for Spread Futures.
    // ************************************************************************
    public static final char SPREAD_FUTURES_SEPARATOR = '-';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol from the Expiration Date
    // *** for Futures and Options.
    // ************************************************************************
    public static final char EXPIRATION_DATE_SEPARATOR = '/';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol from the Strike Price.
    // ************************************************************************
    public static final char STRIKE_PRICE_SEPARATOR = '/';
    // ************************************************************************
    // *** Represents the char that identifies an Index symbol.
    // ************************************************************************
    public static final char INDEX_IDENTIFIER = '=';
    // ************************************************************************
    // *** Represents the char that separates the Symbol from the News Exchange,
    // *** or the News Exchange from the News Source.
    // ************************************************************************
    public static final char NEWS_SOURCE_SEPARATOR = '%';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol from the Exchange
    // *** for Corporate Action instruments.
    // ************************************************************************
    public static final char CORPORATE_ACTION_SEPARATOR = '%';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol from the Exchange
    // *** for Dead Instruments.
    // ************************************************************************
    public static final char DEAD_INSTRUMENT_SEPARATOR = '#';
    // ************************************************************************
    // *** Represents the char that separates the Symbol from the Expiration Date
    // *** for Forward Codes.
    // ************************************************************************
    public static final char FORWARD_CODE_SEPARATOR = '/';
    // ************************************************************************
    // *** Represents the char that separates the Base Instrument Symbol from the
    // *** Non-Common Issue suffix.
    // ************************************************************************
    public static final char NON_COMMON_ISSUE_SEPARATOR = ',';
    // ************************************************************************
    // *** Exchange separator used for Level2 instruments.
    // ************************************************************************
    public static final char LEVEL2_SEPARATOR = '-';
    // ************************************************************************
    // *** Space separator used in Symbol Strings.
    // ************************************************************************
    public static final char SYMBOL_SEPARATOR = ' ';
    // ************************************************************************
    // *** Represents the char that separates the Symbol from the Statistics Content Type.
    // ************************************************************************
    public static final char STATISTICS_SEPARATOR = '+';
    // ************************************************************************
    // *** Represents the char that separates the Symbol from the Rankings Content Type.
    // ************************************************************************
    public static final char RANKINGS_SEPARATOR = '+';
    // ************************************************************************
    // *** Represents the separator between the Market identifier and the
    // *** market depth within that market in a Symbol String.
    // ************************************************************************
    public static final char MARKET_SEPARATOR = '/';

    /**
     * Separators that end the instrument part of a composite symbol; getDefaultCompositeSymbol
     * searches for them. NEWS_SOURCE_SEPARATOR and CORPORATE_ACTION_SEPARATOR are both '%', so '%'
     * appears twice in the list, and either name stands for the same character. The '/', '+', ','
     * and space separators are not in the list, so a prefix is never cut at them; for example
     * "NS/A" stays whole. Like the other two lists, it ends with a '\0' entry. Keep that entry
     * last when adding separators.
     */
    public static final char[] g_compositeSymbolSeparatorList = { EXCHANGE_SEPARATOR, QUOTE_SEPARATOR, ORDER_SEPARATOR, NEWS_SOURCE_SEPARATOR, DEAD_INSTRUMENT_SEPARATOR, CORPORATE_ACTION_SEPARATOR, '\0' };
    /**
     * Separators that can come before an exchange code; getExchange searches for them from the end
     * of the symbol. This is the composite list without QUOTE_SEPARATOR and ORDER_SEPARATOR. So in
     * "IBM.N:Q" the last match is the '.' at index 3, not the ':' at index 5. A new separator that
     * should start an exchange code must be added here, before the '\0' entry.
     */
    public static final char[] g_exchangeSeparatorList = { EXCHANGE_SEPARATOR, NEWS_SOURCE_SEPARATOR, DEAD_INSTRUMENT_SEPARATOR, CORPORATE_ACTION_SEPARATOR, '\0' };
    /**
     * Separators that start a level2 suffix after the exchange code; getExchange cuts the code at
     * the first of these after the exchange separator. LEVEL2_SEPARATOR and
     * SPREAD_FUTURES_SEPARATOR share the same '-' character, so listing LEVEL2_SEPARATOR covers
     * both.
     */
    public static final char[] g_level2SeparatorList = { QUOTE_SEPARATOR, ORDER_SEPARATOR, LEVEL2_SEPARATOR, '\0' };

    /**
     * The MICEX exchange.
     */
    public static final String EXCHANGE_MICEX = "MICEX";
    /**
     * The Dow Jones exchange.
     */
    public static final String EXCHANGE_DOW_JONES = "DJ";
    /**
     * The Citi exchange.
     */
    public static final String EXCHANGE_CITI = "CITX";
    /**
     * The Instinet Canada Cross exchange.
     */
    public static final String EXCHANGE_INSTINET_CANADA_CROSS = "ICX";
    /**
     * The Liquidnet Canada exchange.
     */
    public static final String EXCHANGE_LIQUIDNET_CANADA = "LIQ";
    /**
     * These codes, like the ones above, are compared as exact strings. getExchange returns the
     * characters of the symbol without changing their case, so a lower-case "ubs" would not equal
     * EXCHANGE_UBS under String.equals.
     */
    public static final String EXCHANGE_JP_MORGAN = "JPMX";
    public static final String EXCHANGE_GOLDMAN_SACHS = "GSFX";
    public static final String EXCHANGE_UBS = "UBS";
    public static final String EXCHANGE_RBS = "RBS";
    public static final String EXCHANGE_BARCLAYS = "BAR";
    public static final String EXCHANGE_SOCIETE_GENERALE = "SCG";
    public static final String EXCHANGE_BOA = "BAML";
    public static final String EXCHANGE_EBS = "EBS";
    /**
     * The FX Composite exchange.
     */
    public static final String EXCHANGE_FX_COMPOSITE = "FX";
    /**
     * NX and CX are prefixes of several longer codes: NXG, NXL, NXC, NXE and CXA each add one
     * letter to one of them. Only whole-string equality keeps these codes apart.
     */
    public static final String EXCHANGE_NYMEX = "NX";
    public static final String EXCHANGE_COMEX = "CX";
    public static final String EXCHANGE_ICE = "ICE";
    public static final String EXCHANGE_NYMEX_GLOBEX = "NXG";
    public static final String EXCHANGE_NYMEX_EUROPE = "NXL";
    public static final String EXCHANGE_NYMEX_CLEARPORT = "NXC";
    public static final String EXCHANGE_OMEGA_ATS = "OMG";
    /**
     * EXCHANGE_ALPHA has the same "ATS" value as the deprecated EXCHANGE_ALPHA_TRADING further
     * down. Both differ from EXCHANGE_ALPHA_INTRA_SPREAD ("AIS").
     */
    public static final String EXCHANGE_ALPHA = "ATS";
    public static final String EXCHANGE_DUBAI_FINANCIAL_MARKET = "DFM";
    public static final String EXCHANGE_WCE = "WC";
    public static final String EXCHANGE_DUBAI_MERCANTILE_EXCHANGE = "DME";
    public static final String EXCHANGE_TDEX = "TD";

    // ************************************************************************
    // *** These are the supported ACTIV exchanges.
    // *** They are in alphabetical order.
    // ************************************************************************

    public static final String EXCHANGE_ABU_DHABI = "ADX";
    /**
     * Codes in this list are one to six characters long. Most are upper-case letters, some include
     * digits such as "C2" or "Y2", and the virtual book and Indian exchange segment codes also
     * contain '-' or '/'.
     */
    public static final String EXCHANGE_AKTIETORGET = "XSAT";
    public static final String EXCHANGE_ALGERIAN = "ALG";
    public static final String EXCHANGE_ALPHA_INTRA_SPREAD = "AIS";
    public static final String EXCHANGE_AMMAN = "AMM";
    public static final String EXCHANGE_AQUIS = "AQX";
    public static final String EXCHANGE_ASX = "ASX";
    public static final String EXCHANGE_ASX_TRADE24 = "SF";
    public static final String EXCHANGE_ATHENS = "AT";
    public static final String EXCHANGE_BAHAMAS = "BISX";
    public static final String EXCHANGE_BAHRAIN = "BAH";
    public static final String EXCHANGE_BANJA_LUKA = "BAN";
    public static final String EXCHANGE_BARBADOS = "BDS";
    public static final String EXCHANGE_BATS_EUROPE = "BTE";
    public static final String EXCHANGE_BEIRUT = "BEI";
    public static final String EXCHANGE_BELGRADE = "BEL";
    public static final String EXCHANGE_BERLIN = "BE";
    public static final String EXCHANGE_BERMUDA = "BSX";
    public static final String EXCHANGE_BERNE = "BN";
    public static final String EXCHANGE_BLOOMBERG = "BBG";
    public static final String EXCHANGE_BMF = "BMF";
    public static final String EXCHANGE_BOLSA_BOLIVIANA = "BBV";
    public static final String EXCHANGE_BOMBAY = "BB";
    public static final String EXCHANGE_BOSTON_OPTIONS = "BO";
    public static final String EXCHANGE_BOTSWANA = "BOT";
    public static final String EXCHANGE_BOVESPA = "BS";
    public static final String EXCHANGE_BRAZIL_VIRTUAL_BOOK = "BR-VB";
    public static final String EXCHANGE_BRVM = "BRVM";
    public static final String EXCHANGE_BUCHAREST = "BVB";
    public static final String EXCHANGE_BUDAPEST = "BD";
    public static final String EXCHANGE_BUENOS_AIRES = "BA";
    public static final String EXCHANGE_BULGARIAN = "BL";
    public static final String EXCHANGE_BURSA_MALAYSIA = "BM";
    public static final String EXCHANGE_BURSA_MALAYSIA_DERIVATIVES = "BMD";
    public static final String EXCHANGE_BVPASA = "ASN";
    public static final String EXCHANGE_BXTR = "BXTR";
    public static final String EXCHANGE_BYX = "BY";
    public static final String EXCHANGE_BYX_DIRECT = "EBY";
    public static final String EXCHANGE_BZX = "BT";
    public static final String EXCHANGE_BZX_DIRECT = "EB";
    public static final String EXCHANGE_CAPE_VERDE = "CV";
    public static final String EXCHANGE_CANADA_COMPOSITE = "CAC";
    public static final String EXCHANGE_CARACAS = "CS";
    public static final String EXCHANGE_CASABLANCA = "CAS";
    public static final String EXCHANGE_CAYMAN_ISLANDS = "CSX";
    public static final String EXCHANGE_CA_VIRTUAL_BOOK = "CA-VB";
    public static final String EXCHANGE_CA_VIRTUAL_BOOK_BROKER = "CA-VBB";
    public static final String EXCHANGE_CA_VIRTUAL_BOOK_PRICE = "CA-VBP";
    public static final String EXCHANGE_CSE_ALL_CANADIAN_LISTED_SECURITIES = "PT";
    public static final String EXCHANGE_CSE_LISTED_SECURITIES = "CQ";
    public static final String EXCHANGE_CBOE = "W";
    public static final String EXCHANGE_CBOE_C2 = "C2";
    public static final String EXCHANGE_CBOT = "CB";
    public static final String EXCHANGE_CBOT_GLOBEX = "CBE";
    public static final String EXCHANGE_CFE = "CF";
    public static final String EXCHANGE_CHILEAN_ELECTRONIC = "BEC";
    // ** CHINA *** //
    public static final String EXCHANGE_SHANGHAI = "SS";
    public static final String EXCHANGE_SHENZHEN = "SZ";
    public static final String EXCHANGE_SHANGHAI_FUTURES = "SHF";
    public static final String EXCHANGE_CHITTAGONG = "CHT";
    public static final String EXCHANGE_CHI_X_CANADA = "CHIC";
    public static final String EXCHANGE_CHI_X_EUROPE = "CHIX";
    public static final String EXCHANGE_CHI_X_JAPAN = "CHIJ";
    public static final String EXCHANGE_CHX = "MW";
    public static final String EXCHANGE_CHX_DIRECT = "CH";
    public static final String EXCHANGE_CME = "CM";
    public static final String EXCHANGE_CME_GLOBEX = "CMG";
    /**
     * EXCHANGE_COLOMBIA and EXCHANGE_COLUMBIA are two names for the same "BVC" value.
     */
    public static final String EXCHANGE_COLOMBIA = "BVC";
    public static final String EXCHANGE_COLUMBIA = "BVC";
    public static final String EXCHANGE_COLOMBO = "COL";
    public static final String EXCHANGE_COMEX_ACCESS = "CXA";
    public static final String EXCHANGE_COPENHAGEN = "CO";
    public static final String EXCHANGE_COSTA_RICA = "BNV";
    /**
     * EXCHANGE_CNQ, EXCHANGE_CNSX and EXCHANGE_CSE_LISTED_SECURITIES all hold "CQ". Equal string
     * constants are interned, so these names are interchangeable under both equals and ==. A
     * switch may use only one of them as a case label, because duplicate case labels do not
     * compile.
     */
    @Deprecated
    public static final String EXCHANGE_CNQ = "CQ";
    @Deprecated
    public static final String EXCHANGE_CNSX = "CQ";
    public static final String EXCHANGE_CURRENEX = "XCUR";
    public static final String EXCHANGE_CX2 = "CX2";
    public static final String EXCHANGE_CYPRUS = "CYP";
    public static final String EXCHANGE_DAMASCUS = "DAM";
    public static final String EXCHANGE_DAR_ES_SALAAM = "DAR";
    public static final String EXCHANGE_DHAKA = "DSE";
    public static final String EXCHANGE_DOMINICAN_REPUBLIC = "DR";
    public static final String EXCHANGE_DOUALA = "DSX";
    public static final String EXCHANGE_DUBLIN = "DU";
    /**
     * Single-letter values such as "D", "F", "H", "J", "L", "M", "N", "P", "Q" and "T" are
     * complete exchange codes. For example, getExchange("BMW.D") returns "D".
     */
    public static final String EXCHANGE_DUSSELDORF = "D";
    public static final String EXCHANGE_EAST_CARIBBEAN = "EC";
    public static final String EXCHANGE_EDGA = "DA";
    public static final String EXCHANGE_EDGA_DIRECT = "EDA";
    public static final String EXCHANGE_EDGX = "DX";
    public static final String EXCHANGE_EDGX_DIRECT = "EDX";
    public static final String EXCHANGE_EDX_LONDON = "EL";
    public static final String EXCHANGE_EGYPTIAN_EXCHANGE = "EGX";
    public static final String EXCHANGE_EL_SALVADOR = "BVES";
    public static final String EXCHANGE_EUREX = "EX";
    public static final String EXCHANGE_EURONEXT_AMSTERDAM = "AM";
    public static final String EXCHANGE_EURONEXT_BRUSSELS = "BR";
    public static final String EXCHANGE_EURONEXT_LIFFE = "LI";
    public static final String EXCHANGE_EURONEXT_LISBON = "LS";
    public static final String EXCHANGE_EURONEXT_PARIS = "P";
    public static final String EXCHANGE_EURONEXT_SMART_POOL = "SPO";
    public static final String EXCHANGE_EURONEXT_UTP = "EUR";
    public static final String EXCHANGE_EUROPEAN_ENERGY_EXCHANGE = "EEX";
    public static final String EXCHANGE_E_NYMEX_EUROPE = "NXE";
    public static final String EXCHANGE_FINRA_ADF = "QD";
    public static final String EXCHANGE_FIRST_NORTH_DENMARK = "XFND";
    public static final String EXCHANGE_FIRST_NORTH_ESTONIA = "FNEE";
    public static final String EXCHANGE_FIRST_NORTH_ICELAND = "ISEC";
    public static final String EXCHANGE_FIRST_NORTH_LATVIA = "FNLV";
    public static final String EXCHANGE_FIRST_NORTH_LITHUANIA = "FNLT";
    public static final String EXCHANGE_FIRST_NORTH_SWEDEN = "FNSE";
    public static final String EXCHANGE_FRANKFURT = "F";
    public static final String EXCHANGE_FUKUOKA = "FU";
    public static final String EXCHANGE_FUKUOKA_FULL = "EFU";
    public static final String EXCHANGE_FX_ALL = "FXAL";
    public static final String EXCHANGE_FX_VIRTUAL_BOOK = "FX-VB";
    public static final String EXCHANGE_GHANA = "GH";
    public static final String EXCHANGE_GREEN_EXCHANGE = "GX";
    public static final String EXCHANGE_GRETAI_SECURITIES_MARKET = "GTSM";
    public static final String EXCHANGE_GUAYAQUIL = "BVG";
    public static final String EXCHANGE_HAMBURG = "H";
    public static final String EXCHANGE_HANOI = "HNX";
    public static final String EXCHANGE_HANOVER = "HA";
    public static final String EXCHANGE_HANWECK = "HW";
    public static final String EXCHANGE_HELSINKI = "HE";
    public static final String EXCHANGE_HKFE = "HF";
    public static final String EXCHANGE_HKSE = "HK";
    public static final String EXCHANGE_HOTSPOT_FX = "HSFX";
    public static final String EXCHANGE_HO_CHI_MINH = "HSX";
    public static final String EXCHANGE_ICELAND = "IC";
    public static final String EXCHANGE_INDONESIA = "IDX";
    public static final String EXCHANGE_INSTINET_CBX = "CBX";
    public static final String EXCHANGE_IRAQ = "ISX";
    /**
     * EXCHANGE_ISE ("Y") and EXCHANGE_ISE_GEMINI ("Y2") share a first letter. The deprecated
     * EXCHANGE_INTERNATIONAL_SECURITIES below also holds "Y".
     */
    public static final String EXCHANGE_ISE = "Y";
    public static final String EXCHANGE_ISE_DIRECT = "I";
    public static final String EXCHANGE_ISE_GEMINI = "Y2";
    public static final String EXCHANGE_ISTANBUL = "IST";
    public static final String EXCHANGE_BORSA_ITALIANA = "BIT";
    public static final String EXCHANGE_JAMAICA = "JAM";
    public static final String EXCHANGE_JOHANNESBURG = "J";
    public static final String EXCHANGE_KABU = "EK";
    public static final String EXCHANGE_KARACHI = "KAR";
    public static final String EXCHANGE_KAZAKHSTAN = "KASE";
    public static final String EXCHANGE_KCBOT = "KC";
    public static final String EXCHANGE_KCBOT_ELECTRONIC = "KCE";
    public static final String EXCHANGE_KHARTOUM = "KHA";
    public static final String EXCHANGE_KOSDAQ = "KQ";
    public static final String EXCHANGE_KOREA = "KS";
    public static final String EXCHANGE_KUWAIT = "KAW";
    public static final String EXCHANGE_KYRGYZ = "KYR";
    public static final String EXCHANGE_LIMA = "LIM";
    public static final String EXCHANGE_LJUBLJANA = "LJ";
    public static final String EXCHANGE_LME = "LM";
    public static final String EXCHANGE_LSE = "L";
    public static final String EXCHANGE_LUXEMBOURG = "LU";
    public static final String EXCHANGE_LUSAKA = "LUSE";
    public static final String EXCHANGE_LYNX_ATS = "LYX";
    public static final String EXCHANGE_MACEDONIAN = "MAC";
    public static final String EXCHANGE_MALAWI = "MAL";
    public static final String EXCHANGE_MALTA = "MT";
    public static final String EXCHANGE_MAURITIUS = "SEM";
    public static final String EXCHANGE_MEFF = "MEF";
    public static final String EXCHANGE_MEXICO = "MX";
    public static final String EXCHANGE_MGEX = "MG";
    public static final String EXCHANGE_MGEX_ELECTRONIC = "MGE";
    public static final String EXCHANGE_MIAX_OPTIONS = "MI";
    public static final String EXCHANGE_MONTEVIDEO = "BVM";
    public static final String EXCHANGE_MONTREAL = "M";
    public static final String EXCHANGE_MORNINGSTAR = "TF";
    public static final String EXCHANGE_MUNICH = "MU";
    public static final String EXCHANGE_MUSCAT = "MSM";
    public static final String EXCHANGE_NAGOYA = "NG";
    public static final String EXCHANGE_NAGOYA_FULL = "ENG";
    public static final String EXCHANGE_NAIROBI = "NR";
    public static final String EXCHANGE_NAMIBIA = "NM";
    public static final String EXCHANGE_NASDAQ = "Q";
    /**
     * Several codes begin with 'Q': "Q", "QQ", "QGI", "QD", "QB", "QO" and "QX". Each is a
     * separate exchange code, matched only as a whole string.
     */
    public static final String EXCHANGE_NASDAQ_BASIC = "QQ";
    /**
     * EXCHANGE_NASDAQ_DIRECT holds "EI", the same value as the deprecated EXCHANGE_INET below.
     */
    public static final String EXCHANGE_NASDAQ_DIRECT = "EI";
    public static final String EXCHANGE_NASDAQ_DUBAI = "DIFX";
    public static final String EXCHANGE_NASDAQ_GLOBAL_INDEX = "QGI";
    public static final String EXCHANGE_NASDAQ_OMX_BX = "B";
    public static final String EXCHANGE_NASDAQ_OMX_BX_OPTIONS = "BX";
    public static final String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS = "XO";
    public static final String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS_DIRECT = "EXO";
    public static final String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS_ORDERS_DIRECT = "EXOO";
    /**
     * "X" is shared by EXCHANGE_NASDAQ_OMX_PSX and the deprecated EXCHANGE_PHILADELPHIA,
     * EXCHANGE_PHLX and EXCHANGE_NASDAQ_OMX_PHLX. A switch over exchange codes can therefore have
     * only one case for all four names.
     */
    public static final String EXCHANGE_NASDAQ_OMX_PSX = "X";
    @Deprecated
    public static final String EXCHANGE_NASDAQ_BULLETIN_BOARD = "QB";
    @Deprecated
    public static final String EXCHANGE_NASDAQ_RUSSELL_INDEX = "RT";
    /**
     * "QD" is held by this deprecated constant, by EXCHANGE_FINRA_ADF and by the deprecated
     * EXCHANGE_NASD_ADF.
     */
    @Deprecated
    public static final String EXCHANGE_NASDAQ_ADF = "QD";
    public static final String EXCHANGE_NASDAQ_OTHER_OTC = "QO";
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA = "NS";
    /**
     * These segment codes contain a '/', which is in none of the three separator lists. So
     * getExchange("ABC.NS/A") finds the '.' at index 3, finds no ':', ';' or '-' after it, and
     * returns the whole "NS/A". getDefaultCompositeSymbol on the same symbol returns "ABC.".
     */
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA_AUCTION = "NS/A";
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA_CALL_AUCTION = "NS/C";
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA_ODD_LOT = "NS/O";
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA_RESERVED = "NS/G";
    public static final String EXCHANGE_NATIONAL_STOCK_EXCHANGE_OF_INDIA_SPOT = "NS/S";
    public static final String EXCHANGE_NEPAL = "NEP";
    public static final String EXCHANGE_NEW_ZEALAND = "NZ";
    public static final String EXCHANGE_NIGERIAN = "NGR";
    public static final String EXCHANGE_NSX = "C";
    public static final String EXCHANGE_NYBOT = "NB";
    public static final String EXCHANGE_NYSE = "N";
    public static final String EXCHANGE_NYSE_AMEX_OPTIONS = "AO";
    public static final String EXCHANGE_NYSE_AMEX_OPTIONS_DIRECT = "EAO";
    public static final String EXCHANGE_NYSE_ARCA = "PA";
    public static final String EXCHANGE_NYSE_ARCA_DIRECT = "EA";
    public static final String EXCHANGE_NYSE_ARCA_EUROPE = "NAE";
    public static final String EXCHANGE_NYSE_ARCA_OPTIONS = "PO";
    public static final String EXCHANGE_NYSE_BEST_QUOTES = "NQ";
    public static final String EXCHANGE_NYSE_GLOBAL_INDEX = "NGI";
    public static final String EXCHANGE_NYSE_LIFFE_US_COMMODITIES = "NL";
    public static final String EXCHANGE_NYSE_LIFFE_US_NON_COMMODITIES = "NLF";
    public static final String EXCHANGE_NYSE_MKT = "A";
    public static final String EXCHANGE_NYSE_MKT_OPEN_BOOK = "AOB";
    public static final String EXCHANGE_NYSE_OPEN_BOOK = "OB";
    public static final String EXCHANGE_OMX_NORDIC = "ON";
    public static final String EXCHANGE_ONE_CHICAGO = "OC";
    public static final String EXCHANGE_OSE = "OS";
    public static final String EXCHANGE_OSLO = "OL";
    public static final String EXCHANGE_OTCQX = "QX";
    /**
     * EXCHANGE_OTC_BULLETIN_BOARD and the deprecated EXCHANGE_NASDAQ_BULLETIN_BOARD both hold
     * "QB". In the same way, EXCHANGE_OTC_MARKETS and the deprecated EXCHANGE_PINK_SHEETS both
     * hold "PS".
     */
    public static final String EXCHANGE_OTC_BULLETIN_BOARD = "QB";
    @Deprecated
    public static final String EXCHANGE_PINK_SHEETS = "PS";
    public static final String EXCHANGE_OTC_MARKETS = "PS";
    public static final String EXCHANGE_PALESTINE = "PEX";
    public static final String EXCHANGE_PANAMA = "BVP";
    public static final String EXCHANGE_PBOT = "XB";
    public static final String EXCHANGE_PFTS_UKRAINE = "PFTS";
    public static final String EXCHANGE_PHILIPPINES = "PH";
    public static final String EXCHANGE_PRAGUE = "PR";
    public static final String EXCHANGE_PRAGUE_SPAD = "PRS";
    public static final String EXCHANGE_QATAR = "QE";
    public static final String EXCHANGE_QUITO = "BVQ";
    public static final String EXCHANGE_RIGA = "RI";
    /**
     * EXCHANGE_RUSSELL_TICK shares "RT" with the deprecated EXCHANGE_NASDAQ_RUSSELL_INDEX.
     */
    public static final String EXCHANGE_RUSSELL_TICK = "RT";
    public static final String EXCHANGE_RUSSIAN_TRADING_SYSTEM = "RTS";
    public static final String EXCHANGE_RWANDA = "RW";
    public static final String EXCHANGE_SANTIAGO = "SSE";
    public static final String EXCHANGE_SAPPORO = "SP";
    public static final String EXCHANGE_SAPPORO_FULL = "ESP";
    public static final String EXCHANGE_SBI = "SB";
    public static final String EXCHANGE_SBI_X_MARKET = "SBX";
    public static final String EXCHANGE_SCOACH = "SC";
    public static final String EXCHANGE_SCOACH_SWITZERLAND = "SCS";
    public static final String EXCHANGE_SIBE_MERCADO_CONTINUO = "MC";
    public static final String EXCHANGE_SIGMA_X_ATS = "SGM";
    public static final String EXCHANGE_SIX = "SIX";
    public static final String EXCHANGE_SOUTH_PACIFIC = "SPSE";
    public static final String EXCHANGE_SP_INDICES = "SPI";
    public static final String EXCHANGE_SGX = "SG";
    public static final String EXCHANGE_STOCKHOLM = "ST";
    public static final String EXCHANGE_STOXX = "SX";
    public static final String EXCHANGE_SWAZILAND = "SSX";
    public static final String EXCHANGE_SWISS_BLUE_CHIP_SEGMENT = "SBC";
    public static final String EXCHANGE_TADAWUL = "TAD";
    public static final String EXCHANGE_TAIFEX = "TX";
    public static final String EXCHANGE_TALLINN = "TL";
    public static final String EXCHANGE_TEHRAN = "TEH";
    public static final String EXCHANGE_TEL_AVIV = "TA";
    public static final String EXCHANGE_TFEX = "TFEX";
    public static final String EXCHANGE_THAILAND = "SET";
    public static final String EXCHANGE_TMX_SELECT = "SEL";
    public static final String EXCHANGE_TOCOM = "TC";
    public static final String EXCHANGE_TOKYO_AIM = "TM";
    public static final String EXCHANGE_TOKYO_AIM_FULL = "ETM";
    public static final String EXCHANGE_TOKYO_GRAIN_EXCHANGE = "TGE";
    public static final String EXCHANGE_TPI = "TPI";
    public static final String EXCHANGE_TRINIDAD_AND_TOBAGO = "TT";
    public static final String EXCHANGE_TSE = "T";
    /**
     * Each _FULL code here adds an 'E' in front of its short code: "T" becomes "ET", "FU" becomes
     * "EFU", "NG" becomes "ENG", "SP" becomes "ESP", and "TM" becomes "ETM".
     */
    public static final String EXCHANGE_TSE_FULL = "ET";
    public static final String EXCHANGE_TSE_HIGH_SPEED_INDEX = "TI";
    public static final String EXCHANGE_TSX = "TO";
    public static final String EXCHANGE_TSX_VENTURE = "TV";
    public static final String EXCHANGE_TRIACT_MATCH_NOW = "TCM";
    public static final String EXCHANGE_TUNIS = "TUN";
    public static final String EXCHANGE_TURQUOISE = "TU";
    public static final String EXCHANGE_TWSE = "TW";
    public static final String EXCHANGE_UGANDA = "UGA";
    public static final String EXCHANGE_UKRAINIAN = "UKR";
    public static final String EXCHANGE_US_OPTIONS_COMPOSITE = "O";
    public static final String EXCHANGE_US_VIRTUAL_BOOK = "US-VB";
    public static final String EXCHANGE_UK_VIRTUAL_BOOK = "UK-VB";
    public static final String EXCHANGE_VILNIUS = "VN";
    public static final String EXCHANGE_WARSAW = "WA";
    public static final String EXCHANGE_WIENER_BORSE = "VI";
    public static final String EXCHANGE_XETRA = "XE";
    public static final String EXCHANGE_XETRA_INTERNATIONAL_MARKETS = "XIM";
    public static final String EXCHANGE_XOMF = "XOMF";
    public static final String EXCHANGE_XOPV = "XOPV";
    public static final String EXCHANGE_ZAGREB = "ZAG";
    public static final String EXCHANGE_ZIMBABWE = "ZIM";

    // ************************************************************************
    // *** Internal exchanges.
    // ************************************************************************
    public static final String EXCHANGE_CONFLATION = "CONF";
    /**
     * "CONF", "FEED" and "LTCY" sit alongside the market codes. getExchange extracts them from a
     * symbol in exactly the same way as any other code.
     */
    public static final String EXCHANGE_FEED_STATUS = "FEED";
    public static final String EXCHANGE_LATENCY = "LTCY";

    // ************************************************************************
    // *** These are deprecated aliases of the exchanges above.
    // ************************************************************************
    @Deprecated
    public static final String EXCHANGE_ALPHA_TRADING = "ATS";
    /**
     * Each deprecated alias in this section repeats the value of a current constant. For example,
     * EXCHANGE_AMEX, EXCHANGE_NYSE_ALTERNEXT_US and EXCHANGE_NYSE_AMEX all equal EXCHANGE_NYSE_MKT
     * ("A"). Code that receives "A" cannot tell which name was meant, and moving to the current
     * name changes no value.
     */
    @Deprecated
    public static final String EXCHANGE_AMEX = "A";
    @Deprecated
    public static final String EXCHANGE_AMEX_OPTIONS = "AO";
    /**
     * EXCHANGE_ARCA equals EXCHANGE_NYSE_ARCA_DIRECT ("EA"), not EXCHANGE_NYSE_ARCA ("PA").
     * EXCHANGE_PACIFIC below is the alias that holds "PA".
     */
    @Deprecated
    public static final String EXCHANGE_ARCA = "EA";
    @Deprecated
    public static final String EXCHANGE_BATS = "BT";
    @Deprecated
    public static final String EXCHANGE_BATS_DIRECT = "EB";
    @Deprecated
    public static final String EXCHANGE_BATS_Y = "BY";
    @Deprecated
    public static final String EXCHANGE_BATS_Y_DIRECT = "EBY";
    @Deprecated
    public static final String EXCHANGE_BOSTON = "B";
    @Deprecated
    public static final String EXCHANGE_CHICAGO = "MW";
    @Deprecated
    public static final String EXCHANGE_PHILADELPHIA = "X";
    @Deprecated
    public static final String EXCHANGE_PHLX = "X";
    @Deprecated
    public static final String EXCHANGE_PHLX_OPTIONS = "XO";
    @Deprecated
    public static final String EXCHANGE_PHILADELPHIA_OPTIONS = "XO";
    @Deprecated
    public static final String EXCHANGE_CINCINNATI = "C";
    @Deprecated
    public static final String EXCHANGE_CX2_CANADA = "CX2";
    @Deprecated
    public static final String EXCHANGE_DIRECT_EDGE_EDGA = "EDA";
    @Deprecated
    public static final String EXCHANGE_DIRECT_EDGE_EDGX = "EDX";
    @Deprecated
    public static final String EXCHANGE_NASD_ADF = "QD";
    @Deprecated
    public static final String EXCHANGE_E_CBOT = "CBE";
    @Deprecated
    public static final String EXCHANGE_INET = "EI";
    @Deprecated
    public static final String EXCHANGE_INTERNATIONAL_SECURITIES = "Y";
    @Deprecated
    public static final String EXCHANGE_NASDAQ_OMX_PHLX = "X";
    @Deprecated
    public static final String EXCHANGE_NATIONAL = "C";
    @Deprecated
    public static final String EXCHANGE_NYSE_ALTERNEXT_US = "A";
    @Deprecated
    public static final String EXCHANGE_NYSE_ALTERNEXT_US_OPTIONS = "AO";
    @Deprecated
    public static final String EXCHANGE_NYSE_AMEX = "A";
    @Deprecated
    public static final String EXCHANGE_NYSE_AMEX_OPEN_BOOK = "AOB";
    @Deprecated
    public static final String EXCHANGE_PACIFIC = "PA";
    @Deprecated
    public static final String EXCHANGE_PACIFIC_OPTIONS = "PO";
    @Deprecated
    public static final String EXCHANGE_PURE_TRADING = "PT";
    @Deprecated
    public static final String EXCHANGE_SYDNEY_FUTURES = "SF";
    @Deprecated
    public static final String EXCHANGE_TENFORE = "TF";
    /**
     * EXCHANGE_TENFORE_EUREX and EXCHANGE_TENFORE_SYDNEY_FUTURES are not deprecated. Each joins
     * "TF" to the EUREX ("EX") or ASX_TRADE24 ("SF") code with a '-'.
     */
    public static final String EXCHANGE_TENFORE_EUREX = "TF-EX";
    public static final String EXCHANGE_TENFORE_SYDNEY_FUTURES = "TF-SF";

    /**
     * Gets the exchange from the specified symbol.
     *
     * @param p_symbol the symbol
     * @return the exchange from the symbol.
     */
    public static String getExchange(String p_symbol)
    {
        // findLastOf gives the index of the last character of p_symbol that appears in
        // g_exchangeSeparatorList, or -1 if none does. Searching from the end means earlier
        // separators are skipped; for example, "IBM#N" gives 3.
        int exchangeIndex = StringUtils.findLastOf(p_symbol, g_exchangeSeparatorList);
        if (-1 == exchangeIndex)
        {
            // With no exchange separator, as in "IBM", the result is the empty string, not null.
            return "";
        }
        // Cut off any level2 suffix following the exchange
        int level2Index = StringUtils.findFirstOf(p_symbol, g_level2SeparatorList, exchangeIndex + 1);
        // The level2 search starts one past the exchange separator, so separators earlier in the
        // symbol are ignored. For "IBM.N:Q" it starts at index 4 and finds ':' at index 5.
        if (-1 == level2Index)
        { // Not a level2
            // With no level2 suffix, everything after the separator is the code. "IBM.N" gives
            // "N", and a symbol ending in the separator, such as "IBM.", gives "".
            return p_symbol.substring(exchangeIndex + 1);
        }
        else
        { // Level2 exchange
            // The code is the text strictly between the two separators. For "IBM.N:Q" that is
            // substring(4, 5), which is "N". If the suffix follows the separator directly, as in
            // "IBM.:Q", the result is "".
            return p_symbol.substring(exchangeIndex + 1, level2Index);
        }
    }

    /**
     * Gets the symbol up to and including the last separator listed in
     * g_compositeSymbolSeparatorList (exchange, quote, order, news source,
     * dead instrument or corporate action separator).
     * If the symbol contains none of them, it is returned unchanged.
     *
     * @param p_symbol the symbol
     * @return the composite symbol for the instrument based on
     * the specified complete symbol.
     */
    public static String getDefaultCompositeSymbol(String p_symbol)
    {
        // The search includes the quote and order separators, so a level2 symbol keeps its
        // exchange in the prefix. In "IBM.N:Q" the last listed separator is the ':' at index 5.
        int index = StringUtils.findLastOf(p_symbol, g_compositeSymbolSeparatorList);
        if (-1 == index)
        {
            // A symbol with no listed separator is returned as the same String reference the
            // caller passed in.
            return p_symbol;
        }
        else
        {
            // Using index + 1 keeps the separator itself in the result. "IBM.N:Q" gives "IBM.N:",
            // "IBM.N" gives "IBM.", and a symbol starting with a separator, such as ".N", gives
            // ".".
            return p_symbol.substring(0, index + 1);
        }
    }
}
