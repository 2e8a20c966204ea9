/*
 * Serializes a logon request at each configured protocol version and reads the bytes back. Version
 * 4 writes every field in a fixed order. Versions 5 and 6 write tagged fields, which
 * MessageStorage decodes with the field table built in the constructor. The version comes from a
 * system property that serialize sets and clearVersion removes after each test.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.*;
import com.ralnotro.middleware.genericmessage.*;
import com.ralnotro.middleware.service.SystemInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class LogonRequestTest
{
    private static final String VERSION_PROPERTY = "activ.contentgatewayapi.LogonVersion";
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;
    /** Base64 of the SHA1 digest of "secret". */
    private static final String HASHED_SECRET = "5ee5B1HluIufM5RQsiaJInF/CgC=";

    private final LogonRequest request = new LogonRequest();
    /**
     * Registers the four tagged fields the tests read, so MessageStorage can decode them by tag.
     */
    private final Map<Short, Field> fields = new HashMap<>();

    LogonRequestTest()
    {
        request.userId = "user1";
        request.password = "secret";
        request.applicationId = "app";
        request.uuid = new Uuid();
        request.logonFlags = LogonRequest.LOGON_FLAG_DISCONNECT_EXISTING;
        for (Field field : new Field[] { LogonRequest.Message.userId, LogonRequest.Message.password,
                LogonRequest.Message.logonFlags, LogonRequest.Message.applicationId })
            MessageBase.addField(fields, field);
    }

    @AfterEach
    void clearVersion()
    {
        // System properties are shared by the whole JVM, so a version left set would change the
        // tests that run later.
        System.clearProperty(VERSION_PROPERTY);
    }

    /** Serializes at the configured version; returns the reader past service id and version byte. */
    private MessageValidator serialize(String configured, int expectedVersion) throws MiddlewareException
    {
        if (configured == null)
            System.clearProperty(VERSION_PROPERTY);
        else
            System.setProperty(VERSION_PROPERTY, configured);
        MessageBuilder builder = new MessageBuilder();
        request.serialize(builder);
        // The reader starts at the first byte, and an empty string and then the version byte lead
        // every message serialized here.
        MessageValidator validator = new MessageValidator(builder.getMessage(), builder.getLength());
        assertEquals("", validator.validateString());
        // The configured text is the failure message, so a failure names the case that went wrong
        // in the loop below.
        assertEquals(expectedVersion, validator.validateUnsignedBinaryIntegralByte(), configured);
        return validator;
    }

    private MessageStorage tagged(MessageValidator validator) throws MiddlewareException
    {
        MessageStorage storage = new MessageStorage();
        // Reads the rest of the message as tagged fields, and ending exactly at the message end
        // shows no field was left unread.
        storage.deserialize(validator, fields);
        assertTrue(validator.isEndOfMessage());
        return storage;
    }

    @Test
    void version4IsPositional() throws MiddlewareException
    {
        MessageValidator validator = serialize("4", 4);
        // The positional layout is two fixed bytes, then the user and the password in plain text,
        // API info, the user type, a skipped string, system info, a 32-bit zero, the uuid, the
        // flags as a 32-bit little-endian integer and a last byte.
        assertEquals(12, validator.validateUnsignedBinaryIntegralByte());
        assertEquals(3, validator.validateUnsignedBinaryIntegralByte());
        assertEquals("user1", validator.validateString());
        assertEquals("secret", validator.validateString());
        assertEquals(LogonRequest.apiInfo, validator.validateString());
        assertEquals(UserType.USER_TYPE_JAVA_API.getId(), validator.validateUnsignedBinaryIntegralByte());
        // This string is read past without a check.
        validator.validateString();
        new SystemInfo().deserialize(validator);
        assertEquals(0, validator.validateUnsignedBinaryIntegralInt(LE));
        Uuid uuid = new Uuid();
        uuid.deserialize(validator);
        assertEquals(request.uuid.toString(), uuid.toString());
        assertEquals(LogonRequest.LOGON_FLAG_DISCONNECT_EXISTING, validator.validateUnsignedBinaryIntegralInt(LE));
        assertEquals(2, validator.validateUnsignedBinaryIntegralByte());
        assertTrue(validator.isEndOfMessage());
    }

    @Test
    void versions5And6AreTaggedAndOnly6HashesThePassword() throws MiddlewareException
    {
        MessageStorage storage = tagged(serialize("5", 5));
        assertEquals("user1", storage.get(LogonRequest.Message.userId));
        // Version 5 still sends the password as given.
        assertEquals("secret", storage.get(LogonRequest.Message.password));
        assertEquals(LogonRequest.LOGON_FLAG_DISCONNECT_EXISTING, storage.get(LogonRequest.Message.logonFlags));
        assertEquals("app", storage.get(LogonRequest.Message.applicationId));
        // A version above 6, or one that is not a number, means version 5.
        for (String configured : new String[] { "7", "abc" })
            assertEquals("secret", tagged(serialize(configured, 5)).get(LogonRequest.Message.password));

        storage = tagged(serialize("6", 6));
        // Version 6 sends the digest in place of the password and adds the reserved bit to the
        // flags, which version 5 left unset.
        assertEquals(HASHED_SECRET, storage.get(LogonRequest.Message.password));
        assertEquals(LogonRequest.LOGON_FLAG_DISCONNECT_EXISTING | LogonRequest.LOGON_FLAG_RESERVED, storage.get(LogonRequest.Message.logonFlags));
        // Serialized again, the digest is not hashed a second time.
        assertEquals(HASHED_SECRET, tagged(serialize("6", 6)).get(LogonRequest.Message.password));
    }
}
