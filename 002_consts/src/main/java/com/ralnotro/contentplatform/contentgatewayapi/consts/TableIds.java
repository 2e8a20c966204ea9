package com.ralnotro.contentplatform.contentgatewayapi.consts;

public class TableIds {
    // Combines the table number with the version, which is placed from bit 13 upwards.
    public static char ACTIV_FEED_GET_TABLE_ID(char number, int version) {
        // The number must stay below 8192, and the char cast keeps only three version bits. For
        // example, number 5 with version 1 gives 8197.
        return (char) (number | (version << 13));
    }
}
