package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

/**
 * This class holds data about a GetTableInfoListResponse message.
 */
public class GetTableInfoListResponse
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @param tableInfoList stores the deserialized data.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, List<TableInfo> tableInfoList)
            throws MiddlewareException
    {
        // Passing true clears the caller's list first, so the list holds only the tables from this
        // response.
        TableInfoListSerializer.deserialize(messageValidator, tableInfoList, true);
    }
}
