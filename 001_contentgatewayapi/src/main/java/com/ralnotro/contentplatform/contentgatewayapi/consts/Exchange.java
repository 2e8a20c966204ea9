package com.ralnotro.contentplatform.contentgatewayapi.consts;

import com.ralnotro.middleware.misc.StringUtils;

/**
 * Holds the separator characters used inside symbols, the exchange codes, and getExchange, which
 * pulls the exchange code out of a symbol. All members are static and the class keeps no instance
 * state.
 */
public class Exchange
{
	/**
	 * Several separators share one character: '/' is used for expiration date, forward code,
	 * market and strike price; '-' for level 2 and spread futures; '+' for rankings and
	 * statistics; '%' for news source and corporate action. The character alone does not tell
	 * which of these roles it plays.
	 */
	public final static char INDEX_IDENTIFIER = '=';
	public final static char CORPORATE_ACTION_SEPARATOR = '%';
	public final static char DEAD_INSTRUMENT_SEPARATOR = '#';
	public final static char EXCHANGE_SEPARATOR = '.';
	public final static char EXPIRATION_DATE_SEPARATOR = '/';
	public static final char FORWARD_CODE_SEPARATOR = '/';
	public static final char LEVEL2_SEPARATOR = '-';
	public final static char MARKET_SEPARATOR = '/';
	public static final char NEWS_SOURCE_SEPARATOR = '%';
	public final static char ORDER_SEPARATOR = ';';
	public final static char QUOTE_SEPARATOR = ':';
	public final static char RANKINGS_SEPARATOR = '+';
	public final static char SPREAD_FUTURES_SEPARATOR = '-';
	public final static char STATISTICS_SEPARATOR = '+';
	public final static char STRIKE_PRICE_SEPARATOR = '/';
	public final static char SYMBOL_SEPARATOR = ' ';
	public final static char NON_COMMON_ISSUE_SEPARATOR = ',';
	
	/**
	 * Codes range from one character ("N", "P") to six ("CA-VBB"), so nothing that handles them
	 * should assume a fixed length.
	 */
	public final static String EXCHANGE_ABU_DHABI = "ADX";
	public final static String EXCHANGE_AKTIETORGET = "XSAT";
	public final static String EXCHANGE_ALGERIAN = "ALG";
	public final static String EXCHANGE_ALPHA_INTRA_SPREAD = "AIS";
	public final static String EXCHANGE_ALPHA_TRADING = "ATS";
	public final static String EXCHANGE_AMMAN = "AMM";
	public final static String EXCHANGE_ASX = "ASX";
	public final static String EXCHANGE_ATHENS = "AT";	
	public final static String EXCHANGE_BAHAMAS = "BISX";
	public final static String EXCHANGE_BAHRAIN = "BAH";
	public final static String EXCHANGE_BANJA_LUKA = "BAN";
	public final static String EXCHANGE_BARBADOS = "BDS";
	public final static String EXCHANGE_BARCLAYS = "BAR";
	public final static String EXCHANGE_BATS = "BT";
	public final static String EXCHANGE_BATS_DIRECT = "EB";
	public final static String EXCHANGE_BATS_EUROPE = "BTE";
	public final static String EXCHANGE_BATS_Y = "BY";
	public final static String EXCHANGE_BATS_Y_DIRECT = "EBY";
	public final static String EXCHANGE_BEIRUT = "BEI";
	public final static String EXCHANGE_BELGRADE = "BEL";
	public final static String EXCHANGE_BERLIN = "BE";
	public final static String EXCHANGE_BERMUDA = "BSX";
	public final static String EXCHANGE_BERNE = "BN";
	public final static String EXCHANGE_BMF = "BMF";
	public final static String EXCHANGE_BOA = "BAML";
	public final static String EXCHANGE_BOLSA_BOLIVIANA = "BBV";
	public final static String EXCHANGE_BORSA_ITALIANA = "BIT";
	public final static String EXCHANGE_BOSTON_OPTIONS = "BO";
	public final static String EXCHANGE_BOTSWANA = "BOT";
	public final static String EXCHANGE_BOVESPA = "BS";
	public final static String EXCHANGE_BRVM = "BRVM";
	public final static String EXCHANGE_BUCHAREST = "BVB";
	public final static String EXCHANGE_BUDAPEST = "BD";
	public final static String EXCHANGE_BUENOS_AIRES = "BA";
	public final static String EXCHANGE_BULGARIAN = "BL";
	public final static String EXCHANGE_BURSA_MALAYSIA = "KL";
	public final static String EXCHANGE_BVPASA = "ASN";
	public final static String EXCHANGE_CANADA_COMPOSITE = "CAC";
	public final static String EXCHANGE_CAPE_VERDE = "CV";
	public final static String EXCHANGE_CARACAS = "CS";
	public final static String EXCHANGE_CASABLANCA = "CAS";
	public final static String EXCHANGE_CAYMAN_ISLANDS = "CSX";
	public final static String EXCHANGE_CA_VIRTUAL_BOOK = "CA-VB";
	public final static String EXCHANGE_CA_VIRTUAL_BOOK_BROKER = "CA-VBB";
	public final static String EXCHANGE_CA_VIRTUAL_BOOK_PRICE = "CA-VBP";
	public final static String EXCHANGE_CBOE = "W";
	public final static String EXCHANGE_CBOE_C2 = "C2";
	public final static String EXCHANGE_CBOT = "CB";
	public final static String EXCHANGE_CBOT_GLOBEX = "CBE";
	public final static String EXCHANGE_CFE = "CF";
	public final static String EXCHANGE_CHILEAN_ELECTRONIC = "BEC";
	public final static String EXCHANGE_CHITTAGONG = "CHT";
	public final static String EXCHANGE_CHI_X_CANADA = "CHIC";
	public final static String EXCHANGE_CHI_X_EUROPE = "CHIX";
	public final static String EXCHANGE_CHI_X_JAPAN = "CHIJ";
	public final static String EXCHANGE_CHX = "MW";
	public final static String EXCHANGE_CHX_DIRECT = "CH";
	public final static String EXCHANGE_CITI = "CITX";
	public final static String EXCHANGE_CME = "CM";
	public final static String EXCHANGE_CME_GLOBEX = "CMG";
	public final static String EXCHANGE_CNSX = "CQ";
	public final static String EXCHANGE_COLOMBO = "COL";
	public final static String EXCHANGE_COLUMBIA = "BVC";
	public final static String EXCHANGE_COMEX = "CX";
	public final static String EXCHANGE_COMEX_ACCESS = "CXA";
	public final static String EXCHANGE_COPENHAGEN = "CO";
	public final static String EXCHANGE_COSTA_RICA = "BNV";
	public final static String EXCHANGE_CURRENEX = "XCUR";
	public final static String EXCHANGE_CYPRUS = "CYP";
	public final static String EXCHANGE_DAMASCUS = "DAM";
	public final static String EXCHANGE_DAR_ES_SALAAM = "DAR";
	public final static String EXCHANGE_DHAKA = "DSE";
	public final static String EXCHANGE_DOMINICAN_REPUBLIC = "DR";
	public final static String EXCHANGE_DOUALA = "DSX";
	public final static String EXCHANGE_DOW_JONES = "DJ";
	public final static String EXCHANGE_DUBAI_FINANCIAL_MARKET = "DFM";
	public final static String EXCHANGE_DUBAI_MERCANTILE_EXCHANGE = "DME";
	public final static String EXCHANGE_DUBLIN = "DU";
	public final static String EXCHANGE_DUSSELDORF = "D";
	public final static String EXCHANGE_EAST_CARIBBEAN = "EC";
	public final static String EXCHANGE_EBS = "EBS";
	public final static String EXCHANGE_EDGA = "DA";
	public final static String EXCHANGE_EDGA_DIRECT = "EDA";
	public final static String EXCHANGE_EDGX = "DX";
	public final static String EXCHANGE_EDGX_DIRECT = "EDX";
	public final static String EXCHANGE_EDX_LONDON = "EL";
	public final static String EXCHANGE_EGYPTIAN_EXCHANGE = "EGX";
	public final static String EXCHANGE_EL_SALVADOR = "BVES";
	public final static String EXCHANGE_EUREX = "EX";
	public final static String EXCHANGE_EURONEXT_AMSTERDAM = "AM";
	public final static String EXCHANGE_EURONEXT_BRUSSELS = "BR";
	public final static String EXCHANGE_EURONEXT_LIFFE = "LI";
	public final static String EXCHANGE_EURONEXT_LISBON = "LS";
	public final static String EXCHANGE_EURONEXT_PARIS = "P";
	public final static String EXCHANGE_EURONEXT_SMART_POOL = "SPO";
	public final static String EXCHANGE_EURONEXT_UTP = "EUR";
	public final static String EXCHANGE_EUROPEAN_ENERGY_EXCHANGE = "EEX";
	public final static String EXCHANGE_E_NYMEX_EUROPE = "NXE";
	public final static String EXCHANGE_FINRA_ADF = "QD";
	public final static String EXCHANGE_FIRST_NORTH_DENMARK = "XFND";
	public final static String EXCHANGE_FIRST_NORTH_ESTONIA = "FNEE";
	public final static String EXCHANGE_FIRST_NORTH_ICELAND = "ISEC";
	public final static String EXCHANGE_FIRST_NORTH_LATVIA = "FNLV";
	public final static String EXCHANGE_FIRST_NORTH_LITHUANIA = "FNLT";
	public final static String EXCHANGE_FIRST_NORTH_SWEDEN = "FNSE";
	public final static String EXCHANGE_FRANKFURT = "F";
	public final static String EXCHANGE_FUKUOKA = "FU";
	public final static String EXCHANGE_FUKUOKA_FULL = "EFU";
	public final static String EXCHANGE_FX_ALL = "FXAL";
	public final static String EXCHANGE_FX_COMPOSITE = "FX";
	public final static String EXCHANGE_FX_VIRTUAL_BOOK = "FX-VB";
	public final static String EXCHANGE_GHANA = "GH";
	public final static String EXCHANGE_GOLDMAN_SACHS = "GSFX";
	public final static String EXCHANGE_GREEN_EXCHANGE = "GX";
	public final static String EXCHANGE_GRETAI_SECURITIES_MARKET = "GTSM";
	public final static String EXCHANGE_GUAYAQUIL = "BVG";
	public final static String EXCHANGE_HAMBURG = "H";
	public final static String EXCHANGE_HANOI = "HNX";
	public final static String EXCHANGE_HANOVER = "HA";
	public final static String EXCHANGE_HELSINKI = "HE";
	public final static String EXCHANGE_HKFE = "HF";
	public final static String EXCHANGE_HKSE = "HK";
	public final static String EXCHANGE_HOTSPOT_FX = "HSFX";
	public final static String EXCHANGE_HO_CHI_MINH = "HSX";
	public final static String EXCHANGE_ICE = "ICE";
	public final static String EXCHANGE_ICELAND = "IC";
	public final static String EXCHANGE_INDONESIA = "IDX";
	public final static String EXCHANGE_INSTINET_CANADA_CROSS = "ICX";
	public final static String EXCHANGE_INSTINET_CBX = "CBX";
	public final static String EXCHANGE_IRAQ = "ISX";
	public final static String EXCHANGE_ISE = "Y";
	public final static String EXCHANGE_ISE_DIRECT = "I";
	public final static String EXCHANGE_ISTANBUL = "IST";
	public final static String EXCHANGE_JAMAICA = "JAM";
	public final static String EXCHANGE_JOHANNESBURG = "J";
	public final static String EXCHANGE_JP_MORGAN = "JPMX";
	public final static String EXCHANGE_KABU = "EK";
	public final static String EXCHANGE_KARACHI = "KAR";
	public final static String EXCHANGE_KAZAKHSTAN = "KASE";
	public final static String EXCHANGE_KCBOT = "KC";
	public final static String EXCHANGE_KCBOT_ELECTRONIC = "KCE";
	public final static String EXCHANGE_KHARTOUM = "KHA";
	public final static String EXCHANGE_KOREA = "KS";
	public final static String EXCHANGE_KOSDAQ = "KQ";
	public final static String EXCHANGE_KUWAIT = "KUW";
	public final static String EXCHANGE_KYRGYZ = "KYR";
	public final static String EXCHANGE_LIMA = "LIM";
	public final static String EXCHANGE_LIQUIDNET_CANADA = "LIQ";
	public final static String EXCHANGE_LJUBLJANA = "LJ";
	public final static String EXCHANGE_LME = "LM";
	public final static String EXCHANGE_LSE = "L";
	public final static String EXCHANGE_LUSAKA = "LUSE";
	public final static String EXCHANGE_LUXEMBOURG = "LU";
	public final static String EXCHANGE_MACEDONIAN = "MAC";
	public final static String EXCHANGE_MALAWI = "MAL";
	public final static String EXCHANGE_MALTA = "MT";
	public final static String EXCHANGE_MAURITIUS = "SEM";
	public final static String EXCHANGE_MEFF = "MEF";
	public final static String EXCHANGE_MEXICO = "MX";
	public final static String EXCHANGE_MGEX = "MG";
	public final static String EXCHANGE_MGEX_ELECTRONIC = "MGE";
	public final static String EXCHANGE_MIAX_OPTIONS = "MI";
	public final static String EXCHANGE_MICEX = "MICEX";
	public final static String EXCHANGE_MONTEVIDEO = "BVM";
	public final static String EXCHANGE_MONTREAL = "M";
	public final static String EXCHANGE_MUNICH = "MU";
	public final static String EXCHANGE_MUSCAT = "MSM";
	public final static String EXCHANGE_NAGOYA = "NG";
	public final static String EXCHANGE_NAGOYA_FULL = "ENG";
	public final static String EXCHANGE_NAIROBI = "NR";
	public final static String EXCHANGE_NAMIBIA = "NM";
	public final static String EXCHANGE_NASDAQ = "Q";
	public final static String EXCHANGE_NASDAQ_DIRECT = "EI";
	public final static String EXCHANGE_NASDAQ_DUBAI = "DIFX";
	public final static String EXCHANGE_NASDAQ_GLOBAL_INDEX = "QGI";
	public final static String EXCHANGE_NASDAQ_OMX_BX = "B";
	public final static String EXCHANGE_NASDAQ_OMX_BX_OPTIONS = "BX";
	public final static String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS = "XO";
	public final static String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS_DIRECT = "EXO";
	public final static String EXCHANGE_NASDAQ_OMX_PHLX_OPTIONS_ORDERS_DIRECT = "EXOO";
	public final static String EXCHANGE_NASDAQ_OMX_PSX = "X";
	public final static String EXCHANGE_NASDAQ_OTHER_OTC = "QO";
	public final static String EXCHANGE_NASDAQ_RUSSELL_INDEX = "RT";
	public final static String EXCHANGE_NEPAL = "NEP";
	public final static String EXCHANGE_NEW_ZEALAND = "NZ";
	public final static String EXCHANGE_NIGERIAN = "NGR";
	public final static String EXCHANGE_NSX = "C";
	public final static String EXCHANGE_NYBOT = "NB";
	public final static String EXCHANGE_NYMEX = "NX";
	public final static String EXCHANGE_NYMEX_CLEARPORT = "NXC";
	public final static String EXCHANGE_NYMEX_EUROPE = "NXL";
	public final static String EXCHANGE_NYMEX_GLOBEX = "NXG";
	public final static String EXCHANGE_NYSE = "N";
	public final static String EXCHANGE_NYSE_AMEX_OPTIONS = "AO";
	public final static String EXCHANGE_NYSE_AMEX_OPTIONS_DIRECT = "EAO";
	public final static String EXCHANGE_NYSE_ARCA = "PA";
	public final static String EXCHANGE_NYSE_ARCA_DIRECT = "EA";
	public final static String EXCHANGE_NYSE_ARCA_EUROPE = "NAE";
	public final static String EXCHANGE_NYSE_ARCA_OPTIONS = "PO";
	public final static String EXCHANGE_NYSE_BEST_QUOTES = "NQ";
	public final static String EXCHANGE_NYSE_GLOBAL_INDEX = "NGI";
	public final static String EXCHANGE_NYSE_LIFFE_US_COMMODITIES = "NL";
	public final static String EXCHANGE_NYSE_LIFFE_US_NON_COMMODITIES = "NLF";
	public final static String EXCHANGE_NYSE_MKT = "A";
	public final static String EXCHANGE_NYSE_MKT_OPEN_BOOK = "AOB";
	public final static String EXCHANGE_NYSE_OPEN_BOOK = "OB";
	public final static String EXCHANGE_OMEGA_ATS = "OMG";
	public final static String EXCHANGE_OMX_NORDIC = "ON";
	public final static String EXCHANGE_ONE_CHICAGO = "OC";
	public final static String EXCHANGE_OSE = "OS";
	public final static String EXCHANGE_OSLO = "OL";
	public final static String EXCHANGE_OTCQX = "QX";
	public final static String EXCHANGE_OTC_BULLETIN_BOARD = "QB";
	public final static String EXCHANGE_OTC_MARKETS = "PS";
	public final static String EXCHANGE_PALESTINE = "PEX";
	public final static String EXCHANGE_PANAMA = "BVP";
	public final static String EXCHANGE_PBOT = "XB";	
	public final static String EXCHANGE_PFTS_UKRAINE = "PFTS";
	public final static String EXCHANGE_PHILIPPINES = "PH";
	public final static String EXCHANGE_PRAGUE = "PR";
	public final static String EXCHANGE_PRAGUE_SPAD = "PRS";
	public final static String EXCHANGE_PURE_TRADING = "PT";
	public final static String EXCHANGE_QATAR = "QE";
	public final static String EXCHANGE_QUITO = "BVQ";
	public final static String EXCHANGE_RBS = "RBS";
	public final static String EXCHANGE_RIGA = "RI";	
	public final static String EXCHANGE_RUSSIAN_TRADING_SYSTEM = "RTS";
	public final static String EXCHANGE_RWANDA = "RW";
	public final static String EXCHANGE_SANTIAGO = "SSE";
	public final static String EXCHANGE_SAPPORO = "SP";
	public final static String EXCHANGE_SAPPORO_FULL = "ESP";
	public final static String EXCHANGE_SBI = "SB";
	public final static String EXCHANGE_SBI_X_MARKET = "SBX";
	public final static String EXCHANGE_SCOACH = "SC";
	public final static String EXCHANGE_SCOACH_SWITZERLAND = "SCS";
	public final static String EXCHANGE_SGX = "SG";
	public final static String EXCHANGE_SHANGHAI = "SS";
	public final static String EXCHANGE_SHENZHEN = "SZ";
	public final static String EXCHANGE_SIBE_MERCADO_CONTINUO = "MC";
	public final static String EXCHANGE_SIGMA_X_ATS = "SGM";
	public final static String EXCHANGE_SIX = "SIX";
	public final static String EXCHANGE_SOCIETE_GENERALE = "SCG";
	public final static String EXCHANGE_SOUTH_PACIFIC = "SPSE";
	public final static String EXCHANGE_SP_INDICES = "SPI";
	public final static String EXCHANGE_STOCKHOLM = "ST";
	public final static String EXCHANGE_STOXX = "SX";
	public final static String EXCHANGE_SWAZILAND = "SSX";
	public final static String EXCHANGE_SWISS_BLUE_CHIP_SEGMENT = "SBC";
	public final static String EXCHANGE_SYDNEY_FUTURES = "SF";
	public final static String EXCHANGE_TADAWUL = "TAD";
	public final static String EXCHANGE_TAIFEX = "TX";
	public final static String EXCHANGE_TALLINN = "TL";
	public final static String EXCHANGE_TDEX = "TD";
	public final static String EXCHANGE_TEHRAN = "TEH";
	public final static String EXCHANGE_TEL_AVIV = "TA";
	public final static String EXCHANGE_TENFORE = "TF";
	public final static String EXCHANGE_TENFORE_EUREX = "TF-EX";
	public final static String EXCHANGE_TENFORE_SYDNEY_FUTURES = "TF-SF";
	public final static String EXCHANGE_THAILAND = "BK";
	public final static String EXCHANGE_TMX_SELECT = "SEL";
	public final static String EXCHANGE_TOCOM = "TC";
	public final static String EXCHANGE_TOKYO_AIM = "TM";
	public final static String EXCHANGE_TOKYO_AIM_FULL = "ETM";	
	public final static String EXCHANGE_TOKYO_GRAIN_EXCHANGE = "TGE";		
	public final static String EXCHANGE_TRIACT_MATCH_NOW = "TCM";
	public final static String EXCHANGE_TRINIDAD_AND_TOBAGO = "TT";
	public final static String EXCHANGE_TSE = "T";
	public final static String EXCHANGE_TSE_FULL = "ET";
	public final static String EXCHANGE_TSE_HIGH_SPEED_INDEX = "TI";
	public final static String EXCHANGE_TSX = "TO";
	public final static String EXCHANGE_TSX_VENTURE = "TV";
	public final static String EXCHANGE_TUNIS = "TUN";
	public final static String EXCHANGE_TURQUOISE = "TU";	
	public final static String EXCHANGE_TWSE = "TW";	
	public final static String EXCHANGE_UBS = "UBS";
	public final static String EXCHANGE_UGANDA = "UGA";
	public final static String EXCHANGE_UKRAINIAN = "UKR";
	public final static String EXCHANGE_UK_VIRTUAL_BOOK = "UK-VB";
	public final static String EXCHANGE_US_OPTIONS_COMPOSITE = "O";
	public final static String EXCHANGE_US_VIRTUAL_BOOK = "US-VB";
	public final static String EXCHANGE_VILNIUS = "VN";
	public final static String EXCHANGE_WARSAW = "WA";
	public final static String EXCHANGE_WCE = "WC";
	public final static String EXCHANGE_WIENER_BORSE = "VI";
	public final static String EXCHANGE_XETRA = "XE";
	public final static String EXCHANGE_XOMF = "XOMF";
	public final static String EXCHANGE_XOPV = "XOPV";
	public final static String EXCHANGE_ZAGREB = "ZAG";
	public final static String EXCHANGE_ZIMBABWE = "ZIM";
	
	// Synonyms of the exchange codes above
	public final static String EXCHANGE_PINK_SHEETS = "PS";
	/**
	 * Each synonym has to keep the same value as the constant it aliases. EXCHANGE_PINK_SHEETS
	 * matches EXCHANGE_OTC_MARKETS ("PS") just above. EXCHANGE_AMEX, EXCHANGE_NYSE_AMEX and
	 * EXCHANGE_NYSE_ALTERNEXT_US all equal EXCHANGE_NYSE_MKT ("A"). Since many names share one
	 * code, mapping a code back to a constant name cannot be one-to-one.
	 */
	public final static String EXCHANGE_NASDAQ_BULLETIN_BOARD = "QB";
	public final static String EXCHANGE_NASDAQ_OMX_PHLX = "X";
	public final static String EXCHANGE_AMEX = "A";
	public final static String EXCHANGE_AMEX_OPTIONS = "AO";
	public final static String EXCHANGE_ARCA = "EA";
	public final static String EXCHANGE_BOSTON = "B";
	public final static String EXCHANGE_CHICAGO = "MW";
	public final static String EXCHANGE_CINCINNATI = "C";
	public final static String EXCHANGE_CNQ = "CQ";
	public final static String EXCHANGE_DIRECT_EDGE_EDGA = "EDA";
	public final static String EXCHANGE_DIRECT_EDGE_EDGX = "EDX";
	public final static String EXCHANGE_E_CBOT = "CBE";
	public final static String EXCHANGE_INET = "EI";
	public final static String EXCHANGE_INTERNATIONAL_SECURITIES = "Y";
	public final static String EXCHANGE_NASDAQ_ADF = "QD";
	public final static String EXCHANGE_NASD_ADF = "QD";
	public final static String EXCHANGE_NATIONAL = "C";
	public final static String EXCHANGE_NYSE_ALTERNEXT_US = "A";
	public final static String EXCHANGE_NYSE_AMEX = "A";
	public final static String EXCHANGE_NYSE_AMEX_OPEN_BOOK = "AOB";	
	public final static String EXCHANGE_NYSE_ALTERNEXT_US_OPTIONS = "AO";
	public final static String EXCHANGE_PACIFIC = "PA";
	public final static String EXCHANGE_PACIFIC_OPTIONS = "PO";
	public final static String EXCHANGE_PHILADELPHIA = "X";
	public final static String EXCHANGE_PHILADELPHIA_OPTIONS = "XO";
	public final static String EXCHANGE_PHLX = "X";
	public final static String EXCHANGE_PHLX_OPTIONS = "XO";
	
	/**
	 * Characters that can come right before the exchange code in a symbol. NEWS_SOURCE_SEPARATOR
	 * and CORPORATE_ACTION_SEPARATOR are both '%', so the list holds three distinct separators
	 * plus the closing zero char. Adding a character here changes where getExchange takes the
	 * exchange code to start.
	 */
	public final static char[] g_exchangeSeparatorList = {EXCHANGE_SEPARATOR, NEWS_SOURCE_SEPARATOR, DEAD_INSTRUMENT_SEPARATOR, CORPORATE_ACTION_SEPARATOR, (char)0};
	/**
	 * Characters that end the exchange code when more text follows it. LEVEL2_SEPARATOR and
	 * SPREAD_FUTURES_SEPARATOR are both '-', so any '-' after the exchange code ends it here.
	 */
	public final static char[] g_level2SeparatorList = {QUOTE_SEPARATOR, ORDER_SEPARATOR, LEVEL2_SEPARATOR, (char)0};

	/**
	 * Returns the exchange code part of a symbol, located only by where the separator characters
	 * in the two lists below fall.
	 */
	public static String getExchange(String symbol)
	{
		// The last exchange separator in the symbol wins, so earlier ones in the root are skipped:
		// in "A.B.C" the index is 3 and the result is "C". Because '#' and '%' are in the same
		// list as '.', in "ABC.N#1" the '#' at index 5 is the last one, and the text after it is
		// returned, not "N".
		int exchangeIndex = StringUtils.findLastOf(symbol, g_exchangeSeparatorList);

        // A symbol with none of the exchange separators has no exchange part. The method then
        // returns an empty string, not null.
        if(-1 == exchangeIndex) {
            return "";
        }

	    // The search starts one past the exchange separator, so that separator is never matched
	    // itself. Only level 2 separators to its right count; a ':', ';' or '-' in the root before
	    // it has no effect.
	    int level2Index = StringUtils.findFirstOf(symbol, g_level2SeparatorList, exchangeIndex + 1);


        // The result runs from just after the last exchange separator up to, but not including,
        // the first level 2 separator after it, or to the end of the symbol when there is none.
        // For example, in "ABC.N;1" the '.' is at index 3 and the ';' at index 5, so substring(4,
        // 5) gives "N". For "ABC.N" substring(4) also gives "N". A symbol that ends in a
        // separator, such as "ABC.", yields an empty string here.
        return (-1 == level2Index) ? symbol.substring(exchangeIndex + 1) : symbol.substring(exchangeIndex + 1, level2Index);
	}
}
