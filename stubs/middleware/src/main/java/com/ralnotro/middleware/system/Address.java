// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A network address. On the wire it is one byte holding the number of address bytes (4 for IPv4,
 * 16 for IPv6), then those bytes in network order.
 */
public class Address
{
    private InetAddress inetAddress;

    /**
     * This machine's address; the loopback address when the local host name does not resolve.
     */
    public Address()
    {
        try
        {
            inetAddress = InetAddress.getLocalHost();
        }
        catch (UnknownHostException e)
        {
            inetAddress = InetAddress.getLoopbackAddress();
        }
    }

    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        byte[] bytes = inetAddress.getAddress();
        builder.appendUByte((short) bytes.length);
        builder.appendBytes(bytes, 0, bytes.length);
    }

    /**
     * An address length other than 4 or 16 gives STATUS_CODE_INVALID_FORMAT.
     */
    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        byte[] bytes = new byte[validator.validateUnsignedBinaryIntegralByte()];
        validator.validateBytesCopy(bytes.length, bytes, 0);
        try
        {
            inetAddress = InetAddress.getByAddress(bytes);
        }
        catch (UnknownHostException e)
        {
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        }
    }
}
