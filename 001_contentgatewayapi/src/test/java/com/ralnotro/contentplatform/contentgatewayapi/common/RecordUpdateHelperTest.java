/*
 * Builds record update messages byte by byte and checks that RecordUpdateHelper decodes them. The
 * client overloads take the protocol version from the client, and the int overloads take it as an
 * argument. A full decode fills every numeric part, the symbol and the field data. A header decode
 * reads only the flags and the symbol. Messages of another type are refused before anything is
 * read.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.*;
import com.ralnotro.middleware.system.*;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RecordUpdateHelperTest
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;
    private static final SymbolId SYMBOL = new SymbolId((char) 3, "MSFT.Q");
    private static final SymbolId REQUEST_KEY = new SymbolId((char) 3, "MSFT");
    /**
     * With these three flags set, update() also writes a request key and a relationship id, so a
     * full decode reads every optional part.
     */
    private static final short ALL_FLAGS = RecordUpdate.FLAG_STALE | RecordUpdate.FLAG_REQUEST_KEY | RecordUpdate.FLAG_RELATIONSHIP_ID;

    /**
     * The client serves only as the holder of the protocol version passed to setProtocolVersion.
     */
    private final ContentGatewayClient client = new ContentGatewayClient(null);
    private final RecordUpdate recordUpdate = new RecordUpdate();
    private final StringBuilder symbol = new StringBuilder("old");

    // Update id 0x1234, event 7, level 1 with delay 15, permission id 323 from version 4, request
    // key and relationship id 9 when flagged, then two bytes of field data.
    private static HeapMessage update(int version, short flags, char messageType) throws MiddlewareException
    {
        MessageBuilder builder = new MessageBuilder();
        builder.appendUByte(flags);
        SymbolIdSerializer.serialize(builder, SYMBOL, version <= 6);
        builder.appendUShort('\u1234', LE);
        builder.appendUByte((short) 7);
        builder.appendUByte((short) 1);
        builder.appendUByte((short) 15);
        // A version 3 message lacks these two bytes, which is why the version 3 decode reports
        // 0xffff for the permission id.
        if (version >= 4)
            builder.appendUShort((char) 323, LE);
        if ((flags & RecordUpdate.FLAG_REQUEST_KEY) != 0)
            SymbolIdSerializer.serialize(builder, REQUEST_KEY, version <= 6);
        if ((flags & RecordUpdate.FLAG_RELATIONSHIP_ID) != 0)
            builder.appendUShort((char) 9, LE);
        // These four bytes end the message, and numbers() expects them to give a field data length
        // of 2.
        builder.appendUInt(0xABCD0002L, LE);
        return new HeapMessage(builder.getMessage(), builder.getLength(), RequestId.generateEmptyRequestId(), messageType);
    }

    /**
     * Putting the numeric parts into one list in a fixed order lets a single assertion check them
     * all; the last entry is the field data length in bytes.
     */
    private List<Integer> numbers()
    {
        return List.of((int) recordUpdate.updateId, (int) recordUpdate.eventType, (int) recordUpdate.permissionLevel,
                (int) recordUpdate.permissionLevelData.delayPeriod, (int) recordUpdate.permissionId, (int) recordUpdate.relationshipId,
                recordUpdate.fieldData.buffer.getDataLength());
    }

    @Test
    void fullDecodeReadsEveryPartAtEachVersion() throws MiddlewareException
    {
        // The client overload reads the version from here, so it must be set before deserialize is
        // called.
        client.setProtocolVersion(11);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, RecordUpdateHelper.deserialize(client, update(11, ALL_FLAGS, '\u2100'), recordUpdate, symbol));
        assertEquals(ALL_FLAGS, recordUpdate.flags);
        assertEquals(SYMBOL, recordUpdate.symbolId);
        assertEquals("MSFT.Q", symbol.toString());
        assertEquals(REQUEST_KEY, recordUpdate.requestKey);
        assertEquals(List.of(0x1234, 7, 1, 15, 323, 9, 2), numbers());
        assertEquals(11, recordUpdate.fieldData.messageVersion);

        // Version 3: the symbol before the table number, and no permission id.
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, RecordUpdateHelper.deserialize(3, new MessageValidator(), update(3, ALL_FLAGS, '\u2100'), recordUpdate));
        assertEquals(SYMBOL, recordUpdate.symbolId);
        assertEquals(REQUEST_KEY, recordUpdate.requestKey);
        // recordUpdate still holds 323 from the version 11 decode, so 0xffff shows that the
        // decoder overwrites the permission id when it is absent instead of keeping the old value.
        assertEquals(List.of(0x1234, 7, 1, 15, 0xffff, 9, 2), numbers());
    }

    @Test
    void headerDecodeReadsOnlyFlagsAndSymbol() throws MiddlewareException
    {
        client.setProtocolVersion(6);
        recordUpdate.updateId = 'x';
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, RecordUpdateHelper.deserializeHeader(client, update(6, RecordUpdate.FLAG_DELETE, '\u2100'), recordUpdate, symbol));
        assertTrue(recordUpdate.isDelete());
        assertEquals(SYMBOL, recordUpdate.symbolId);
        assertEquals("MSFT.Q", symbol.toString());
        assertEquals('x', recordUpdate.updateId);
    }

    @Test
    void otherMessagesAreRefused() throws MiddlewareException
    {
        // Only the message type differs from a record update.
        HeapMessage other = update(12, (short) 0, '\u2107');
        MessageValidator validator = new MessageValidator();
        StatusCode refused = StatusCode.STATUS_CODE_UNRECOGNIZED;
        assertEquals(refused, RecordUpdateHelper.deserialize(client, other, recordUpdate));
        assertEquals(refused, RecordUpdateHelper.deserialize(client, other, recordUpdate, symbol));
        assertEquals(refused, RecordUpdateHelper.deserializeHeader(client, other, recordUpdate));
        assertEquals(refused, RecordUpdateHelper.deserializeHeader(client, other, recordUpdate, symbol));
        assertEquals(refused, RecordUpdateHelper.deserialize(12, validator, other, recordUpdate));
        assertEquals(refused, RecordUpdateHelper.deserialize(12, validator, other, recordUpdate, symbol));
        // The symbol keeps its default, so a refusal happens before any byte is decoded.
        assertEquals(new SymbolId(), recordUpdate.symbolId);

        // An update cut short is answered with the decoder's status.
        HeapMessage whole = update(12, (short) 0, '\u2100');
        // The same bytes, one short, so the last byte of field data is missing.
        HeapMessage cut = new HeapMessage(whole.getMessage(), whole.getLength() - 1, whole.getRequestId(), '\u2100');
        assertEquals(StatusCode.STATUS_CODE_INVALID_LENGTH, RecordUpdateHelper.deserialize(client, cut, recordUpdate));
    }
}
