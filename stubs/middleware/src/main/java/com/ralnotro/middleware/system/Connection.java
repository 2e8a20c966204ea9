// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import com.ralnotro.middleware.StatusCode;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A framed TCP connection. One frame, all integers little-endian: UShort message type, ULong
 * request id (RequestId.getValue()), UByte status code (StatusCode.getCode()), UInt body length,
 * then the body.
 * <p>
 * Frames are read by a reader thread started with start(listener), which hands each one to the
 * listener as a HeapMessage and finally reports the end of the connection once.
 */
public class Connection
{
    public interface Listener
    {
        /** Called on the reader thread for every received frame, in order. */
        void onMessage(Connection connection, HeapMessage message);

        /**
         * Called once on the reader thread when the connection has ended: closedByThisSide is true
         * after close() on this side, false when the peer closed or the connection broke.
         */
        void onClosed(Connection connection, boolean closedByThisSide);
    }

    public static final int HEADER_LENGTH = 2 + 8 + 1 + 4;

    private final Socket socket;
    private final OutputStream output;
    private volatile boolean closing;

    /**
     * Wraps a connected socket; nothing is read until start.
     */
    public Connection(Socket socket) throws IOException
    {
        this.socket = socket;
        socket.setTcpNoDelay(true);
        this.output = socket.getOutputStream();
    }

    /**
     * Connects to host:port, giving up after connectTimeoutMillis (0 = no limit). The returned
     * connection is not started.
     */
    public static Connection connect(String host, int port, int connectTimeoutMillis) throws IOException
    {
        Socket socket = new Socket();
        try
        {
            socket.connect(new InetSocketAddress(host, port), connectTimeoutMillis);
            return new Connection(socket);
        }
        catch (IOException e)
        {
            socket.close();
            throw e;
        }
    }

    /**
     * Starts the reader thread (a daemon) that feeds the listener. Call once.
     */
    public void start(Listener listener)
    {
        Thread reader = new Thread(() -> read(listener), "Connection reader " + socket.getRemoteSocketAddress());
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Sends one frame; safe to call from several threads at once.
     */
    public void send(char messageType, RequestId requestId, StatusCode statusCode, byte[] body, int length) throws IOException
    {
        byte[] frame = new byte[HEADER_LENGTH + length];
        ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN)
            .putChar(messageType)
            .putLong(requestId.getValue())
            .put((byte) statusCode.getCode())
            .putInt(length)
            .put(body, 0, length);
        synchronized (output)
        {
            output.write(frame);
            output.flush();
        }
    }

    /**
     * Closes the connection; the listener then gets onClosed(connection, true).
     */
    public void close()
    {
        closing = true;
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            // Closing a socket has nothing left to report.
        }
    }

    private void read(Listener listener)
    {
        try
        {
            DataInputStream input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            byte[] header = new byte[HEADER_LENGTH];
            while (true)
            {
                int first = input.read();
                if (first < 0)
                    break;
                header[0] = (byte) first;
                input.readFully(header, 1, HEADER_LENGTH - 1);
                ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                char messageType = fields.getChar();
                RequestId requestId = new RequestId(fields.getLong());
                StatusCode statusCode = StatusCode.fromCode(fields.get() & 0xFF);
                int length = fields.getInt();
                if (length < 0)
                    break;
                byte[] body = new byte[length];
                input.readFully(body);
                listener.onMessage(this, new HeapMessage(body, length, requestId, messageType, statusCode));
            }
        }
        catch (IOException e)
        {
            // A failed read ends the connection like the end of the stream does.
        }
        boolean closedByThisSide = closing;
        close();
        listener.onClosed(this, closedByThisSide);
    }
}
