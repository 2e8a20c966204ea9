// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.service;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.MessageStorage;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Information about a host and a process on it.
 */
public class SystemInfo
{
    public String hostName = "";

    /**
     * Operating system name and version, e.g. "Linux 6.1.0".
     */
    public String operatingSystem = "";

    public String userName = "";

    public long processId;

    public String javaVersion = "";

    public SystemInfo()
    {
    }

    /**
     * Fills in this machine and process.
     */
    public void populate()
    {
        try
        {
            hostName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e)
        {
            hostName = "";
        }
        operatingSystem = System.getProperty("os.name", "") + " " + System.getProperty("os.version", "");
        userName = System.getProperty("user.name", "");
        processId = ProcessHandle.current().pid();
        javaVersion = System.getProperty("java.version", "");
    }

    /**
     * Positional form: hostName, operatingSystem and userName as strings, processId as an
     * eight-byte little-endian value, javaVersion as a string.
     */
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendString(hostName);
        builder.appendString(operatingSystem);
        builder.appendString(userName);
        builder.appendULong(processId, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendString(javaVersion);
    }

    /**
     * Reads the positional form written by serialize.
     *
     * @deprecated Newer senders use the generic form, see deserializeGeneric.
     */
    @Deprecated
    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        hostName = validator.validateString();
        operatingSystem = validator.validateString();
        userName = validator.validateString();
        processId = validator.validateUnsignedBinaryIntegral(8, MessageHandler.Endian.ENDIAN_LITTLE);
        javaVersion = validator.validateString();
    }

    /**
     * Generic form, all fields optional: 1 hostName, 2 operatingSystem, 3 userName (STRING),
     * 4 processId (UINT64), 5 javaVersion (STRING).
     */
    static class Message extends MessageBase
    {
        static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field hostName = new Field((short) 1, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field operatingSystem = new Field((short) 2, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field userName = new Field((short) 3, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field processId = new Field((short) 4, FieldType.UINT64, FieldTraits.OptionalTraits);
        static Field javaVersion = new Field((short) 5, FieldType.STRING, FieldTraits.OptionalTraits);

        static
        {
            addField(fieldsMap, hostName);
            addField(fieldsMap, operatingSystem);
            addField(fieldsMap, userName);
            addField(fieldsMap, processId);
            addField(fieldsMap, javaVersion);
        }
    }

    public void serializeGeneric(MessageBuilder builder) throws MiddlewareException
    {
        MessageReference.serialize(builder, new FieldContainer[] {
                new Field.Reference(Message.hostName, hostName),
                new Field.Reference(Message.operatingSystem, operatingSystem),
                new Field.Reference(Message.userName, userName),
                new Field.Reference(Message.processId, processId),
                new Field.Reference(Message.javaVersion, javaVersion)
        });
    }

    /**
     * Reads the generic form; an absent field reads as empty, or 0 for processId.
     */
    public void deserializeGeneric(MessageValidator validator) throws MiddlewareException
    {
        MessageStorage storage = new MessageStorage();
        storage.deserialize(validator, Message.fieldsMap);

        hostName = stringOrEmpty(storage.get(Message.hostName));
        operatingSystem = stringOrEmpty(storage.get(Message.operatingSystem));
        userName = stringOrEmpty(storage.get(Message.userName));
        Long aProcessId = (Long) storage.get(Message.processId);
        processId = aProcessId == null ? 0 : aProcessId;
        javaVersion = stringOrEmpty(storage.get(Message.javaVersion));
    }

    private static String stringOrEmpty(Object value)
    {
        return value == null ? "" : (String) value;
    }
}
