/*
 * Builds field lists byte by byte and reads them back through FieldDataSerializer. It then checks
 * how FieldListValidator maps each field's rules byte to a status, which fields an update may
 * change, and what absent fields answer. The helper field appends one encoded field to a shared
 * builder. take closes that builder into a FieldData and starts a new one. value and failure read
 * a field back as a Rational or as the status it throws.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.*;
import com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator.Field;
import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldHeaderDefinitions;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.*;
import com.ralnotro.middleware.fieldtypes.*;
import org.junit.jupiter.api.Test;

import java.util.BitSet;

import static org.junit.jupiter.api.Assertions.*;

class FieldListValidatorTest
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;
    private static final int RATIONAL = FieldTypeEnum.FIELD_TYPE_RATIONAL.getId();

    private final ContentGatewayClient client = new ContentGatewayClient(null);
    private final FieldListValidator validator = new FieldListValidator(client);
    /**
     * Collects the fields of the list being built; take replaces it, so the fields chained before
     * one take form one list.
     */
    private MessageBuilder fields = new MessageBuilder();

    /** Adds a field: header, rules byte unless null, then a Rational unless null. */
    private FieldListValidatorTest field(int fieldId, Integer rules, Long hundredths) throws MiddlewareException
    {
        // The header tells the reader which parts follow, so it must agree with what is appended
        // below it.
        fields.appendUShort(FieldHeaderDefinitions.getFieldHeader(fieldId, hundredths != null, rules != null), LE);
        if (rules != null)
            fields.appendUByte(rules.shortValue());
        if (hundredths != null)
        {
            fields.appendUByte((short) RATIONAL);
            // The value is in hundredths: 1234 with two decimal places reads back as 12.34.
            new Rational(hundredths, Rational.Denominator.DENOMINATOR_2DP).serializeLengthAndBody(fields);
        }
        return this;
    }

    /** The fields added so far, as read out of a message; the next field starts a new list. */
    private FieldData take() throws MiddlewareException
    {
        MessageBuilder framed = new MessageBuilder();
        // The list is framed with its byte length as a little-endian unsigned short, ahead of the
        // field bytes.
        framed.appendUShort((char) fields.getLength(), LE);
        framed.appendBytes(fields.getMessage(), 0, fields.getLength());
        fields = new MessageBuilder();
        FieldData fieldData = new FieldData();
        FieldDataSerializer.deserialize(new MessageValidator(framed.getMessage(), framed.getLength(), 11), fieldData);
        return fieldData;
    }

    private String value(int fieldId) throws MiddlewareException
    {
        return validator.getActivFieldType(fieldId, RATIONAL).toString();
    }

    private StatusCode failure(int fieldId, int type)
    {
        // Use only for fields that are present, since getField answers null for an absent id, as
        // missingFieldsAnswerNull shows.
        return assertThrows(MiddlewareException.class, () -> validator.getField(fieldId).getActivFieldType(type)).getStatusCode();
    }

    @Test
    void fieldStatusesMapToStatusCodes() throws MiddlewareException
    {
        // Ids 1..5: a value; undefined; not found; not permissioned; rules status 0 without a value.
        validator.initialize(field(1, null, 1234L).field(2, null, null).field(3, 2, null).field(4, 3, null).field(5, 0, null).take());
        int expectedId = 1;
        // Iteration goes in id order, and ending at 6 shows that all five fields are kept, even
        // those without a value.
        for (Field field : validator)
            assertEquals(expectedId++, field.fieldId);
        assertEquals(6, expectedId);

        assertEquals("12.34", value(1));
        // A present field asked for as a type other than its own is a type error, not a missing
        // field.
        assertEquals(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE, failure(1, FieldTypeEnum.FIELD_TYPE_UINT.getId()));
        assertEquals(StatusCode.STATUS_CODE_UNDEFINED_FIELD, failure(2, RATIONAL));
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, failure(3, RATIONAL));
        assertEquals(StatusCode.STATUS_CODE_ACCESS_DENIED, failure(4, RATIONAL));
        assertEquals(StatusCode.STATUS_CODE_UNDEFINED_FIELD, failure(5, RATIONAL));
        // The client counted one construction, the validator field of this test.
        assertEquals(1, client.getFieldListValidatorConstructorCount());
    }

    @Test
    void rulesByteCarriesDoNotUpdateAndAValidStatus() throws MiddlewareException
    {
        validator.initialize(field(1, 0x80, 1L).field(2, 0x00, 2L).take());
        assertEquals(Field.RULE_DOES_NOT_UPDATE_LAST_VALUE, validator.getField(1).rules);
        assertFalse(validator.getField(1).doesUpdateLastValue());
        assertTrue(validator.getField(2).doesUpdateLastValue());

        // Status 5 has no meaning: the list is refused and the failure reported to the client.
        FieldData bad = field(1, null, 1L).field(2, 0x05, null).take();
        assertEquals(StatusCode.STATUS_CODE_INVALID_FORMAT, assertThrows(MiddlewareException.class, () -> validator.initialize(bad)).getStatusCode());
        // The refused list leaves the validator not initialized.
        assertFalse(validator.isInitialized());
        assertEquals(1, client.getFieldListValidatorFailureCount());
    }

    @Test
    void updatesSkipDoNotUpdateFields() throws MiddlewareException
    {
        validator.initialize(field(5, null, 100L).take());
        // Field 5 arrives marked do-not-update with 999 and is ignored. Field 6 is new and is
        // added. Field 7 is new but marked, so it is not added.
        validator.applyUpdate(field(5, 0x80, 999L).field(6, null, 700L).field(7, 0x80, 200L).take());
        assertEquals("1.00", value(5));
        // The update's rules byte is not copied onto field 5 either.
        assertEquals(Field.RULE_NONE, validator.getField(5).rules);
        assertEquals("7.00", value(6));
        assertFalse(validator.isFieldPresent(7));
        // Two fields remain: 5 from the first list and 6 from the update.
        assertEquals(2, validator.getNumberOfFields());
        // Nor is one taken from another validator.
        FieldListValidator other = new FieldListValidator(client);
        other.initialize(field(9, 0x80, 1L).take());
        validator.applyUpdate(other);
        assertFalse(validator.isFieldPresent(9));

        // Here the new id 8 is dropped, 5 takes 3.00, and 6 is marked do-not-update, so it keeps
        // 7.00.
        validator.applyUpdateToExistingFieldsOnly(field(8, null, 1L).field(5, null, 300L).field(6, 0x80, 900L).take());
        assertEquals("3.00", value(5));
        assertEquals("7.00", value(6));
        assertFalse(validator.isFieldPresent(8));
    }

    @Test
    void missingFieldsAnswerNull() throws MiddlewareException
    {
        // A validator that was never initialized answers null as well.
        assertNull(validator.getField(1));
        FieldData fieldData = field(1, null, 1L).field(2, 0x80, 2L).field(3, null, 3L).take();
        validator.initialize(fieldData);
        assertNull(validator.getField(4));
        assertNull(validator.getActivFieldType(4, RATIONAL));

        // Only the ids asked for are kept; the others are still read past.
        BitSet only = new BitSet();
        only.set(3);
        validator.initialize(fieldData, only);
        assertNull(validator.getField(1));
        assertNull(validator.getField(2));
        // Three hundredths reads back as 0.03.
        assertEquals("0.03", value(3));

    }
}
