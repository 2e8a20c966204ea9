package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.fieldtypes.UInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Permission info.
 * Consists of two structures, permission info map and symbol subscription quota.
 */
public class PermissionInfo {

    /**
     * Permission information enumerated by permission level index and permission id
     */
    public List<Map<Character, PermissionIdInfo>> permissionLevelInfoList = new ArrayList<Map<Character, PermissionIdInfo>>();

    /**
     * Symbol subscription quota
     */
    public UInt symbolSubscriptionQuota = new UInt();

    /**
     * This class contains the permission information for a specific permission id.
     */
    public static class PermissionIdInfo {
        /**
         * Permission id type, determines how the field id list is interpreted
         */
        public Type type;

        /**
         * Permission name
         */
        public String name;

        /**
         * Field id list whose meaning depends on the permission id type
         */
        public List<Integer> fieldIdList = new ArrayList<Integer>();

        /**
         * Wire ids map to these constants by position: 0 is include, 1 is all and 2 is exclude.
         */
        public static enum Type {
            TYPE_INCLUDE_FIELDS,
            TYPE_ALL_FIELDS,
            TYPE_EXCLUDE_FIELDS;

            /**
             * Any id other than 0, 1 or 2 yields null, so callers must handle a null type.
             */
            public static Type fromId(short id) {
                Type type = null;

                switch(id) {
                case 0:
                    type = TYPE_INCLUDE_FIELDS;
                    break;
                case 1:
                    type = TYPE_ALL_FIELDS;
                    break;
                case 2:
                    type = TYPE_EXCLUDE_FIELDS;
                    break;
                }
                return type;
            }
        }
    }
}
