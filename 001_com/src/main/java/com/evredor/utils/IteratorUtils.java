package com.evredor.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterator helpers.
 */
public class IteratorUtils {

    /** The remaining elements of the iterator, in order, as a new list. */
    public static <T> List<T> copyIterator(Iterator<T> iterator) {
        List<T> list = new ArrayList<>();
        // A null iterator gives an empty list; the iterator is used up by the copy.
        while (iterator != null && iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
