// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.GetPermissionContextRequest;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionContextResponse;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionContextSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryDeleteMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryListMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntrySerializer;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryUpdateMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfoDeleteMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfoMessage;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.UInt;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.Packeted;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.system.HeapMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The permission context: GATEWAY_REQUEST_GET_PERMISSION_CONTEXT (the permission entry list and
 * the user's info) and GATEWAY_REQUEST_GET_USER_INFO (the user's info), both for the user the
 * request names or else the session's user, in the tagged layouts PermissionContextResponse,
 * PermissionContextSerializer, UserInfoMessage and PermissionEntrySerializer read. A user without
 * permission info gets STATUS_CODE_NOT_FOUND.
 * <p>
 * The client keeps the entry list indexed by permission id, so the list holds an element for
 * every id from 0 to the highest; an id without an entry is sent as an entry with its id only,
 * which grants nothing.
 * <p>
 * Commands change the permission data and push the change to the sessions that asked for it:
 * the permission entry changes (PERMISSION_ENTRY_UPDATE / _DELETE / _LIST) to the sessions that
 * got the entry list, a user's changes (USER_INFO_UPDATE / _DELETE) to those that got that
 * user's info. "permission ..." and "permissioncug ..." as the data items (an entry update),
 * "deletepermission &lt;permissionId&gt;", "userpermissions ..." as the data item (a user info
 * update), "deleteuserpermissions &lt;userId&gt;", and "reloadpermissions &lt;file&gt;", which
 * replaces the permission data with the permission items of that data file (the entry list, then
 * an update for each user whose item changed and a delete for each user gone).
 */
public class PermissionService implements Service
{
    static final FieldTraits OPTIONAL = FieldTraits.OptionalTraits;

    /**
     * A nested generic message: the helper of a field whose value is written as a Packeted (after
     * a length prefix) or a FieldContainer[] (no prefix); decodes to the nested message's storage.
     */
    static class Nested extends ContentTypeHelperAdapter<MessageStorage>
    {
        private final Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        Nested(Field... fields)
        {
            for (Field field : fields)
                MessageBase.addField(fieldsMap, field);
        }

        @Override
        public MessageStorage deserialize(MessageValidator validator, ContentType contentType, int width) throws MiddlewareException
        {
            if (width > 0)
                validator.validateUnsignedBinaryIntegral(width, MessageHandler.Endian.ENDIAN_LITTLE);
            MessageStorage storage = new MessageStorage();
            storage.deserialize(validator, fieldsMap);
            return storage;
        }
    }

    /**
     * Ids and kinds of the nested messages whose field tables the library keeps package-private:
     * PermissionEntry.PermissionLevelInfo (prefixed) and its PermissionLevelData (no prefix),
     * UserInfo, its UserPermissionInfo (prefixed) and their UserPermissionIdLevelInfo (no prefix).
     */
    static final Field delayPeriod = new Field((short) 1, FieldType.UINT8, OPTIONAL);
    static final Field permissionLevelData = new Field((short) 1, new Nested(delayPeriod), OPTIONAL);
    static final Field cugIdList = new Field((short) 2, new SequenceContentTypeHelper<Character>(FieldType.UINT16), OPTIONAL);
    static final Field excludedCugIdList = new Field((short) 3, new SequenceContentTypeHelper<Character>(FieldType.UINT16), OPTIONAL);

    static final Field permissionLevelList = new Field((short) 1, new SequenceContentTypeHelper<Short>(FieldType.UINT8), OPTIONAL);
    static final Field defaultPermissionLevel = new Field((short) 2, FieldType.UINT8, OPTIONAL);
    static final Field permissionIdMap = new Field((short) 1,
        new AssociatedSequenceContentTypeHelper(FieldType.UINT16, new Nested(permissionLevelList, defaultPermissionLevel)), OPTIONAL);
    static final Field userCugIdList = new Field((short) 2, new SequenceContentTypeHelper<Character>(FieldType.UINT16), OPTIONAL);

    static final Field userId = new Field((short) 1, FieldType.STRING, OPTIONAL);
    static final Field userPermissionInfo = new Field((short) 4, new Nested(permissionIdMap, userCugIdList), OPTIONAL);
    static final Field symbolSubscriptionQuota = new Field((short) 13, FieldType.UINT, OPTIONAL);
    static final Field updateId = new Field((short) 14, FieldType.UINT16, OPTIONAL);

    /**
     * What a session asked for, and so gets pushed.
     */
    private static class Interest
    {
        boolean entryList;
        final Set<String> userIds = new HashSet<String>();
    }

    private final ContentGatewayStub stub;
    private PermissionData data;
    private final Map<Session, Interest> interests = new HashMap<Session, Interest>();

    /**
     * @throws IllegalArgumentException for a bad permission item of the gateway's data
     */
    public PermissionService(ContentGatewayStub stub)
    {
        this.stub = stub;
        data = PermissionData.read(stub.getData(), stub.getData());
    }

    /**
     * The user's permission info as it stands (see PermissionData.permissionInfo).
     */
    synchronized PermissionInfo getPermissionInfo(String userId) throws MiddlewareException
    {
        return data.permissionInfo(userId);
    }

    @Override
    public synchronized boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        char messageType = request.getMessageType();
        if (!Session.isRequest(request)
            || (messageType != MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_CONTEXT && messageType != MessageTypes.GATEWAY_REQUEST_GET_USER_INFO))
            return false;

        MessageStorage storage = new MessageStorage();
        storage.deserialize(session.newValidator(request), GetPermissionContextRequest.fieldsMap);
        String requestedUserId = (String) storage.get(GetPermissionContextRequest.userIdField);
        if (requestedUserId == null)
            requestedUserId = session.getUserId();
        PermissionData.User user = data.users.get(requestedUserId);
        if (user == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);

        Interest interest = interests.computeIfAbsent(session, key -> new Interest());
        interest.userIds.add(user.userId);
        FieldContainer[] body;
        if (messageType == MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_CONTEXT)
        {
            interest.entryList = true;
            body = new FieldContainer[] {
                new Field.Reference(PermissionContextResponse.permissionContextField, new FieldContainer[] {
                    new Field.Reference(PermissionContextSerializer.permissionEntryListField, entryList()),
                    new Field.Reference(PermissionContextSerializer.userInfoField, userInfo(user))
                })
            };
        }
        else
            body = new FieldContainer[] { new Field.Reference(UserInfoMessage.userInfoField, userInfo(user)) };

        MessageBuilder builder = session.newBuilder();
        MessageReference.serialize(builder, body);
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, builder);
        return true;
    }

    @Override
    public synchronized boolean command(String[] words)
    {
        switch (words[0])
        {
            case PermissionData.PERMISSION:
                pushEntry(data.putEntry(words));
                return true;
            case PermissionData.PERMISSION_CUG:
                pushEntry(data.putCug(words));
                return true;
            case "deletepermission":
            {
                Items.expectWords(words, 2, 2);
                char permissionId = (char) Items.number(words[1], 0xFFFF);
                if (data.entries.remove(permissionId) == null)
                    throw new IllegalArgumentException("no permission entry " + words[1]);
                push(true, null, MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_DELETE,
                    new FieldContainer[] { new Field.Reference(PermissionEntryDeleteMessage.permissionIdField, permissionId) });
                return true;
            }
            case PermissionData.USER_PERMISSIONS:
                pushUser(data.putUser(words, stub.getData()));
                return true;
            case "deleteuserpermissions":
                Items.expectWords(words, 2, 2);
                if (data.users.remove(words[1]) == null)
                    throw new IllegalArgumentException("no permission info of user " + words[1]);
                pushUserDelete(words[1]);
                return true;
            case "reloadpermissions":
                Items.expectWords(words, 2, 2);
                reload(words[1]);
                return true;
            default:
                return false;
        }
    }

    @Override
    public synchronized void onClosed(Session session)
    {
        interests.remove(session);
    }

    private void reload(String fileName)
    {
        PermissionData reloaded;
        try
        {
            reloaded = PermissionData.read(GatewayData.load(fileName), stub.getData());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("cannot read " + fileName + ": " + e.getMessage());
        }
        PermissionData old = data;
        for (PermissionData.User user : reloaded.users.values())
        {
            PermissionData.User oldUser = old.users.get(user.userId);
            if (oldUser != null)
                user.updateId = oldUser.definition.equals(user.definition) ? oldUser.updateId : (char) (oldUser.updateId + 1);
        }
        data = reloaded;

        push(true, null, MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_LIST,
            new FieldContainer[] { new Field.Reference(PermissionEntryListMessage.permissionEntryListField, entryList()) });
        for (PermissionData.User user : reloaded.users.values())
        {
            PermissionData.User oldUser = old.users.get(user.userId);
            if (oldUser == null || oldUser.updateId != user.updateId)
                pushUser(user);
        }
        for (String oldUserId : old.users.keySet())
        {
            if (!reloaded.users.containsKey(oldUserId))
                pushUserDelete(oldUserId);
        }
    }

    private void pushEntry(PermissionData.Entry entry)
    {
        push(true, null, MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_UPDATE,
            new FieldContainer[] { new Field.Reference(PermissionEntryUpdateMessage.permissionEntryField, new Packeted(4, entryFields(entry))) });
    }

    private void pushUser(PermissionData.User user)
    {
        push(false, user.userId, MessageTypes.GATEWAY_MESSAGE_USER_INFO_UPDATE,
            new FieldContainer[] { new Field.Reference(UserInfoMessage.userInfoField, userInfo(user)) });
    }

    private void pushUserDelete(String deletedUserId)
    {
        push(false, deletedUserId, MessageTypes.GATEWAY_MESSAGE_USER_INFO_DELETE,
            new FieldContainer[] { new Field.Reference(UserInfoDeleteMessage.userIdField, deletedUserId) });
    }

    /**
     * Sends the message to the open sessions that got the entry list (entryList true) or the
     * user's info.
     */
    private void push(boolean entryList, String pushedUserId, char messageType, FieldContainer[] body)
    {
        int count = 0;
        for (Map.Entry<Session, Interest> interest : interests.entrySet())
        {
            if (entryList ? !interest.getValue().entryList : !interest.getValue().userIds.contains(pushedUserId))
                continue;
            if (interest.getKey().send(messageType, body))
                count++;
        }
        stub.log("message type 0x" + Integer.toHexString(messageType) + " pushed to " + count + " session(s)");
    }

    /**
     * The entries, each at the index of its permission id, prefixed.
     */
    private List<Packeted> entryList()
    {
        List<Packeted> list = new ArrayList<Packeted>();
        if (data.entries.isEmpty())
            return list;
        for (char permissionId = 0; permissionId <= data.entries.lastKey(); permissionId++)
        {
            PermissionData.Entry entry = data.entries.get(permissionId);
            list.add(new Packeted(4, entry != null ? entryFields(entry)
                : new FieldContainer[] { new Field.Reference(PermissionEntrySerializer.permissionIdField, permissionId) }));
        }
        return list;
    }

    /**
     * A PermissionEntry: its levels' infos (prefixed, one for each level; empty for a level the entry
     * does not have) list the CUGs that apply at the level and those that do not.
     */
    private static FieldContainer[] entryFields(PermissionData.Entry entry)
    {
        Map<Character, List<Integer>> cugIdMap = new LinkedHashMap<Character, List<Integer>>();
        for (PermissionData.Cug cug : entry.cugs.values())
            cugIdMap.put(cug.cugId, new ArrayList<Integer>(cug.fieldIds));
        List<Packeted> levelInfoList = new ArrayList<Packeted>();
        for (short level = 0; level < PermissionData.LEVEL_COUNT; level++)
        {
            Short delay = entry.levels.get(level);
            levelInfoList.add(new Packeted(4, delay == null ? new FieldContainer[0] : new FieldContainer[] {
                new Field.Reference(permissionLevelData, new FieldContainer[] { new Field.Reference(delayPeriod, delay) }),
                new Field.Reference(cugIdList, entry.cugIds(level, true)),
                new Field.Reference(excludedCugIdList, entry.cugIds(level, false))
            }));
        }
        return new FieldContainer[] {
            new Field.Reference(PermissionEntrySerializer.permissionIdField, entry.permissionId),
            new Field.Reference(PermissionEntrySerializer.nameField, entry.name),
            new Field.Reference(PermissionEntrySerializer.highestFieldIdField, entry.highestFieldId()),
            new Field.Reference(PermissionEntrySerializer.cugIdMapField, cugIdMap),
            new Field.Reference(PermissionEntrySerializer.permissionLevelInfoListField, levelInfoList)
        };
    }

    /**
     * A UserInfo, prefixed: user id, permission info, quota (undefined for none) and update id.
     */
    private static Packeted userInfo(PermissionData.User user)
    {
        Map<Character, FieldContainer[]> permissions = new LinkedHashMap<Character, FieldContainer[]>();
        for (Map.Entry<Character, List<Short>> permission : user.permissions.entrySet())
        {
            permissions.put(permission.getKey(), new FieldContainer[] {
                new Field.Reference(permissionLevelList, permission.getValue()),
                new Field.Reference(defaultPermissionLevel, permission.getValue().get(0))
            });
        }
        UInt quota = new UInt();
        try
        {
            if (user.quota != null)
                quota.set(user.quota);
        }
        catch (MiddlewareException e)
        {
            // PermissionData keeps quotas within the range of a UInt.
            throw new IllegalStateException(e);
        }
        return new Packeted(4, new FieldContainer[] {
            new Field.Reference(userId, user.userId),
            new Field.Reference(userPermissionInfo, new Packeted(4, new FieldContainer[] {
                new Field.Reference(permissionIdMap, permissions),
                new Field.Reference(userCugIdList, new ArrayList<Character>(user.cugIds))
            })),
            new Field.Reference(symbolSubscriptionQuota, quota),
            new Field.Reference(updateId, user.updateId)
        });
    }
}
