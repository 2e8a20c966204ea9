package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.system.HeapMessage;

/**
 * Specifies the record update message deserialization method.
 * 
 * This class is an optional common facility to assist in deserializing incoming record updates.
 * Messages that are not record updates are rejected with STATUS_CODE_UNRECOGNIZED.
 */

public class RecordUpdateHelper {
    
    /**
     * Deserialize a record update header with a given heap message.
     * 
     * <p><b>Notes</b>
     * <ul>
     * <li>returns 'STATUS_CODE_UNRECOGNIZED' when <code>messageToDeserialize</code> is not a record update.
     * </ul>
     * 
     * @param messageToDeserialize heap message to be deserialized to record update.
     * @param recordUpdate record update instance where the deserialized information is stored.
     * @return Returns the StatusCode associated with the deserialize operation
     */
    public static StatusCode deserializeHeader(ContentGatewayClient client, HeapMessage messageToDeserialize,
            RecordUpdate recordUpdate) {
        // only record update messages are handled
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            // The message type is checked before any deserialization, so a message that is not a
            // record update is rejected without touching recordUpdate.
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }

        return client.deserializeRecordUpdateHeader(messageToDeserialize, recordUpdate);
    }
    
    /**
     * Deserialize a record update header with a given heap message.
     * 
     * <p><b>Notes</b>
     * <ul>
     * <li>returns 'STATUS_CODE_UNRECOGNIZED' when <code>messageToDeserialize</code> is not a record update.
     * </ul>
     * 
     * @param messageToDeserialize heap message to be deserialized to record update.
     * @param recordUpdate record update instance where the deserialized information is stored.
     * @param symbolStringBuilder a reusable StringBuilder where the string symbol is stored upon the return of this method.
     *  
     * @return Returns the StatusCode associated with the deserialize operation
     */
    public static StatusCode deserializeHeader(ContentGatewayClient client, HeapMessage messageToDeserialize,
            RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }

        // The symbol is also written as a string into symbolStringBuilder.
        return client.deserializeRecordUpdateHeader(messageToDeserialize, recordUpdate, symbolStringBuilder);

    }

    /**
     * Deserialize a record update with a given heap message.
     * 
     * <p><b>Notes</b>
     * <ul>
     * <li>returns 'STATUS_CODE_UNRECOGNIZED' when <code>messageToDeserialize</code> is not a record update.
     * </ul>
     * 
     * @param messageToDeserialize heap message to be deserialized to record update.
     * @param recordUpdate record update instance where the deserialized information is stored.
     * @return Returns the StatusCode associated with the deserialize operation
     */
    public static StatusCode deserialize(ContentGatewayClient client, HeapMessage messageToDeserialize,
            RecordUpdate recordUpdate) {
        // A rejected message leaves recordUpdate untouched, so callers must check the returned
        // status before reading it.
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }

        return client.deserializeRecordUpdate(messageToDeserialize, recordUpdate);
    }

    /**
     * Deserialize a record update with a given heap message.
     * 
     * <p><b>Notes</b>
     * <ul>
     * <li>returns 'STATUS_CODE_UNRECOGNIZED' when <code>messageToDeserialize</code> is not a record update.
     * </ul>
     * @param messageToDeserialize heap message to be deserialized to record update.
     * @param recordUpdate record update instance where the deserialized information is stored.
     * @param symbolStringBuilder a reusable StringBuilder where the string symbol is stored upon the return of this method.
     *  
     * @return Returns the StatusCode associated with the deserialize operation
     */
    public static StatusCode deserialize(ContentGatewayClient client, HeapMessage messageToDeserialize,
            RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }

        return client.deserializeRecordUpdate(messageToDeserialize, recordUpdate, symbolStringBuilder);

    }
    
    /**
     * Needs no client instance: the caller supplies the protocol version and validator, and they
     * are passed to the static decoder.
     */
    public static StatusCode deserialize(int protocolVersion, MessageValidator messageValidator, HeapMessage messageToDeserialize, RecordUpdate recordUpdate) {
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }
        
        return ContentGatewayClient.deserializeRecordUpdate(protocolVersion, messageValidator, messageToDeserialize, recordUpdate);
    }
    
    /**
     * Same as the overload above, but the symbol is also written into symbolStringBuilder.
     */
    public static StatusCode deserialize(int protocolVersion, MessageValidator messageValidator, HeapMessage messageToDeserialize, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
        if (MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE != messageToDeserialize.getMessageType()) {
            return StatusCode.STATUS_CODE_UNRECOGNIZED;
        }
        
        return ContentGatewayClient.deserializeRecordUpdate(protocolVersion, messageValidator, messageToDeserialize, recordUpdate, symbolStringBuilder);
    }
}
