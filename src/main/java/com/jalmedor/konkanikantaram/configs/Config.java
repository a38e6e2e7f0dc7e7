/*
 * Central endpoint and storage settings: backend API URLs built from a base read from string
 * resources, YouTube API URLs under APP_DOMAIN, page sizes, and the path of a downloads subfolder.
 * All values are static, and URL_API and every URL built from it are fixed once Config first
 * loads.
 */
package com.jalmedor.konkanikantaram.configs;

import android.os.Environment;

import com.jalmedor.konkanikantaram.AppController;
import com.jalmedor.konkanikantaram.R;

import java.io.File;

public class Config {

    public static final String APP_DOMAIN = "https://www.googleapis.com/youtube/v3/";

    /**
     * Reads the base through AppController.getInstance() during class initialization, so the app
     * instance must exist before Config is first used. The Api fields are then built from it by
     * plain concatenation.
     */
    public static final String URL_API = AppController.getInstance().getString(R.string.URL_API) + "backend/web/index.php/api/";

    public static final int MAX_RESULT = 20;
    public static final int MAX_RESULT_PLAYLIST = 100;

    /**
     * Each constant is URL_API plus a backend path or APP_DOMAIN plus a YouTube resource. SEARCH
     * ends in "?", so callers append the query string directly.
     */
    public static class Api {
        public static final String HOME = URL_API + "home/statistics";

        public static final String ITEM_BY_CATEGORY = URL_API + "list-song/category";

        public static final String ITEM_BY_PLAYLIST = URL_API + "list-song/playlist";
        public static final String ALL_CATEGORIES = URL_API + "category/list";

        public static final String ALL_ALBUM_BY = URL_API + "playlist/view-more";
        public static final String SEARCH = URL_API + "search/index?";

        public static final String REGISTER_DEVICE = URL_API + "device/index";
        public static final String URL_GET_VIDEO = URL_API + "video/list-feature";
        public static final String URL_GET_CATEGORY = URL_API + "category/list";
        public static final String URL_GET_VIDEO_CATEGORY = URL_API + "video/category";
        public static final String URL_GET_LIST_SUBSCRIBE = URL_API + "subscribe/list-package";
        public static final String URL_GET_PAYMENT_KHALTI = URL_API + "payment/khalti";
        public static final String URL_GET_PAYMENT_ESEWA = URL_API + "payment/esewa";

        public static final String URL_CHECK_PAYMENT = URL_API + "subscribe/check";
        public static final String ALL_VIDEO = URL_API + "video/list";


        public static final String CHANNELS = APP_DOMAIN + "channels";
        public static final String PLAYLIST = APP_DOMAIN + "playlists";
        public static final String PLAYLIST_ITEMS = APP_DOMAIN + "playlistItems";
        public static final String VIDEO = APP_DOMAIN + "videos";
        public static final String URL_REGISTER = APP_DOMAIN + "register";
        public static final String URL_LOGIN = APP_DOMAIN + "login";
        public static final String URL_LOGOUT = APP_DOMAIN + "logout";
        public static final String URL_RESET_PASSWORD = APP_DOMAIN + "resetPassword";
        public static final String URL_GET_ALL = APP_DOMAIN + "browseTask";
    }

    public static String getPathDir() {
        // Joins the public Downloads directory path with the relative folder from
        // getNameDownloadFolder. Only the directory string is trimmed, and the File wrapper just
        // normalises the joined path.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString().trim() + '/' + getNameDownloadFolder()).getPath();
    }

    public static String getExternalFolder() {
        // Returns the root of primary external storage, not the Downloads folder.
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getNameDownloadFolder() {
        return "appmaker.example/downloads";
    }
}
