// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on a port and hands each accepted connection, not yet started, to the callback, which
 * starts it with its listener. The accept loop runs on its own daemon thread until close().
 */
public class Acceptor
{
    public interface Callback
    {
        void onAccept(Connection connection);
    }

    private final ServerSocket serverSocket;

    /**
     * Listens on port on all local addresses; port 0 picks any free port (see getPort()).
     */
    public Acceptor(int port, Callback callback) throws IOException
    {
        serverSocket = new ServerSocket(port);
        Thread acceptor = new Thread(() -> acceptLoop(callback), "Acceptor " + serverSocket.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort()
    {
        return serverSocket.getLocalPort();
    }

    /**
     * Stops accepting; connections already handed out stay open.
     */
    public void close()
    {
        try
        {
            serverSocket.close();
        }
        catch (IOException e)
        {
            // Closing a socket has nothing left to report.
        }
    }

    private void acceptLoop(Callback callback)
    {
        while (!serverSocket.isClosed())
        {
            Socket socket;
            try
            {
                socket = serverSocket.accept();
            }
            catch (IOException e)
            {
                break;
            }
            try
            {
                callback.onAccept(new Connection(socket));
            }
            catch (IOException e)
            {
                try
                {
                    socket.close();
                }
                catch (IOException ignored)
                {
                    // Nothing left to do for this socket.
                }
            }
        }
    }
}
