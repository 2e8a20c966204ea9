// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.QuotaInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * What a client holds, from the realtime and news subscriptions.
 * <p>
 * GATEWAY_REQUEST_GET_SUBSCRIPTION_INFO (body: the feed permission level, a UByte) answers, as
 * GetSubscriptionInfoResponse reads it at the session's protocol version, the session's
 * subscriptions: per symbol the number of its (non-feed) realtime subscriptions covering it; its
 * feed subscriptions at the permission level asked, and per table the number of those that cover
 * records of it (a feed subscribes to whole tables); per news query one subscription.
 * <p>
 * GATEWAY_REQUEST_GET_USER_STATS answers, as UserStatsMessageSerializer reads it, one QuotaInfo per
 * quota item of the session's user, in data order: the quota, the hard limit, the user's count over
 * all of its sessions here as the local count, and 0 as the remote count (there is no other
 * gateway). Subscription cookies count the realtime subscriptions (feeds included) and the news
 * queries; symbol subscriptions count each symbol of each non-feed realtime subscription.
 */
public class SubscriptionInfoService implements Service
{
    /** The data file's kind of quota items. */
    public static final String QUOTA = "quota";

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * A QuotaInfo record, ids and kinds as UserStatsMessageSerializer reads them.
     */
    static class QuotaInfoMessage
    {
        static Field type = new Field((short) 1, FieldType.UINT8, FieldTraits.OptionalTraits);
        static Field quota = new Field((short) 2, FieldType.UINT64, FieldTraits.OptionalTraits);
        static Field hardLimit = new Field((short) 3, FieldType.UINT64, FieldTraits.OptionalTraits);
        static Field localCount = new Field((short) 4, FieldType.UINT64, FieldTraits.OptionalTraits);
        static Field remoteCount = new Field((short) 5, FieldType.UINT64, FieldTraits.OptionalTraits);
    }

    /**
     * The user stats: a sequence of QuotaInfo records, each a nested message without a length
     * prefix (a FieldContainer[] value).
     */
    static class UserStatsMessage
    {
        static Field quotaInfoList = new Field((short) 1, new SequenceContentTypeHelper<MessageStorage>(new PermissionService.Nested()),
            FieldTraits.OptionalTraits);
    }

    /**
     * A quota item: user, type, quota, hard limit.
     */
    private static class Quota
    {
        final String userId;
        final QuotaInfo.QuotaType type;
        final long quota;
        final long hardLimit;

        Quota(String[] words)
        {
            Items.expectWords(words, 5, 5);
            userId = words[1];
            if (words[2].equals("subscriptioncookie"))
                type = QuotaInfo.QuotaType.QUOTA_TYPE_SUBSCRIPTION_COOKIE;
            else if (words[2].equals("symbolsubscription"))
                type = QuotaInfo.QuotaType.QUOTA_TYPE_SYMBOL_SUBSCRIPTION;
            else
                throw new IllegalArgumentException("subscriptioncookie or symbolsubscription expected: " + words[2]);
            quota = Items.number(words[3], Long.MAX_VALUE);
            hardLimit = Items.number(words[4], Long.MAX_VALUE);
            if (hardLimit < quota)
                throw new IllegalArgumentException("a hard limit below the quota: " + words[4]);
        }
    }

    private final ContentGatewayStub stub;
    private final List<Quota> quotas = new ArrayList<Quota>();

    /**
     * Reads the quota items of the gateway's data.
     *
     * @throws IllegalArgumentException for an item with bad values
     */
    public SubscriptionInfoService(ContentGatewayStub stub)
    {
        this.stub = stub;
        for (String[] words : stub.getData().getItems(QUOTA))
        {
            try
            {
                Quota quota = new Quota(words);
                quotas.removeIf(earlier -> earlier.userId.equals(quota.userId) && earlier.type == quota.type);
                quotas.add(quota);
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException("bad quota item \"" + Items.line(words) + "\": " + e.getMessage());
            }
        }
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (!Session.isRequest(request))
            return false;
        if (request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_SUBSCRIPTION_INFO)
        {
            short feedPermissionLevel = session.newValidator(request).validateUnsignedBinaryIntegralByte();
            session.respond(request, StatusCode.STATUS_CODE_SUCCESS, writeSubscriptionInfo(session, feedPermissionLevel));
        }
        else if (request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_USER_STATS)
            session.respond(request, StatusCode.STATUS_CODE_SUCCESS, writeUserStats(session));
        else
            return false;
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        return false;
    }

    private MessageBuilder writeSubscriptionInfo(Session session, short feedPermissionLevel) throws MiddlewareException
    {
        Map<SymbolId, Integer> symbols = new LinkedHashMap<SymbolId, Integer>();
        Map<Character, Integer> tables = new TreeMap<Character, Integer>();
        long feeds = 0;
        for (RealtimeService.Subscription subscription : stub.getService(RealtimeService.class).getSubscriptions(session))
        {
            if (!subscription.isFeed())
            {
                for (SymbolId key : subscription.getKeys())
                    symbols.merge(key, 1, Integer::sum);
            }
            else if (subscription.getPermissionLevel() == feedPermissionLevel)
            {
                feeds++;
                Set<Character> feedTables = new LinkedHashSet<Character>();
                for (SymbolId key : subscription.getKeys())
                    feedTables.add(key.tableNumber);
                for (char table : feedTables)
                    tables.merge(table, 1, Integer::sum);
            }
        }
        List<String> queries = stub.getService(NewsService.class).getQueries(session);

        MessageBuilder builder = session.newBuilder();
        int version = session.getProtocolVersion();
        if (version >= 8)
            builder.appendUInt(symbols.size(), LE);
        else
            builder.appendUShort((char) symbols.size(), LE);
        for (Map.Entry<SymbolId, Integer> symbol : symbols.entrySet())
        {
            SymbolIdSerializer.serialize(builder, symbol.getKey(), version <= 6);
            builder.appendUInt(symbol.getValue(), LE);
        }
        if (version >= 6)
        {
            builder.appendUShort((char) tables.size(), LE);
            for (Map.Entry<Character, Integer> table : tables.entrySet())
            {
                builder.appendUShort(table.getKey(), LE);
                builder.appendUInt(table.getValue(), LE);
            }
            builder.appendUInt(feeds, LE);
            builder.appendUShort((char) queries.size(), LE);
            for (String query : queries)
            {
                builder.appendString(query);
                builder.appendUInt(1, LE);
            }
        }
        return builder;
    }

    private MessageBuilder writeUserStats(Session session) throws MiddlewareException
    {
        long cookies = 0;
        long symbols = 0;
        for (Session userSession : stub.getSessions())
        {
            if (!session.getUserId().equals(userSession.getUserId()))
                continue;
            for (RealtimeService.Subscription subscription : stub.getService(RealtimeService.class).getSubscriptions(userSession))
            {
                cookies++;
                if (!subscription.isFeed())
                    symbols += subscription.getKeys().size();
            }
            cookies += stub.getService(NewsService.class).getQueries(userSession).size();
        }

        List<FieldContainer[]> quotaInfoList = new ArrayList<FieldContainer[]>();
        for (Quota quota : quotas)
        {
            if (!quota.userId.equals(session.getUserId()))
                continue;
            quotaInfoList.add(new FieldContainer[] {
                new Field.Reference(QuotaInfoMessage.type, (short) quota.type.getId()),
                new Field.Reference(QuotaInfoMessage.quota, quota.quota),
                new Field.Reference(QuotaInfoMessage.hardLimit, quota.hardLimit),
                new Field.Reference(QuotaInfoMessage.localCount,
                    quota.type == QuotaInfo.QuotaType.QUOTA_TYPE_SUBSCRIPTION_COOKIE ? cookies : symbols),
                new Field.Reference(QuotaInfoMessage.remoteCount, 0L)
            });
        }
        MessageBuilder builder = session.newBuilder();
        MessageReference.serialize(builder, new FieldContainer[] { new Field.Reference(UserStatsMessage.quotaInfoList, quotaInfoList) });
        return builder;
    }
}
