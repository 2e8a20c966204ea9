// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.service.SystemInfo;

/**
 * Helper for a SystemInfo value: the length prefix, then SystemInfo's generic form. Writes a
 * four-byte prefix.
 */
public class SystemInfoContentTypeHelper extends ContentTypeHelperAdapter<SystemInfo>
{
    public SystemInfoContentTypeHelper()
    {
    }

    @Override
    public SystemInfo deserialize(MessageValidator validator, ContentType contentType, int width) throws MiddlewareException
    {
        validator.validateUnsignedBinaryIntegral(width, MessageHandler.Endian.ENDIAN_LITTLE);
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.deserializeGeneric(validator);
        return systemInfo;
    }
}
