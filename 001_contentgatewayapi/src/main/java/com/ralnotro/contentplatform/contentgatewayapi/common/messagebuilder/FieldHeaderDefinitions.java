/*
 * Packs a 16-bit field header in a char: field id in bits 0–13, rules-present at bit 14, and bit
 * 15 set when the field is undefined; the getters reverse this layout.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

import com.ralnotro.middleware.misc.BitField;

public class FieldHeaderDefinitions {

    /**
     * Offsets count from the top bit: offset 0 is bit 15, offset 1 is bit 14, and the id starts at
     * offset 2.
     */
    static final char FIELD_UNDEFINED_OFFSET = 0;
    static final char FIELD_UNDEFINED_LENGTH = 1;

    static final char FIELD_RULES_PRESENT_OFFSET = 1;
    static final char FIELD_RULES_PRESENT_LENGTH = 1;

    static final char FIELD_ID_OFFSET = 2;
    static final char FIELD_ID_LENGTH = 14;


    public static class HeaderBitmap {
        public static final BitField fieldId = new BitField(0, FIELD_ID_LENGTH);

        public static final BitField isRulesPresent = new BitField(
                fieldId.getOffsetPlusLength(),
                FIELD_RULES_PRESENT_LENGTH
        );

        public static final BitField isUndefined = new BitField(
                isRulesPresent.getOffsetPlusLength(),
                FIELD_UNDEFINED_LENGTH
        );
    }
    public static char getFieldHeader(int fieldId, boolean isFieldDefined, boolean isFieldRulesPresent) {
        // Example: id 5, defined, rules present gives 0x4005. The id is not masked, so ids above
        // 0x3fff spill into the flag bits.
        return (char)(fieldId << 0 | boolToInt(!isFieldDefined) << 15 | boolToInt(isFieldRulesPresent) << 14);
    }

    public static char getFieldHeader(int fieldId, boolean isFieldDefined) {
        return (char)(fieldId << 0 | boolToInt(!isFieldDefined) << 15);
    }

    public static int getFieldId(char fieldHeader) {
        return (fieldHeader >> 0) & 0x3fff;
    }

    public static boolean isFieldDefined(char fieldHeader) {
        return ((fieldHeader >> 15) & 0x1) == 0;
    }


    public static boolean isFieldRulesPresent(char fieldHeader) {
        return ((fieldHeader >> 14) & 0x1) != 0;
    }

    static int boolToInt(boolean b) {
        return b ? 1 : 0;
    }
}
