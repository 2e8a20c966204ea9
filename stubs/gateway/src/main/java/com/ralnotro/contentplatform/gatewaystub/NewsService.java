// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscriptionCookieListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolPattern;
import com.ralnotro.contentplatform.contentgatewayapi.common.UpdateId;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.IFieldType;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * News stories (GATEWAY_REQUEST_GET_NEWS_STORIES) from the data file's story items, while the
 * news server service is on (else STATUS_CODE_FUNCTION_NOT_AVAILABLE).
 * <p>
 * The request's query is a symbol pattern, read by common.SymbolPattern ("ACME.N", "ACME*",
 * "*~(.Q)"...; an empty or bad pattern is STATUS_CODE_INVALID_FORMAT). The answer, as
 * NewsResponseParametersSerializer reads it: a version byte (the session's protocol version),
 * a little-endian UShort story count, then per story, in data order, its symbol, its field list
 * (as FieldDataSerializer reads it) and its permission id list.
 * <p>
 * Each query a session asks subscribes the session to it, with a subscription cookie numbered
 * 1, 2... per session in the order the queries are first asked. The command
 * "news &lt;symbol&gt; [permissions=&lt;id&gt;,...] [&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;]..."
 * adds a story and sends each logged-on session with a query the symbol matches a
 * GATEWAY_MESSAGE_NEWS_UPDATE as NewsUpdateSerializer reads it: no flags, the story, the new
 * record update id, and the cookies of the matching queries.
 */
public class NewsService implements Service
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    private final ContentGatewayStub stub;
    private final List<Story> stories = new CopyOnWriteArrayList<Story>();
    /** Per session its queries and their cookies; a closed session drops out. */
    private final Map<Session, Map<String, Long>> subscriptions = new ConcurrentHashMap<Session, Map<String, Long>>();

    /**
     * Reads the story items of the gateway's data.
     *
     * @throws IllegalArgumentException for an item with bad values
     */
    public NewsService(ContentGatewayStub stub)
    {
        this.stub = stub;
        for (String[] words : stub.getData().getItems("story"))
        {
            try
            {
                stories.add(new Story(words));
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException("bad story item \"" + String.join(" ", words) + "\": " + e.getMessage());
            }
        }
    }

    /**
     * The queries the session subscribed to, in cookie order.
     */
    public List<String> getQueries(Session session)
    {
        Map<String, Long> queries = subscriptions.get(session);
        if (queries == null)
            return new ArrayList<String>();
        synchronized (queries)
        {
            return new ArrayList<String>(queries.keySet());
        }
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (request.getMessageType() != MessageTypes.GATEWAY_REQUEST_GET_NEWS_STORIES)
            return false;
        if (!stub.getData().isServiceAvailable(GatewayData.NEWS_SERVER))
            throw new MiddlewareException(StatusCode.STATUS_CODE_FUNCTION_NOT_AVAILABLE);

        String query = session.newValidator(request).validateString();
        SymbolPattern pattern = pattern(query);
        List<Story> found = new ArrayList<Story>();
        for (Story story : stories)
        {
            if (pattern.isMatch(story.symbol, 0))
                found.add(story);
        }
        Map<String, Long> queries = subscriptions.computeIfAbsent(session, key -> new LinkedHashMap<String, Long>());
        synchronized (queries)
        {
            queries.putIfAbsent(query, (long) queries.size() + 1);
        }

        MessageBuilder builder = session.newBuilder();
        builder.appendUByte((short) session.getProtocolVersion());
        builder.appendUShort((char) found.size(), LE);
        for (Story story : found)
            story.serialize(builder);
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, builder);
        return true;
    }

    /**
     * "news &lt;symbol&gt; [permissions=&lt;id&gt;,...] [&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;]...":
     * adds the story and pushes it to the sessions subscribed to a query it matches.
     */
    @Override
    public boolean command(String[] words)
    {
        if (!words[0].equals("news"))
            return false;
        Story story = new Story(words);
        stories.add(story);
        int sent = 0;
        for (Session session : stub.getSessions())
        {
            if (session.isLoggedOn() && push(session, story))
                sent++;
        }
        stub.log("news story for " + story.symbol + " added, sent to " + sent + " session(s)");
        return true;
    }

    @Override
    public void onClosed(Session session)
    {
        subscriptions.remove(session);
    }

    private boolean push(Session session, Story story)
    {
        List<Long> cookies = new ArrayList<Long>();
        Map<String, Long> queries = subscriptions.get(session);
        if (queries == null)
            return false;
        synchronized (queries)
        {
            for (Map.Entry<String, Long> query : queries.entrySet())
            {
                try
                {
                    if (pattern(query.getKey()).isMatch(story.symbol, 0))
                        cookies.add(query.getValue());
                }
                catch (MiddlewareException e)
                {
                    // Only valid queries are kept.
                }
            }
        }
        if (cookies.isEmpty())
            return false;

        MessageBuilder builder = session.newBuilder();
        try
        {
            if (session.getProtocolVersion() <= 5)
                builder.appendUByte((short) 1);                         // block version
            builder.appendUByte(NewsUpdate.FLAG_NONE);
            story.serialize(builder);
            builder.appendUShort((char) UpdateId.getNewRecordUpdateId(), LE);
            SubscriptionCookieListSerializer.serialize(builder, cookies);
        }
        catch (MiddlewareException e)
        {
            stub.log(session + ": news update not written: " + e.getStatusCode());
            return false;
        }
        session.send(MessageTypes.GATEWAY_MESSAGE_NEWS_UPDATE, builder);
        return true;
    }

    /**
     * The query as a SymbolPattern.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FORMAT for an empty or bad pattern
     */
    private static SymbolPattern pattern(String query) throws MiddlewareException
    {
        SymbolPattern pattern = new SymbolPattern();
        pattern.initialize(query);
        return pattern;
    }

    /**
     * A story: symbol, fields, permission ids.
     */
    private static class Story
    {
        final String symbol;
        final Map<Integer, IFieldType> fields = new LinkedHashMap<Integer, IFieldType>();
        final List<Character> permissionIds = new ArrayList<Character>();

        /**
         * From the words of a story item or news command (the kind first).
         */
        Story(String[] words)
        {
            if (words.length < 2)
                throw new IllegalArgumentException(words[0] + " takes a symbol, then permissions and fields");
            symbol = words[1];
            for (int i = 2; i < words.length; i++)
            {
                if (TypedFields.isField(words[i]))
                    RecordStore.parseField(words[i], fields);
                else if (words[i].startsWith("permissions=") && permissionIds.isEmpty())
                {
                    for (String id : words[i].substring("permissions=".length()).split(","))
                        permissionIds.add((char) Items.number(id, 0xFFFF));
                }
                else
                    throw new IllegalArgumentException("permissions=<id>,... or <fieldId>=<type>:<value> expected: " + words[i]);
            }
        }

        /**
         * As NewsStorySerializer reads it: symbol, field list, permission id list.
         */
        void serialize(MessageBuilder builder) throws MiddlewareException
        {
            builder.appendString(symbol);
            TypedFields.writeFieldData(builder, fields, fields.keySet());
            builder.appendUShort((char) permissionIds.size(), LE);
            for (char id : permissionIds)
                builder.appendUShort(id, LE);
        }
    }
}
