/*
 * Reads a little-endian 16-bit count, then that many TableInfo records, each appended to the list
 * in wire order. The list is cleared first only when clearContainer is set; otherwise the records
 * go after the existing ones.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class TableInfoListSerializer
{
    static public void deserialize ( MessageValidator messageValidator, List<TableInfo> tableInfoList, boolean clearContainer ) throws MiddlewareException
    {
        int tableCount = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer == true )
        {
            tableInfoList.clear ( );
        }

        for ( int index = 0; index < tableCount; ++index )
        {
            // A fresh TableInfo for each record, so no two list entries share state.
            TableInfo tableInfo = new TableInfo ( );

            tableInfo.deserialize ( messageValidator );

            tableInfoList.add ( tableInfo );
        }
    }
}
