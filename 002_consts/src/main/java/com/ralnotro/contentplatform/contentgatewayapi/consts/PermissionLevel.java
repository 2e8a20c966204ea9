/*
 * Holds short permission level codes and turns a known code into its constant's name for display
 * or logging.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

public class PermissionLevel {
    public static final short PERMISSION_LEVEL_DEFAULT = 255;
    public static final short PERMISSION_LEVEL_REALTIME = 0;
    public static final short PERMISSION_LEVEL_DELAYED = 1;
    public static final short PERMISSION_LEVEL_COUNT = 2;

    public static String permissionLevelToString(short permissionLevel) {
        switch (permissionLevel) {
            case (PERMISSION_LEVEL_DEFAULT):
                return "PERMISSION_LEVEL_DEFAULT";
            case (PERMISSION_LEVEL_REALTIME):
                return "PERMISSION_LEVEL_REALTIME";
            case (PERMISSION_LEVEL_DELAYED):
                return "PERMISSION_LEVEL_DELAYED";
            // Any other value, including PERMISSION_LEVEL_COUNT (2), reaches here and gives null,
            // so callers must handle a null name.
            default:
                return null;
        }
    }
}
