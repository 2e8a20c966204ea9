package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsStory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the information about the News update.
 */
public class NewsUpdate
{
    /** 
     * No flags
     */
    public static final short FLAG_NONE = 0x0;

    /**
     * News Update Flag: Specifies whether the News is being deleted.
     * This flag can be found in the \c flags member.
     */
    public static final short FLAG_DELETE = 0x1;

    // Public Data

    /**
     * This member holds the update ID.
     */
    public char updateId;

    /**
     * This member holds the news update flags.
     * 
     * \sa \ref Activ.ContentPlatform.ContentGatewayAPI.NewsUpdate.FLAG_NONE "Flags.FLAG_NONE".
     */
    public short flags;

    /**
     * This member contains the requested story data.
     */
    public NewsStory newsStory;

    /**
     * News subscription cookie list.
     */
    public List<Long> subscriptionCookieList = new ArrayList<Long>();

    // Constructors

    /**
     * Default constructor
     */
    public NewsUpdate()
    {
        // The story is created up front so deserialization can fill it in place.
        newsStory = new NewsStory();
    }

    /**
     * This method checks if the update ID denotes a new record.
     *
     * @return True if this update is for a new record.
     */
    public boolean isNewRecord() { return UpdateId.isUpdateIdNewRecord(updateId); }

    /**
     * This method checks if the News is being deleted.
     *
     * @return True if this member contains a News update flag Delete,
     * False otherwise.
     */
    public boolean isDelete() 						        { return (flags & FLAG_DELETE) != 0; }
    
    /**
     * Returns "none" only when no flag is set. Only the delete bit has a name, so a value such as
     * 0x2 produces an empty string.
     */
    public static String flagsToString(short flags)
    {
        StringBuilder sb = new StringBuilder();
        
        if (FLAG_NONE == flags) {
            sb.append("none");
        }
        else { 
            if ((flags & FLAG_DELETE) != 0) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append("delete");
            }
        }
        
        return sb.toString();
    }
}
