// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.activbase.Uuid;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.SystemInfoContentTypeHelper;
import com.ralnotro.middleware.service.OpenServiceRequest;
import com.ralnotro.middleware.service.OpenServiceResponse;
import com.ralnotro.middleware.service.SystemInfo;
import com.ralnotro.middleware.system.HeapMessage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logon (OpenServiceRequest.MESSAGE_TYPE), the gateway info (sent after the logon and on
 * GATEWAY_REQUEST_GET_SERVER_INFO) and the client's GATEWAY_MESSAGE_STATS. Commands:
 * "service &lt;name&gt; &lt;on|off&gt;" and "servicestate &lt;state&gt;" change the data as its
 * items do and send every logged-on session an info update flagging the change.
 */
public class LogonService implements Service
{
    /**
     * The gateway's own versions; a session gets the lower of each and the client's offer.
     */
    public static final short PROTOCOL_VERSION = 12;
    public static final short TIME_SERIES_PROTOCOL_VERSION = 3;
    public static final short SYMBOL_DIRECTORY_PROTOCOL_VERSION = 2;

    /**
     * LogonRequest marks a Base64 SHA1 password with this bit, which it also makes public as
     * LOGON_FLAG_RESERVED.
     */
    private static final long LOGON_FLAG_SHA1_PASSWORD = LogonRequest.LOGON_FLAG_RESERVED;

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * Tagged logon (logon version 5 and later), ids and kinds as LogonRequest writes them; the
     * fields not read here are skipped.
     */
    static class LogonMessage extends MessageBase
    {
        static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field protocolVersion = new Field((short) 1, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field timeSeriesProtocolVersion = new Field((short) 2, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field symbolDirectoryProtocolVersion = new Field((short) 3, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field userId = new Field((short) 4, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field password = new Field((short) 5, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field logonFlags = new Field((short) 12, FieldType.UINT32, FieldTraits.MandatoryTraits);

        static
        {
            addField(fieldsMap, protocolVersion);
            addField(fieldsMap, timeSeriesProtocolVersion);
            addField(fieldsMap, symbolDirectoryProtocolVersion);
            addField(fieldsMap, userId);
            addField(fieldsMap, password);
            addField(fieldsMap, logonFlags);
        }
    }

    /**
     * Gateway info (protocol version 11 and later), ids and kinds as
     * ContentGatewayInfoMessageSerializer reads them. All are sent: the reader unboxes several
     * without a null check.
     */
    static class InfoMessage
    {
        static Field flags = new Field((short) 1, FieldType.UINT8, FieldTraits.OptionalTraits);
        static Field systemInfo = new Field((short) 2, new SystemInfoContentTypeHelper(), FieldTraits.OptionalTraits);
        static Field version = new Field((short) 3, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field serviceState = new Field((short) 4, FieldType.UINT8, FieldTraits.OptionalTraits);
        static Field isHistoryServiceAvailable = new Field((short) 5, FieldType.BOOLEAN, FieldTraits.OptionalTraits);
        static Field isSymbolDirectoryServiceAvailable = new Field((short) 6, FieldType.BOOLEAN, FieldTraits.OptionalTraits);
        static Field isNewsServerServiceAvailable = new Field((short) 7, FieldType.BOOLEAN, FieldTraits.OptionalTraits);
        static Field isRequestIdInUpdatesAvailable = new Field((short) 8, FieldType.BOOLEAN, FieldTraits.OptionalTraits);
        static Field permissionLevelList = new Field((short) 9, new SequenceContentTypeHelper<Short>(FieldType.UINT8), FieldTraits.OptionalTraits);

        /**
         * A nested generic message with no length prefix, read by ConflationInfo.deserializeGeneric.
         */
        static Field conflationInfo = new Field((short) 10, new PermissionService.Nested(), FieldTraits.OptionalTraits);
    }

    /**
     * Client stats (protocol version 12 and later), ids and kinds as ContentGatewayClientStats
     * writes them.
     */
    static class StatsMessage extends MessageBase
    {
        static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field numberOfFieldListValidatorConstructorCalls = new Field((short) 1, FieldType.UINT64, FieldTraits.OptionalTraits);
        static Field numberOfFieldListValidatorFailures = new Field((short) 2, FieldType.UINT64, FieldTraits.OptionalTraits);

        static
        {
            addField(fieldsMap, numberOfFieldListValidatorConstructorCalls);
            addField(fieldsMap, numberOfFieldListValidatorFailures);
        }
    }

    /**
     * The counters of a GATEWAY_MESSAGE_STATS message.
     */
    public static class Stats
    {
        public final String userId;
        public final long fieldListValidatorConstructorCalls;

        /**
         * -1 when not sent (protocol versions below 12 carry only the constructor calls).
         */
        public final long fieldListValidatorFailures;

        Stats(String userId, long fieldListValidatorConstructorCalls, long fieldListValidatorFailures)
        {
            this.userId = userId;
            this.fieldListValidatorConstructorCalls = fieldListValidatorConstructorCalls;
            this.fieldListValidatorFailures = fieldListValidatorFailures;
        }
    }

    /**
     * What a logon request offers.
     */
    private static class Logon
    {
        short protocolVersion;
        short timeSeriesProtocolVersion;
        short symbolDirectoryProtocolVersion;
        String userId;
        String password;
        long logonFlags;
    }

    private final ContentGatewayStub stub;
    private final SystemInfo systemInfo = new SystemInfo();
    private volatile Stats lastStats;

    public LogonService(ContentGatewayStub stub)
    {
        this.stub = stub;
        systemInfo.populate();
    }

    /**
     * The last stats message received from any client, null before the first.
     */
    public Stats getLastStats()
    {
        return lastStats;
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        char messageType = request.getMessageType();
        if (Session.isRequest(request))
        {
            if (messageType == OpenServiceRequest.MESSAGE_TYPE)
                logOn(session, request);
            else if (messageType == MessageTypes.GATEWAY_REQUEST_GET_SERVER_INFO)
                session.respond(request, StatusCode.STATUS_CODE_SUCCESS, writeInfo(session, ContentGatewayInfo.FLAG_NONE));
            else
                return false;
        }
        else if (messageType == MessageTypes.GATEWAY_MESSAGE_STATS)
            receiveStats(session, request);
        else
            return false;
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        short flags;
        if (words[0].equals("servicestate"))
            flags = ContentGatewayInfo.FLAG_CG_SERVICE_STATE_CHANGED;
        else if (words[0].equals("service") && words.length > 1)
        {
            if (words[1].equals(GatewayData.HISTORY))
                flags = ContentGatewayInfo.FLAG_HISTORY_SERVICE_CHANGED;
            else if (words[1].equals(GatewayData.SYMBOL_DIRECTORY))
                flags = ContentGatewayInfo.FLAG_SYMBOL_DIRECTORY_SERVICE_CHANGED;
            else if (words[1].equals(GatewayData.NEWS_SERVER))
                flags = ContentGatewayInfo.FLAG_NEWS_SERVER_SERVICE_CHANGED;
            else
                flags = ContentGatewayInfo.FLAG_NONE;
        }
        else
            return false;

        stub.getData().set(words);
        for (Session session : stub.getSessions())
        {
            if (!session.isLoggedOn())
                continue;
            try
            {
                session.send(MessageTypes.GATEWAY_MESSAGE_CONTENT_GATEWAY_INFO_UPDATE, writeInfo(session, flags));
            }
            catch (MiddlewareException e)
            {
                stub.log(session + ": info update not written: " + e.getStatusCode());
            }
        }
        return true;
    }

    /**
     * Answers the logon: SUCCESS with a LogonResponse, then an info update and the heartbeats
     * follow; ACCESS_DENIED with an empty body for an unknown user or a wrong password.
     */
    private void logOn(Session session, HeapMessage request) throws MiddlewareException
    {
        MessageValidator validator = new MessageValidator(request.getMessage(), request.getLength());
        new OpenServiceRequest().deserialize(validator);
        short logonVersion = validator.validateUnsignedBinaryIntegralByte();
        Logon logon = logonVersion < 5 ? readPositional(validator, logonVersion) : readTagged(validator);

        String password = stub.getData().getPassword(logon.userId);
        if (password != null && (logon.logonFlags & LOGON_FLAG_SHA1_PASSWORD) != 0)
            password = sha1Base64(password);
        if (password == null || !password.equals(logon.password))
        {
            stub.log(session + ": logon of user " + logon.userId + " refused");
            session.respond(request, StatusCode.STATUS_CODE_ACCESS_DENIED);
            return;
        }

        session.logOn(logon.userId,
            Math.min(logon.protocolVersion, PROTOCOL_VERSION),
            Math.min(logon.timeSeriesProtocolVersion, TIME_SERIES_PROTOCOL_VERSION),
            Math.min(logon.symbolDirectoryProtocolVersion, SYMBOL_DIRECTORY_PROTOCOL_VERSION));

        MessageBuilder response = session.newBuilder();
        new OpenServiceResponse().serialize(response);
        response.appendUByte((short) session.getProtocolVersion());
        response.appendUByte((short) session.getTimeSeriesProtocolVersion());
        if (session.getProtocolVersion() >= 7)
            response.appendUByte((short) session.getSymbolDirectoryProtocolVersion());
        if (session.getProtocolVersion() >= 11)
            response.appendString(session.getUserId());
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, response);
        stub.log(session + " logged on (logon version " + logonVersion + ")");

        session.send(MessageTypes.GATEWAY_MESSAGE_CONTENT_GATEWAY_INFO_UPDATE, writeInfo(session, ContentGatewayInfo.FLAG_NONE));
        session.startHeartbeats();
    }

    /**
     * Logon versions 1 to 4, in LogonRequest.serializeVersioned's order. Before version 4 no
     * symbol directory version is offered: it is 1, as LogonResponse takes it when none is sent.
     */
    @SuppressWarnings("deprecation")
    private static Logon readPositional(MessageValidator validator, short logonVersion) throws MiddlewareException
    {
        Logon logon = new Logon();
        logon.protocolVersion = validator.validateUnsignedBinaryIntegralByte();
        logon.timeSeriesProtocolVersion = validator.validateUnsignedBinaryIntegralByte();
        logon.userId = validator.validateString();
        logon.password = validator.validateString();
        validator.validateString();                                 // api info
        if (logonVersion >= 2)
        {
            validator.validateUnsignedBinaryIntegralByte();         // user type
            validator.validateString();                             // process name
            new SystemInfo().deserialize(validator);
        }
        else
            validator.validateUnsignedBinaryIntegral(8, LE);        // address
        if (logonVersion >= 3)
            validator.validateUnsignedBinaryIntegralInt(LE);        // client flags
        if (logonVersion >= 4)
        {
            new Uuid().deserialize(validator);
            logon.logonFlags = validator.validateUnsignedBinaryIntegralInt(LE);
            logon.symbolDirectoryProtocolVersion = validator.validateUnsignedBinaryIntegralByte();
        }
        else
            logon.symbolDirectoryProtocolVersion = 1;
        return logon;
    }

    private static Logon readTagged(MessageValidator validator) throws MiddlewareException
    {
        MessageStorage storage = new MessageStorage();
        storage.deserialize(validator, LogonMessage.fieldsMap);

        Logon logon = new Logon();
        logon.protocolVersion = (Short) storage.get(LogonMessage.protocolVersion);
        logon.timeSeriesProtocolVersion = (Short) storage.get(LogonMessage.timeSeriesProtocolVersion);
        logon.symbolDirectoryProtocolVersion = (Short) storage.get(LogonMessage.symbolDirectoryProtocolVersion);
        logon.userId = (String) storage.get(LogonMessage.userId);
        logon.password = (String) storage.get(LogonMessage.password);
        logon.logonFlags = (Long) storage.get(LogonMessage.logonFlags);
        return logon;
    }

    /**
     * The password as LogonRequest transmits it with the SHA1 flag: the Base64 SHA1 digest of
     * its bytes in the default charset.
     */
    private static String sha1Base64(String password)
    {
        try
        {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(password.getBytes()));
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform has SHA-1.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The gateway info as ContentGatewayInfoMessageSerializer reads it at the session's protocol
     * version: tagged from 11, positional below. The conflation info is ConflationService's.
     */
    @SuppressWarnings("deprecation")
    private MessageBuilder writeInfo(Session session, short flags) throws MiddlewareException
    {
        GatewayData data = stub.getData();
        List<Short> permissionLevels = data.getPermissionLevels();
        MessageBuilder builder = session.newBuilder();
        int version = session.getProtocolVersion();
        if (version >= 11)
        {
            MessageReference.serialize(builder, new FieldContainer[] {
                new Field.Reference(InfoMessage.flags, flags),
                new Field.Reference(InfoMessage.systemInfo, systemInfo),
                new Field.Reference(InfoMessage.version, data.getVersion()),
                new Field.Reference(InfoMessage.serviceState, data.getServiceState()),
                new Field.Reference(InfoMessage.isHistoryServiceAvailable, data.isServiceAvailable(GatewayData.HISTORY)),
                new Field.Reference(InfoMessage.isSymbolDirectoryServiceAvailable, data.isServiceAvailable(GatewayData.SYMBOL_DIRECTORY)),
                new Field.Reference(InfoMessage.isNewsServerServiceAvailable, data.isServiceAvailable(GatewayData.NEWS_SERVER)),
                new Field.Reference(InfoMessage.isRequestIdInUpdatesAvailable, data.isServiceAvailable(GatewayData.REQUEST_ID_IN_UPDATES)),
                new Field.Reference(InfoMessage.permissionLevelList, permissionLevels),
                new Field.Reference(InfoMessage.conflationInfo, stub.getService(ConflationService.class).getConflationInfo())
            });
            return builder;
        }

        if (version >= 9)
            systemInfo.serializeGeneric(builder);
        else
            systemInfo.serialize(builder);
        builder.appendBoolean(data.isServiceAvailable(GatewayData.HISTORY));
        builder.appendBoolean(data.isServiceAvailable(GatewayData.SYMBOL_DIRECTORY));
        builder.appendBoolean(data.isServiceAvailable(GatewayData.NEWS_SERVER));
        builder.appendUByte((short) permissionLevels.size());
        for (short permissionLevel : permissionLevels)
            builder.appendUByte(permissionLevel);
        if (version >= 5)
            builder.appendUByte(flags);
        if (version >= 6)
            builder.appendString(data.getVersion());
        if (version >= 9)
            MessageReference.serialize(builder, stub.getService(ConflationService.class).getConflationInfo());
        return builder;
    }

    /**
     * Keeps and logs the counters of the client's GATEWAY_MESSAGE_STATS.
     */
    private void receiveStats(Session session, HeapMessage message) throws MiddlewareException
    {
        MessageValidator validator = session.newValidator(message);
        long constructorCalls;
        long failures = -1;
        if (session.getProtocolVersion() >= 12)
        {
            MessageStorage storage = new MessageStorage();
            storage.deserialize(validator, StatsMessage.fieldsMap);
            Long calls = (Long) storage.get(StatsMessage.numberOfFieldListValidatorConstructorCalls);
            constructorCalls = calls == null ? 0 : calls;
            Long failureCount = (Long) storage.get(StatsMessage.numberOfFieldListValidatorFailures);
            if (failureCount != null)
                failures = failureCount;
        }
        else
        {
            validator.validateUnsignedBinaryIntegralByte();         // layout version, 1
            constructorCalls = validator.validateUnsignedBinaryIntegral(8, LE);
        }
        lastStats = new Stats(session.getUserId(), constructorCalls, failures);
        stub.log(session + ": client stats: FieldListValidator constructor calls " + constructorCalls
            + (failures < 0 ? "" : ", failures " + failures));
    }
}
