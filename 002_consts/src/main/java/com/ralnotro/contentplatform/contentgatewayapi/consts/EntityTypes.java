package com.ralnotro.contentplatform.contentgatewayapi.consts;

/**
 * Types of entities
 */
public class EntityTypes {
    /** None */
    public static final int ENTITY_TYPE_NONE = 0;
    /** Equity */
    public static final int ENTITY_TYPE_EQUITY = 1;
    /** Equity Option */
    public static final int ENTITY_TYPE_EQUITY_OPTION = 2;
    /** Index Option */
    public static final int ENTITY_TYPE_INDEX_OPTION = 3;
    /** Currency Option */
    public static final int ENTITY_TYPE_CURRENCY_OPTION = 4;
    /** Index */
    public static final int ENTITY_TYPE_INDEX = 5;
    /** Corporate Bond */
    public static final int ENTITY_TYPE_CORPORATE_BOND = 6;
    /** Futures */
    public static final int ENTITY_TYPE_FUTURE = 7;
    /** Futures Option */
    public static final int ENTITY_TYPE_FUTURE_OPTION = 8;
    /** Foreign Exchange */
    public static final int ENTITY_TYPE_FOREX = 9;
    /** Mutual Fund */
    public static final int ENTITY_TYPE_MUTUAL_FUND = 10;
    /** Money Market Fund */
    public static final int ENTITY_TYPE_MONEY_MARKET_FUND = 11;
    /** Bond */
    public static final int ENTITY_TYPE_BOND = 12;
    /** Market Maker Quote */
    public static final int ENTITY_TYPE_MARKET_MAKER_QUOTE = 13;
    /** Government Bond */
    public static final int ENTITY_TYPE_GOVERNMENT_BOND = 14;
    /** Spot - Currencies or Commodities */
    public static final int ENTITY_TYPE_SPOT = 15;
    /** Corporate Action */
    public static final int ENTITY_TYPE_CORPORATE_ACTION = 16;
    /** Unit Investment Trust */
    public static final int ENTITY_TYPE_UNIT_INVESTMENT_TRUST = 17;
    /** Exchange Traded Fund */
    public static final int ENTITY_TYPE_EXCHANGE_TRADED_FUND = 18;
    /** Company */
    public static final int ENTITY_TYPE_COMPANY = 19;
    /** Security */
    public static final int ENTITY_TYPE_SECURITY = 20;
    /** Convertible */
    public static final int ENTITY_TYPE_CONVERTIBLE = 21;
    /** Debenture */
    public static final int ENTITY_TYPE_DEBENTURE = 22;
    /** Preference */
    public static final int ENTITY_TYPE_PREFERENCE = 23;
    /** Equity Warrants */
    public static final int ENTITY_TYPE_WARRANT = 24;
    /** News Story */
    public static final int ENTITY_TYPE_NEWS = 25;
    /** Analytics */
    public static final int ENTITY_TYPE_ANALYTICS = 26;
    /** Order */
    public static final int ENTITY_TYPE_ORDER = 27;
    /** Option Root */
    public static final int ENTITY_TYPE_OPTION_ROOT = 28;
    /** Futures Root */
    public static final int ENTITY_TYPE_FUTURE_ROOT = 29;
    /** Futures Option Root */
    public static final int ENTITY_TYPE_FUTURE_OPTION_ROOT = 30;
    /** News Headline */
    public static final int ENTITY_TYPE_NEWS_HEADLINE = 31;
    /** Market Statistics */
    public static final int ENTITY_TYPE_STATISTICS = 32;
    /** Discrete Statistics/Rankings*/
    public static final int ENTITY_TYPE_RANKINGS = 33;
    /** Best Bid Offer Quote */
    public static final int ENTITY_TYPE_BBO_QUOTE = 34;
    /** Futures Spread*/
    public static final int ENTITY_TYPE_FUTURES_SPREAD = 35;
    /** Exchange */
    public static final int ENTITY_TYPE_EXCHANGE = 36;
    /** Forex Forward */
    public static final int ENTITY_TYPE_FOREX_FORWARD = 37;
    /** Structured Product */
    public static final int ENTITY_TYPE_STRUCTURED_PRODUCT = 38;
    /** Best Bid Offer Depth */
    public static final int ENTITY_TYPE_BBO_DEPTH = 39;
    /** Non-Standard Option*/
    public static final int ENTITY_TYPE_NON_STANDARD_OPTION = 40;
    /** Strategy */
    public static final int ENTITY_TYPE_STRATEGY = 41;
    /** Strategy Leg */
    public static final int ENTITY_TYPE_STRATEGY_LEG = 42;
    /** Rights */
	public static final int ENTITY_TYPE_RIGHTS = 45;
	/** Loan Stock */
	public static final int ENTITY_TYPE_LOAN_STOCK = 46;
	/** Non Convertible Loan */
	public static final int ENTITY_TYPE_NON_CONVERTIBLE_LOAN = 47;
	/** Exchange Traded Note */
	public static final int ENTITY_TYPE_EXCHANGE_TRADED_NOTE = 48;
	/** Annuity */
	public static final int ENTITY_TYPE_ANNUITY = 49;
	/** Contract For Difference */
	public static final int ENTITY_TYPE_CONTRACT_FOR_DIFFERENCE = 50;
	/** Closed-End Fund */
	public static final int ENTITY_TYPE_CLOSED_END_FUND = 51;
	/** Exchange Traded Vehicle */
	public static final int ENTITY_TYPE_EXCHANGE_TRADED_VEHICLE = 52;
	/** Fixed Income Index */
	public static final int ENTITY_TYPE_FIXED_INCOME_INDEX = 53;
	/** Sector */
	public static final int ENTITY_TYPE_SECTOR = 54;
	/** Depositary Receipt */
	public static final int ENTITY_TYPE_DEPOSITARY_RECEIPT = 55;
	/** Forward */
	public static final int ENTITY_TYPE_FORWARD = 56;
}
