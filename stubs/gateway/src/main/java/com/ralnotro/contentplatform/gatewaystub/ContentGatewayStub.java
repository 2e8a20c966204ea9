// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.service.OpenServiceRequest;
import com.ralnotro.middleware.system.Acceptor;
import com.ralnotro.middleware.system.Connection;
import com.ralnotro.middleware.system.HeapMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in content gateway: listens on a port, serves its data file's content to the clients
 * that log on, and takes commands on standard input. Each area is a Service; a message or
 * command goes to the services in turn until one takes it. A request no service takes is
 * answered with STATUS_CODE_UNRECOGNIZED.
 * <p>
 * Usage: ContentGatewayStub &lt;port&gt; &lt;data file&gt; [heartbeat millis]
 */
public class ContentGatewayStub
{
    public static final long DEFAULT_HEARTBEAT_MILLIS = 5000;

    private final int port;
    private final GatewayData data;
    private final long heartbeatMillis;
    private final List<Service> services = new ArrayList<Service>();
    private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private int sessionCount;
    private Acceptor acceptor;
    private ScheduledExecutorService timer;

    /**
     * Reads the data file; start() opens the port (0 picks a free one).
     *
     * @throws IOException when the data file cannot be read or holds a bad line
     */
    public ContentGatewayStub(int port, String dataFile, long heartbeatMillis) throws IOException
    {
        this.port = port;
        this.data = GatewayData.load(dataFile);
        this.heartbeatMillis = heartbeatMillis;

        services.add(new LogonService(this));
        services.add(new MetaDataService(this));
        services.add(new PermissionService(this));
        services.add(new TimeSeriesService(this));
        services.add(new NewsService(this));
        services.add(new SymbolDirectoryService(this));
        services.add(new RealtimeService(this));
        services.add(new ConflationService(this));
        services.add(new SubscriptionInfoService(this));
    }

    public static void main(String[] args) throws IOException, InterruptedException
    {
        if (args.length < 2 || args.length > 3)
        {
            System.err.println("usage: ContentGatewayStub <port> <data file> [heartbeat millis]");
            System.exit(2);
        }
        ContentGatewayStub stub = new ContentGatewayStub(Integer.parseInt(args[0]), args[1],
            args.length > 2 ? Long.parseLong(args[2]) : DEFAULT_HEARTBEAT_MILLIS);
        stub.start();
        stub.log("stand-in content gateway listening on port " + stub.getPort() + ", data " + args[1]
            + ", heartbeat every " + stub.heartbeatMillis + " ms");

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!stub.isStopped() && (line = input.readLine()) != null)
        {
            try
            {
                if (!stub.command(line))
                    System.out.println("unknown command: " + line.trim());
            }
            catch (IllegalArgumentException e)
            {
                System.out.println(e.getMessage());
            }
        }
        // Without standard input the gateway runs until it is stopped or killed.
        stub.stopped.await();
    }

    private boolean isStopped()
    {
        return stopped.getCount() == 0;
    }

    /**
     * Opens the port and starts serving.
     */
    public synchronized void start() throws IOException
    {
        timer = new ScheduledThreadPoolExecutor(1, runnable ->
        {
            Thread thread = new Thread(runnable, "Gateway heartbeats");
            thread.setDaemon(true);
            return thread;
        });
        acceptor = new Acceptor(port, this::onAccept);
    }

    /**
     * The port listened on, once started.
     */
    public int getPort()
    {
        return acceptor.getPort();
    }

    /**
     * Stops listening and closes every session; a stopped gateway stays stopped.
     */
    public synchronized void stop()
    {
        if (isStopped())
            return;
        stopped.countDown();
        if (acceptor != null)
            acceptor.close();
        if (timer != null)
            timer.shutdownNow();
        for (Session session : sessions)
            session.close();
        log("stopped");
    }

    /**
     * Runs a command as typed on standard input: "sessions" lists the sessions, "quit" stops the
     * gateway (and ends the program); anything else goes to the services.
     *
     * @return false for an unknown command
     * @throws IllegalArgumentException for a known command with bad values
     */
    public boolean command(String line)
    {
        String[] words = line.trim().split("\\s+");
        switch (words[0])
        {
            case "":
                return true;
            case "quit":
                stop();
                return true;
            case "sessions":
                log(sessions.size() + " session(s)");
                for (Session session : sessions)
                    log("  " + session);
                return true;
            default:
                for (Service service : services)
                {
                    if (service.command(words))
                        return true;
                }
                return false;
        }
    }

    /**
     * The registered service of the given class, e.g. for a test to look at; null when none is.
     */
    public <T extends Service> T getService(Class<T> serviceClass)
    {
        for (Service service : services)
        {
            if (serviceClass.isInstance(service))
                return serviceClass.cast(service);
        }
        return null;
    }

    public GatewayData getData()
    {
        return data;
    }

    /**
     * The open sessions, logged on or not.
     */
    public List<Session> getSessions()
    {
        return sessions;
    }

    /**
     * Writes a line to standard output.
     */
    public void log(String text)
    {
        System.out.println("gateway: " + text);
    }

    /**
     * Runs task every heartbeat interval; null once the gateway is stopped.
     */
    ScheduledFuture<?> scheduleHeartbeats(Runnable task)
    {
        try
        {
            return timer.scheduleAtFixedRate(task, heartbeatMillis, heartbeatMillis, TimeUnit.MILLISECONDS);
        }
        catch (RejectedExecutionException e)
        {
            return null;
        }
    }

    /**
     * Hands the message to the services. Before the logon only the logon is served; other
     * requests are refused with STATUS_CODE_ACCESS_DENIED.
     */
    void dispatch(Session session, HeapMessage message)
    {
        boolean request = Session.isRequest(message);
        try
        {
            if (session.isLoggedOn() || message.getMessageType() == OpenServiceRequest.MESSAGE_TYPE)
            {
                for (Service service : services)
                {
                    if (service.handle(session, message))
                        return;
                }
                if (request)
                    session.respond(message, StatusCode.STATUS_CODE_UNRECOGNIZED);
                else
                    log(session + ": message type 0x" + Integer.toHexString(message.getMessageType()) + " ignored");
            }
            else if (request)
                session.respond(message, StatusCode.STATUS_CODE_ACCESS_DENIED);
        }
        catch (MiddlewareException e)
        {
            log(session + ": message type 0x" + Integer.toHexString(message.getMessageType()) + " failed: " + e.getStatusCode());
            if (request)
                session.respond(message, e.getStatusCode());
        }
        catch (RuntimeException e)
        {
            log(session + ": message type 0x" + Integer.toHexString(message.getMessageType()) + " failed: " + e);
            e.printStackTrace();
            if (request)
                session.respond(message, StatusCode.STATUS_CODE_FAILURE);
        }
    }

    void onClosed(Session session)
    {
        sessions.remove(session);
        for (Service service : services)
            service.onClosed(session);
        log(session + " closed");
    }

    private void onAccept(Connection connection)
    {
        Session session;
        synchronized (this)
        {
            session = new Session(this, connection, ++sessionCount);
            sessions.add(session);
        }
        connection.start(session);
        log(session + " connected");
        if (isStopped())
            session.close();
    }
}
