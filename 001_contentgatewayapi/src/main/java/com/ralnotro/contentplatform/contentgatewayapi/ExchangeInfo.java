/*
 * Plain holder for an exchange's name, time zone and symbol.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

public class ExchangeInfo
{
    public String name;
    public String timeZone;
    public String symbol;
};
