package com.evredor.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Checks and small helpers for lists, sets and maps.
 */
public class CommonUtils {

    private static final Random RANDOM = new Random();
    /** Choices offered by a multiple-choice form: the answer and up to three others. */
    private static final int CHOICE_COUNT = 4;

    /** Not null and not empty. */
    public static boolean isListValid(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isSetValid(Set<?> set) {
        return set != null && !set.isEmpty();
    }

    public static boolean isMapValid(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** The list exists and position is one of its indexes. */
    public static boolean isListPositionValid(List<?> list, int position) {
        return list != null && position >= 0 && position < list.size();
    }

    /**
     * The same check as isListPositionValid.
     */
    public static boolean isPositionValid(List<?> list, int position) {
        return isListPositionValid(list, position);
    }

    public static boolean hasSpecPositionData(List<?> list, int position) {
        // Also false when the element at that index is null.
        return isListPositionValid(list, position) && list.get(position) != null;
    }

    /** A random index in [0, size); 0 when size is not positive. */
    public static int getRandomIndex(int size) {
        // Guards nextInt, which throws for a bound of 0 or less. The 0 returned for an empty list
        // is not a valid index.
        return size > 0 ? RANDOM.nextInt(size) : 0;
    }

    /** Cuts the list into consecutive groups of groupSize; the last group holds the rest. */
    public static <T> List<List<T>> splitList(List<T> list, int groupSize) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || groupSize <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += groupSize) {
            // E.g. 7 items in groups of 3 give [0-2], [3-5], [6]. Each group is a copy, so later
            // changes to the list do not reach it.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + groupSize, list.size()))));
        }
        return result;
    }

    public static <T> void swap(List<T> list, int i, int j) {
        Collections.swap(list, i, j);
    }

    /** count items picked at random, in random order (all of them when the list is shorter). */
    public static <T> List<T> getRandomList(List<T> list, int count) {
        // Shuffles a copy, so the caller's list keeps its order. The result is a view of that
        // copy.
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy, RANDOM);
        return copy.subList(0, Math.min(count, copy.size()));
    }

    /**
     * The indexes of a multiple choice: answerIndex first, then other indexes below size picked
     * at random, up to four in all.
     */
    public static ArrayList<Integer> createAnswerChoice(int answerIndex, int size) {
        // E.g. answer 2 of size 6 gives [2, then three of 0, 1, 3, 4, 5 in random order]. With
        // size 3, only two others exist, so three choices come back.
        ArrayList<Integer> others = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (i != answerIndex) {
                others.add(i);
            }
        }
        Collections.shuffle(others, RANDOM);
        ArrayList<Integer> choice = new ArrayList<>();
        choice.add(answerIndex);
        // The answer stays first, so any shuffling of the shown choices is up to the caller.
        choice.addAll(others.subList(0, Math.min(CHOICE_COUNT - 1, others.size())));
        return choice;
    }
}
