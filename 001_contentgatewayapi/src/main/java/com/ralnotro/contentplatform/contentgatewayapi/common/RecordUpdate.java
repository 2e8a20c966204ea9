package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Contains the data and flags of an individual record.
 *
 * It is recommended to construct one instance of RecordUpdate and reuse it, as
 * opposed to constructing a new RecordUpdate per update, as that is a more expensive method of programming.
 *
 * RecordUpdate does not support the serialize method.
 *
 */
public class RecordUpdate {
	
	private static final Logger log = Logger.getLogger(RecordUpdate.class.getPackage().getName());

    /**
     * No flags set.
     */
    public static final short FLAG_NONE = 0;
    
    /**
     * The record is deleted.
     */
    public static final short FLAG_DELETE = 0x1;

    /**
     * The staleness status of the record has changed.
     */
    public static final short FLAG_STALE = 0x2;

    /**
     * The update is a refresh.
     */
    public static final short FLAG_REFRESH = 0x4;
    
    /**
     * A request key is sent along with the RecordUpdate.
     */
    public static final short FLAG_REQUEST_KEY = 0x8;

    /**
     * A relationshipId is sent along with the RecordUpdate.
     */
    public static final short FLAG_RELATIONSHIP_ID = 0x10;

    /**
     * Shared across all threads, it counts every construction for as long as the class is loaded.
     */
    static private AtomicInteger constructorCounter = new AtomicInteger();

    /**
     * Flags containing information about the status of the record, 
     * refer to the FLAG_ constants above for more information. 
     */
    public short flags;
  

    /**
     * The symbol of the record.
     */
    public SymbolId symbolId = new SymbolId();
    
    /**
     * Filled only when FLAG_REQUEST_KEY is set; otherwise it stays reset.
     */
    public SymbolId requestKey = new SymbolId();
    
    /**
     * The record update id.
     */
    public char updateId;

    /**
     * Content-specific information
     */
    public short eventType;
    
    /**
     * Set to 0xffff when the message version is below 4.
     */
    public char  permissionId;

    /**
     * Permission level associated with the record.
     */
    public short  permissionLevel;
    public PermissionLevelData permissionLevelData = new PermissionLevelData();

    /**
     * Message data
     */
    public FieldData fieldData = new FieldData();
    
    /**
     * Filled only when FLAG_RELATIONSHIP_ID is set.
     */
    public char relationshipId;

    public RecordUpdate() {
        // Past 10000 instances, the warning is logged on every further construction, not just
        // once.
        if (constructorCounter.incrementAndGet() > 10000) {
            log.warning("You have created " + constructorCounter.get() + " instances of RecordUpdate.\n"
                        + "You are constructing a new RecordUpdate per update that is expensive.\n"
                        + "Please change your code to make RecordUpdate a class member as discribed in FAQ"
                        + " http://support.vendor.example/modules/smartfaq/faq.php?faqid=37 and demonstrated"
                        + " in samples.");
        }
    }

    public boolean isNewRecord() {
        return UpdateId.isUpdateIdNewRecord(this.updateId);
    }
    
    public boolean isDelete() {
        return (flags & FLAG_DELETE) != 0;
    }
    
    /**
     * Returns "none" for zero. Only delete, stale and refresh are named, comma-separated; for
     * example, 0x5 gives "delete,refresh".
     */
    public static String flagsToString(short flags) {
        StringBuilder output = new StringBuilder();
        
        if (FLAG_NONE == flags) {
            return "none";
        }
        
        if ((flags & FLAG_DELETE) != 0) {
            if (output.length() != 0) {
                output.append(",");
            }
            output.append("delete");
        }

        if ((flags & FLAG_STALE) != 0) {
            if (output.length() != 0) {
                output.append(",");
            }
            output.append("stale");
        }
        
        if ((flags & FLAG_REFRESH) != 0) {
            if (output.length() != 0) {
                output.append(",");
            }
            output.append("refresh");
        }
        
        return output.toString();
    }

    /**
     * Resets every field, including the nested objects, so a reused instance carries nothing over
     * from the previous update.
     */
    public void reset() {
        flags = 0;
        relationshipId = 0;
        updateId = 0;
        eventType = 0;
        permissionId = 0;
        permissionLevel = 0;
        symbolId.reset();
        requestKey.reset();
        permissionLevelData.reset();
        fieldData.reset();
    }
}
