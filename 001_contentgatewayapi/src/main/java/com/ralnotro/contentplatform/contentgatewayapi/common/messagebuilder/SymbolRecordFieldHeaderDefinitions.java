/*
 * Hides the base static header methods with versions giving the same layout: the two-argument base
 * header with the rules-present flag ORed in at bit 14.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class SymbolRecordFieldHeaderDefinitions extends FieldHeaderDefinitions {
    public static char getFieldHeader(int fieldId, boolean isFieldDefined, boolean isFieldRulesPresent) {
        return (char)(FieldHeaderDefinitions.getFieldHeader(fieldId, isFieldDefined) | boolToInt(isFieldRulesPresent) << 14);
    }

    public static boolean isFieldDefined(char fieldHeader) {
        return ((fieldHeader >> 15) & 0x1) == 0;
    }
}
