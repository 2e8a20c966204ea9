/*
 * Packs per-field rules into one byte, counting offsets from its top bit: do-not-update at bit 7,
 * four reserved bits 6–3 that the builder leaves zero, and a 3-bit field status in bits 2–0.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class FieldRuleDefinitions {

    static final char FIELD_RULE_DO_NOT_UPDATE_OFFSET = 0;
    static final char FIELD_RULE_DO_NOT_UPDATE_LENGTH = 1;

    static final char FIELD_RULE_RESERVED_OFFSET = FIELD_RULE_DO_NOT_UPDATE_OFFSET + FIELD_RULE_DO_NOT_UPDATE_LENGTH;
    static final char FIELD_RULE_RESERVED_LENGTH = 4;

    static final char FIELD_RULE_FIELD_STATUS_OFFSET = FIELD_RULE_RESERVED_OFFSET + FIELD_RULE_RESERVED_LENGTH;
    static final char FIELD_RULE_FIELD_STATUS_LENGTH = 3;


    static final char FIELD_RULE_DO_NOT_UPDATE_BIT_MASK = ((1 << FIELD_RULE_DO_NOT_UPDATE_LENGTH) - 1);
    /**
     * Each shift is 8 minus the field's end offset, so offset 0 length 1 lands at bit 7 (0x80),
     * while status at offset 5 length 3 gets shift 0.
     */
    static final char FIELD_RULE_DO_NOT_UPDATE_BIT_SHIFT = 8 - (FIELD_RULE_DO_NOT_UPDATE_OFFSET + FIELD_RULE_DO_NOT_UPDATE_LENGTH);

    static final char FIELD_RULE_RESERVED_BIT_MASK = ((1 << FIELD_RULE_RESERVED_LENGTH) - 1);
    static final char FIELD_RULE_RESERVED_BIT_SHIFT = 8 - (FIELD_RULE_RESERVED_OFFSET + FIELD_RULE_RESERVED_LENGTH);

    static final char FIELD_RULE_FIELD_STATUS_BIT_MASK = ((1 << FIELD_RULE_FIELD_STATUS_LENGTH) - 1);
    static final char FIELD_RULE_FIELD_STATUS_BIT_SHIFT = 8 - (FIELD_RULE_FIELD_STATUS_OFFSET + FIELD_RULE_FIELD_STATUS_LENGTH);

    /**
     * Example: rules 2 and status 5 give 0x85; any nonzero rules value sets only the do-not-update
     * bit, and status 9 is cut to 1.
     */
    public static short getFieldRules(short rules, short fieldStatus) {
        return (short)(
                ((rules != 0 ? FIELD_RULE_DO_NOT_UPDATE_BIT_MASK << FIELD_RULE_DO_NOT_UPDATE_BIT_SHIFT : 0)) |
                (fieldStatus & FIELD_RULE_FIELD_STATUS_BIT_MASK) << FIELD_RULE_FIELD_STATUS_BIT_SHIFT
        );
    }

    public static short getFieldStatus(short fieldRules) {
        return (short)((fieldRules >>> FIELD_RULE_FIELD_STATUS_BIT_SHIFT) & FIELD_RULE_FIELD_STATUS_BIT_MASK);
    }


    /**
     * For 0x85 bit 7 is set, so this returns false.
     */
    public static boolean shouldUpdateField(short fieldRules) {
        return ((fieldRules >>> FIELD_RULE_DO_NOT_UPDATE_BIT_SHIFT) & FIELD_RULE_DO_NOT_UPDATE_BIT_MASK) == 0;
    }

}
