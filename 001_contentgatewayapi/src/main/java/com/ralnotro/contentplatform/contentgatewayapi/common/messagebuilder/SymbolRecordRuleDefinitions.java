/*
 * Numbers the rule sets as consecutive short codes 0 through 5; NUMBER_OF_RULE_SETS equals the
 * count of those codes, one past the highest.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class SymbolRecordRuleDefinitions {

    public static final short RULE_SET_NONE            = 0x0000;

    public static final short RULE_SET_TRANSLATOR      = 0x0001;
    public static final short RULE_SET_CONTENT_SERVER  = 0x0002;

    public static final short RULE_SET_COPY             = 0x0003;
    public static final short RULE_SET_PARTIAL_BIT_UPDATE = 0x0004;
    public static final short RULE_SET_PARTIAL_BYTE_UPDATE = 0x0005;


    public static final short NUMBER_OF_RULE_SETS      = 0x0006;
}
