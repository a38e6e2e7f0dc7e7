package com.jalmedor.konkanikantaram.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for a non-empty run of digits, e.g. a download id at the end of a content URI.
     */
    public static boolean isNumeric(String text) {
        // The whole text must match, and \d takes ASCII digits only: "12a", "" and null all give
        // false.
        return text != null && text.matches("\\d+");
    }
}
