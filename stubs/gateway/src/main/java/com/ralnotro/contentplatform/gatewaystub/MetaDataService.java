// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldIdListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfoMessage;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.consts.TableTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.database.TableSpecification;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.Packeted;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The metadata requests, answered from the data file's universalfield, table and relationship
 * items: GATEWAY_REQUEST_GET_TABLE_INFO_LIST (the tables at or above the requested permission
 * level), GET_TABLE_SPECIFICATION (the table at the lowest permission level at or above the
 * requested one, with its fields' types; STATUS_CODE_NOT_FOUND when there is none), GET_UNIVERSAL_FIELD_HELPER_MAP and GET_RELATIONSHIP_INFO_LIST (one table's, or
 * every table's for 0xFFFFFFFF); and the session user's permission info, computed by
 * PermissionService: GET_PERMISSION_INFO (positional) and, from protocol version 9 on,
 * GET_PERMISSION_INFO_EX (tagged; older sessions get STATUS_CODE_UNRECOGNIZED and fall back to
 * GET_PERMISSION_INFO).
 */
public class MetaDataService implements Service
{
    static final String UNIVERSAL_FIELD = "universalfield";
    static final String TABLE = "table";
    static final String RELATIONSHIP = "relationship";

    static final int PERMISSION_INFO_EX_PROTOCOL_VERSION = 9;

    /**
     * The specification version written; the client asks for 1.
     */
    static final short TABLE_SPECIFICATION_VERSION = 1;

    private static final long ALL_TABLES = 0xFFFFFFFFL;
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * The field type words of universalfield items, at the index of their FieldTypeEnum id (the
     * words the record items use).
     */
    private static final String[] FIELD_TYPES = { "uint", "rational", "trational", "text", "binary", "date", "time", "datetime" };

    /**
     * Ids and kinds of PermissionInfoExMessageSerializer's package-private field tables.
     */
    static final Field permissionIdInfoType = new Field((short) 1, FieldType.INT32, FieldTraits.MandatoryTraits);
    static final Field permissionIdInfoName = new Field((short) 2, FieldType.STRING, FieldTraits.OptionalTraits);
    static final Field permissionIdInfoFieldIdList = new Field((short) 3, new SequenceContentTypeHelper<Integer>(FieldType.UINT16), FieldTraits.OptionalTraits);
    static final Field subscriptionQuota = new Field((short) 1, FieldType.UINT, FieldTraits.OptionalTraits);
    static final Field permissionLevelInfoList = new Field((short) 2, new SequenceContentTypeHelper<Map<Object, Object>>(
        new AssociatedSequenceContentTypeHelper(FieldType.UINT16,
            new PermissionService.Nested(permissionIdInfoType, permissionIdInfoName, permissionIdInfoFieldIdList))),
        FieldTraits.OptionalTraits);

    private static class UniversalField
    {
        int fieldId;
        short type;
        long maxLength;
        String name;
        String codeIdentifier;
        String description;
    }

    private static class Table
    {
        char tableNumber;
        short permissionLevel;
        short tableType;
        boolean available;
        String name;
        String codeIdentifier;
        List<TableSpecification.FieldSpecification> fields = new ArrayList<TableSpecification.FieldSpecification>();
    }

    private static class Relationship
    {
        char tableNumber;
        char relationshipId;
        String name;
        String codeIdentifier;
    }

    private final ContentGatewayStub stub;
    private final TreeMap<Integer, UniversalField> fields = new TreeMap<Integer, UniversalField>();
    /** By table number, then permission level. */
    private final TreeMap<Character, TreeMap<Short, Table>> tables = new TreeMap<Character, TreeMap<Short, Table>>();
    /** By table number, then relationship id. */
    private final TreeMap<Character, TreeMap<Character, Relationship>> relationships = new TreeMap<Character, TreeMap<Character, Relationship>>();

    /**
     * @throws IllegalArgumentException for a bad metadata item of the gateway's data
     */
    public MetaDataService(ContentGatewayStub stub)
    {
        this.stub = stub;
        GatewayData data = stub.getData();
        for (String[] words : data.getItems(UNIVERSAL_FIELD))
        {
            try
            {
                Items.expectWords(words, 7, Integer.MAX_VALUE);
                UniversalField field = new UniversalField();
                field.fieldId = (int) Items.number(words[1], 0xFFFF);
                field.type = fieldType(words[2]);
                field.maxLength = Items.number(words[3], 0xFFFFFFFFL);
                field.name = Items.text(words[4]);
                field.codeIdentifier = Items.text(words[5]);
                field.description = String.join(" ", Arrays.copyOfRange(words, 6, words.length));
                fields.put(field.fieldId, field);
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
            }
        }
        for (String[] words : data.getItems(TABLE))
        {
            try
            {
                Items.expectWords(words, 7, Integer.MAX_VALUE);
                Table table = new Table();
                table.tableNumber = (char) Items.number(words[1], 0xFFFE);
                table.permissionLevel = (short) Items.number(words[2], 255);
                table.tableType = tableType(words[3]);
                if (!words[4].equals("available") && !words[4].equals("unavailable"))
                    throw new IllegalArgumentException("available or unavailable expected: " + words[4]);
                table.available = words[4].equals("available");
                table.name = Items.text(words[5]);
                table.codeIdentifier = Items.text(words[6]);
                for (int i = 7; i < words.length; i++)
                {
                    String[] idAndType = words[i].split(":", 2);
                    UniversalField field = fields.get((int) Items.number(idAndType[0], 0xFFFF));
                    if (field == null)
                        throw new IllegalArgumentException("no universalfield " + idAndType[0]);
                    table.fields.add(new TableSpecification.FieldSpecification((char) field.fieldId,
                        idAndType.length > 1 ? fieldType(idAndType[1]) : field.type));
                }
                tables.computeIfAbsent(table.tableNumber, key -> new TreeMap<Short, Table>()).put(table.permissionLevel, table);
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
            }
        }
        for (String[] words : data.getItems(RELATIONSHIP))
        {
            try
            {
                Items.expectWords(words, 5, 5);
                Relationship relationship = new Relationship();
                relationship.tableNumber = (char) Items.number(words[1], 0xFFFE);
                if (!tables.containsKey(relationship.tableNumber))
                    throw new IllegalArgumentException("no table " + words[1]);
                relationship.relationshipId = (char) Items.number(words[2], 0xFFFF);
                relationship.name = Items.text(words[3]);
                relationship.codeIdentifier = Items.text(words[4]);
                relationships.computeIfAbsent(relationship.tableNumber, key -> new TreeMap<Character, Relationship>())
                    .put(relationship.relationshipId, relationship);
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
            }
        }
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (!Session.isRequest(request))
            return false;
        MessageValidator validator = session.newValidator(request);
        MessageBuilder builder = session.newBuilder();
        switch (request.getMessageType())
        {
            case MessageTypes.GATEWAY_REQUEST_GET_TABLE_INFO_LIST:
                writeTableInfoList(builder, validator.validateUnsignedBinaryIntegralByte(), session.getProtocolVersion());
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_TABLE_SPECIFICATION:
            {
                short permissionLevel = validator.validateUnsignedBinaryIntegralByte();
                char tableNumber = validator.validateUnsignedBinaryIntegralShort(LE);
                validator.validateUnsignedBinaryIntegralByte();     // specification version
                writeTableSpecification(builder, permissionLevel, tableNumber);
                break;
            }
            case MessageTypes.GATEWAY_REQUEST_GET_UNIVERSAL_FIELD_HELPER_MAP:
                writeUniversalFieldHelperMap(builder);
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_RELATIONSHIP_INFO_LIST:
                writeRelationshipInfoList(builder, validator.validateUnsignedBinaryIntegralInt(LE));
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_INFO:
                writePermissionInfo(builder, permissionInfo(session));
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_INFO_EX:
                if (session.getProtocolVersion() < PERMISSION_INFO_EX_PROTOCOL_VERSION)
                    throw new MiddlewareException(StatusCode.STATUS_CODE_UNRECOGNIZED);
                writePermissionInfoEx(builder, permissionInfo(session));
                break;
            default:
                return false;
        }
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, builder);
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        return false;
    }

    /**
     * As GetTableInfoListResponse reads it: the tables at or above the level, by number and
     * level; the availability flag from protocol version 11 on.
     */
    private void writeTableInfoList(MessageBuilder builder, short permissionLevel, int protocolVersion) throws MiddlewareException
    {
        List<Table> list = new ArrayList<Table>();
        for (TreeMap<Short, Table> levels : tables.values())
            list.addAll(levels.tailMap(permissionLevel).values());
        builder.appendUShort((char) list.size(), LE);
        for (Table table : list)
        {
            builder.appendUShort(table.tableNumber, LE);
            builder.appendString(table.name);
            builder.appendString(table.codeIdentifier);
            builder.appendUByte(table.tableType);
            if (protocolVersion >= 11)
                builder.appendBoolean(table.available);
        }
    }

    private void writeTableSpecification(MessageBuilder builder, short permissionLevel, char tableNumber) throws MiddlewareException
    {
        TreeMap<Short, Table> levels = tables.get(tableNumber);
        Map.Entry<Short, Table> found = levels == null ? null : levels.ceilingEntry(permissionLevel);
        if (found == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
        Table table = found.getValue();
        TableSpecification specification = new TableSpecification();
        specification.tableNumber = table.tableNumber;
        specification.version = TABLE_SPECIFICATION_VERSION;
        specification.permissionLevel = table.permissionLevel;
        specification.name = table.name;
        specification.fieldSpecificationList.addAll(table.fields);
        specification.serialize(builder);
    }

    /**
     * As UniversalFieldHelperMapSerializer reads it: by field id, each helper as
     * UniversalFieldHelper reads itself.
     */
    private void writeUniversalFieldHelperMap(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendUShort((char) fields.size(), LE);
        for (UniversalField field : fields.values())
        {
            builder.appendUShort((char) field.fieldId, LE);
            builder.appendUShort((char) field.fieldId, LE);
            builder.appendString(field.name);
            builder.appendString(field.codeIdentifier);
            builder.appendString(field.description);
            builder.appendUByte(field.type);
            builder.appendUInt(field.maxLength, LE);
        }
    }

    private void writeRelationshipInfoList(MessageBuilder builder, long tableNumber) throws MiddlewareException
    {
        List<Relationship> list = new ArrayList<Relationship>();
        for (TreeMap<Character, Relationship> tableRelationships : relationships.values())
        {
            for (Relationship relationship : tableRelationships.values())
            {
                if (tableNumber == ALL_TABLES || relationship.tableNumber == tableNumber)
                    list.add(relationship);
            }
        }
        builder.appendUShort((char) list.size(), LE);
        for (Relationship relationship : list)
        {
            builder.appendUShort(relationship.tableNumber, LE);
            builder.appendUShort(relationship.relationshipId, LE);
            builder.appendString(relationship.name);
            builder.appendString(relationship.codeIdentifier);
        }
    }

    private PermissionInfo permissionInfo(Session session) throws MiddlewareException
    {
        return stub.getService(PermissionService.class).getPermissionInfo(session.getUserId());
    }

    /**
     * As PermissionInfoMessage reads it: each level's map, then the quota (up to protocol
     * version 5 always, as four bytes; later after a flag byte, when there is one).
     */
    private static void writePermissionInfo(MessageBuilder builder, PermissionInfo permissionInfo) throws MiddlewareException
    {
        for (Map<Character, PermissionInfo.PermissionIdInfo> level : permissionInfo.permissionLevelInfoList)
        {
            builder.appendUByte((short) level.size());
            for (Map.Entry<Character, PermissionInfo.PermissionIdInfo> permission : level.entrySet())
            {
                PermissionInfo.PermissionIdInfo permissionIdInfo = permission.getValue();
                builder.appendUShort(permission.getKey(), LE);
                builder.appendUByte((short) permissionIdInfo.type.ordinal());
                builder.appendString(permissionIdInfo.name);
                if (permissionIdInfo.type != PermissionInfo.PermissionIdInfo.Type.TYPE_ALL_FIELDS)
                    FieldIdListSerializer.serialize(builder, permissionIdInfo.fieldIdList);
            }
        }
        // UInt.toString: the value in decimal, empty when undefined.
        String quota = permissionInfo.symbolSubscriptionQuota.toString();
        if (builder.getMessageVersion() <= 5)
            builder.appendUInt(quota.isEmpty() ? 0 : Long.parseLong(quota), LE);
        else if (quota.isEmpty())
            builder.appendUByte(PermissionInfoMessage.FLAG_NONE);
        else
        {
            builder.appendUByte(PermissionInfoMessage.FLAG_QUOTA_DEFINED);
            permissionInfo.symbolSubscriptionQuota.serializeLengthAndBody(builder);
        }
    }

    /**
     * As PermissionInfoExMessageSerializer reads it: the quota and, for each level, the map of
     * prefixed PermissionIdInfo messages.
     */
    private static void writePermissionInfoEx(MessageBuilder builder, PermissionInfo permissionInfo) throws MiddlewareException
    {
        List<Map<Character, Packeted>> levels = new ArrayList<Map<Character, Packeted>>();
        for (Map<Character, PermissionInfo.PermissionIdInfo> level : permissionInfo.permissionLevelInfoList)
        {
            Map<Character, Packeted> map = new LinkedHashMap<Character, Packeted>();
            for (Map.Entry<Character, PermissionInfo.PermissionIdInfo> permission : level.entrySet())
            {
                PermissionInfo.PermissionIdInfo permissionIdInfo = permission.getValue();
                map.put(permission.getKey(), new Packeted(4, new FieldContainer[] {
                    new Field.Reference(permissionIdInfoType, (long) permissionIdInfo.type.ordinal()),
                    new Field.Reference(permissionIdInfoName, permissionIdInfo.name),
                    new Field.Reference(permissionIdInfoFieldIdList,
                        permissionIdInfo.type == PermissionInfo.PermissionIdInfo.Type.TYPE_ALL_FIELDS ? null : permissionIdInfo.fieldIdList)
                }));
            }
            levels.add(map);
        }
        MessageReference.serialize(builder, new FieldContainer[] {
            new Field.Reference(subscriptionQuota, permissionInfo.symbolSubscriptionQuota),
            new Field.Reference(permissionLevelInfoList, levels)
        });
    }

    private static short fieldType(String word)
    {
        for (short type = 0; type < FIELD_TYPES.length; type++)
        {
            if (FIELD_TYPES[type].equals(word))
                return type;
        }
        throw new IllegalArgumentException("field type expected (uint, rational, trational, text, binary, date, time, datetime): " + word);
    }

    /**
     * The TableTypes whose description is the word, in any case: realtime, navigation...
     */
    private static short tableType(String word)
    {
        for (TableTypes tableType : TableTypes.values())
        {
            if (tableType != TableTypes.NUMBER_OF_TABLE_TYPES && tableType.getDescr().equalsIgnoreCase(word))
                return tableType.getId();
        }
        throw new IllegalArgumentException("table type expected (realtime, navigation, metadata...): " + word);
    }
}
