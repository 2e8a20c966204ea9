// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;

/**
 * One area of the gateway (logon and info, realtime, time series, news...). ContentGatewayStub
 * offers every message and command to its services in turn until one takes it.
 */
public interface Service
{
    /**
     * Handles a message from the session's client, called on the session's reader thread. A
     * request (its request id is not empty) gets exactly one response, e.g. with
     * session.respond. Requests come here only once the session is logged on, except the logon
     * itself.
     *
     * @return false when the message is not this service's
     * @throws MiddlewareException for a request this service's but not answerable, e.g. a body
     *         that does not decode: the request is answered with the exception's status
     */
    boolean handle(Session session, HeapMessage request) throws MiddlewareException;

    /**
     * Runs a command typed on standard input (or given by a test), split into words.
     *
     * @return false when the command is not this service's
     * @throws IllegalArgumentException for this service's command with bad values
     */
    boolean command(String[] words);

    /**
     * Forgets what the service keeps for the session, which has closed; called on the session's
     * reader thread after its last message.
     */
    default void onClosed(Session session)
    {
    }
}
