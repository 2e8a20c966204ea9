/*
 * Builds wire-format HeapMessage objects for tests by appending bytes to a MessageBuilder at a
 * fixed message version. It can build either a response that carries one or more response blocks,
 * or a record update. Both builders encode the field list the same way: every field is first
 * written into a separate nested builder, so the list's total length can be written as a prefix
 * before those bytes are copied into the outer message. ResponseBlockMock carries the input for
 * one block of the response builder, addField wraps Field construction, and the quote and trade
 * generators feed fixed field lists into the record update builder. main sends one message of each
 * kind through the client-side deserializers and prints the decoded fields.
 */
package com.ralnotro.contentplatform.contentgatewayapi.testhelper;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.GetEqual;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdateHelper;
import com.ralnotro.contentplatform.contentgatewayapi.common.ResponseBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator;
import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldHeaderDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldRuleDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.consts.FieldStatus;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.IFieldType;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.fieldtypes.TRational;
import com.ralnotro.middleware.fieldtypes.TextString;
import com.ralnotro.middleware.fieldtypes.Time;
import com.ralnotro.middleware.fieldtypes.UInt;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains convenience methods for generating HeapMessage to be used in tests.
 */
public class HeapMessageFactory {

    /**
     * Message version used when building messages.
     */
    public static final int MESSAGE_VERSION = 11;

    /**
     * Information needed to build single response block in response message
     */
    public static class ResponseBlockMock {
        /**
         * List of fields used in response block.
         */
        public List<FieldListValidator.Field> fields;
        /**
         * Its code is cast to short and written as the first byte of the block.
         */
        public StatusCode statusCode;
        /**
         * The three keys are serialized in the order resolved, requested, response, each with the
         * same false flag passed to SymbolIdSerializer.serialize.
         */
        public SymbolId resolvedKey;
        public SymbolId requestedKey;
        public SymbolId responseKey;

        /**
         * Constructor.
         *
         * @param fields
         * List of fields used in response block.
         *
         * @param statusCode
         * Status code.
         *
         * @param resolvedKey
         * {@link SymbolId}.
         *
         * @param requestedKey
         * {@link SymbolId}.
         *
         * @param responseKey
         * {@link SymbolId}.
         */
        public ResponseBlockMock(List<FieldListValidator.Field> fields, StatusCode statusCode,
                                 SymbolId resolvedKey, SymbolId requestedKey, SymbolId responseKey) {
            // References are stored as given, so the generator encodes whatever the list holds at
            // generation time, and one list may be shared by several blocks.
            this.fields = fields;
            this.statusCode = statusCode;
            this.resolvedKey = resolvedKey;
            this.requestedKey = requestedKey;
            this.responseKey = responseKey;
        }
    }

    /**
     * Generates heap message for user defined response block.
     *
     * @param messageType
     * Message type of the response.
     *
     * @param subscriptionId
     * Subscription id.
     *
     * @param responseBlockMocks
     * List of data to build a response block.
     *
     * @param requestId
     * request id.
     *
     * @return
     * Heap message.
     *
     * @throws MiddlewareException
     * If something goes wrong.
     */
    public static HeapMessage generateResponseHeapMessage(char messageType, long subscriptionId,
                                                          List<ResponseBlockMock> responseBlockMocks, RequestId requestId)
            throws MiddlewareException {
        // Layout: the subscription id as a little-endian unsigned int, a one-byte block count
        // narrowed from size(), then each block in list order; an empty list gives a count of zero
        // and no blocks.
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.setMessageVersion(MESSAGE_VERSION);

        messageBuilder.appendUInt(subscriptionId, MessageHandler.Endian.ENDIAN_LITTLE);
        messageBuilder.appendUByte((short)responseBlockMocks.size());
        for(ResponseBlockMock responseBlockMock : responseBlockMocks) {
            // The block header holds the status code byte, the fixed unsigned shorts 0 and 5, and
            // a zero byte, all written ahead of the three keys.
            messageBuilder.appendUByte((short)responseBlockMock.statusCode.getCode());
            messageBuilder.appendUShort((char)0, MessageHandler.Endian.ENDIAN_LITTLE);
            messageBuilder.appendUShort((char)5, MessageHandler.Endian.ENDIAN_LITTLE);
            messageBuilder.appendUByte((short)0);
            SymbolIdSerializer.serialize(messageBuilder, responseBlockMock.resolvedKey, false);
            SymbolIdSerializer.serialize(messageBuilder, responseBlockMock.requestedKey, false);
            SymbolIdSerializer.serialize(messageBuilder, responseBlockMock.responseKey, false);
            // A further zero byte follows the three keys and comes just before the length-prefixed
            // field list.
            messageBuilder.appendUByte((short)0);

            // The fields go into their own builder first, so their encoded length is known and can
            // be written as the prefix before the field bytes are copied in.
            MessageBuilder fieldsMessageBuilder = new MessageBuilder();
            fieldsMessageBuilder.setMessageVersion(MESSAGE_VERSION);
            for (FieldListValidator.Field field : responseBlockMock.fields) {
                // A rules byte is written when the field has rules or its status is not
                // FIELD_STATUS_DEFINED, so a field with RULE_NONE but any other status still gets
                // one.
                boolean isFieldRulesPresent = field.rules != FieldListValidator.Field.RULE_NONE || field.fieldStatus != FieldStatus.FIELD_STATUS_DEFINED;
                // The header is derived from the field id and two flags, which tell whether a
                // value and a rules byte follow it.
                char fieldHeader = FieldHeaderDefinitions.getFieldHeader(field.fieldId,
                        field.fieldStatus == FieldStatus.FIELD_STATUS_DEFINED,
                        isFieldRulesPresent);

                fieldsMessageBuilder.appendUShort(fieldHeader, MessageHandler.Endian.ENDIAN_LITTLE);
                if (isFieldRulesPresent) {
                    // Unlike the record update builder, this one passes the field status to
                    // getFieldRules unchanged, so FIELD_STATUS_UNDEFINED is not remapped here.
                    short rules = FieldRuleDefinitions.getFieldRules(field.rules, field.fieldStatus);
                    fieldsMessageBuilder.appendUByte(rules);
                }
                // Only defined fields carry a type byte followed by the type's own length and
                // body; for other fields the entry ends after the header and rules byte.
                if (field.fieldStatus == FieldStatus.FIELD_STATUS_DEFINED) {
                    fieldsMessageBuilder.appendUByte(field.fieldType.getType());
                    field.fieldType.serializeLengthAndBody(fieldsMessageBuilder);
                }
            }

            // The (char) cast keeps only the low 16 bits, so a field list longer than 65535 bytes
            // would get a wrapped length prefix.
            messageBuilder.appendUShort((char)fieldsMessageBuilder.getLength(), MessageHandler.Endian.ENDIAN_LITTLE);
            messageBuilder.appendBytes(fieldsMessageBuilder.getMessage(), 0, fieldsMessageBuilder.getLength());
        }

        // The builder's length is passed with its buffer so the message spans the bytes written;
        // the caller supplies the message type.
        return new HeapMessage(messageBuilder.getMessage(), messageBuilder.getLength(), requestId, messageType);
    }

    /**
     * Generates heap message for a record update.
     *
     * @param fields
     * List of fields used in heap message.
     *
     * @param requestId
     * Request id.
     *
     * @param messageFlags
     * Message flags.
     *
     * @param symbolId
     * {@link SymbolId}
     *
     * @param updateType
     * Update id.
     *
     * @param eventType
     * Event type.
     *
     * @return
     * Heap message.
     *
     * @throws MiddlewareException
     * If something goes wrong.
     */
    public static HeapMessage generateRecordUpdateHeapMessage(List<FieldListValidator.Field> fields, RequestId requestId,
                                                              short messageFlags, SymbolId symbolId, char updateType,
                                                              short eventType)
            throws MiddlewareException {
        // Layout: flags byte, symbol id, the update type as a little-endian unsigned short, the
        // event type byte, a zero byte, a fixed unsigned short 5, then the length-prefixed field
        // list.
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.setMessageVersion(MESSAGE_VERSION);


        messageBuilder.appendUByte(messageFlags);

        SymbolIdSerializer.serialize(messageBuilder, symbolId, false);

        messageBuilder.appendUShort(updateType, MessageHandler.Endian.ENDIAN_LITTLE);
        messageBuilder.appendUByte(eventType);
        messageBuilder.appendUByte((short)0);
        messageBuilder.appendUShort((char)5, MessageHandler.Endian.ENDIAN_LITTLE);

        // As in the response builder, the fields are encoded into a nested builder so their length
        // is known before the prefix is written.
        MessageBuilder fieldsMessageBuilder = new MessageBuilder();
        fieldsMessageBuilder.setMessageVersion(MESSAGE_VERSION);

        for (FieldListValidator.Field field : fields) {
            boolean isFieldRulesPresent = field.rules != FieldListValidator.Field.RULE_NONE || field.fieldStatus != FieldStatus.FIELD_STATUS_DEFINED;
            char fieldHeader = FieldHeaderDefinitions.getFieldHeader(field.fieldId, field.fieldStatus == FieldStatus.FIELD_STATUS_DEFINED, isFieldRulesPresent);
            fieldsMessageBuilder.appendUShort(fieldHeader, MessageHandler.Endian.ENDIAN_LITTLE);
            if (isFieldRulesPresent) {
                // status 1 is written to the rules as status 0
                short rulesStatus = field.fieldStatus;
                // FIELD_STATUS_UNDEFINED is remapped to FIELD_STATUS_DEFINED only for the rules
                // byte. The header and the value check below still use the real status, so such a
                // field carries no value.
                if (field.fieldStatus == FieldStatus.FIELD_STATUS_UNDEFINED) {
                    rulesStatus = FieldStatus.FIELD_STATUS_DEFINED;
                }
                short rules = FieldRuleDefinitions.getFieldRules(field.rules, rulesStatus);
                fieldsMessageBuilder.appendUByte(rules);
            }
            if (field.fieldStatus == FieldStatus.FIELD_STATUS_DEFINED) {
                fieldsMessageBuilder.appendUByte(field.fieldType.getType());
                field.fieldType.serializeLengthAndBody(fieldsMessageBuilder);
            }
        }

        // This uses the same 16-bit length prefix as the response builder, with the same wrap
        // above 65535 bytes.
        messageBuilder.appendUShort((char) fieldsMessageBuilder.getLength(), MessageHandler.Endian.ENDIAN_LITTLE);
        messageBuilder.appendBytes(fieldsMessageBuilder.getMessage(), 0, fieldsMessageBuilder.getLength());

        // The message type is fixed to GATEWAY_MESSAGE_RECORD_UPDATE, while the response builder
        // takes it from the caller.
        return new HeapMessage(messageBuilder.getMessage(), messageBuilder.getLength(), requestId, MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE);
    }

    /**
     * Runs the record update round trip first, then the response round trip, printing each length
     * and the decoded fields. Each test catches its own MiddlewareException, so a failure in the
     * first still lets the second run.
     */
    public static void main(String[] args) {
        System.out.println("Record update test");
        testRecordUpdate();
        System.out.println();

        System.out.println("Response test");
        testResponse();
    }

    private static void testResponse() {
        try {
            // Generate field list for response block
            List<FieldListValidator.Field> fields = new ArrayList<>();
            // The three fields try different header paths with the same rational value: status 0
            // with rules 0, status 3 with rules 0, and status 0 with rules 1.
            addField(fields, 12, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)0, (short)0);
            addField(fields, 0, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)3, (short)0);
            addField(fields, 5, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)0, (short)1);

            // Define the response
            List<ResponseBlockMock> responseBlockMocks = new ArrayList<>();
            // One block uses the fields list, a success status and an equal symbol for all three
            // keys.
            responseBlockMocks.add(new ResponseBlockMock(fields, StatusCode.STATUS_CODE_SUCCESS, new SymbolId('\0', "IBM."), new SymbolId('\0', "IBM."), new SymbolId('\0', "IBM.")));

            // Generate response
            HeapMessage heapMessage = HeapMessageFactory.generateResponseHeapMessage(MessageTypes.GATEWAY_REQUEST_GET_EQUAL, 10L, responseBlockMocks, RequestId.generateEmptyRequestId());
            System.out.println("Response length is: " + heapMessage.getLength());

            // Extract response
            GetEqual.ResponseParameters responseParameters = new GetEqual.ResponseParameters();
            // Here the client is built with null and serves only as the deserialization context.
            // Its protocol version is set to MESSAGE_VERSION so it parses with the version the
            // message was built with.
            ContentGatewayClient cgc = new ContentGatewayClient(null);
            cgc.setProtocolVersion(MESSAGE_VERSION);
            // The fully qualified name is needed because the imported common.detail
            // FieldListValidator has the same simple name; this validator iterates encoded field
            // data and yields the imported Field objects.
            com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator fieldListValidator = new com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator(cgc);
            // Fields are printed only when deserialization returns success and the block reports a
            // valid response; otherwise the test prints nothing more.
            if(StatusCode.STATUS_CODE_SUCCESS == ContentGatewayClient.getEqual().deserialize(cgc, heapMessage, responseParameters)) {
                for (ResponseBlock responseBlock : responseParameters.responseBlockList) {
                    if (responseBlock.isValidResponse()) {
                        // iterate the fields returned in the response block
                        fieldListValidator.initialize(responseBlock.fieldData);
                        for (FieldListValidator.Field field : fieldListValidator) {
                            System.out.println(field.toString());
                        }
                    }
                }
            }
        } catch (MiddlewareException e) {
            e.printStackTrace();
        }
    }

    private static void testRecordUpdate() {
        try {
            // Generate field list for record update
            List<FieldListValidator.Field> fields = new ArrayList<>();
            addField(fields, 12, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)0, (short)0);
            addField(fields, 0, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)3, (short)0);
            addField(fields, 5, new Rational(1234L, Rational.Denominator.DENOMINATOR_2DP), (short)0, (short)1);

            // Generate record update
            HeapMessage heapMessage = HeapMessageFactory.generateRecordUpdateHeapMessage(fields, RequestId.generateEmptyRequestId(), (short)0, new SymbolId('\0', "IBM."), '\uf038', (short)3);
            System.out.println("Record update length is: " + heapMessage.getLength());

            // Extract record update
            ContentGatewayClient cgc = new ContentGatewayClient(null);
            // Here the version goes straight to RecordUpdateHelper.deserialize instead of being
            // set on the client.
            MessageValidator messageValidator = new MessageValidator();
            com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator fieldListValidator = new com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator(cgc);
            RecordUpdate recordUpdate = new RecordUpdate();
            // Fields are printed only when deserialization returns success.
            if(StatusCode.STATUS_CODE_SUCCESS == RecordUpdateHelper.deserialize(MESSAGE_VERSION, messageValidator, heapMessage, recordUpdate)) {
                // iterate the fields returned in the record update
                fieldListValidator.initialize(recordUpdate.fieldData);
                for (FieldListValidator.Field field : fieldListValidator) {
                    System.out.println(field.toString());
                }
            }
        } catch (MiddlewareException e) {
            e.printStackTrace();
        }
    }


    /**
     * The arguments come in the order id, type, status, rules, the same order the Field
     * constructor takes.
     */
    private static void addField(List<FieldListValidator.Field> fields, int fid, IFieldType fieldType, short fieldStatus, short rules) {
        fields.add(new FieldListValidator.Field(fid, fieldType,  fieldStatus, rules));
    }

    /**
     * Generates record update for a quote record.
     *
     * @return
     * HeapMessage
     */
    public static HeapMessage generateRecordUpdateQuote() {
        List<FieldListValidator.Field> fields = new ArrayList<>();

        // All eleven fields use status 0 and rules 0, so each one is encoded as header, type byte,
        // length and body with no rules byte.
        try {
            addField(fields, 0, new TRational(new Rational(10775L, Rational.Denominator.DENOMINATOR_2DP), TRational.Tick.TICK_UP, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_UNCHANGED), (short)0, (short)0);
            addField(fields, 1, new UInt(1L), (short)0, (short)0);
            addField(fields, 2, new BinaryString("0x52"), (short)0, (short)0);
            addField(fields, 3, new Time(11, 53, 10), (short)0, (short)0);
            addField(fields, 4, new TextString("Q"), (short)0, (short)0);
            addField(fields, 5, new TRational(new Rational(10776L, Rational.Denominator.DENOMINATOR_2DP), TRational.Tick.TICK_DOWN, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_UNCHANGED), (short)0, (short)0);
            addField(fields, 6, new UInt(1L), (short)0, (short)0);
            addField(fields, 7, new BinaryString("0x52"), (short)0, (short)0);
            addField(fields, 8, new Time(11, 53, 10), (short)0, (short)0);
            addField(fields, 9, new TextString("N"), (short)0, (short)0);
            addField(fields, 11, new Date(2007, 12, 5), (short)0, (short)0);

            // This uses the same symbol, flags, update type and event type 3 as testRecordUpdate.
            return generateRecordUpdateHeapMessage(fields, RequestId.generateEmptyRequestId(), (short)0, (new SymbolId('\0', "IBM.")), '\uf038', (short)3);
        } catch (MiddlewareException e) {
            e.printStackTrace();
        }
        // On MiddlewareException the stack trace is printed and null is returned, so callers must
        // handle a null message.
        return null;
    }

    /**
     * Generates record update for a trade record.
     *
     * @return
     * HeapMessage
     */
    public static HeapMessage generateRecordUpdateTrade() {
        List<FieldListValidator.Field> fields = new ArrayList<>();

        try {
            // All eighteen fields use status 0 and rules 0. They are encoded in the order added,
            // so id 806 comes first and the ids are not sorted.
            addField(fields, 806, new TextString("N"), (short)0, (short)0);
            addField(fields, 12, new TRational(new Rational(10713L, Rational.Denominator.DENOMINATOR_2DP), TRational.Tick.TICK_DOWN, TRational.Trend.TREND_UP, TRational.Trend.TREND_DOWN), (short)0, (short)0);
            addField(fields, 13, new UInt(100L), (short)0, (short)0);
            addField(fields, 14, new BinaryString("0x2046"), (short)0, (short)0);
            addField(fields, 15, new Time(9, 40, 40), (short)0, (short)0);
            addField(fields, 16, new Date(2007, 12, 5), (short)0, (short)0);
            addField(fields, 17, new TextString("QD"), (short)0, (short)0);
            addField(fields, 26, new UInt(1004L), (short)0, (short)0);
            addField(fields, 50, new Rational(1076098052L, Rational.Denominator.DENOMINATOR_4DP), (short)0, (short)0);
            addField(fields, 51, new Rational(2997470023L, Rational.Denominator.DENOMINATOR_2DP), (short)0, (short)0);
            addField(fields, 52, new UInt(279391L), (short)0, (short)0);
            addField(fields, 54, new TRational(new Rational(5L, Rational.Denominator.DENOMINATOR_1DP), TRational.Tick.TICK_DOWN, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_DOWN), (short)0, (short)0);
            addField(fields, 55, new TRational(new Rational(47L, Rational.Denominator.DENOMINATOR_2DP), TRational.Tick.TICK_DOWN, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_DOWN), (short)0, (short)0);
            addField(fields, 776, new TRational(new Rational(10713L, Rational.Denominator.DENOMINATOR_2DP), TRational.Tick.TICK_DOWN, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_DOWN), (short)0, (short)0);
            addField(fields, 778, new BinaryString("0x2046"), (short)0, (short)0);
            addField(fields, 779, new Time(9, 40, 40), (short)0, (short)0);
            addField(fields, 781, new TextString("QD"), (short)0, (short)0);
            addField(fields, 810, new TextString("N"), (short)0, (short)0);

            // As with the quote record, the same symbol, flags, update type and event type are
            // used.
            return generateRecordUpdateHeapMessage(fields, RequestId.generateEmptyRequestId(), (short)0, (new SymbolId('\0', "IBM.")), '\uf038', (short)3);
        } catch (MiddlewareException e) {
            e.printStackTrace();
        }

        // null is returned only after a MiddlewareException has been caught and printed.
        return null;
    }

}
