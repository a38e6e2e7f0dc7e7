/*
 * Builds request parameters for the app's server calls and hands them to get overloads inherited
 * from BaseRequest. Each public static method fills a new HashMap with string values under the
 * PARAM_ keys, picks an endpoint from Config.Api, and passes the caller's CompleteListener
 * straight through, so results arrive only through that listener. No state is kept between calls.
 * The methods differ only in endpoint, keys, fixed values and which get overload they call. Ints
 * such as page numbers are turned into strings before they go into the map.
 */
package com.jalmedor.konkanikantaram.modelmanager;

import android.content.Context;

import com.jalmedor.konkanikantaram.configs.Config;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.HashMap;

public class RequestManager extends BaseRequest {
    /* Param */

    private static final String PARAM_GCM_ID        = "gcm_id";
    /**
     * The key string is "ime", so the constant's name and the key actually sent differ.
     */
    private static final String PARAM_IMEI          = "ime";
    private static final String PARAM_NAME          = "query";
    private static final String PARAM_MAX_RESULT    = "maxResults";
    private static final String PARAM_VIEW_COUNT    = "viewCount";
    private static final String PARAM_CHANNEL_ID    = "channelId";
    private static final String PARAM_QUERY         = "q";
    private static final String PARAM_PART          = "part";
    /**
     * There are two page-size keys: "per-page" is used only by getAllCategories, while the other
     * paged calls use number_per_page.
     */
    private static final String PARAM_PAGE_SIZE     = "per-page";
    private static final String PARAM_PAGE          = "page";
    private static final String PARAM_KEY           = "key";
    private static final String PARAM_RELATED_VIDEO = "relatedToVideoId";
    private static final String PARAM_SNIPPET       = "snippet";
    private static final String PARAM_CATEGORY_ID   = "category_id";
    private static final String PARAM_ID            = "id";
    private static final String PARAM_IMAGE         = "image";
    private static final String PARAM_MESSAGE       = "message";
    private static final String PARAM_IS_NEW        = "is_new";
    private static final String PARAM_IS_TRENDING   = "is_trending";
    private static final String PARAM_IS_POPULAR    = "is_popular";
    private static final String PARAM_TYPE          = "type";
    private static final String PARAM_STATUS        = "status";
    private static final String PARAM_PLAYLIST_ID   = "playlist_id";
    private static final String PARAM_NUMBERPAGE_SIZE = "number_per_page";
    private static final String PARAM_IS_VIDEO      = "is_video";
    private static final String PARAM_TOKEN         = "token";
    private static final String PARAM_KHALTI_TOKEN  = "khalti_token";
    private static final String PARAM_AMOUNT        = "amount";
    private static final String PARAM_ATM           = "atm";
    private static final String PARAM_RID           = "rid";
    private static final String PARAM_PID           = "pid";
    private static final String PARAM_SDC           = "sdc";

    /*USer param */
    private static final String PARAM_FULLNAME      = "fullname";
    private static final String PARAM_PASSWORD      = "password";
    private static final String PARAM_EMAIL         = "email";
    /**
     * Login sends the account name under "username", while register and resetPassword use "email".
     */
    private static final String PARAM_USERNAME      = "username";
    private static final String PARAM_USER_ID       = "user_id";
    private static final String PARAM_CONTENT_DETAIL        = "contentDetails";
    private static final String PARAM_DESCRIPTION = "description";

    /**
     * These four keys are public, unlike the others, so code outside this class can build maps
     * with the same key names.
     */
    public static final String PARAM_PAGE_TOKEN = "pageToken";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_VIDEO = "video";
    public static final String PARAM_ORDER = "order";
    private static final String TAG = "RequestManager";

    /**
     * Registers a device with its IMEI and push id and sends type fixed at "1". Unlike the
     * one-argument overload below, it sends no status.
     */
    public static void registerDevice(String gcm, String imei, CompleteListener completeListener) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put(PARAM_IMEI, imei);
        hashMap.put(PARAM_GCM_ID, gcm);
        hashMap.put(PARAM_TYPE, "1");

        get(Config.Api.REGISTER_DEVICE, hashMap, false, completeListener);
    }
    /**
     * context is not used; the parameters go to URL_REGISTER, on APP_DOMAIN rather than URL_API.
     */
    public static void register(Context context,String email, String password, String type, CompleteListener completeListener) {

        // Values are sent as given, and type comes from the caller here, whereas login and both
        // registerDevice overloads fix it at "1".
        HashMap<String, String> body = new HashMap<>();
        body.put(PARAM_EMAIL, email);
        body.put(PARAM_PASSWORD, password);
        body.put(PARAM_TYPE, type);

        get(Config.Api.URL_REGISTER, body, completeListener);

    }

    /**
     * Unlike register, this method fills imei and gcm_id itself, from AppUtil.getIMEI(context) and
     * the stored FCM token, so context is actually used here. Type and status are both fixed at
     * "1".
     */
    public static void login(Context context,String username, String password, CompleteListener completeListener) {
        HashMap<String, String> body = new HashMap<>();
        body.put(PARAM_USERNAME, username);
        body.put(PARAM_PASSWORD, password);
        body.put(PARAM_IMEI, AppUtil.getIMEI(context));
        body.put(PARAM_GCM_ID, DataStoreManager.getTokenFCM());
        body.put(PARAM_TYPE, "1");
        body.put(PARAM_STATUS, "1");

        get(Config.Api.URL_LOGIN, body, completeListener);
    }

    /**
     * Sends only the email to URL_RESET_PASSWORD, on APP_DOMAIN; context is not used.
     */
    public static void resetPassword(Context context,String email, CompleteListener completeListener) {
        HashMap<String, String> body = new HashMap<>();
        body.put(PARAM_EMAIL, email);
        get(Config.Api.URL_RESET_PASSWORD, body, completeListener);

    }

    /**
     * Sends an empty parameter map through the five-argument get overload, which the paged list
     * calls below also use.
     */
    public static void getHome(Context context,CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        get(Config.Api.HOME,params,true, false,completeListener);
    }

    public static void getItemByCategory(int page, String categoryID, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // The page is turned into text by concatenation, so page 3 becomes "3". Each page asks for
        // 20 items.
        params.put(PARAM_PAGE, "" + page);
        params.put(PARAM_CATEGORY_ID, categoryID);
        params.put(PARAM_NUMBERPAGE_SIZE, "20");
        get(Config.Api.ITEM_BY_CATEGORY, params, true, false,completeListener);
    }

    public static void getItemByPlaylist(int page, String playlistID, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, "" + page);
        params.put(PARAM_PLAYLIST_ID, playlistID);
        // The page size here is 100, against 20 for categories and search and 10 for getVideos.
        params.put(PARAM_NUMBERPAGE_SIZE, "100");
        get(Config.Api.ITEM_BY_PLAYLIST, params, true, false,completeListener);
    }

    public static void getAllCategories(CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // Sends no page number, only a page size of 50 under the "per-page" key.
        params.put(PARAM_PAGE_SIZE, "50");
        get(Config.Api.ALL_CATEGORIES, params, true, false,completeListener);
    }

    /**
     * titleId is sent under the "playlist_title_id" key.
     */
    public static void getAllAlbumBy(int page,int titleId, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, String.valueOf(page));
        // titleId + "" turns the int into text, so 7 becomes "7".
        params.put("playlist_title_id", titleId+"");
        get(Config.Api.ALL_ALBUM_BY, params,true, false, completeListener);
    }

    /**
     * Pages through all videos ten at a time. The page goes out as text, so page 1 becomes "1".
     */
    public static void getVideos(int page,CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, ""+page);
        params.put(PARAM_NUMBERPAGE_SIZE, "10");
        get(Config.Api.ALL_VIDEO, params, true, false,completeListener);
    }
    public static void searchSongs(int page,String query,CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_NUMBERPAGE_SIZE, "20");
        // The search text is sent under the key "query" (PARAM_NAME), not under the "q" key that
        // PARAM_QUERY holds.
        params.put(PARAM_NAME, query);
        params.put(PARAM_PAGE, ""+page);
        get(Config.Api.SEARCH, params, true, false,completeListener);
    }

    /**
     * This overload omits the IMEI but adds status "1" next to type "1". Both overloads target
     * REGISTER_DEVICE with the four-argument get call.
     */
    public static void registerDevice(String gcm, CompleteListener completeListener) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put(PARAM_GCM_ID, gcm);
        hashMap.put(PARAM_TYPE, "1");
        hashMap.put(PARAM_STATUS, "1");

        get(Config.Api.REGISTER_DEVICE, hashMap, false, completeListener);
    }


    /**
     * The three flags are passed through unchanged as strings. The map keeps whatever the caller
     * gives, including null, because HashMap accepts null values.
     */
    public static void getVideo(String is_new,
                                      String is_trending,
                                      String is_popular,
                                      CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_IS_NEW, is_new);
        params.put(PARAM_IS_TRENDING, is_trending);
        params.put(PARAM_IS_POPULAR, is_popular);

        get(Config.Api.URL_GET_VIDEO, params,false, completeListener);
    }
    /**
     * Like getVideo, this lookup and the ones that follow use the four-argument get with false,
     * not the paged five-argument form.
     */
    public static void getCategory(String is_video, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_IS_VIDEO, is_video);

        get(Config.Api.URL_GET_CATEGORY, params,false, completeListener);
    }
    public static void getVideoCategory(String category_id, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_CATEGORY_ID, category_id);

        get(Config.Api.URL_GET_VIDEO_CATEGORY, params,false, completeListener);
    }

    /**
     * Sends an empty map, so only the endpoint and the listener vary.
     */
    public static void getListSubscribe( CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        get(Config.Api.URL_GET_LIST_SUBSCRIBE, params,false, completeListener);
    }

    /**
     * Passes the session token together with the payment token and the amount. The amount stays a
     * string, so any formatting is left to the caller.
     */
    public static void getPaymentKhalti(String token,
                                      String khalti_token,
                                      String amount,
                                      CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_KHALTI_TOKEN, khalti_token);
        params.put(PARAM_AMOUNT, amount);

        get(Config.Api.URL_GET_PAYMENT_KHALTI, params,false, completeListener);
    }
    /**
     * Five values go out: token plus the short keys atm, rid, pid and sdc, each copied unchanged
     * from the matching argument.
     */
    public static void getPaymentEsewa(String token,
                                      String atm,
                                      String rid,
                                      String pid,
                                      String sdc,
                                      CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_ATM, atm);
        params.put(PARAM_RID, rid);
        params.put(PARAM_PID, pid);
        params.put(PARAM_SDC, sdc);

        get(Config.Api.URL_GET_PAYMENT_ESEWA, params,false, completeListener);
    }

    /**
     * Sends only the token to the payment check endpoint.
     */
    public static void checkPayment(String token,CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, token);
        get(Config.Api.URL_CHECK_PAYMENT, params,false, completeListener);
    }
}
