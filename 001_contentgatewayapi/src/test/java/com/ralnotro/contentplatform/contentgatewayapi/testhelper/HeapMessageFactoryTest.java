/*
 * Checks that HeapMessageFactory writes GetEqual responses and record updates that the client's
 * decoders read back unchanged. Fields are built from values in hundredths. The field data is then
 * walked with a FieldListValidator into a compact "id status rules value;" string, so a whole
 * field list can be compared at once. The client is set to the factory's message version, so the
 * decoders expect the layout the factory writes. main is also run, and its printed output is
 * checked for both round trips.
 */
package com.ralnotro.contentplatform.contentgatewayapi.testhelper;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator;
import com.ralnotro.contentplatform.contentgatewayapi.GetEqual;
import com.ralnotro.contentplatform.contentgatewayapi.common.*;
import com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator.Field;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.system.*;
import org.junit.jupiter.api.Test;

import java.io.*;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class HeapMessageFactoryTest
{
    private final ContentGatewayClient client = new ContentGatewayClient(null);

    HeapMessageFactoryTest()
    {
        // Without this the decoders could expect a different protocol version than the one the
        // factory writes.
        client.setProtocolVersion(HeapMessageFactory.MESSAGE_VERSION);
    }

    private static Field field(int fieldId, long hundredths, int status, int rules)
    {
        // Two decimal places means 1234 becomes 12.34 and -250 becomes -2.50.
        return new Field(fieldId, new Rational(hundredths, Rational.Denominator.DENOMINATOR_2DP), (short) status, (short) rules);
    }

    /** The fields as "id status rules value;" in wire order. */
    private String decode(FieldData fieldData) throws MiddlewareException
    {
        FieldListValidator validator = new FieldListValidator(client);
        validator.initialize(fieldData);
        StringBuilder text = new StringBuilder();
        for (Field field : validator)
            text.append(field.fieldId).append(' ').append(field.fieldStatus).append(' ').append(field.rules).append(' ').append(field.fieldType).append(';');
        return text.toString();
    }

    @Test
    void mainPrintsTheDecodedFieldsOfBothRoundTrips()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // main's output is captured so it can be inspected, and the finally block puts System.out
        // back even if main throws.
        System.setOut(new PrintStream(printed, true));
        try
        {
            HeapMessageFactory.main(new String[0]);
        }
        finally
        {
            System.setOut(out);
        }
        // main must print the marker so the output splits into exactly two parts, and each part
        // must show all three fields.
        String[] parts = printed.toString().split("Response test");
        assertEquals(2, parts.length);
        for (String part : parts)
            assertTrue(part.contains("fieldId=12, fieldStatus=defined, rules=RULE_NONE, fieldType=Rational [12.34]")
                    && part.contains("fieldId=0, fieldStatus=not permissioned, rules=RULE_NONE")
                    && part.contains("fieldId=5, fieldStatus=defined, rules=RULE_DOES_NOT_UPDATE_LAST_VALUE"), part);
    }

    @Test
    void responseBlocksDecodeToWhatWasWritten() throws MiddlewareException
    {
        SymbolId resolved = new SymbolId((char) 1, "IBM.N");
        SymbolId requested = new SymbolId((char) 0, "IBM.");
        SymbolId responded = new SymbolId((char) 2, "IBM.Q");
        // The second block is a NOT_FOUND with no fields and empty resolved and response keys, to
        // check that a failed block still carries its requested key.
        HeapMessage message = HeapMessageFactory.generateResponseHeapMessage('\u2107', 0x89ABCDEFL, List.of(
                new HeapMessageFactory.ResponseBlockMock(List.of(field(12, 1234, 0, 0), field(0, 1, 3, 0), field(5, -250, 0, 1)),
                        StatusCode.STATUS_CODE_SUCCESS, resolved, requested, responded),
                new HeapMessageFactory.ResponseBlockMock(List.of(), StatusCode.STATUS_CODE_NOT_FOUND, new SymbolId(), requested, new SymbolId())),
                RequestId.generateEmptyRequestId());

        GetEqual.ResponseParameters response = new GetEqual.ResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getEqual().deserialize(client, message, response));
        assertEquals(0x89ABCDEFL, response.subscriptionCookie);
        assertEquals(2, response.responseBlockList.size());

        ResponseBlock first = response.responseBlockList.get(0);
        assertTrue(first.isValidResponse());
        // Relationship id, permission id, permission level and flags. The mock sets none of these,
        // so this line pins what the factory writes for them.
        assertEquals(List.of(0, 5, 0, 0), List.of((int) first.relationshipId, (int) first.permissionId, (int) first.permissionLevel, (int) first.flags));
        assertEquals(List.of(resolved, requested, responded), List.of(first.resolvedKey, first.requestedKey, first.responseKey));
        // Field 0 has status 3, so no value travels and it reads back null. Field 5 keeps rule 1.
        assertEquals("12 0 0 12.34;0 3 0 null;5 0 1 -2.50;", decode(first.fieldData));

        ResponseBlock second = response.responseBlockList.get(1);
        assertFalse(second.isValidResponse());
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, second.statusCode);
        assertEquals(requested, second.requestedKey);
        assertTrue(second.fieldData.isEmpty());

        // Another request's response, and a response the gateway refused, are not read.
        HeapMessage other = new HeapMessage(message.getMessage(), message.getLength(), message.getRequestId(), '\u2118');
        assertEquals(StatusCode.STATUS_CODE_UNRECOGNIZED, ContentGatewayClient.getEqual().deserialize(client, other, response));
        // Length 0 and an ACCESS_DENIED status; the decoder returns that status and does not read
        // the bytes.
        HeapMessage refused = new HeapMessage(message.getMessage(), 0, message.getRequestId(), '\u2107', StatusCode.STATUS_CODE_ACCESS_DENIED);
        assertEquals(StatusCode.STATUS_CODE_ACCESS_DENIED, ContentGatewayClient.getEqual().deserialize(client, refused, response));
    }

    @Test
    void recordUpdateDecodesToWhatWasWritten() throws MiddlewareException
    {
        // Status 1 goes out as rules status 0 with no value, and is read back as status 1.
        List<Field> fields = List.of(field(12, 1234, 0, 0), field(7, 0, 1, 0), field(8, 0, 2, 0), field(9, 0, 3, 1), field(5, 99, 0, 1));
        HeapMessage message = HeapMessageFactory.generateRecordUpdateHeapMessage(fields, RequestId.generateEmptyRequestId(),
                RecordUpdate.FLAG_REFRESH, new SymbolId((char) 6, "IBM."), '\uf038', (short) 3);

        RecordUpdate update = new RecordUpdate();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, RecordUpdateHelper.deserialize(client, message, update));
        assertEquals(new SymbolId((char) 6, "IBM."), update.symbolId);
        assertEquals(List.of(0xf038, 3, 5), List.of((int) update.updateId, (int) update.eventType, (int) update.permissionId));
        // Statuses 1, 2 and 3 all come back with no value. The rules value 1 of fields 9 and 5 is
        // kept.
        assertEquals("12 0 0 12.34;7 1 0 null;8 2 0 null;9 3 1 null;5 0 1 0.99;", decode(update.fieldData));
    }
}
