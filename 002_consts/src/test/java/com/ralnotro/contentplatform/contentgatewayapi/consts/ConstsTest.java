/*
 * Checks the static helpers for symbol exchanges, permission id names, table type names and table
 * id packing. Known inputs map to names, and unknown ones fall back to "Unknown", an empty string
 * or null.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConstsTest
{
    @Test
    void exchangeOfSymbols()
    {
        // The exchange is the text after the dot, up to any colon; a symbol with no dot has none.
        assertEquals("Q", Exchange.getExchange("MSFT.Q"));
        assertEquals("", Exchange.getExchange("MSFT"));
        assertEquals("Q", Exchange.getExchange("MSFT.Q:EI"));
        // The composite keeps everything up to and including the dot, drops the exchange, and
        // keeps any colon.
        assertEquals("MSFT.", Exchange.getDefaultCompositeSymbol("MSFT.Q"));
        assertEquals("MSFT", Exchange.getDefaultCompositeSymbol("MSFT"));
        assertEquals("MSFT.Q:", Exchange.getDefaultCompositeSymbol("MSFT.Q:EI"));
    }

    @Test
    void permissionIdNames()
    {
        assertEquals("PERMISSION_ID_NASDAQ_BASIC", UserPermissionInfoHelper.getPermissionIdName((char) 323));
        assertEquals("Unknown", UserPermissionInfoHelper.getPermissionIdName((char) 4));
        // NONE counts as an actual permission id, while LIST and UNKNOWN do not.
        assertTrue(PermissionIds.isActualPermissionId(PermissionIds.PERMISSION_ID_NONE));
        assertFalse(PermissionIds.isActualPermissionId(PermissionIds.PERMISSION_ID_LIST));
        assertFalse(PermissionIds.isActualPermissionId(PermissionIds.PERMISSION_ID_UNKNOWN));
    }

    @Test
    void tableTypeConversions()
    {
        assertEquals("News", TableTypes.tableTypeToString(TableTypes.TABLE_TYPE_NEWS.getId()));
        // An unknown id gives an empty name, and an unknown name gives null, not an exception.
        assertEquals("", TableTypes.tableTypeToString((short) 16));
        assertSame(TableTypes.TABLE_TYPE_REALTIME_LEVEL_2, TableTypes.fromString("RealtimeLevel2"));
        assertNull(TableTypes.fromString("RTL2"));
    }

    @Test
    void tableIdCombinesNumberAndVersion()
    {
        // 8197 is 8192 + 5: version 1 contributes 8192, and table number 5 is added as is.
        assertEquals(8197, TableIds.ACTIV_FEED_GET_TABLE_ID((char) 5, 1));
    }
}
