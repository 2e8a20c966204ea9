/*
 * Holds the arguments of a pattern-list request and writes them after the base realtime fields as
 * table number, symbol pattern list and flags. Defaults are an undefined table, an empty pattern
 * list and no flags.
 */
package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolPatternListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.TableNumbers;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

public class PatternMatchListRequestParameters extends RealtimeRequestParameters
{
    /**
     * No options.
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
    public List<String> symbolPatternList = new ArrayList<String>();
    /**
     * Bit set of the REQUEST_FLAG_* values; watch and reverse order are distinct bits, so both
     * together give 0x0003.
     */
    public char requestFlags;
    
    /**
     * Initializes the instance of PatternMatchListRequestParameters and sets the default values.
     */
    public PatternMatchListRequestParameters()
    {
        super();

        this.tableNumber = TableNumbers.TABLE_NO_UNDEFINED; 
        this.requestFlags = REQUEST_FLAG_NONE;
    }
    
    @Override
    public void serialize(final MessageBuilder builder) throws MiddlewareException {

        super.serialize(builder);
        // A char is an unsigned 16-bit value, so tableNumber fits the unsigned short exactly. The
        // field order here must match the order in which the receiver reads them.
        builder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        SymbolPatternListSerializer.serialize(builder, symbolPatternList);
        // Flags go last, after the variable-length pattern list.
        builder.appendUShort(requestFlags, MessageHandler.Endian.ENDIAN_LITTLE);
    }

}
