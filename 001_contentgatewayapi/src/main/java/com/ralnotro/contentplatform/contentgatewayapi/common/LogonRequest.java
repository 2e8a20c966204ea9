package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.activbase.Uuid;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.SystemInfoContentTypeHelper;
import com.ralnotro.middleware.service.OpenServiceRequest;
import com.ralnotro.middleware.service.SystemInfo;
import com.ralnotro.middleware.system.Address;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.xml.bind.DatatypeConverter;

/**
 * This class holds data about a LogonRequest message.
 */
public class LogonRequest extends OpenServiceRequest
{
    /// Required field: userId.
    /// Value: The user ID for the client logging on.
    public String userId;

    /** 
     * Optional field: password.
     * Value: The password for the client logging on. With logon version 6 or later
     * the password is transmitted as a Base64 encoded SHA1 message digest.
     */
    public String password;
    /**
     * This is the value actually sent: the plain password, or its Base64 SHA1 digest when the
     * logon version reaches serverLogonVersion.
     */
    private String transmittedPassword;

    /// Field: uuid.
    /// Value: The UUID of the client.
    public Uuid uuid;

    /** 
     * The default logon flag. Specifies that no conditions should be placed on
     * the logon. 
     */
    public static final long LOGON_FLAG_NONE = 0;
    
    /**
     * Field logonFlags: Specify this flag to automatically disconnect any old
     * session before logging on.
     *
     * If this flag is not specified, and a session already exists, then the logon
     * will fail with a duplicate session status code.
     *
     * This flag may be combined with LOGON_FLAG_VALIDATE_SESSION_ID to validate
     * the old session's session ID while searching for an old session to disconnect.
     */
    public static final long LOGON_FLAG_DISCONNECT_EXISTING = 0x1;
    
    /** 
     * Field logonFlags: Specify this flag to check the client specified sessionId against 
     * the active session's session ID and disconnect it.
     * 
     * This flag may be combined with LOGON_FLAG_DISCONNECT_EXISTING to validate
     * the old session's session ID while searching for an old session to disconnect.
     * 
     * If this flag is not specified, the session ID in the header is ignored.
     */
    public static final long LOGON_FLAG_VALIDATE_SESSION_ID = 0x2;

    /** 
     * Field logonFlags: Specify this flag to disconnect other clients when a ContentFeed
     * disconnects. 
     */
    public static final long LOGON_FLAG_DISCONNECT_ON_FEED_FAILURE = 0x4;

    /**
     * The public reserved bit is the same bit the class sets to mark a SHA1 password. A caller
     * that sets it in logonFlags makes serialize skip hashing.
     */
    public static final long LOGON_FLAG_RESERVED =                  0x8;
    private static final long LOGON_FLAG_SHA1_PASSWORD =             0x8;

    /**
     * Value: The flags to add to the session. Combine the logon flags using the
     * logical OR operation.
     */
    public long logonFlags = 0;

    /**
     * File name of the outermost stack frame of the thread that loaded this class.
     */
    private static String processName;

    /// Required field: userType.
    /// Value: This field holds the user type. Defaults to
    /// \ref Activ.ContentPlatform.ContentGatewayAPI.USER_TYPE_JAVA_API "UserType.USER_TYPE_JAVA_API".
    public UserType userType;

    /// Field: userContext.
    /// Value: This field holds the additional information about the user that
    /// could be used for processing.
    public String userContext;

    /// Field: applicationId.
    /// Value: This field holds the application ID of the client.
    public String applicationId;

    // Constructor

    /// Default constructor
    public LogonRequest()
    {
        // Every string starts empty, so serialize never has to send a null unless a caller assigns
        // one.
        userType = UserType.USER_TYPE_JAVA_API;
        userId = "";
        password = "";
        userContext = "";
        applicationId = "";
        clientSystemInfo = new SystemInfo();
        clientSystemInfo.populate();
        transmittedPassword = password;

        // apiInfo is static and is loaded once from the release properties. When the resource is
        // missing it stays empty.
        if (apiInfo == null || apiInfo.equals(""))
        {
            try
            {

                Properties properties = new Properties();
                InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("ContentPlatformRelease.props");
                if (is!=null) {
                    properties.load(is);
                    is.close();
                    apiInfo = (String) properties.get("build.tag");
                    apiInfo = ContentGatewayClient.formatReleaseVersion(apiInfo);
                    // A null from formatting falls back to empty so apiInfo can still be written
                    // as a string.
                    if (apiInfo == null)
                    {
                        apiInfo = "";
                    }
                }
            }
            catch (IOException ioe)
            {
                // A failed read is only reported. The logon goes ahead with whatever apiInfo
                // holds.
                System.err.println(ioe.getMessage());
            }
        }
    }

    // Methods

    /**
     * Serializes this message to the specified \ref MessageBuilder.
     *
     * @param messageBuilder  Specifies the builder for the \ref Message.
     * @throws MiddlewareException Message serialization failed.
     */
    @Override
    public void serialize(MessageBuilder messageBuilder) throws MiddlewareException {

        // Nulls are replaced by empty strings so each field can be written and the password can be
        // hashed.
        if (userId == null)
        {
            userId = "";
        }

        if (password == null || password.length() == 0)
        {
        	password = "";
        }
        
        if (userContext == null)
        {
            userContext = "";
        }

        if (applicationId == null)
        {
            applicationId = "";
        }

        // The activ.contentgatewayapi.LogonVersion property overrides the logon version. Values
        // above serverLogonVersion or unparseable text fall back to clientLogonVersion: "7" gives
        // 5, "abc" gives 5, "3" gives 3.
        short logonVersion;
        {
            String s = System.getProperty("activ.contentgatewayapi.LogonVersion");
            
            if (null == s) {
                logonVersion = clientLogonVersion;
            }
            else {
                try {
                    logonVersion = Short.parseShort(s);
                    if (logonVersion > serverLogonVersion) {
                        logonVersion = clientLogonVersion;
                    }
                }
                catch (NumberFormatException e) {
                    logonVersion = clientLogonVersion;
                }
            }
        }       
        
        // Configured versions are capped at serverLogonVersion, so only version 6 sends a hashed
        // password. Any lower version sends it in plain form.
        if (logonVersion >= serverLogonVersion) {
            if (0 == (logonFlags & LOGON_FLAG_SHA1_PASSWORD)) {
                try {
                    MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                    transmittedPassword = DatatypeConverter.printBase64Binary(sha1.digest(password.getBytes()));
                }
                catch (NoSuchAlgorithmException e) {
                    /// Throw a STATUS_CODE_FUNCTION_NOT_AVAILABLE.
                    throw new MiddlewareException(StatusCode.STATUS_CODE_FUNCTION_NOT_AVAILABLE);
                }
                // The flag is set only after hashing succeeds. A repeated serialize therefore
                // keeps the earlier transmittedPassword instead of hashing again.
                logonFlags |= LOGON_FLAG_SHA1_PASSWORD;
            }
        }
        else {
            transmittedPassword = password;
        }
        
        // The base request content must come before the logon version byte, and the receiver uses
        // that byte to choose the layout that follows.
        super.serialize(messageBuilder);     // Serialize all the other message content.
        messageBuilder.appendUByte(logonVersion);
        
        // Versions below 5 use the fixed positional layout. Versions 5 and 6 use the tagged field
        // layout.
        if (logonVersion < 5) {
            serializeVersioned(messageBuilder, logonVersion);
        }        
        else {
            serializeGeneric(messageBuilder);
        }
    }   

    /**
     * Serializes the logon content in the fixed layout used by logon versions below 5.
     *
     * @param messageBuilder  Specifies the builder for the \ref Message.
     * @param logonVersion  Specifies the logon version being serialized.
     * @throws MiddlewareException Message serialization failed.
     */
    public void serializeVersioned(MessageBuilder messageBuilder, short logonVersion) throws MiddlewareException {
        // The positional layout has no field tags, so every field must appear in exactly this
        // order for the given version.
        messageBuilder.appendUByte(clientProtocolVersion);	// protocolVersion
        messageBuilder.appendUByte(clientTimeSeriesProtocolVersion);	// timeSeriesProtocolVersion
        messageBuilder.appendString(userId);
        messageBuilder.appendString(transmittedPassword);
        messageBuilder.appendString(apiInfo);           // Client version.
        if (logonVersion >= 2) {
            messageBuilder.appendByte((byte)userType.getId());
            messageBuilder.appendString(processName);
            clientSystemInfo.serialize(messageBuilder);
        }
        else { 
            // Version 1 sends a zero 64-bit address in place of the user type, process name and
            // system info.
            messageBuilder.appendULong(0, MessageHandler.Endian.ENDIAN_LITTLE);          // addr
        }
        if (logonVersion >= 3)
        {
            // Version 3 and later carry a clientFlags word that is always sent as zero.
            messageBuilder.appendUInt(0, MessageHandler.Endian.ENDIAN_LITTLE);   // clientFlags.all
        }
        if (logonVersion >= 4)
        {
            // Version 4 adds the UUID, the logon flags as a little-endian 32-bit value and the
            // symbol directory version byte.
            uuid.serialize(messageBuilder);
            messageBuilder.appendUInt(logonFlags, MessageHandler.Endian.ENDIAN_LITTLE);   // logonFlags
            messageBuilder.appendUByte(clientSymbolDirectoryProtocolVersion);	// SymbolDirectoryProtocolVersion
        }
    }

    /// This class holds the fields used the message object.
    static class Message
    {
        /**
         * The numbers 1 to 14 are the wire tags of the tagged layout. Renumbering them changes
         * what the receiver reads. Only userContext and applicationId are optional.
         */
        static Field protocolVersion = new Field((short)1, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field timeSeriesProtocolVersion = new Field((short)2, FieldType.UINT8, FieldTraits.MandatoryTraits);  // version of reply we can handle
        static Field symbolDirectoryProtocolVersion = new Field((short)3, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field userId = new Field((short)4, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field password = new Field((short)5, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field apiInfo = new Field((short)6, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field executableName = new Field((short)7, FieldType.STRING, FieldTraits.MandatoryTraits);
        static Field userType = new Field((short)8, FieldType.UINT8, FieldTraits.MandatoryTraits);
        static Field clientSystemInfo = new Field((short)9, new SystemInfoContentTypeHelper(), FieldTraits.MandatoryTraits);
        static Field clientAddress = new Field((short)10, FieldType.ADDRESS, FieldTraits.MandatoryTraits);
        static Field clientUuid = new Field((short)11, FieldType.UUID, FieldTraits.MandatoryTraits);
        static Field logonFlags = new Field((short)12, FieldType.UINT32, FieldTraits.MandatoryTraits);  
        static Field userContext = new Field((short)13, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field applicationId = new Field((short)14, FieldType.STRING, FieldTraits.OptionalTraits);
    };
    
    private void serializeGeneric(MessageBuilder messageBuilder) throws MiddlewareException {
        // The client address is always sent as a newly built Address. The password field carries
        // transmittedPassword, not password.
        MessageReference.serialize(messageBuilder, new FieldContainer[] {
                new Field.Reference(Message.protocolVersion, clientProtocolVersion),
                new Field.Reference(Message.timeSeriesProtocolVersion, clientTimeSeriesProtocolVersion),
                new Field.Reference(Message.symbolDirectoryProtocolVersion, clientSymbolDirectoryProtocolVersion),
                new Field.Reference(Message.userId, userId),
                new Field.Reference(Message.password, transmittedPassword),
                new Field.Reference(Message.apiInfo, LogonRequest.apiInfo),
                new Field.Reference(Message.executableName, processName),
                new Field.Reference(Message.userType, (short)userType.getId()),
                new Field.Reference(Message.clientSystemInfo, clientSystemInfo),
                new Field.Reference(Message.clientAddress, new Address()),
                new Field.Reference(Message.clientUuid, uuid),
                new Field.Reference(Message.logonFlags, logonFlags),
                new Field.Reference(Message.userContext, userContext),
                new Field.Reference(Message.applicationId, applicationId)
                });
    }    
    
    static private final short clientProtocolVersion = 12;
    static private final short clientTimeSeriesProtocolVersion = 3;
    /**
     * serverLogonVersion is both the highest accepted configured version and the version from
     * which the password is hashed.
     */
    static private final short serverLogonVersion = 6;
    static private final short clientSymbolDirectoryProtocolVersion = 2;

    // Logon version used when none (or an unsupported one) is configured.
    static private final short clientLogonVersion = 5;

    // API info

    static public String apiInfo = "";

    // ClientSystemInfo
    private SystemInfo clientSystemInfo;

    /**
     * The static block runs when the class loads, so processName reflects the thread that loads
     * the class.
     */
    static 
    {
        // The last element of the current thread's stack trace is its
        // outermost frame.

        processName = "";

        try {
            StackTraceElement [] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace.length > 0) {
                // getFileName can return null when the frame has no source file name. That is
                // handled below.
                processName =stackTrace[stackTrace.length - 1].getFileName();
            }
        }
        catch (Throwable t) {
            // Ignore errors
        }

        if (processName == null)
        {
            processName = "";
        }
    }
}
