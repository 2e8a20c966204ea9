/*
 * Packs a one-byte message header with a 3-bit flags field in bits 7–5 and a 5-bit message type in
 * bits 4–0; the two getters extract them again.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder;

public class MessageHeaderDefinitions {
    static final int FLAGS_OFFSET = 0;
    public static final int FLAGS_LENGTH = 3;

    static final int MESSAGE_TYPE_OFFSET = FLAGS_OFFSET + FLAGS_LENGTH;
    static final int MESSAGE_TYPE_LENGTH = 5;

    static final int FLAGS_BIT_MASK = (1 << FLAGS_LENGTH) - 1;
    static final int FLAGS_BIT_SHIFT = 8 - (FLAGS_OFFSET + FLAGS_LENGTH);

    static final int MESSAGE_TYPE_BIT_MASK = (1 << MESSAGE_TYPE_LENGTH) - 1;
    static final int MESSAGE_TYPE_BIT_SHIFT = 8 - (MESSAGE_TYPE_OFFSET + MESSAGE_TYPE_LENGTH);

    public static short getMessageHeader(long messageFlags, int messageType) {
        // Example: flags 4 and type 3 give 0x83. Neither input is masked, so flags must stay below
        // 8 and types below 32.
        return (short) ((messageFlags << FLAGS_BIT_SHIFT) | (messageType << MESSAGE_TYPE_BIT_SHIFT));
    }

    public static short getMessageType(short messageHeader) {
        return (short) ((messageHeader >> MESSAGE_TYPE_BIT_SHIFT) & MESSAGE_TYPE_BIT_MASK);
    }

    public static char getFlags(short messageHeader) {
        return (char) ((messageHeader >> FLAGS_BIT_SHIFT) & FLAGS_BIT_MASK);
    }

}
