// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

/**
 * The content type handed to a content type helper while decoding a generic message.
 */
public class ContentType
{
}
