package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.TreeMap;

public class PermissionInfoMessage {

    static final int NUMBER_OF_PERMISSION_LEVELS = 2;

    public static final short FLAG_NONE = 0x0;
    public static final short FLAG_QUOTA_DEFINED = 0x1;

    /**
     * Method to deserialize the content of the given MessageValidator object into the PermissionInfo POJO object.
     * @param messageValidator object which stores the message containing the serialized PermissionInfo data
     * @param permissionInfo POJO object which stores the deserialized field values from the messageValidator
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, PermissionInfo permissionInfo) throws MiddlewareException {
        int i;
        short flags;

        // Pads the list to exactly two level maps. Existing maps are reused, and any map beyond
        // the second is left untouched.
        while (permissionInfo.permissionLevelInfoList.size() < NUMBER_OF_PERMISSION_LEVELS) {
            permissionInfo.permissionLevelInfoList.add(new TreeMap<Character, PermissionInfo.PermissionIdInfo>());
        }

        for (i = 0; i < NUMBER_OF_PERMISSION_LEVELS; ++i) {
            // Each level map is cleared before it is refilled, and levels are read in index order,
            // 0 then 1.
            PermissionIdInfoMapSerializer.deserialize(messageValidator, permissionInfo.permissionLevelInfoList.get(i), true);
        }

        // symbol subscription quota
        if (messageValidator.getMessageVersion() <= 5) {
            // Versions up to 5 always carry the quota as a fixed 4-byte little-endian unsigned
            // value.
            permissionInfo.symbolSubscriptionQuota.set(messageValidator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE));
        } else {
            // Later versions put a flag byte before the quota. Without FLAG_QUOTA_DEFINED, no
            // quota bytes follow and the quota is reset.
            flags = messageValidator.validateUnsignedBinaryIntegralByte();

            if ((flags & FLAG_QUOTA_DEFINED) != 0) {
                permissionInfo.symbolSubscriptionQuota.deserializeLengthAndBody(messageValidator);
            } else {
                permissionInfo.symbolSubscriptionQuota.reset();
            }
        }
    }
}
