/*
 * Checks how the client behaves with no gateway session. Requests are refused with a not-connected
 * status. A connect that fails, whether refused outright or left unanswered at logon, reports its
 * status and leaves the client disconnected. Both tests use local sockets only, so no gateway is
 * needed.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.CommunicationCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.RequestId;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ContentGatewayClientTest
{
    /**
     * By default JUnit makes a new test instance for each test method, so each test starts with
     * its own client.
     */
    private final ContentGatewayClient client = new ContentGatewayClient(null);

    @Test
    void requestsNeedALoggedOnClient()
    {
        GetEqual.RequestParameters request = new GetEqual.RequestParameters();
        StatusCode notConnected = StatusCode.STATUS_CODE_NOT_CONNECTED;
        // Both the blocking send and the post return the status rather than throwing it, while the
        // permission context lookup throws it.
        assertEquals(notConnected, ContentGatewayClient.getEqual().sendRequest(client, request, new GetEqual.ResponseParameters(), 1000));
        assertEquals(notConnected, ContentGatewayClient.getEqual().postRequest(client, new RequestId(), request));
        assertEquals(notConnected, assertThrows(MiddlewareException.class, () -> client.getPermissionContext("")).getStatusCode());
    }

    @Test
    void failedConnectsLeaveTheClientDisconnected() throws IOException
    {
        List<StatusCode> failures = new ArrayList<>();
        client.setCommunicationCallback(new CommunicationCallbackAdapter()
        {
            @Override
            public void onConnectFailed(StatusCode statusCode)
            {
                failures.add(statusCode);
            }
        });
        int closedPort;
        // Binding to port 0 takes a free port, and closing the socket at once leaves that port
        // with no listener, so the connect below is refused.
        try (ServerSocket closed = new ServerSocket(0))
        {
            closedPort = closed.getLocalPort();
        }
        assertEquals(StatusCode.STATUS_CODE_NOT_CONNECTED, client.connect("127.0.0.1", closedPort, new LogonRequest(), 1000));
        // The callback fires exactly once, with the same status that connect returned.
        assertEquals(List.of(StatusCode.STATUS_CODE_NOT_CONNECTED), failures);
        assertEquals(ContentGatewayClient.State.STATE_DISCONNECTED, client.getState());

        // A gateway whose backlog takes the connection, but which never answers the logon.
        try (ServerSocket silent = new ServerSocket(0))
        {
            assertEquals(StatusCode.STATUS_CODE_TIMEOUT, client.connect("127.0.0.1", silent.getLocalPort(), new LogonRequest(), 200));
            assertEquals(ContentGatewayClient.State.STATE_DISCONNECTED, client.getState());
        }
    }
}
