package com.ralnotro.contentplatform.contentgatewayapi.common;

/**
 * Helpers for record update IDs.
 *
 * The low 15 bits of an update ID hold the update count; a count of 0 marks a new record
 * and 0x7FFF (UPDATE_ID_COUNT_UNKNOWN) marks an unknown count.
 * The top bit (UPDATE_ID_BITMASK_RESET) is the reset flag.
 */
public class UpdateId
{
    private static final char UPDATE_ID_BIT_RESET = 0x0000;
    private static final char UPDATE_ID_BITMASK_RESET = 0x8000;
    public static final char UPDATE_ID_COUNT_UNKNOWN = 0x7fff;
    private static final char UPDATE_ID_COUNT_NEW_RECORD = 0x0000;
    private static final char UPDATE_ID_BITMASK_COUNT = 0x7fff;

    public static char getUnknownUpdateId ( )
    {
        return UPDATE_ID_COUNT_UNKNOWN;
    }

    public static boolean isUpdateIdNewRecord ( char updateId )
    {
        // Only the low 15 bits are compared, so the reset bit is ignored, e.g. 0x8000 also counts
        // as a new record.
        return ( UPDATE_ID_COUNT_NEW_RECORD == getUpdateIdCount ( updateId ) );
    }

    private static char getUpdateIdCount ( char updateId )
    {
        // Masking with 0x7FFF removes the reset bit.
        return ( char ) ( UPDATE_ID_BITMASK_COUNT & updateId );
    }

    /**
     * Returned as int 0, i.e. a count of 0 with the reset bit clear.
     */
    public static int getNewRecordUpdateId ( )
    {
        return ( UPDATE_ID_COUNT_NEW_RECORD );
    }
}
