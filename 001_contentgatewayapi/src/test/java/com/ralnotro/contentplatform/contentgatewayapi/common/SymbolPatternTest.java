/*
 * Tests how SymbolPattern parses pattern text and matches symbols against it. A '*' splits the
 * text into parts, '~(...)' marks a part as excluded text, and a backslash makes the next wildcard
 * literal. Text with no unescaped wildcard is a plain symbol that matches only exactly. Malformed
 * text makes initialize throw INVALID_FORMAT.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SymbolPatternTest
{
    /**
     * initialize must run before any query, and it throws on malformed text.
     */
    private static SymbolPattern pattern(String text) throws MiddlewareException
    {
        SymbolPattern pattern = new SymbolPattern();
        pattern.initialize(text);
        return pattern;
    }

    @Test
    void wildcardSplitsThePattern() throws MiddlewareException
    {
        SymbolPattern inner = pattern("AB*CD");
        assertTrue(inner.isPattern());
        assertFalse(inner.hasTrailingWildcard());
        assertEquals("AB", inner.getPart(0).getString());
        assertTrue(inner.getPart(0).wildcardMatch);
        assertEquals("CD", inner.getPart(1).getString());
        // The whole symbol is matched, so it must begin with AB and also end with CD.
        assertTrue(inner.isMatch("ABXCD", 0));
        assertFalse(inner.isMatch("ABXCE", 0));
        assertFalse(inner.isMatch("XBXCD", 0));
        // The prefix and suffix cannot share characters, so the B of "AB" cannot also serve as the
        // final B.
        assertFalse(pattern("AB*B").isMatch("AB", 0));

        SymbolPattern trailing = pattern("AB*");
        assertTrue(trailing.hasTrailingWildcard());
        assertTrue(trailing.isMatch("ABC", 0));
        assertFalse(trailing.isMatch("XAB", 0));

        SymbolPattern plain = pattern("IBM.");
        assertFalse(plain.isPattern());
        assertTrue(plain.isMatch("IBM.", 0));
        // With no wildcard, the symbol must equal the pattern exactly, so a longer symbol fails.
        assertFalse(plain.isMatch("IBM.N", 0));
    }

    @Test
    void exclusionRejectsTheExcludedText() throws MiddlewareException
    {
        SymbolPattern afterWildcard = pattern("AB*~(CD)");
        assertTrue(afterWildcard.getPart(1).isNotMatch());
        assertEquals("CD", afterWildcard.getPart(1).getString());
        assertFalse(afterWildcard.isMatch("ABXCD", 0));
        assertTrue(afterWildcard.isMatch("ABXCE", 0));

        SymbolPattern afterText = pattern("AB~(CD)");
        // The excluded text rejects a match anywhere after the prefix, not only at the end, as
        // ABXCDX shows.
        assertFalse(afterText.isMatch("ABXCDX", 0));
        assertTrue(afterText.isMatch("ABXX", 0));

        SymbolPattern leading = pattern("~(X)*");
        assertTrue(leading.getPart(0).isNotMatch());
        assertFalse(leading.isMatch("XA", 0));
        // A leading exclusion tests only the start: XA fails, while AX passes even though it
        // contains X.
        assertTrue(leading.isMatch("AX", 0));
    }

    @Test
    void escapeMakesAWildcardLiteral() throws MiddlewareException
    {
        SymbolPattern escapedWildcard = pattern("A\\*B*");
        // The backslash is dropped and the '*' is kept as part text, so only the second '*' acts
        // as a wildcard.
        assertEquals("A*B", escapedWildcard.getPart(0).getString());
        assertTrue(escapedWildcard.hasTrailingWildcard());
        assertTrue(escapedWildcard.isMatch("A*BC", 0));
        assertFalse(escapedWildcard.isMatch("AXBC", 0));

        // With no wildcard left, the unescaped text is the symbol.
        SymbolPattern escapedOnly = pattern("A\\*");
        assertFalse(escapedOnly.isPattern());
        assertTrue(escapedOnly.isMatch("A*", 0));
    }

    @Test
    void invalidPatternsAreRejected()
    {
        // In order: empty text, two wildcards, '~' without parentheses, a trailing '~', an
        // unclosed parenthesis, and an exclusion after text that follows a wildcard.
        for (String text : new String[] { "", "A*B*C", "~X", "A~", "~(AB", "A*B~(C)" })
        {
            MiddlewareException e = assertThrows(MiddlewareException.class, () -> pattern(text), text);
            // The pattern text is the assertion message, so a failure names the case that was
            // accepted.
            assertEquals(StatusCode.STATUS_CODE_INVALID_FORMAT, e.getStatusCode(), text);
        }
    }
}
