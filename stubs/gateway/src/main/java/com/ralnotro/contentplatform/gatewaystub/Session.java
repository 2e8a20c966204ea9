// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.system.Connection;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.concurrent.ScheduledFuture;

/**
 * One client connection: its user and versions once logged on, and the helpers to answer and
 * send. Bodies are written and read at the session's protocol version.
 */
public class Session implements Connection.Listener
{
    private final ContentGatewayStub stub;
    private final Connection connection;
    private final int number;

    private volatile String userId;
    private volatile int protocolVersion;
    private volatile int timeSeriesProtocolVersion;
    private volatile int symbolDirectoryProtocolVersion;
    private ScheduledFuture<?> heartbeats;

    Session(ContentGatewayStub stub, Connection connection, int number)
    {
        this.stub = stub;
        this.connection = connection;
        this.number = number;
    }

    /**
     * True for a request, which gets a response; false for a message (empty request id).
     */
    public static boolean isRequest(HeapMessage message)
    {
        return message.getRequestId().getValue() != RequestId.generateEmptyRequestId().getValue();
    }

    /**
     * The logged-on user, null before the logon.
     */
    public String getUserId()
    {
        return userId;
    }

    public boolean isLoggedOn()
    {
        return userId != null;
    }

    public int getProtocolVersion()
    {
        return protocolVersion;
    }

    public int getTimeSeriesProtocolVersion()
    {
        return timeSeriesProtocolVersion;
    }

    public int getSymbolDirectoryProtocolVersion()
    {
        return symbolDirectoryProtocolVersion;
    }

    /**
     * Marks the session logged on with the versions agreed.
     */
    public void logOn(String userId, int protocolVersion, int timeSeriesProtocolVersion, int symbolDirectoryProtocolVersion)
    {
        this.protocolVersion = protocolVersion;
        this.timeSeriesProtocolVersion = timeSeriesProtocolVersion;
        this.symbolDirectoryProtocolVersion = symbolDirectoryProtocolVersion;
        this.userId = userId;
    }

    /**
     * An empty builder at the session's protocol version.
     */
    public MessageBuilder newBuilder()
    {
        MessageBuilder builder = new MessageBuilder();
        builder.setMessageVersion(protocolVersion);
        return builder;
    }

    /**
     * A validator over the message's body at the session's protocol version.
     */
    public MessageValidator newValidator(HeapMessage message)
    {
        return new MessageValidator(message.getMessage(), message.getLength(), protocolVersion);
    }

    /**
     * Answers the request with its type and id.
     */
    public void respond(HeapMessage request, StatusCode statusCode, MessageBuilder body)
    {
        send(request.getMessageType(), request.getRequestId(), statusCode, body);
    }

    /**
     * Answers the request with its type and id and an empty body.
     */
    public void respond(HeapMessage request, StatusCode statusCode)
    {
        send(request.getMessageType(), request.getRequestId(), statusCode, new MessageBuilder());
    }

    /**
     * Sends an unsolicited message (empty request id, status SUCCESS).
     */
    public void send(char messageType, MessageBuilder body)
    {
        send(messageType, RequestId.generateEmptyRequestId(), StatusCode.STATUS_CODE_SUCCESS, body);
    }

    /**
     * Sends an unsolicited tagged message with the fields.
     *
     * @return false, logged, when the fields do not serialize
     */
    public boolean send(char messageType, FieldContainer[] fields)
    {
        MessageBuilder body = newBuilder();
        try
        {
            MessageReference.serialize(body, fields);
        }
        catch (MiddlewareException e)
        {
            stub.log(this + ": message type 0x" + Integer.toHexString(messageType) + " not written: " + e.getStatusCode());
            return false;
        }
        send(messageType, body);
        return true;
    }

    /**
     * Sends GATEWAY_MESSAGE_HEARTBEAT every heartbeat interval of the gateway from now on, the
     * first one an interval from now.
     */
    public synchronized void startHeartbeats()
    {
        if (heartbeats == null)
            heartbeats = stub.scheduleHeartbeats(this::sendHeartbeat);
    }

    /**
     * Closes the connection; the client sees the gateway go away.
     */
    public void close()
    {
        connection.close();
    }

    @Override
    public void onMessage(Connection connection, HeapMessage message)
    {
        stub.dispatch(this, message);
    }

    @Override
    public void onClosed(Connection connection, boolean closedByThisSide)
    {
        synchronized (this)
        {
            if (heartbeats != null)
                heartbeats.cancel(false);
        }
        stub.onClosed(this);
    }

    /**
     * "session 3 (user demo, protocol versions 12/3/2)".
     */
    @Override
    public String toString()
    {
        if (!isLoggedOn())
            return "session " + number + " (not logged on)";
        return "session " + number + " (user " + userId + ", protocol versions " + protocolVersion + "/"
            + timeSeriesProtocolVersion + "/" + symbolDirectoryProtocolVersion + ")";
    }

    /**
     * The body is the gateway's current local date and time, as common.HeartbeatMessage reads it.
     */
    private void sendHeartbeat()
    {
        MessageBuilder body = newBuilder();
        try
        {
            TypedFields.dateTime(LocalDateTime.now()).serializeLengthAndBody(body);
        }
        catch (MiddlewareException e)
        {
            stub.log(this + ": heartbeat not written: " + e.getStatusCode());
            return;
        }
        send(MessageTypes.GATEWAY_MESSAGE_HEARTBEAT, body);
    }

    /**
     * A failed send means the connection is gone: it is closed, and the reader ends the session.
     */
    private void send(char messageType, RequestId requestId, StatusCode statusCode, MessageBuilder body)
    {
        try
        {
            connection.send(messageType, requestId, statusCode, body.getMessage(), body.getLength());
        }
        catch (IOException e)
        {
            connection.close();
        }
    }
}
