// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationType;
import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationTrigger;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscriptionCookieListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Conflation: what the gateway offers (the conflation info of its content gateway info, from the
 * data items conflationtypes, conflationintervals, dynamicconflation and feedconflation), the
 * conflation parameters clients set, and the conflation changes it pushes.
 * <p>
 * GATEWAY_REQUEST_UPDATE_SUBSCRIPTION_CONFLATION_PARAMETERS keeps the ConflationParameters for
 * each cookie given, all of them realtime subscriptions of the session (else STATUS_CODE_NOT_FOUND
 * and nothing is kept); a type or interval not offered, or dynamic conflation while it is not,
 * is STATUS_CODE_INVALID_PARAMETER (type none is always taken).
 * GATEWAY_REQUEST_UPDATE_CLIENT_CONFLATION_PARAMETERS keeps the session's bandwidth threshold. Both
 * answer with a status and an empty body.
 * <p>
 * Commands: "feedconflation &lt;permissionLevel&gt; &lt;table&gt; &lt;millis|none&gt;" changes a
 * feed's interval and sends GATEWAY_MESSAGE_FEED_CONFLATION_CHANGE to the sessions holding a feed
 * subscription at that level; "dynamicconflationchange &lt;cookie&gt; &lt;trigger&gt; &lt;type&gt;
 * &lt;millis|none&gt; [&lt;lastClientBandwidth&gt;]" conflates a subscription that asked for dynamic
 * conflation at the type and interval given and sends its session a
 * GATEWAY_MESSAGE_DYNAMIC_CONFLATION_CHANGE.
 */
public class ConflationService implements Service
{
    /** The data file's kinds. */
    public static final String CONFLATION_TYPES = "conflationtypes";
    public static final String CONFLATION_INTERVALS = "conflationintervals";
    public static final String DYNAMIC_CONFLATION = "dynamicconflation";
    public static final String FEED_CONFLATION = "feedconflation";
    /** The command pushing a dynamic conflation change. */
    public static final String DYNAMIC_CONFLATION_CHANGE = "dynamicconflationchange";

    /** An interval on the wire when there is none (live): ConflationParameters' -1. */
    private static final long NO_INTERVAL = 0xFFFFFFFFL;

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * ConflationInfo's fields, ids and kinds as ConflationInfo.deserializeGeneric reads them.
     */
    static class InfoMessage
    {
        static Field conflationTypeList = new Field((short) 1, new SequenceContentTypeHelper<Short>(FieldType.UINT8), FieldTraits.OptionalTraits);
        static Field dynamicConflationAvailable = new Field((short) 2, FieldType.BOOLEAN, FieldTraits.OptionalTraits);
        static Field conflationIntervalList = new Field((short) 3, new SequenceContentTypeHelper<Long>(FieldType.UINT32), FieldTraits.OptionalTraits);
        static Field feedConflationIntervalMap = new Field((short) 4, new AssociatedSequenceContentTypeHelper(FieldType.UINT8,
            new AssociatedSequenceContentTypeHelper(FieldType.UINT16,
                new Field((short) 0, FieldType.UINT32, FieldTraits.MandatoryTraits).getContentTypeHelper())), FieldTraits.OptionalTraits);
    }

    /**
     * As FeedConflationInfoSerializer reads it.
     */
    static class FeedChangeMessage
    {
        static Field permissionLevel = new Field((short) 1, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field tableNumber = new Field((short) 2, FieldType.UINT16, FieldTraits.MandatoryTraits);
        static Field previousConflationInterval = new Field((short) 3, FieldType.UINT32, FieldTraits.MandatoryTraits);
        static Field conflationInterval = new Field((short) 4, FieldType.UINT32, FieldTraits.MandatoryTraits);
    }

    /**
     * As DynamicConflationInfoSerializer reads it (field 10, the queue size, is not sent).
     */
    static class DynamicChangeMessage
    {
        static Field subscriptionCookie = new Field((short) 1, FieldType.UINT32, FieldTraits.MandatoryTraits);
        static Field idealConflationInterval = new Field((short) 2, FieldType.UINT32, FieldTraits.MandatoryTraits);
        static Field previousConflationInterval = new Field((short) 3, FieldType.UINT32, FieldTraits.OptionalTraits);
        static Field conflationInterval = new Field((short) 4, FieldType.UINT32, FieldTraits.MandatoryTraits);
        static Field lastClientBandwidth = new Field((short) 5, FieldType.UINT32, FieldTraits.OptionalTraits);
        static Field clientBandwidthThreshold = new Field((short) 6, FieldType.UINT32, FieldTraits.OptionalTraits);
        static Field dynamicConflationTrigger = new Field((short) 7, FieldType.UINT8, FieldTraits.OptionalTraits);
        static Field idealConflationType = new Field((short) 8, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field conflationType = new Field((short) 9, FieldType.UINT8, FieldTraits.MandatoryTraits);
    }

    /**
     * As UpdateClientConflationParametersRequest writes it.
     */
    static class ClientParametersMessage extends MessageBase
    {
        static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field bandwidthThreshold = new Field((short) 1, FieldType.UINT32, FieldTraits.OptionalTraits);

        static
        {
            addField(fieldsMap, bandwidthThreshold);
        }
    }

    /**
     * What a session set: the parameters per subscription cookie, the bandwidth threshold (null
     * while not set).
     */
    private static class Settings
    {
        final Map<Long, ConflationParameters> parameters = new HashMap<Long, ConflationParameters>();
        Long bandwidthThreshold;
    }

    private final ContentGatewayStub stub;
    private final List<ConflationType> types = new ArrayList<ConflationType>();
    private final List<Long> intervals = new ArrayList<Long>();
    private boolean dynamicAvailable;
    /** Permission level to table to interval. */
    private final Map<Short, Map<Character, Long>> feedIntervals = new TreeMap<Short, Map<Character, Long>>();
    private final Map<Session, Settings> settings = new HashMap<Session, Settings>();

    /**
     * Reads the conflation items of the gateway's data.
     *
     * @throws IllegalArgumentException for an item with bad values
     */
    public ConflationService(ContentGatewayStub stub)
    {
        this.stub = stub;
        GatewayData data = stub.getData();
        try
        {
            for (String[] words : data.getItems(CONFLATION_TYPES))
            {
                types.clear();
                for (int i = 1; i < words.length; i++)
                    types.add(parseType(words[i]));
            }
            for (String[] words : data.getItems(CONFLATION_INTERVALS))
            {
                intervals.clear();
                for (int i = 1; i < words.length; i++)
                    intervals.add(Items.number(words[i], NO_INTERVAL - 1));
            }
            for (String[] words : data.getItems(DYNAMIC_CONFLATION))
            {
                Items.expectWords(words, 2, 2);
                dynamicAvailable = Items.onOff(words[1]);
            }
            for (String[] words : data.getItems(FEED_CONFLATION))
                setFeedInterval(words);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentException("bad conflation item: " + e.getMessage());
        }
    }

    /**
     * The conflation info as ConflationInfo.deserializeGeneric reads it, for the content gateway
     * info.
     */
    public synchronized FieldContainer[] getConflationInfo()
    {
        List<Short> typeIds = new ArrayList<Short>();
        for (ConflationType type : types)
            typeIds.add((short) type.getId());
        Map<Short, Map<Character, Long>> feeds = new TreeMap<Short, Map<Character, Long>>();
        for (Map.Entry<Short, Map<Character, Long>> entry : feedIntervals.entrySet())
            feeds.put(entry.getKey(), new TreeMap<Character, Long>(entry.getValue()));
        return new FieldContainer[] {
            new Field.Reference(InfoMessage.conflationTypeList, typeIds),
            new Field.Reference(InfoMessage.dynamicConflationAvailable, dynamicAvailable),
            new Field.Reference(InfoMessage.conflationIntervalList, new ArrayList<Long>(intervals)),
            new Field.Reference(InfoMessage.feedConflationIntervalMap, feeds)
        };
    }

    /**
     * The parameters the session set for the subscription cookie, null when none.
     */
    public synchronized ConflationParameters getSubscriptionParameters(Session session, long cookie)
    {
        Settings sessionSettings = settings.get(session);
        return sessionSettings == null ? null : sessionSettings.parameters.get(cookie);
    }

    /**
     * Keeps the parameters for each cookie given, all of them realtime subscriptions of the session.
     *
     * @throws MiddlewareException as checkParameters; STATUS_CODE_NOT_FOUND for a cookie the
     *         session does not hold; nothing is kept then
     */
    public synchronized void setSubscriptionParameters(Session session, List<Long> cookies, ConflationParameters parameters) throws MiddlewareException
    {
        checkParameters(parameters);
        List<Long> held = new ArrayList<Long>();
        for (RealtimeService.Subscription subscription : stub.getService(RealtimeService.class).getSubscriptions(session))
            held.add(subscription.getCookie());
        if (!held.containsAll(cookies))
            throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
        Settings sessionSettings = getSettings(session);
        for (long cookie : cookies)
            sessionSettings.parameters.put(cookie, parameters);
    }

    /**
     * Checks the parameters against the conflation the gateway offers.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER for a type or interval not
     *         offered, or dynamic conflation while it is not (type none is always taken)
     */
    public synchronized void checkParameters(ConflationParameters parameters) throws MiddlewareException
    {
        if (parameters.type != ConflationType.CONFLATION_TYPE_NONE && (!types.contains(parameters.type)
                || (parameters.interval != ConflationParameters.INVALID_CONFLATION_INTERVAL && !intervals.contains(interval(parameters))))
            || (parameters.shouldEnableDynamicConflation && !dynamicAvailable))
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
    }

    @Override
    public synchronized boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (!Session.isRequest(request))
            return false;
        MessageValidator validator = session.newValidator(request);
        switch (request.getMessageType())
        {
            case MessageTypes.GATEWAY_REQUEST_UPDATE_SUBSCRIPTION_CONFLATION_PARAMETERS:
            {
                // One cookie (UInt) or a cookie list (UShort count, UInts), then the parameters
                // (UByte type, Boolean, a UInt interval unless the type is none): the one-cookie
                // form is 6 or 10 bytes long, the list form a multiple of 4.
                List<Long> cookies = new ArrayList<Long>();
                if (request.getLength() % 4 == 2)
                    cookies.add(validator.validateUnsignedBinaryIntegralInt(LE));
                else
                    SubscriptionCookieListSerializer.deserialize(validator, cookies, true);
                setSubscriptionParameters(session, cookies, readParameters(validator));
                break;
            }
            case MessageTypes.GATEWAY_REQUEST_UPDATE_CLIENT_CONFLATION_PARAMETERS:
            {
                MessageStorage storage = new MessageStorage();
                storage.deserialize(validator, ClientParametersMessage.fieldsMap);
                Long threshold = (Long) storage.get(ClientParametersMessage.bandwidthThreshold);
                if (threshold == null)
                    throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
                getSettings(session).bandwidthThreshold = threshold;
                break;
            }
            default:
                return false;
        }
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS);
        return true;
    }

    @Override
    public synchronized boolean command(String[] words)
    {
        if (words[0].equals(FEED_CONFLATION))
            changeFeedInterval(words);
        else if (words[0].equals(DYNAMIC_CONFLATION_CHANGE))
            changeDynamicConflation(words);
        else
            return false;
        return true;
    }

    /**
     * "feedconflation &lt;permissionLevel&gt; &lt;table&gt; &lt;millis|none&gt;": sets the interval
     * and sends the change to the sessions with a feed subscription at the level.
     */
    private void changeFeedInterval(String[] words)
    {
        Items.expectWords(words, 4, 4);
        short permissionLevel = (short) Items.number(words[1], 0xFF);
        char tableNumber = (char) Items.number(words[2], 0xFFFF);
        long previous = feedIntervals.getOrDefault(permissionLevel, Collections.<Character, Long>emptyMap())
            .getOrDefault(tableNumber, NO_INTERVAL);
        long interval = setFeedInterval(words);

        FieldContainer[] fields = {
            new Field.Reference(FeedChangeMessage.permissionLevel, permissionLevel),
            new Field.Reference(FeedChangeMessage.tableNumber, tableNumber),
            new Field.Reference(FeedChangeMessage.previousConflationInterval, previous),
            new Field.Reference(FeedChangeMessage.conflationInterval, interval)
        };
        int sent = 0;
        RealtimeService realtime = stub.getService(RealtimeService.class);
        for (Session session : stub.getSessions())
        {
            for (RealtimeService.Subscription subscription : realtime.getSubscriptions(session))
            {
                if (subscription.isFeed() && subscription.getPermissionLevel() == permissionLevel)
                {
                    if (session.send(MessageTypes.GATEWAY_MESSAGE_FEED_CONFLATION_CHANGE, fields))
                        sent++;
                    break;
                }
            }
        }
        stub.log("feed conflation of table " + (int) tableNumber + " at permission level " + permissionLevel
            + " changed, sent to " + sent + " session(s)");
    }

    /**
     * "dynamicconflationchange &lt;cookie&gt; &lt;trigger&gt; &lt;type&gt; &lt;millis|none&gt;
     * [&lt;lastClientBandwidth&gt;]": the subscription is now conflated so, and its session is told
     * with the interval it had before and its bandwidth threshold.
     */
    private void changeDynamicConflation(String[] words)
    {
        Items.expectWords(words, 5, 6);
        long cookie = Items.number(words[1], 0xFFFFFFFFL);
        DynamicConflationTrigger trigger = null;
        for (DynamicConflationTrigger value : DynamicConflationTrigger.values())
        {
            if (value.toString().equalsIgnoreCase(words[2]))
                trigger = value;
        }
        if (trigger == null)
            throw new IllegalArgumentException("undefined, manual, server, client or disabled expected: " + words[2]);
        ConflationType type = parseType(words[3]);
        long interval = parseInterval(words[4]);
        Long bandwidth = words.length > 5 ? Items.number(words[5], 0xFFFFFFFFL) : null;
        if (!dynamicAvailable)
            throw new IllegalArgumentException("the gateway offers no dynamic conflation");

        Session session = null;
        for (Session candidate : stub.getSessions())
        {
            for (RealtimeService.Subscription subscription : stub.getService(RealtimeService.class).getSubscriptions(candidate))
            {
                if (subscription.getCookie() == cookie)
                    session = candidate;
            }
        }
        ConflationParameters parameters = (session == null) ? null : getSubscriptionParameters(session, cookie);
        if (parameters == null || !parameters.shouldEnableDynamicConflation)
            throw new IllegalArgumentException("no subscription " + cookie + " set for dynamic conflation");

        Settings sessionSettings = getSettings(session);
        session.send(MessageTypes.GATEWAY_MESSAGE_DYNAMIC_CONFLATION_CHANGE, new FieldContainer[] {
            new Field.Reference(DynamicChangeMessage.subscriptionCookie, cookie),
            new Field.Reference(DynamicChangeMessage.idealConflationInterval, interval),
            new Field.Reference(DynamicChangeMessage.previousConflationInterval, interval(parameters)),
            new Field.Reference(DynamicChangeMessage.conflationInterval, interval),
            new Field.Reference(DynamicChangeMessage.lastClientBandwidth, bandwidth),
            new Field.Reference(DynamicChangeMessage.clientBandwidthThreshold, sessionSettings.bandwidthThreshold),
            new Field.Reference(DynamicChangeMessage.dynamicConflationTrigger, (short) trigger.getId()),
            new Field.Reference(DynamicChangeMessage.idealConflationType, (short) type.getId()),
            new Field.Reference(DynamicChangeMessage.conflationType, (short) type.getId())
        });
        ConflationParameters changed = new ConflationParameters();
        changed.type = type;
        changed.interval = (interval == NO_INTERVAL) ? ConflationParameters.INVALID_CONFLATION_INTERVAL : (int) interval;
        changed.shouldEnableDynamicConflation = true;
        sessionSettings.parameters.put(cookie, changed);
        stub.log(session + ": subscription " + cookie + " conflated to " + type + " " + words[4] + " (" + trigger + ")");
    }

    /**
     * Applies a feedconflation item or command; returns the new interval.
     */
    private long setFeedInterval(String[] words)
    {
        Items.expectWords(words, 4, 4);
        short permissionLevel = (short) Items.number(words[1], 0xFF);
        char tableNumber = (char) Items.number(words[2], 0xFFFF);
        long interval = parseInterval(words[3]);
        Map<Character, Long> tables = feedIntervals.computeIfAbsent(permissionLevel, level -> new TreeMap<Character, Long>());
        if (interval == NO_INTERVAL)
            tables.remove(tableNumber);
        else
            tables.put(tableNumber, interval);
        if (tables.isEmpty())
            feedIntervals.remove(permissionLevel);
        return interval;
    }

    @Override
    public synchronized void onClosed(Session session)
    {
        settings.remove(session);
    }

    private Settings getSettings(Session session)
    {
        return settings.computeIfAbsent(session, s -> new Settings());
    }

    /**
     * ConflationParameters as ConflationParametersSerializer writes them.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FORMAT for an unknown type
     */
    static ConflationParameters readParameters(MessageValidator validator) throws MiddlewareException
    {
        ConflationParameters parameters = new ConflationParameters();
        ConflationType type = ConflationType.fromId((byte) validator.validateUnsignedBinaryIntegralByte());
        if (type == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        parameters.type = type;
        parameters.shouldEnableDynamicConflation = validator.validateBoolean();
        if (type != ConflationType.CONFLATION_TYPE_NONE)
            parameters.interval = (int) validator.validateUnsignedBinaryIntegralInt(LE);
        return parameters;
    }

    /**
     * The parameters' interval as sent: NO_INTERVAL for type none or no interval.
     */
    private static long interval(ConflationParameters parameters)
    {
        if (parameters.type == ConflationType.CONFLATION_TYPE_NONE || parameters.interval == ConflationParameters.INVALID_CONFLATION_INTERVAL)
            return NO_INTERVAL;
        return parameters.interval & 0xFFFFFFFFL;
    }

    /**
     * "none", "quote" or "trade" (any case).
     */
    private static ConflationType parseType(String word)
    {
        for (ConflationType type : ConflationType.values())
        {
            if (type.toString().equalsIgnoreCase(word))
                return type;
        }
        throw new IllegalArgumentException("none, quote or trade expected: " + word);
    }

    /**
     * Milliseconds, or "none" for NO_INTERVAL.
     */
    private static long parseInterval(String word)
    {
        return word.equals("none") ? NO_INTERVAL : Items.number(word, NO_INTERVAL - 1);
    }
}
