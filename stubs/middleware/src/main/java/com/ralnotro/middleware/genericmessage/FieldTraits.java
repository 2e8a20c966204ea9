// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

/**
 * Whether a field must be present in a generic message.
 */
public class FieldTraits
{
    /**
     * The field may be absent; MessageStorage.get then gives null.
     */
    public static final FieldTraits OptionalTraits = new FieldTraits(false);

    /**
     * The field must be present; MessageStorage.deserialize fails with STATUS_CODE_NOT_FOUND
     * otherwise.
     */
    public static final FieldTraits MandatoryTraits = new FieldTraits(true);

    private final boolean mandatory;

    private FieldTraits(boolean mandatory)
    {
        this.mandatory = mandatory;
    }

    boolean isMandatory()
    {
        return mandatory;
    }
}
