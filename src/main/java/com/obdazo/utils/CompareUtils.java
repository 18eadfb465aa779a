/*
 * Returns the elements of the second array that are absent from the first, matched with equals,
 * keeping their order and duplicates.
 */
package com.obdazo.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompareUtils {
    public static <T> List<T> compare(T[] array, T[] array2) {
        List<T> asList = Arrays.asList(array);
        List<T> list = new ArrayList();
        for (T t : array2) {
            if (!asList.contains(t)) {
                list.add(t);
            }
        }
        return list;
    }
}
