/*
 * Fills an existing ContentGatewayInfo from a validated message, reading fields in wire order, so
 * each read depends on the one before it. Fields added in later message versions are read only
 * when the version allows; older messages get defaults.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class ContentGatewayInfoMessage
{
    static public void deserialize(MessageValidator validator, ContentGatewayInfo info) throws MiddlewareException
    {
        info.systemInfo.deserialize(validator);
        info.isHistoryServiceAvailable = validator.validateBoolean();
        info.isSymbolDirectoryServiceAvailable = validator.validateBoolean();
        info.isNewsServerServiceAvailable = validator.validateBoolean();
        
        // The permission list sits between the service booleans and the versioned fields, so it
        // must be read here.
        PermissionLevelListSerializer.deserialize(validator, info.permissionLevelList, true);
        
        // Version 5 and later carry a little-endian flags byte; older messages get FLAG_NONE.
        if (validator.getMessageVersion() >= 5)
        {
            info.flags = validator.validateUnsignedBinaryIntegralByte(MessageHandler.Endian.ENDIAN_LITTLE);
        }
        else
        {
            info.flags = ContentGatewayInfo.FLAG_NONE;
        }
        
        // From version 6 a version string follows; for example, a version 5 message yields the
        // flags byte and version "unknown".
        if (validator.getMessageVersion() >= 6)
        {
            info.version = validator.validateString();
        }
        else
        {
            info.version = "unknown";
        }
    }
}
