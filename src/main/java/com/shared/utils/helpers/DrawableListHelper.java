/*
 * Joins two strings with Java concatenation, where a null argument turns into "null".
 */
package com.shared.utils.helpers;

public class DrawableListHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
