// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.misc;

/**
 * find_last_of / find_first_of over a set of chars. A '\0' in the set ends it, as in a C string.
 */
public class StringUtils
{
    public static int findLastOf(String s, char[] chars)
    {
        for (int i = s.length() - 1; i >= 0; i--)
        {
            if (contains(chars, s.charAt(i)))
                return i;
        }
        return -1;
    }

    public static int findFirstOf(String s, char[] chars, int fromIndex)
    {
        for (int i = Math.max(fromIndex, 0); i < s.length(); i++)
        {
            if (contains(chars, s.charAt(i)))
                return i;
        }
        return -1;
    }

    private static boolean contains(char[] chars, char c)
    {
        for (char x : chars)
        {
            if (x == '\0')
                break;
            if (x == c)
                return true;
        }
        return false;
    }
}
