// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

/**
 * Encoder value of a ContentTypeHelperAdapter field: a nested generic message written after a
 * length prefix of width bytes. A plain FieldContainer[] value writes the nested message without
 * a prefix (width 0).
 */
public class Packeted
{
    final int width;
    final FieldContainer[] fields;

    /**
     * width is the prefix width in bytes, 0 to 8.
     */
    public Packeted(int width, FieldContainer[] fields)
    {
        this.width = width;
        this.fields = fields;
    }
}
