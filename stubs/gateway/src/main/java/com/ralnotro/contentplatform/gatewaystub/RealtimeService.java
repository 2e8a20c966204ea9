// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.FieldIdListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RequestBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.EventType;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MiscConsts;
import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionIds;
import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionLevel;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternExRequestParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.IFieldType;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The realtime requests, answered from the records of the data file (RecordStore), the
 * subscriptions and the record updates. Every answer is one response frame: the subscription
 * cookie, then one response block per key and request block (one per key when the request names
 * no block), as RealtimeResponseParametersSerializer reads it. A block answers a key with its
 * status and the resolved, requested and response keys; a found record's block carries the
 * fields the request block names (all when it names none), a field the record lacks with
 * FIELD_STATUS_NOT_FOUND. A request block for a relationship other than 0 gets STATUS_CODE_NOT_FOUND:
 * the records have no related records. Records carry permission id PERMISSION_ID_NONE at
 * permission level PERMISSION_LEVEL_REALTIME.
 * <p>
 * A pattern request with REQUEST_FLAG_WATCH subscribes the session to the records found, which
 * keeps the request's conflation parameters as ConflationService checks and keeps them; the
 * response carries the new cookie (SUBSCRIPTION_COOKIE_UNDEFINED when nothing is subscribed).
 * GATEWAY_REQUEST_SUBSCRIBE_FEED subscribes to every record of every table,
 * GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL ends a cookie's subscription to the symbols listed
 * (to all of them for an empty list). Command "update &lt;table&gt; &lt;symbol&gt;
 * &lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;..." changes a record, and each session subscribed to it
 * gets a GATEWAY_MESSAGE_RECORD_UPDATE with the changed fields it subscribed to.
 */
public class RealtimeService implements Service
{
    /** The data file's kind of record items. */
    public static final String RECORD = "record";

    /** GetMultiplePatternMatch's request type, which MessageTypes does not name. */
    public static final char GATEWAY_REQUEST_GET_MULTIPLE_PATTERN_MATCH = (char) (MessageTypes.MESSAGE_CLASS_CONTENT_GATEWAY << 8 | 0x08);

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * One subscription of a session: its cookie, the records it covers and the field ids it
     * wants (empty for all fields). A feed subscription covers every record there was when it
     * was made and carries the permission level it was asked for. Immutable.
     */
    public static class Subscription
    {
        private final long cookie;
        private final Set<SymbolId> keys;
        private final Set<Integer> fieldIds;
        private final boolean feed;
        private final short permissionLevel;

        Subscription(long cookie, Collection<SymbolId> keys, Set<Integer> fieldIds, boolean feed, short permissionLevel)
        {
            this.cookie = cookie;
            this.keys = Collections.unmodifiableSet(new LinkedHashSet<SymbolId>(keys));
            this.fieldIds = fieldIds;
            this.feed = feed;
            this.permissionLevel = permissionLevel;
        }

        public long getCookie()
        {
            return cookie;
        }

        public Set<SymbolId> getKeys()
        {
            return keys;
        }

        public boolean isFeed()
        {
            return feed;
        }

        public short getPermissionLevel()
        {
            return permissionLevel;
        }
    }

    /**
     * One key of an answer: the key requested and the record found for it, or the status that
     * says why there is none.
     */
    private static class Result
    {
        final SymbolId requestedKey;
        final RecordStore.Record record;
        final StatusCode statusCode;

        Result(SymbolId requestedKey, RecordStore.Record record, StatusCode statusCode)
        {
            this.requestedKey = requestedKey;
            this.record = record;
            this.statusCode = statusCode;
        }

        Result(SymbolId requestedKey, RecordStore.Record record)
        {
            this(requestedKey, record, record == null ? StatusCode.STATUS_CODE_NOT_FOUND : StatusCode.STATUS_CODE_SUCCESS);
        }
    }

    private final ContentGatewayStub stub;
    private final RecordStore records;
    private final AtomicLong nextCookie = new AtomicLong(1);
    /** Each session's subscriptions by cookie; a session's map is locked while used. */
    private final Map<Session, Map<Long, Subscription>> subscriptions = new ConcurrentHashMap<Session, Map<Long, Subscription>>();

    /**
     * @throws IllegalArgumentException for a bad record item of the data
     */
    public RealtimeService(ContentGatewayStub stub)
    {
        this.stub = stub;
        this.records = new RecordStore(stub.getData().getItems(RECORD));
    }

    public RecordStore getRecords()
    {
        return records;
    }

    /**
     * The session's subscriptions, in the order they were made.
     */
    public List<Subscription> getSubscriptions(Session session)
    {
        Map<Long, Subscription> sessionSubscriptions = subscriptions.get(session);
        if (sessionSubscriptions == null)
            return new ArrayList<Subscription>();
        synchronized (sessionSubscriptions)
        {
            return new ArrayList<Subscription>(sessionSubscriptions.values());
        }
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (!Session.isRequest(request))
            return false;
        MessageValidator validator = session.newValidator(request);
        boolean isLegacyFormat = validator.getMessageVersion() <= 6;
        List<Result> results = new ArrayList<Result>();
        List<RequestBlock> requestBlocks = new ArrayList<RequestBlock>();
        ConflationParameters conflationParameters;
        char requestFlags = PatternExRequestParameters.REQUEST_FLAG_NONE;

        switch (request.getMessageType())
        {
            case MessageTypes.GATEWAY_REQUEST_GET_FIRST:
            case MessageTypes.GATEWAY_REQUEST_GET_LAST:
            {
                conflationParameters = readRealtimeParameters(validator, requestBlocks);
                char tableNumber = validator.validateUnsignedBinaryIntegralShort(LE);
                results.add(new Result(new SymbolId(tableNumber, ""),
                    records.getFirst(tableNumber, request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_LAST)));
                break;
            }
            case MessageTypes.GATEWAY_REQUEST_GET_NEXT:
            case MessageTypes.GATEWAY_REQUEST_GET_PREVIOUS:
            {
                conflationParameters = readRealtimeParameters(validator, requestBlocks);
                SymbolId key = new SymbolId();
                SymbolIdSerializer.deserialize(validator, key, isLegacyFormat);
                char count = validator.validateUnsignedBinaryIntegralShort(LE);
                for (RecordStore.Record record : records.getNext(key, count, request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_PREVIOUS))
                    results.add(new Result(key, record));
                if (results.isEmpty())
                    results.add(new Result(key, null));
                break;
            }
            case MessageTypes.GATEWAY_REQUEST_GET_EQUAL:
            case MessageTypes.GATEWAY_REQUEST_GET_MATCH:
            {
                conflationParameters = readRealtimeParameters(validator, requestBlocks);
                List<SymbolId> keys = new ArrayList<SymbolId>();
                SymbolIdListSerializer.deserialize(validator, keys, true, isLegacyFormat);
                for (SymbolId key : keys)
                {
                    results.add(new Result(key,
                        request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_EQUAL ? records.get(key) : records.getMatch(key)));
                }
                break;
            }
            case GATEWAY_REQUEST_GET_MULTIPLE_PATTERN_MATCH:
            case MessageTypes.GATEWAY_REQUEST_DEPRECATED_GET_PATTERN:   // GetMultiplePatternMatchList
            case MessageTypes.GATEWAY_REQUEST_GET_PATTERN_EX:
            {
                conflationParameters = readRealtimeParameters(validator, requestBlocks);
                List<SymbolId> patterns = new ArrayList<SymbolId>();
                if (request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_PATTERN_EX)
                    SymbolIdListSerializer.deserialize(validator, patterns, true, isLegacyFormat);
                else
                {
                    char tableNumber = validator.validateUnsignedBinaryIntegralShort(LE);
                    int count = (request.getMessageType() == GATEWAY_REQUEST_GET_MULTIPLE_PATTERN_MATCH)
                        ? 1 : validator.validateUnsignedBinaryIntegralShort(LE);
                    for (int i = 0; i < count; i++)
                        patterns.add(new SymbolId(tableNumber, validator.validateString()));
                }
                requestFlags = validator.validateUnsignedBinaryIntegralShort(LE);
                for (SymbolId pattern : patterns)
                    findPattern(pattern, (requestFlags & PatternExRequestParameters.REQUEST_FLAG_REVERSE_ORDER) != 0, results);
                break;
            }
            case MessageTypes.GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL:
                unsubscribe(session, validator, isLegacyFormat);
                session.respond(request, StatusCode.STATUS_CODE_SUCCESS);
                return true;
            case MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_FEED:
            {
                validator.validateUnsignedBinaryIntegralByte();     // subscription type, TYPE_FULL
                short permissionLevel = validator.validateUnsignedBinaryIntegralByte();
                List<SymbolId> keys = new ArrayList<SymbolId>();
                for (RecordStore.Record record : records.getRecords())
                    keys.add(record.getKey());
                MessageBuilder response = session.newBuilder();
                response.appendUInt(subscribe(session, keys, new LinkedHashSet<Integer>(), true, permissionLevel), LE);
                session.respond(request, StatusCode.STATUS_CODE_SUCCESS, response);
                return true;
            }
            default:
                return false;
        }

        long cookie = MiscConsts.SUBSCRIPTION_COOKIE_UNDEFINED;
        if ((requestFlags & PatternExRequestParameters.REQUEST_FLAG_WATCH) != 0)
        {
            ConflationService conflation = stub.getService(ConflationService.class);
            conflation.checkParameters(conflationParameters);
            List<SymbolId> keys = new ArrayList<SymbolId>();
            for (Result result : results)
            {
                if (result.record != null)
                    keys.add(result.record.getKey());
            }
            if (!keys.isEmpty())
            {
                cookie = subscribe(session, keys, getFieldIds(requestBlocks), false, PermissionLevel.PERMISSION_LEVEL_REALTIME);
                conflation.setSubscriptionParameters(session, Collections.singletonList(cookie), conflationParameters);
            }
        }
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, writeResponse(session, cookie, results, requestBlocks));
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        if (!words[0].equals("update"))
            return false;
        if (words.length < 4)
            throw new IllegalArgumentException("update takes a table, a symbol and <fieldId>=<type>:<value>...");
        Map<Integer, IFieldType> changes = new TreeMap<Integer, IFieldType>();
        for (int i = 3; i < words.length; i++)
            RecordStore.parseField(words[i], changes);
        update(new SymbolId(RecordStore.parseTable(words[1]), words[2]), changes);
        return true;
    }

    @Override
    public void onClosed(Session session)
    {
        subscriptions.remove(session);
    }

    /**
     * Puts the new field values into the record and sends each session subscribed to it a
     * GATEWAY_MESSAGE_RECORD_UPDATE with the changed fields it subscribed to.
     *
     * @throws IllegalArgumentException when there is no record with the key
     */
    public void update(SymbolId key, Map<Integer, IFieldType> changes)
    {
        RecordStore.Record record = records.update(key, changes);
        // The update count 1 to 0x7FFE; 0 means a new record and 0x7FFF an unknown count.
        char updateId = (char) ((record.getUpdateCount() - 1) % 0x7FFE + 1);
        int sent = 0;
        for (Map.Entry<Session, Map<Long, Subscription>> entry : subscriptions.entrySet())
        {
            Session session = entry.getKey();
            Set<Integer> fieldIds = getSubscribedFieldIds(entry.getValue(), key);
            if (fieldIds == null)
                continue;
            Map<Integer, IFieldType> fields = new TreeMap<Integer, IFieldType>(changes);
            if (!fieldIds.isEmpty())
                fields.keySet().retainAll(fieldIds);
            if (fields.isEmpty())
                continue;
            try
            {
                session.send(MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE, writeRecordUpdate(session, key, updateId, fields));
                sent++;
            }
            catch (MiddlewareException e)
            {
                stub.log(session + ": record update not written: " + e.getStatusCode());
            }
        }
        stub.log("record " + (int) key.tableNumber + " " + key.symbol + " updated, sent to " + sent + " session(s)");
    }

    /**
     * The field ids the session's subscriptions to the key want (empty for all), or null when
     * none covers it.
     */
    private static Set<Integer> getSubscribedFieldIds(Map<Long, Subscription> sessionSubscriptions, SymbolId key)
    {
        Set<Integer> fieldIds = null;
        synchronized (sessionSubscriptions)
        {
            for (Subscription subscription : sessionSubscriptions.values())
            {
                if (!subscription.keys.contains(key))
                    continue;
                if (subscription.fieldIds.isEmpty())
                    return subscription.fieldIds;
                if (fieldIds == null)
                    fieldIds = new LinkedHashSet<Integer>();
                fieldIds.addAll(subscription.fieldIds);
            }
        }
        return fieldIds;
    }

    /**
     * Reads what every realtime request starts with, RealtimeRequestParameters: returns the
     * conflation parameters, which a watch request's subscription keeps, and adds the request
     * blocks to the list.
     */
    private static ConflationParameters readRealtimeParameters(MessageValidator validator, List<RequestBlock> requestBlocks) throws MiddlewareException
    {
        ConflationParameters conflationParameters = ConflationService.readParameters(validator);
        int count = validator.validateUnsignedBinaryIntegralByte();
        for (int i = 0; i < count; i++)
        {
            RequestBlock requestBlock = new RequestBlock();
            requestBlock.relationshipId = validator.validateUnsignedBinaryIntegralShort(LE);
            FieldIdListSerializer.deserialize(validator, requestBlock.fieldIdList, true);
            requestBlocks.add(requestBlock);
        }
        return conflationParameters;
    }

    /**
     * The records matching the pattern (its table 0xFFFF for every table); a pattern matching
     * none gives a STATUS_CODE_NOT_FOUND result, a bad one a STATUS_CODE_INVALID_FORMAT result.
     */
    private void findPattern(SymbolId pattern, boolean reverse, List<Result> results)
    {
        try
        {
            List<RecordStore.Record> found = records.getPattern(pattern.tableNumber, pattern.symbol, reverse);
            for (RecordStore.Record record : found)
                results.add(new Result(pattern, record));
            if (found.isEmpty())
                results.add(new Result(pattern, null));
        }
        catch (MiddlewareException e)
        {
            results.add(new Result(pattern, null, e.getStatusCode()));
        }
    }

    /**
     * The field ids the request blocks of the record itself (relationship 0) name; empty for all
     * fields, when there is no such block or one names none.
     */
    private static Set<Integer> getFieldIds(List<RequestBlock> requestBlocks)
    {
        Set<Integer> fieldIds = new LinkedHashSet<Integer>();
        for (RequestBlock requestBlock : requestBlocks)
        {
            if (requestBlock.relationshipId != 0)
                continue;
            if (requestBlock.fieldIdList.isEmpty())
                return new LinkedHashSet<Integer>();
            fieldIds.addAll(requestBlock.fieldIdList);
        }
        return fieldIds;
    }

    private long subscribe(Session session, Collection<SymbolId> keys, Set<Integer> fieldIds, boolean feed, short permissionLevel)
    {
        long cookie = nextCookie.getAndIncrement();
        Map<Long, Subscription> sessionSubscriptions = subscriptions.computeIfAbsent(session, s -> new LinkedHashMap<Long, Subscription>());
        synchronized (sessionSubscriptions)
        {
            sessionSubscriptions.put(cookie, new Subscription(cookie, keys, Collections.unmodifiableSet(fieldIds), feed, permissionLevel));
        }
        return cookie;
    }

    /**
     * Reads UnsubscribeCookieSymbolIdListRequest and ends the cookie's subscription to the symbols
     * listed, or to all for an empty list; a cookie left without symbols is gone.
     *
     * @throws MiddlewareException STATUS_CODE_NOT_FOUND for a cookie the session does not hold
     */
    private void unsubscribe(Session session, MessageValidator validator, boolean isLegacyFormat) throws MiddlewareException
    {
        long cookie = validator.validateUnsignedBinaryIntegralInt(LE);
        List<SymbolId> keys = new ArrayList<SymbolId>();
        SymbolIdListSerializer.deserialize(validator, keys, true, isLegacyFormat);

        Map<Long, Subscription> sessionSubscriptions = subscriptions.computeIfAbsent(session, s -> new LinkedHashMap<Long, Subscription>());
        synchronized (sessionSubscriptions)
        {
            Subscription subscription = sessionSubscriptions.get(cookie);
            if (subscription == null)
                throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
            Set<SymbolId> remaining = new LinkedHashSet<SymbolId>(subscription.keys);
            if (keys.isEmpty())
                remaining.clear();
            else
                remaining.removeAll(keys);
            if (remaining.isEmpty())
                sessionSubscriptions.remove(cookie);
            else
            {
                sessionSubscriptions.put(cookie, new Subscription(cookie, remaining, subscription.fieldIds,
                    subscription.feed, subscription.permissionLevel));
            }
        }
    }

    /**
     * The response body: the cookie, then the blocks, as RealtimeResponseParametersSerializer
     * reads them.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH for more blocks than the one-byte
     *         count holds
     */
    private static MessageBuilder writeResponse(Session session, long cookie, List<Result> results, List<RequestBlock> requestBlocks) throws MiddlewareException
    {
        if (requestBlocks.isEmpty())
            requestBlocks = Collections.singletonList(new RequestBlock());
        int count = results.size() * requestBlocks.size();
        if (count > 0xFF)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);

        MessageBuilder builder = session.newBuilder();
        boolean isLegacyFormat = builder.getMessageVersion() <= 6;
        builder.appendUInt(cookie, LE);
        builder.appendUByte((short) count);
        for (Result result : results)
        {
            for (RequestBlock requestBlock : requestBlocks)
            {
                StatusCode statusCode = result.statusCode;
                if (result.record != null && requestBlock.relationshipId != 0)
                    statusCode = StatusCode.STATUS_CODE_NOT_FOUND;
                SymbolId key = (result.record != null) ? result.record.getKey() : result.requestedKey;

                builder.appendUByte((short) statusCode.getCode());
                builder.appendUShort(requestBlock.relationshipId, LE);
                builder.appendUShort(PermissionIds.PERMISSION_ID_NONE, LE);
                builder.appendUByte(PermissionLevel.PERMISSION_LEVEL_REALTIME);     // a level without data
                SymbolIdSerializer.serialize(builder, key, isLegacyFormat);         // resolved
                SymbolIdSerializer.serialize(builder, result.requestedKey, isLegacyFormat);
                SymbolIdSerializer.serialize(builder, key, isLegacyFormat);         // response
                builder.appendUByte((short) 0);                                     // flags
                if (statusCode == StatusCode.STATUS_CODE_SUCCESS)
                {
                    Map<Integer, IFieldType> fields = result.record.getFields();
                    TypedFields.writeFieldData(builder, fields, requestBlock.fieldIdList.isEmpty() ? fields.keySet() : requestBlock.fieldIdList);
                }
                else
                    builder.appendUShort((char) 0, LE);
            }
        }
        return builder;
    }

    /**
     * The record update as RecordUpdateSerializer reads it: no flags, the key, the update id, no
     * event type, the permission level and id, then the fields.
     */
    private static MessageBuilder writeRecordUpdate(Session session, SymbolId key, char updateId, Map<Integer, IFieldType> fields) throws MiddlewareException
    {
        MessageBuilder builder = session.newBuilder();
        builder.appendUByte((short) 0);
        SymbolIdSerializer.serialize(builder, key, builder.getMessageVersion() <= 6);
        builder.appendUShort(updateId, LE);
        builder.appendUByte(EventType.EVENT_TYPE_NONE);
        builder.appendUByte(PermissionLevel.PERMISSION_LEVEL_REALTIME);
        if (builder.getMessageVersion() >= 4)
            builder.appendUShort(PermissionIds.PERMISSION_ID_NONE, LE);
        TypedFields.writeFieldData(builder, fields, fields.keySet());
        return builder;
    }
}
