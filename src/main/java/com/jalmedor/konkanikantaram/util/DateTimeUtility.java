package com.jalmedor.konkanikantaram.util;

/**
 * Date and time helpers.
 */
public class DateTimeUtility {

    /**
     * Seconds since the epoch, as text.
     */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds, so 1700000000999 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
