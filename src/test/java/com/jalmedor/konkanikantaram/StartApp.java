/*
 * Runs the app inside Robolectric as one test. It brings up the backend and the music service
 * binding, and optionally saves a signed-in user. It then builds one activity and follows up to
 * three hand-offs to the screens that activity starts. Between steps, settle() lets real time pass
 * while the main looper runs, so network answers reach the screen. The last screen's decor view is
 * drawn to a PNG and its visible texts are printed; visibleTexts is also used by MainActivityTest
 * and LibraryListsTest.
 */
package com.jalmedor.konkanikantaram;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.retrofit.ApiUtils;
import com.jalmedor.konkanikantaram.retrofit.response.ResponseLogin;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README; left out of the normal test run): starts the backend stand-in, plays
 * the host's part (MusicService's binder for MediaBrowserCompat, the main looper), launches the
 * launcher or -Dstart.activity (e.g. main.main2.MainActivity2), following the screens it hands on
 * to, with -Dstart.user (and -Dstart.password, by default the user's name + "123") signed in
 * through the stand-in first; then prints the screen's visible texts and saves it as
 * target/start-&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        // The service is bound before any activity is built, so a screen that connects a media
        // browser while starting finds the service's binder.
        bindMusicService();
        // An empty or missing start.user skips sign-in entirely, and start.password is then never
        // read.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            signIn(user, System.getProperty("start.password", user + "123"));
        }
        String name = System.getProperty("start.activity", SplashLoginActivity.class.getName());
        // A name starting with "com." is used as given; any other name is taken relative to the
        // app package, so main.main2.MainActivity2 becomes
        // com.jalmedor.konkanikantaram.main.main2.MainActivity2. asSubclass throws
        // ClassCastException if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name.startsWith("com.") ? name
                : "com.jalmedor.konkanikantaram." + name).asSubclass(Activity.class)).setup().get();
        settle();
        Intent next;
        // Hands off only while the current screen is finishing and has started another activity,
        // which is then built from that exact intent. A screen that stays open ends the loop at
        // once. At most three hops are taken, so a chain of screens cannot loop forever.
        for (int i = 0; i < 3 && activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null; i++) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }

        // The decor view was laid out by setup() and settle() at the w360dp-h640dp size. NATIVE
        // graphics mode is what makes draw put real pixels into the bitmap.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the directory the test runs in, and FileOutputStream fails if
        // target does not exist there.
        String png = "target/start-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + (user.isEmpty() ? "" : ", user " + user));
        System.out.println("visible texts: " + visibleTexts(root));
        System.out.println("picture: " + png);
    }

    /**
     * The host's part: MediaBrowserCompat reaches MusicService through its binder.
     */
    public static void bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does no real service binding. This makes bindService for the MusicService
        // component return the IBinder that a freshly created service gives from onBind for the
        // media browser service action.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get()
                        .onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Runs whatever creating the service queued on the main looper, before any screen is
        // built.
        shadowOf(getMainLooper()).idle();
    }

    private static void signIn(String username, String password) throws Exception {
        // Calls the login endpoint synchronously with Retrofit's execute() on the test thread,
        // using the same login type the sign-in screen sends. body() is null for a non-successful
        // HTTP status.
        ResponseLogin answer = ApiUtils.getAPIService().login(username, password, SplashLoginActivity.LOGIN_TYPE).execute().body();
        // A missing body or missing data stops the run before any screen starts; the server's
        // message is included when there is a body.
        if (answer == null || answer.getData() == null) {
            throw new IllegalStateException("sign-in refused: " + (answer == null ? "no answer" : answer.getMessage()));
        }
        UserObj signedIn = answer.getData();
        // The token comes with the response, not inside the user data, so it is copied onto the
        // user before DataStoreManager stores it.
        signedIn.token = answer.getLoginToken();
        DataStoreManager.saveUser(signedIn);
    }

    /**
     * Runs the main looper in 10 ms steps for -Dstart.wait ms (3000) of wall-clock time, so the
     * backend's answers arrive and show.
     */
    private static void settle() throws InterruptedException {
        // start.wait is read on each call. With the default of 3000 the loop makes at most 300
        // rounds, because each round sleeps 10 ms of real time, giving the backend's threads time
        // to answer.
        for (long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000); System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * The texts of the visible TextViews under root, an empty field as its [hint].
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE ends the descent there, so texts inside a hidden container
        // are never listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text always wins. A hint is added, in brackets, only for an empty
            // EditText; a plain TextView's hint is never listed.
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        // Only containers are descended, depth first in child order, so the list follows the order
        // of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
