// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.misc;

/**
 * A run of bits in a word: length bits starting at offset.
 */
public class BitField
{
    private final int offset;
    private final int length;

    public BitField(int offset, int length)
    {
        this.offset = offset;
        this.length = length;
    }

    /**
     * The offset of the bit just past this field, where a following field starts.
     */
    public int getOffsetPlusLength()
    {
        return offset + length;
    }
}
