// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.GetMetaData;
import com.ralnotro.contentplatform.contentgatewayapi.PermissionContext;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IPermissionContextChangeCallback;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionIdInfoMapSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.permission.IPermissionContext;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.service.OpenServiceRequest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Permission info and the permission context of user demo (see the permission block of
 * data/gateway.txt), and pushed permission changes.
 */
class PermissionTest extends GatewayTestBase
{
    private final GetMetaData metaData = new GetMetaData();
    private final BlockingQueue<String> updated = new ArrayBlockingQueue<String>(10);
    private final BlockingQueue<String> deleted = new ArrayBlockingQueue<String>(10);

    /**
     * Below protocol version 9 the gateway does not know GET_PERMISSION_INFO_EX and the client
     * falls back to GET_PERMISSION_INFO; from 11 on the client builds it from its permission context.
     */
    @ParameterizedTest
    @ValueSource(shorts = { 8, 10, 12 })
    void permissionInfoIsTheSameAtEveryProtocolVersion(short protocolVersion)
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOnOffering(protocolVersion));
        assertEquals(protocolVersion, client.getProtocolVersion());

        PermissionInfo permissionInfo = new PermissionInfo();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getPermissionInfo(client, permissionInfo));
        List<String> described = new ArrayList<String>();
        for (int level = 0; level < permissionInfo.permissionLevelInfoList.size(); level++)
        {
            for (Map.Entry<Character, PermissionInfo.PermissionIdInfo> permission : permissionInfo.permissionLevelInfoList.get(level).entrySet())
            {
                PermissionInfo.PermissionIdInfo info = permission.getValue();
                described.add(level + "/" + (int) permission.getKey() + " " + info.type + " " + info.name + " " + info.fieldIdList);
            }
        }
        assertEquals(Arrays.asList("0/1 TYPE_INCLUDE_FIELDS Listed Equities [0, 5, 12]", "0/2 TYPE_ALL_FIELDS Equity Options []",
            "1/5 TYPE_EXCLUDE_FIELDS Indices [16]"), described);
        assertEquals("500", permissionInfo.symbolSubscriptionQuota.toString());
    }

    @Test
    void anUnknownPermissionTypeIsAMalformedMessage() throws MiddlewareException
    {
        MessageBuilder builder = new MessageBuilder();
        builder.appendUByte((short) 1);                                 // one permission id
        builder.appendUShort((char) 1, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendUByte((short) 3);                                 // its type
        builder.appendString("Listed Equities");
        MessageValidator validator = new MessageValidator(builder.getMessage(), builder.getLength());
        MiddlewareException e = assertThrows(MiddlewareException.class,
            () -> PermissionIdInfoMapSerializer.deserialize(validator, new HashMap<Character, PermissionInfo.PermissionIdInfo>(), true));
        assertEquals(StatusCode.STATUS_CODE_INVALID_FORMAT, e.getStatusCode());
    }

    @Test
    void permissionContextFieldBitmapAnswersIsPermissioned() throws MiddlewareException
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        IPermissionContext permissionContext = metaData.getPermissionContext(client, "");
        assertEquals("demo", permissionContext.getUserRecord().userId);
        assertTrue(permissionContext.getFieldIdBitmap(new short[] { 0 }, (char) 1).isPermissioned(12));
        assertFalse(permissionContext.getFieldIdBitmap(new short[] { 0 }, (char) 1).isPermissioned(13));
    }

    @Test
    void pushedUserInfoChangeReachesTheCallbackAndTheCache() throws MiddlewareException, InterruptedException
    {
        logOnWatchingPermissions();
        assertEquals(1, client.getPermissionContext("").getUserRecord().updateId);

        gateway.command("userpermissions demo 500 10,11,20,50 1:0,1 2:0 5:1");
        assertEquals("demo", updated.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        PermissionContext permissionContext = client.getPermissionContext("");
        assertEquals(2, permissionContext.getUserRecord().updateId);
        assertTrue(permissionContext.getFieldIdBitmap(new short[] { 0 }, (char) 1).isPermissioned(13));

        gateway.command("deleteuserpermissions demo");
        assertEquals("demo", deleted.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        MiddlewareException gone = assertThrows(MiddlewareException.class, () -> client.getPermissionContext(""));
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, gone.getStatusCode());
    }

    @Test
    void pushedPermissionEntryChangesReachTheCache() throws MiddlewareException, InterruptedException
    {
        logOnWatchingPermissions();

        gateway.command("permissioncug 1 11 0 0 5 12 13");
        assertEquals("demo", updated.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertTrue(client.getPermissionContext("").getFieldIdBitmap(new short[] { 0 }, (char) 1).isPermissioned(13));

        gateway.command("reloadpermissions " + DATA_FILE);
        assertEquals("demo", updated.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertFalse(client.getPermissionContext("").getFieldIdBitmap(new short[] { 0 }, (char) 1).isPermissioned(13));
    }

    /**
     * Logs on as demo with the change callback set and gets the permission context, which asks
     * the gateway for the pushes.
     */
    private void logOnWatchingPermissions() throws MiddlewareException
    {
        client.setPermissionContextChangeCallback(new IPermissionContextChangeCallback()
        {
            @Override
            public void onPermissionContextUpdate(String userId)
            {
                updated.offer(userId);
            }

            @Override
            public void onPermissionContextDelete(String userId)
            {
                deleted.offer(userId);
            }
        });
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        client.getPermissionContext("");
    }

    /**
     * Logs on as demo the way an older client does, with logon version 1 offering the protocol
     * version given.
     */
    private StatusCode logOnOffering(short protocolVersion)
    {
        LogonRequest logonRequest = new LogonRequest()
        {
            @Override
            public void serialize(MessageBuilder builder) throws MiddlewareException
            {
                new OpenServiceRequest().serialize(builder);
                builder.appendUByte((short) 1);                              // logon version
                builder.appendUByte(protocolVersion);
                builder.appendUByte((short) 3);                              // time series protocol version
                builder.appendString(userId);
                builder.appendString(password);
                builder.appendString("");                                   // api info
                builder.appendULong(0, MessageHandler.Endian.ENDIAN_LITTLE);   // address
            }
        };
        logonRequest.userId = "demo";
        logonRequest.password = "demo";
        return client.connect("127.0.0.1", gateway.getPort(), logonRequest, TIMEOUT_MILLIS);
    }
}
