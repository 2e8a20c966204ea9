package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;

/**
 * One block of a realtime response: the outcome for one record, its keys, its permissioning and
 * its field data. Filled by ResponseBlockListSerializer.
 */
public class ResponseBlock
{
    /**
     * Result for this record; only a successful block carries usable field data.
     */
    public StatusCode statusCode;

    /**
     * The relationship of the request block this block answers; 0 for the record itself.
     */
    public char relationshipId;

    /**
     * Permission id of the record.
     */
    public char permissionId;

    /**
     * Permission level of the record, with the data that level carries.
     */
    public short permissionLevel;
    public PermissionLevelData permissionLevelData = new PermissionLevelData();

    /**
     * The key the gateway resolved the request to.
     */
    public SymbolId resolvedKey = new SymbolId();

    /**
     * The key as it was requested.
     */
    public SymbolId requestedKey = new SymbolId();

    /**
     * The key of the record whose fields this block holds.
     */
    public SymbolId responseKey = new SymbolId();

    /**
     * Record flags, with the meanings of RecordUpdate.FLAG_ (for example FLAG_STALE).
     */
    public short flags;

    /**
     * Message data
     */
    public FieldData fieldData = new FieldData();

    /**
     * True when the block's status is success.
     */
    public boolean isValidResponse()
    {
        return StatusCode.STATUS_CODE_SUCCESS == statusCode;
    }
}
