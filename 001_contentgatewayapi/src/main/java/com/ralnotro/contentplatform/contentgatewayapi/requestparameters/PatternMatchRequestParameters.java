/*
 * Holds the arguments of a single-pattern request and serializes them after the base realtime
 * fields as table number, pattern string and flags. Both numbers are written as little-endian
 * unsigned shorts.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.consts.TableNumbers;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class PatternMatchRequestParameters extends RealtimeRequestParameters
{
    /**
     * Default flag value: neither watch nor reverse order is requested.
     */
    static public final char REQUEST_FLAG_NONE = 0x0000;

    /**
     * Watch for this request.
     */
    static public final char REQUEST_FLAG_WATCH = 0x0001;

    /**
     * Send records in reverse order
     */
    static public final char REQUEST_FLAG_REVERSE_ORDER = 0x0002;

    public char tableNumber;
    public String symbolPattern;
    public char requestFlags;
    
    /**
     * Initializes the instance of PatternMatchRequestParameters and sets the default values.
     */
    public PatternMatchRequestParameters()
    {
        super();

        this.tableNumber = TableNumbers.TABLE_NO_UNDEFINED; 
        this.requestFlags = REQUEST_FLAG_NONE;
        // Starts as an empty string rather than null, so a pattern is present to append even if
        // the caller never sets one.
        this.symbolPattern = "";
    }
    
    @Override
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        super.serialize(builder);
        builder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        // The pattern sits between the two unsigned shorts, so the reader takes table, pattern and
        // flags in that order.
        builder.appendString(symbolPattern); 
        builder.appendUShort(requestFlags, MessageHandler.Endian.ENDIAN_LITTLE);
    }
}
