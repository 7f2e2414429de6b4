package com.evredor.utils;

import com.evredor.Rest.Model.User.JoinedClasses;

import java.util.Collections;
import java.util.List;

/**
 * List helpers that work in place and hand the same list back.
 */
public class CollectionUtils {

    /** Shuffles the list in place (answer options, picture order) and returns it. */
    public static <L extends List<?>> L randomList(L list) {
        if (list != null) {
            // A null list is handed back unchanged.
            Collections.shuffle(list);
        }
        return list;
    }

    /** Orders the classes in place, newest first, and returns the same list. */
    public static List<JoinedClasses> sortJoinedList(List<JoinedClasses> list) {
        if (list != null) {
            // Comparing b to a gives descending order, and Long.compare avoids the overflow that
            // subtracting could cause.
            Collections.sort(list, (a, b) -> Long.compare(b.getCreated_on(), a.getCreated_on()));
        }
        return list;
    }
}
