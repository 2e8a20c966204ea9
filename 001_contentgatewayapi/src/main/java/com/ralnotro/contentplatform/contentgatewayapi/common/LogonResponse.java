package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.service.OpenServiceResponse;

/**
 * This class holds data about a LogonResponse message.
 */
public class LogonResponse extends OpenServiceResponse
{
    /// The version of the protocol servicing the time series data request.
    public short timeSeriesProtocolVersion = 0;

    /// The version of the content platform service.
    public short protocolVersion = 0;

    /// The version of the SymbolDirectory for servicing the request and maintained by the content platform.
    public short symbolDirectoryProtocolVersion = 0;
    
    /// The permissioning user ID for this session.
    /// Note: This only occurs if the protocol version >= 11.
    public String permissioningUserId;

    // Constructor

    /// Default constructor
    public LogonResponse()
    {
    }

    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the validator for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    @Override
    public void deserialize(MessageValidator messageValidator)
    throws MiddlewareException {
        // The base response fields come first on the wire and must be read before the version
        // bytes.
        super.deserialize(messageValidator);

        // Get the version of the content platform and the time-series protocol used by 
        // the content platform server application.
        protocolVersion = messageValidator.validateUnsignedBinaryIntegralByte();
        // The content platform version comes before the time-series version on the wire.
        timeSeriesProtocolVersion = messageValidator.validateUnsignedBinaryIntegralByte();

        // Get the version of the Symbol Directory used by the content platform.
        // Note: This only occurs if the protocol version >= 7.
        if (protocolVersion >= 7)
            symbolDirectoryProtocolVersion = messageValidator.validateUnsignedBinaryIntegralByte();
        else
            symbolDirectoryProtocolVersion = 1;
        
        // Get the permissioning user ID used by the content platform.
        // Note: This only occurs if the protocol version >= 11.           
        if(protocolVersion >= 11)
            permissioningUserId = messageValidator.validateString();
    }
}
