/*
 * Parses a symbol pattern into at most two parts and tests symbols against it. initialize walks
 * the pattern once: an unescaped '*' closes the current part and flags it as a wildcard, a
 * '~(...)' group becomes a not-match part, and a backslash directly before '*' or '~' is dropped
 * so that the character is kept as text. isMatch then reads the two parts the constructor created
 * and initialize filled. It anchors part 0 at the start of the symbol, and part 1 at the end
 * unless the pattern ends in '*'. Calls go constructor, initialize, then isMatch and the getters.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolPattern
{
    /**
     * A backslash escapes only '*' and '~'; before any other character, or inside '~(...)', it
     * stays in the part's text as an ordinary character.
     */
    static final char ESCAPE_CHAR = '\\';
    static final char NOT_CHAR = '~';
    static final char NOT_START_CHAR = '(';
    static final char NOT_END_CHAR = ')';
    static final char WILDCARD_CHAR = '*';

    static final int NUMBER_OF_PARTS = 2;

    public SymbolPattern ( )
    {
        for ( int index = 0; index < parts.length; index++ )
        {
            parts [ index ] = new Part ( );
        }
    }

    /**
     * One segment of the pattern: its literal text, whether an unescaped '*' followed it, and
     * whether it came from a '~(...)' group whose text the symbol must not contain.
     */
    public class Part
    {
        public String getString ( )
        {
            return ( string );
        }

        public boolean isNotMatch ( )
        {
            return ( notMatch );
        }

        public String string = "";
        public boolean wildcardMatch;
        public boolean notMatch;
    }

    /**
     * Throws INVALID_FORMAT for an empty pattern, for more than two parts ('A*B*' passes, 'A*B*C'
     * fails at the 'C'), for a '~' not directly followed by '(', or for a '~(' without a closing
     * ')'. Text is appended to the parts the constructor created, not to cleared ones.
     */
    public void initialize ( String pattern ) throws MiddlewareException
    {
        int lengthOfPattern = pattern.length ( );
        int currentPosition = 0;
        int partIndex = 0;
        // Position just past the last unescaped '*'; it equals the pattern length only when the
        // pattern ends in one, e.g. 3 for 'AB*'.
        int trailingWildcardOffset = 0;
        isPattern = true;

        if ( 0 == lengthOfPattern )
        {
            throw new MiddlewareException ( StatusCode.STATUS_CODE_INVALID_FORMAT  );
        }

        while ( currentPosition < lengthOfPattern )
        {
            // Allow for no more than NUMBER_OF_PARTS
            if ( partIndex >= NUMBER_OF_PARTS )
            {
                throw new MiddlewareException ( StatusCode.STATUS_CODE_INVALID_FORMAT );
            }

            String currentPart = parts [ partIndex ].string;

            if ( pattern.charAt ( currentPosition ) == WILDCARD_CHAR )
            {
                // The backslash was already appended as text, so it is cut from the end of the
                // part and replaced by the literal '*'; 'A\*' gives part 0 'A*'.
                if ( currentPosition > 0 && pattern.charAt ( currentPosition - 1 ) == ESCAPE_CHAR )
                {
                    parts [ partIndex ].string = currentPart.substring ( 0, currentPart.length ( ) - 1 ) + pattern.charAt ( currentPosition );
                }
                else
                {
                    parts [ partIndex ].wildcardMatch = true;

                    trailingWildcardOffset = currentPosition + 1;

                    partIndex++;
                }
            }
            else if ( pattern.charAt ( currentPosition ) == NOT_CHAR )
            {
                if ( currentPosition > 0 && pattern.charAt ( currentPosition - 1 ) == ESCAPE_CHAR )
                {
                    parts [ partIndex ].string = currentPart.substring ( 0, currentPart.length ( ) - 1 ) + pattern.charAt ( currentPosition );
                }
                else
                {
                    // Must have a "~" NOT_CHAR and "(" NOT_START_CHAR - other characters not allowed
                    if ( ( currentPosition + 1 >= lengthOfPattern ) || ( pattern.charAt ( currentPosition + 1 ) != NOT_START_CHAR ) )
                    {
                        throw new MiddlewareException ( StatusCode.STATUS_CODE_INVALID_FORMAT );
                    }

                    // Start a new part if the current one already holds characters
                    if ( parts [ partIndex ].string.length ( ) != 0 )
                    {
                        partIndex++;
                    }

                    // Allow for no more than NUMBER_OF_PARTS
                    if ( partIndex >= NUMBER_OF_PARTS )
                    {
                        throw new MiddlewareException ( StatusCode.STATUS_CODE_INVALID_FORMAT );
                    }

                    // Skip over ~(
                    currentPosition += 2;

                    // Copies the group's characters verbatim up to the first ')', so no escapes
                    // apply inside and the group text cannot itself contain ')'.
                    while ( ( currentPosition < lengthOfPattern ) && ( pattern.charAt ( currentPosition ) != NOT_END_CHAR ) )
                    {
                        parts [ partIndex ].string += pattern.charAt ( currentPosition );

                        currentPosition++;
                    }

                    // Should have found the end of ~(...)
                    if ( ( currentPosition >= lengthOfPattern ) || ( pattern.charAt ( currentPosition ) != NOT_END_CHAR ) )
                    {
                        throw new MiddlewareException ( StatusCode.STATUS_CODE_INVALID_FORMAT );
                    }

                    // For 'AB~(CD)' this yields part 0 'AB' and a not-match part 1 'CD'; the
                    // position is left on the ')', which the step below skips.
                    parts [ partIndex ].notMatch = true;

                    partIndex++;
                }
            }
            else
            {
                parts [ partIndex ].string += pattern.charAt ( currentPosition );
            }

            currentPosition++;
        }

        // No wildcard or not-match found: the pattern is a plain symbol
        if ( 0 == partIndex )
        {
            isPattern = false;
        }

        // True for 'AB*' (3 equals length 3); false for 'AB*CD' (3 versus 5) and for 'AB\*', whose
        // only '*' is escaped and leaves the offset at 0.
        hasTrailingWildcard = ( trailingWildcardOffset == lengthOfPattern );

        // The raw pattern, escapes included; isMatch compares a plain symbol with part 0, whose
        // escapes are resolved.
        patternString = pattern;
    }

    /**
     * No bounds check: any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    public SymbolPattern.Part getPart ( int partIndex )
    {
        return parts [ partIndex ];
    }

    public boolean hasTrailingWildcard ( )
    {
        return ( hasTrailingWildcard );
    }

    public boolean isPattern ( )
    {
        return ( isPattern );
    }

    public String getPatternString ( )
    {
        return ( patternString );
    }

    /**
     * Parts before fromPart count as already matched: only their lengths advance the offset. A
     * plain symbol ignores fromPart and needs an exact match of its unescaped text. Example: "AB*CD"
     * matches "ABXCD".
     */
    public boolean isMatch ( String symbol, int fromPart )
    {
        // Straight match
        if ( isPattern == false )
        {
            return ( symbol.equals ( parts [ 0 ].string ) );
        }

        int symbolLength = symbol.length ( );

        int offset = 0;

        for ( int partIndex = 0; partIndex < parts.length; partIndex++ )
        {
            SymbolPattern.Part currentPart = parts [ partIndex ];

            int currentPartLength = currentPart.string.length ( );

            if ( partIndex < fromPart )
            {
                offset += currentPartLength;
            }
            else if ( currentPart.notMatch == false && 0 == currentPartLength )
            {
                // A part with no text and no not-match flag, such as part 1 of 'AB*', places no
                // constraint.
                continue;
            }
            else
            {
                // The last part without a trailing wildcard is matched against the end of the symbol
                if ( partIndex == 1 && hasTrailingWildcard == false )
                {
                    if ( currentPart.notMatch == false )
                    {
                        if ( ( symbolLength - offset ) < currentPartLength )
                        {
                            return ( false );
                        }

                        return ( symbol.endsWith ( currentPart.string ) );
                    }

                    // A symbol with too few characters past the offset cannot hold the excluded
                    // text there, so it matches.
                    if ( ( symbolLength - offset ) < currentPartLength )
                    {
                        return ( true );
                    }

                    // After a wildcard or a not-match part 0, the excluded text is barred only
                    // from the very end of the symbol.
                    if ( parts [ partIndex - 1 ].wildcardMatch || parts [ partIndex - 1 ].notMatch )
                    {
                        return ( symbol.endsWith ( currentPart.string ) == false );
                    }

                    // With a not-match right after literal text, as in 'AB~(CD)', the excluded
                    // text must not occur anywhere past the prefix: 'ABXY' matches, while 'ABCD'
                    // fails because 'CD' is found at 2.
                    return ( symbol.indexOf ( currentPart.string, offset ) == -1 );
                }

                // Handle the first part
                if ( 0 == partIndex )
                {
                    // Part 0 is anchored at the start; a not-match part 0, as in '~(X)*', rejects
                    // symbols starting with 'X' and otherwise leaves the offset at 0.
                    if ( symbol.startsWith ( currentPart.string ) )
                    {
                        if ( currentPart.notMatch )
                        {
                            return ( false );
                        }

                        offset += currentPartLength;
                    }
                    else if ( currentPart.notMatch == false )
                    {
                        return ( false );
                    }
                }
                else
                {
                    // Reached only for part 1 when the pattern ends in '*', so its text may sit
                    // anywhere from the offset on.
                    int index = symbol.indexOf ( currentPart.string, offset );

                    if ( index != -1 )
                    {
                        if ( currentPart.notMatch )
                        {
                            return ( false );
                        }

                        offset = index + currentPartLength;
                    }
                    else if ( currentPart.notMatch == false )
                    {
                        return ( false );
                    }
                }
            }
        }

        return ( true );
    }

    private SymbolPattern.Part [] parts = new Part [ NUMBER_OF_PARTS ];

    private boolean isPattern;
    private boolean hasTrailingWildcard;
    private String patternString;
}
