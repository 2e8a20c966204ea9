// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.misc;

import java.util.Collections;
import java.util.List;

public class CollectionUtil
{
    /**
     * Sorts the list ascending in place and removes repeated elements.
     *
     * @return false if duplicates were present (and removed)
     */
    public static <T extends Comparable<? super T>> boolean sortUnique(List<T> list)
    {
        Collections.sort(list);
        int write = 0;
        for (int read = 0; read < list.size(); read++)
        {
            if (write == 0 || list.get(read).compareTo(list.get(write - 1)) != 0)
                list.set(write++, list.get(read));
        }
        boolean unique = write == list.size();
        list.subList(write, list.size()).clear();
        return unique;
    }

    /**
     * Sorts the list ascending in place and leaves duplicates in it.
     *
     * @return false if duplicates are present
     */
    public static <T extends Comparable<? super T>> boolean sortAndCheckForDuplicates(List<T> list)
    {
        Collections.sort(list);
        for (int i = 1; i < list.size(); i++)
        {
            if (list.get(i).compareTo(list.get(i - 1)) == 0)
                return false;
        }
        return true;
    }
}
