package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

/**
 * The symbol ids of a match request; laid out on the wire as SymbolIdListRequestParameters.
 */
public class SymbolIdListMatchRequestParameters extends SymbolIdListRequestParameters
{
    public SymbolIdListMatchRequestParameters()
    {
        super();
    }
}
