package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

/**
 * Deserializer of the web channel specific structure PermissionLevelList.
 */
public class PermissionLevelListSerializer {
    /**
     * Deserialize the PermissionLevelList structure
     * @param messageValidator a MessageValidator instance containing a permission level structure
     * @param permissionLevelList a place holder for storing the deserialized permission level list
     * @param clearPermissionLevelList flag indicating if the permissionLevelList needs to be cleared before
     *            the de-serialization
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, List<Short> permissionLevelList,
            boolean clearPermissionLevelList) throws MiddlewareException {
        short permissionLevel;

        int i;
        // The count is a single byte, so there are at most 255 levels. It is read before clearing,
        // so a failed count read leaves the list as it was.
        int permissionLevelCount = messageValidator.validateUnsignedBinaryIntegralByte();
        if (clearPermissionLevelList)
            permissionLevelList.clear();

        for (i = 0; i < permissionLevelCount; i++) {
            // Each level is one unsigned byte. With clearing off, new levels are appended after
            // the existing ones.
            permissionLevel = messageValidator.validateUnsignedBinaryIntegralByte();
            permissionLevelList.add(permissionLevel);
        }
    }
}
