package com.ralnotro.contentplatform.contentgatewayapi.example;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator;
import com.ralnotro.contentplatform.contentgatewayapi.GetEqual;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.ResponseBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.application.Application;

/**
 * Connects to a content gateway, logs on, gets the records of the symbols given with GetEqual,
 * prints each block's status and fields, and logs off.
 * <p>
 * Usage: GetEqualExample &lt;host&gt; &lt;port&gt; &lt;user&gt; &lt;password&gt; &lt;symbol&gt;...
 * where a symbol is looked up in table 0 (US listings), or in another table when written
 * &lt;table&gt;/&lt;symbol&gt;, e.g. 37/N.
 */
public class GetEqualExample
{
    private static final long TIMEOUT_MILLIS = 30000;

    public static void main(String[] args)
    {
        if (args.length < 5)
        {
            System.err.println("usage: GetEqualExample <host> <port> <user> <password> <symbol>...");
            System.exit(2);
        }

        ContentGatewayClient client = new ContentGatewayClient(new Application());
        LogonRequest logonRequest = new LogonRequest();
        logonRequest.userId = args[2];
        logonRequest.password = args[3];
        StatusCode statusCode = client.connect(args[0], Integer.parseInt(args[1]), logonRequest, TIMEOUT_MILLIS);
        if (statusCode != StatusCode.STATUS_CODE_SUCCESS)
        {
            System.err.println("logon failed: " + statusCode);
            System.exit(1);
        }

        try
        {
            GetEqual.RequestParameters requestParameters = new GetEqual.RequestParameters();
            for (int i = 4; i < args.length; i++)
                requestParameters.symbolIdList.add(toSymbolId(args[i]));
            // No request block: every field of each record comes back.
            GetEqual.ResponseParameters responseParameters = new GetEqual.ResponseParameters();
            statusCode = ContentGatewayClient.getEqual().sendRequest(client, requestParameters, responseParameters, TIMEOUT_MILLIS);
            System.out.println("GetEqual: " + statusCode);
            if (statusCode != StatusCode.STATUS_CODE_SUCCESS)
                return;

            // One validator, re-initialized with each block's field data.
            FieldListValidator fieldListValidator = new FieldListValidator(client);
            for (ResponseBlock responseBlock : responseParameters.responseBlockList)
            {
                System.out.println((int) responseBlock.requestedKey.tableNumber + "/" + responseBlock.requestedKey.symbol + ": " + responseBlock.statusCode);
                if (!responseBlock.isValidResponse())
                    continue;
                try
                {
                    fieldListValidator.initialize(responseBlock.fieldData);
                    for (FieldListValidator.Field field : fieldListValidator)
                        System.out.println("    " + field);
                }
                catch (MiddlewareException e)
                {
                    System.out.println("    fields not readable: " + e.getStatusCode());
                }
            }
        }
        finally
        {
            client.disconnect();
        }
    }

    /**
     * "IBM." is table 0's; "37/N" is table 37's N.
     */
    private static SymbolId toSymbolId(String text)
    {
        if (text.matches("\\d+/.+"))
        {
            int slash = text.indexOf('/');
            return new SymbolId((char) Integer.parseInt(text.substring(0, slash)), text.substring(slash + 1));
        }
        return new SymbolId((char) 0, text);
    }
}
