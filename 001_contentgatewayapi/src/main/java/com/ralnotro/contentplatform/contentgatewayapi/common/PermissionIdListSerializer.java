package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

/**
 * Deserializer of the web channel specific structure PermissionIdList.
 */
public class PermissionIdListSerializer {
    /**
     * Deserialize the PermissionIdList structure
     * @param messageValidator a MessageValidator instance containing a permission ID list structure
     * @param permissionIdList a place holder for storing the deserialized permission ID list
     * @param shouldClearContainer flag indicating if the permissionIdList needs to be cleared before
     *            the de-serialization
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, List<Character> permissionIdList,
            boolean shouldClearContainer) throws MiddlewareException {
        char id;

        int i;
        // The count is a 16-bit little-endian value from 0 to 65535. It is read before the list is
        // cleared, so a failed count read leaves the list untouched.
        int permissionIdCount = messageValidator.validateUnsignedBinaryIntegralShort(0, 0xFFFF,
                MessageHandler.Endian.ENDIAN_LITTLE);

        if (shouldClearContainer)
            permissionIdList.clear();

        for (i = 0; i < permissionIdCount; ++i) {
            // Each id is a 16-bit little-endian unsigned value, and char keeps the full 0 to 65535
            // range without a sign. Ids already added stay in the list if a later read throws.
            id = (char) messageValidator.validateUnsignedBinaryIntegralShort(0, 0xFFFF,
                    MessageHandler.Endian.ENDIAN_LITTLE);
            permissionIdList.add(id);
        }
    }
}
