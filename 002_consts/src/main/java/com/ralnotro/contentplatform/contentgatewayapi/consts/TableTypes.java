/*
 * Lists table types, each with a numeric id, a long name and a short name, and looks them up by id
 * or by long name. A static array indexed by id, filled once when the class loads, serves the id
 * lookups.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

public enum TableTypes {
    TABLE_TYPE_REALTIME(0, "Realtime", "RT"),
    TABLE_TYPE_NAVIGATION(1, "Navigation", "Nav"),
    TABLE_TYPE_PERMISSION(2, "Permission", "Perm"),
    TABLE_TYPE_CORPORATE_ACTION(3, "CorporateAction", "CA"),
    TABLE_TYPE_NEWS(4, "News", "News"),
    TABLE_TYPE_INTERNAL(5, "Internal", "Intl"),
    TABLE_TYPE_REALTIME_LEVEL_2(6, "RealtimeLevel2", "RTL2"),
    TABLE_TYPE_ALIAS(7, "Alias", "Als"),
    TABLE_TYPE_METADATA(8, "Metadata", "Mtda"),
    TABLE_TYPE_USER(9, "User", "User"),
    TABLE_TYPE_ORDER(10, "Order", "Ordr"),
    TABLE_TYPE_BBO_DEPTH(11, "BboDepth", "BboD"),
    TABLE_TYPE_RANKINGS(12, "Rankings", "Rank"),
    TABLE_TYPE_STATISTICS(13, "Statistics", "Stat"),
    TABLE_TYPE_SYSTEM_MESSAGE(14, "SystemMessage", "SMsg"),
    TABLE_TYPE_ANALYTICS(15, "Analytics", "Anal"),
    NUMBER_OF_TABLE_TYPES(16, "", "");

    private short id;
    private String descr;
    private String shortDescr;

    /**
     * Enum constants are built before this field, so NUMBER_OF_TABLE_TYPES already gives its id,
     * 16, as the array length.
     */
    private static TableTypes[] cachedEnums = new TableTypes[NUMBER_OF_TABLE_TYPES.getId()];

    static {
        for (TableTypes e : TableTypes.values()) {
            // Skips NUMBER_OF_TABLE_TYPES, whose id equals the length, so slots 0 to 15 each hold
            // the constant with that id.
            if (e.getId() < cachedEnums.length) {
                cachedEnums[e.getId()] = e;
            }
        }
    }

    TableTypes(int id, String descr, String shortDescr) {
        this.id = (short) id;
        this.descr = descr;
        this.shortDescr = shortDescr;
    }

    public static String tableTypeToString(short tableType) {
        // For example, 6 gives "RealtimeLevel2", and 16 or above gives an empty string.
        return tableType < cachedEnums.length ? cachedEnums[tableType].getDescr() : "";
    }

    public String getDescr() {
        return descr;
    }

    public short getId() {
        return id;
    }

    public String getShortDescr() {
        return shortDescr;
    }

    public static TableTypes fromString(String s) {
        for (TableTypes e : TableTypes.values()) {
            // The match is exact and case sensitive; an empty string matches
            // NUMBER_OF_TABLE_TYPES, and no match gives null.
            if (e.getDescr().equals(s)) {
                return e;
            }
        }
        return null;
    }
}
