// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware;

/**
 * Result of a middleware operation. The code travels as one unsigned byte.
 */
public enum StatusCode
{
    STATUS_CODE_SUCCESS,
    STATUS_CODE_PENDING,
    STATUS_CODE_FAILURE,
    STATUS_CODE_TIMEOUT,
    STATUS_CODE_NOT_CONNECTED,
    STATUS_CODE_UNRECOGNIZED,
    STATUS_CODE_NOT_FOUND,
    STATUS_CODE_ACCESS_DENIED,
    STATUS_CODE_UNDEFINED_FIELD,
    STATUS_CODE_INVALID_FIELD_TYPE,
    STATUS_CODE_INVALID_FORMAT,
    STATUS_CODE_INVALID_LENGTH,
    STATUS_CODE_INVALID_PARAMETER,
    STATUS_CODE_INVALID_VERSION,
    STATUS_CODE_FUNCTION_NOT_AVAILABLE,
    STATUS_CODE_IGNORED;

    public int getCode()
    {
        return ordinal();
    }

    /**
     * The status with the given wire code; an unknown code gives STATUS_CODE_FAILURE.
     */
    public static StatusCode fromCode(int code)
    {
        StatusCode[] values = values();
        return (code >= 0 && code < values.length) ? values[code] : STATUS_CODE_FAILURE;
    }
}
