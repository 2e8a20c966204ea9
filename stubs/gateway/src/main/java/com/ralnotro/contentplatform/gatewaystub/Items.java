// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

/**
 * Reading the values of data file items (and of commands, which take the same form): numbers in
 * a range, names with %20 for a blank. Errors are IllegalArgumentExceptions with a clear message.
 */
final class Items
{
    private Items()
    {
    }

    /**
     * Checks the item has between min and max words, the kind included.
     */
    static void expectWords(String[] words, int min, int max)
    {
        if (words.length < min || words.length > max)
            throw new IllegalArgumentException(words[0] + " takes " + (min - 1)
                + (max == min ? "" : max == Integer.MAX_VALUE ? " or more" : " to " + (max - 1)) + " value(s)");
    }

    /**
     * The word as a whole number from 0 to max.
     */
    static long number(String word, long max)
    {
        try
        {
            long value = Long.parseLong(word);
            if (value >= 0 && value <= max)
                return value;
        }
        catch (NumberFormatException e)
        {
            // Reported below like a value out of range.
        }
        throw new IllegalArgumentException("0 to " + max + " expected: " + word);
    }

    /**
     * The word "on" (true) or "off" (false).
     */
    static boolean onOff(String word)
    {
        if (word.equals("on"))
            return true;
        if (word.equals("off"))
            return false;
        throw new IllegalArgumentException("on or off expected: " + word);
    }

    /**
     * A name written as one word: %20 stands for a blank.
     */
    static String text(String word)
    {
        return word.replace("%20", " ");
    }

    /**
     * The item as its line, for error messages.
     */
    static String line(String[] words)
    {
        return String.join(" ", words);
    }
}
