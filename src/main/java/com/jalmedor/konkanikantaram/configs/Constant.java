/*
 * Shared static constants used across the app: key strings, player action codes, caching field
 * names and a request code.
 */
package com.jalmedor.konkanikantaram.configs;

public class Constant {

    public static final String PREF_KEY_DATA = "PREF_KEY_DATA";

    public static final String PREF_KEY_OBJECT = "PREF_KEY_OBJECT";
    public static final String PREF_KEY_POSITION = "PREF_KEY_POSITION";

    public static final String PREF_KEY_ITEM_POSITION = "PREF_KEY_ITEM_POSITION";

    public static final String PREF_KEY_DATA_LIST = "PREF_KEY_DATA_LIST";

    public static final String PREF_KEY_DATA_OBJECT_LIST = "PREF_KEY_DATA_OBJECT_LIST";


    /**
     * This key is lowercase, unlike the PREF_KEY_ constants, whose values equal their own names.
     */
    public static final String KEY_TOTAL_PAGE = "total_page";

    public static final String PREF_KEY_DATA_OBJECT = "PREF_KEY_DATA_OBJECT";

    public static final String PREF_KEY_DATA_PLAYLIST_ID = "PREF_KEY_DATA_PLAYLIST_ID";

    public static final String PREF_KEY_ID = "PREF_KEY_ID";


    public static final int ID_NOTIFICATION = 290292;

    public static final int NUMBER_OF_CLICKED = 40;


    /**
     * This is an inner, non-static class, but its fields are compile-time constants, so they can
     * be read as Constant.Player.X without an instance.
     */
    public class Player {

        /**
         * Key name that goes with the integer action codes below.
         */
        public static final String ACTION = "ACTION";

        /**
         * The codes run consecutively from 2000 to 2007, so each is distinct and a switch can tell
         * them apart.
         */
        public static final int PLAY = 2000;
        public static final int NEXT = 2001;
        public static final int PREVIOUS = 2002;
        public static final int PAUSE = 2003;
        public static final int RESUME = 2004;
        public static final int STOP = 2005;

        public static final int CANCEL_NOTIFICATION = 2006;
        public static final int PREPARE = 2007;


    }

    /**
     * Field names for a cached request and response entry and the time it was last updated.
     */
    public class Caching {

        public static final String KEY_REQUEST = "request";
        public static final String KEY_RESPONSE = "response";
        public static final String KEY_TIME_UPDATED = "time_updated";
        public static final String CACHING_PARAMS_TIME_REQUEST = "caching_time_request";
    }

    public static final int RQ_CODE_PICK_IMG = 1001;

    public static String pub = "YOUR_PUBLIC_KEY";
}
