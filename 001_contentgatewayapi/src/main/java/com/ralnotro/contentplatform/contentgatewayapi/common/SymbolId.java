package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.Objects;

/**
 * Identifies a record: the table number it lives in plus its symbol. Two ids are equal when both
 * parts are equal, so a SymbolId can be used as a map key.
 */
public class SymbolId
{
    /**
     * Sent as an unsigned 16-bit value; a char holds exactly the range 0 to 0xFFFF.
     */
    public char tableNumber;
    public String symbol;

    public SymbolId()
    {
        reset();
    }

    public SymbolId(char tableNumber, String symbol)
    {
        this.tableNumber = tableNumber;
        this.symbol = symbol;
    }

    /**
     * Back to table number 0 and an empty symbol, so a reused id carries nothing over.
     */
    public void reset()
    {
        tableNumber = 0;
        symbol = "";
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof SymbolId))
        {
            return false;
        }
        SymbolId symbolId = (SymbolId) other;
        return tableNumber == symbolId.tableNumber && Objects.equals(symbol, symbolId.symbol);
    }

    @Override
    public int hashCode()
    {
        return 31 * tableNumber + Objects.hashCode(symbol);
    }
}
