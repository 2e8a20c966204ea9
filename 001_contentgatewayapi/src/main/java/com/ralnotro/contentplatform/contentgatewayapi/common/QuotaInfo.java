package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents QuotaInfo.
 */
public class QuotaInfo {
    /**
     * Type of quota
     */
    public QuotaType type;

    /**
     * Local count
     */
    public long localCount;

    /**
     * Remote count
     */
    public long remoteCount;

    /**
     * Quota
     */
    public long quota;
    
    /**
     * Hard limit
     */
    public long hardLimit;    

    /**
     * Ids 0, 1 and 2 are the wire codes, and toString returns the readable name.
     */
    public static enum QuotaType {
        /**
         * Subscription cookie
         */
        QUOTA_TYPE_SUBSCRIPTION_COOKIE(0, "Subscription cookie"),

        /**
         * Symbol subscription
         */
        QUOTA_TYPE_SYMBOL_SUBSCRIPTION(1, "Symbol subscription"),

        /**
         * Response block
         */
        QUOTA_TYPE_RESPONSE_BLOCK(2, "Response block");

        private final int id;
        
        /**
         * quota name
         */
        private final String name;

        /**
         * Map from quota type code value to enum type for efficient translation
         */
        static Map<Integer, QuotaType> codeToEnum = new HashMap<Integer, QuotaType>();
        static {
            // Runs after all constants exist, so every id is registered. Duplicate ids would leave
            // only the last constant in the map.
            for (QuotaType quotaType : values()) {
                codeToEnum.put(quotaType.getId(), quotaType);
            }
        }

        private QuotaType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Converts a quota type id to a QuotaType instance
         */
        static public QuotaType fromId(int id) {
            // Unknown ids return null.
            return codeToEnum.get(id);
        }
    }
}
