/*
 * Drives the login screen under Robolectric while the Backend server runs, and checks the result
 * through DataStoreManager and the next started screen. Each test calls start() to run the server
 * and build the activity. type() fills the fields, and tap() presses a button and pumps the main
 * looper until a toast appears or the activity finishes. A stored user means sign-in worked and no
 * stored user means it was refused. The last test saves a user before the activity is built, so
 * the activity skips the forms entirely.
 */
package com.jalmedor.konkanikantaram.main.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.retrofit.ApiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in and registering through SplashLoginActivity's own forms against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginActivityTest {

    /**
     * Set by start(). Every helper reads this instance, so start() must come before type, tap or
     * assertMainOpened.
     */
    private SplashLoginActivity activity;

    private void start() {
        Backend.start();
        // setup() takes the activity through create, start and resume, so any launch it makes on
        // creation has already been recorded when this returns.
        activity = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the button and runs the main looper until the screen answers (a toast or the next
     * screen), at most 10 s.
     */
    private void tap(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The loop ends on the first of three events: a toast (a refusal), the activity finishing
        // (it moved on), or ten seconds passing. It never fails on a timeout itself, so a hang
        // shows up as a failed assertion afterwards.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getLatestToast() == null
                && !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            // Work that the app posts back to the main thread runs only when the looper is idled.
            // The sleep gives the request's own thread real time to get its answer.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void assertMainOpened() {
        // Takes the next recorded start intent. Its component tells which screen the activity
        // launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingInStoresTheUserWithItsTokenAndOpensMain() throws Exception {
        start();
        type(R.id.edt_username, "demo");
        type(R.id.edt_password, "demo123");
        tap(R.id.btn_login);
        // With demo / demo123 the server answers with token-demo and the name Demo User, and both
        // are stored before main opens.
        assertEquals("token-demo", DataStoreManager.getUser().getToken());
        assertEquals("Demo User", DataStoreManager.getUser().name);
        assertMainOpened();
        // Builds the login call without sending it, to check that the credentials go in a POST
        // body and that no password query parameter appears in the URL.
        okhttp3.Request request = ApiUtils.getAPIService().login("demo", "demo123", SplashLoginActivity.LOGIN_TYPE).request();
        assertEquals("POST", request.method());
        assertNull(request.url().queryParameter("password"));
    }

    @Test
    public void anEmptyPasswordIsRefusedWithAMessage() throws Exception {
        start();
        type(R.id.edt_username, "demo");
        // No password was typed, so the refusal text comes from a string resource. Nothing is
        // stored and the screen stays open.
        tap(R.id.btn_login);
        assertEquals(activity.getString(R.string.msg_enter_password), ShadowToast.getTextOfLatestToast());
        assertNull(DataStoreManager.getUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        start();
        type(R.id.edt_username, "demo");
        type(R.id.edt_password, "nope");
        tap(R.id.btn_login);
        // This time the toast shows the server's own message word for word.
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        assertNull(DataStoreManager.getUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registeringSignsTheNewUserIn() throws Exception {
        start();
        // Switching to the register form is local to the view, so a plain click is enough and no
        // looper pumping is needed.
        activity.findViewById(R.id.tv_go_register).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login).getVisibility());
        // A name from System.nanoTime keeps repeated runs against the same server from reusing a
        // username.
        String username = "new" + System.nanoTime();
        type(R.id.edt_name_register, "New User");
        type(R.id.edt_username_register, username);
        type(R.id.edt_password_register, "secret");
        tap(R.id.btn_register);
        assertEquals(username, DataStoreManager.getUser().username);
        // Only a non-empty token is required; its value is not checked.
        assertTrue(DataStoreManager.getUser().getToken().length() > 0);
        assertMainOpened();
    }

    @Test
    public void aStoredUserGoesStraightOn() {
        // A blank UserObj is enough to send the activity straight on during start(), so this test
        // makes no tap at all.
        DataStoreManager.saveUser(new UserObj());
        start();
        assertMainOpened();
    }
}
