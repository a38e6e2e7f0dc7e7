/*
 * Exercises MainActivity2's account tab and the subscription flow under Robolectric, with the
 * Backend server and a bound music service. account() can store a user first, then opens the main
 * screen and switches to the account tab. tap() finds a visible string resource and clicks its
 * nearest clickable ancestor, the way a user would. pay() taps a way of paying on the latest
 * dialog. subscribe() chains these from the tab to the packages screen, which it builds from the
 * intent that main started. next() takes the next recorded start intent and returns its target
 * class or, for web links, its URL, so one check covers screens and pages.
 */
package com.jalmedor.konkanikantaram.main.mymusic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.main.playvideo.PlayVideoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tab and the subscriptions it and a paid video lead to, tapped through
 * the main screen against the backend stand-in, whose billing always refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AccountTest {

    @Before
    public void setUp() {
        Backend.start();
        // Bound before any activity is built; each test then creates its own MainActivity2.
        StartApp.bindMusicService();
    }

    /** The main screen on its account tab, with a user of this token stored (none if null). */
    private static MainActivity2 account(String token) {
        // A null token saves nothing, and a user saved earlier in the same test is not cleared
        // here. The second call in the first test relies on the logout having removed the user.
        if (token != null) {
            UserObj user = new UserObj();
            user.name = "Demo User";
            user.email = "demo@example.com";
            user.image = "http://127.0.0.1:18080/files/user_1.png";
            user.token = token;
            DataStoreManager.saveUser(user);
        }
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Clicks the bottom navigation item, then idle runs the fragment swap.
        main.findViewById(R.id.account_fragment).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // Unlike MainActivity2Test's await, this idles without moving the clock forward, so
            // only work that is already due runs.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A condition still false after ten seconds fails here.
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int i) {
        // Measuring and laying out at 1080 by 4000 px makes the list bind its rows now, so index i
        // is an attached child when asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    /** The screen or web page the activity opened last. */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A web link has a data URI but no component, so its URL string is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** The first shown view under view that passes the test, or null. */
    private static View find(View view, Predicate<View> test) {
        // A view that is not visible is skipped together with all its children, so hidden text
        // never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        // Searches depth first in child order and returns the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown text as a user does: the clickable view that holds it. */
    private static void tap(Activity activity, int text) {
        String shown = activity.getString(text);
        View view = find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && shown.equals(((TextView) v).getText().toString()));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a way of paying on the payment sheet shown last. */
    private static void pay(int way) {
        shadowOf(getMainLooper()).idle();
        // The payment sheet is the latest dialog Robolectric recorded. The idle before this lets
        // it show.
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Subscribe on the account tab: the packages' screen, once the stand-in's three have come. */
    private static ListSubscribeActivity subscribe(MainActivity2 main) throws InterruptedException {
        tap(main, R.string.account_buy);
        pay(R.id.btn_khalti);
        // Robolectric records the start but does not launch it, so the packages screen is built
        // here from that intent.
        ListSubscribeActivity packages = Robolectric.buildActivity(ListSubscribeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = packages.findViewById(R.id.rcv_data);
        // The server offers three packages.
        await(() -> list.getAdapter().getItemCount() == 3);
        return packages;
    }

    @Test
    public void accountTabShowsTheUserAndLogsOut() throws Exception {
        MainActivity2 main = account("token-demo");
        View tab = main.findViewById(R.id.framelayout);
        List<String> texts = StartApp.visibleTexts(tab);
        assertTrue(texts.toString(), texts.contains("Demo User") && texts.contains("demo@example.com"));
        // A signed-in user gets no login entry on the tab.
        assertFalse(texts.contains(main.getString(R.string.login)));
        ImageView picture = (ImageView) find(tab, v -> v instanceof CircleImageView);
        // The profile picture loads in the background, so this waits until a drawable has been
        // set.
        await(() -> picture.getDrawable() != null);

        View push = find(tab, v -> v instanceof Switch);
        // Each click flips the stored push setting: off, then back on.
        push.performClick();
        assertFalse(DataStoreManager.isPush());
        push.performClick();
        assertTrue(DataStoreManager.isPush());
        // Policy, terms and about each open a web page, checked by the URL from resources.
        tap(main, R.string.policy);
        assertEquals(main.getString(R.string.url_policy), next(main));
        tap(main, R.string.term);
        assertEquals(main.getString(R.string.url_term), next(main));
        tap(main, R.string.about_us);
        assertEquals(main.getString(R.string.about_web), next(main));

        tap(main, R.string.log_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the logout dialog clears the stored user, starts the login screen and
        // finishes main.
        shadowOf(getMainLooper()).idle();
        assertNull(DataStoreManager.getUser());
        assertEquals(SplashLoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());

        // With nobody stored, the tab shows no user details.
        MainActivity2 signedOut = account(null);
        assertFalse(StartApp.visibleTexts(signedOut.findViewById(R.id.framelayout)).contains("Demo User"));
        tap(signedOut, R.string.log_out);
        // Logging out without an account only shows a message.
        assertEquals(signedOut.getString(R.string.msg_no_account), ShadowToast.getTextOfLatestToast());
        // Signed out, the packages still load. The refusal comes only after choosing a package and
        // a way of paying.
        ListSubscribeActivity packages = subscribe(signedOut);
        row(packages.findViewById(R.id.rcv_data), 0).performClick();
        pay(R.id.btn_esewa);
        assertEquals(signedOut.getString(R.string.msg_login_to_subscribe), ShadowToast.getTextOfLatestToast());
        // Login opens the login screen and finishes main.
        tap(signedOut, R.string.login);
        assertEquals(SplashLoginActivity.class.getName(), next(signedOut));
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void payingIsRefusedAndOnlyAPaidUserWatchesAPaidVideo() throws Exception {
        MainActivity2 main = account("token-paid");
        ListSubscribeActivity packages = subscribe(main);
        RecyclerView list = packages.findViewById(R.id.rcv_data);
        // The first package's row reads "Rs. 100 for 30 days".
        assertTrue(StartApp.visibleTexts(row(list, 0)).contains("Rs. 100 for 30 days"));
        // Both ways of paying are tried on the second package. Each must end in the server's
        // refusal toast, with the packages screen still open.
        for (int way : new int[]{R.id.btn_khalti, R.id.btn_esewa}) {
            // Cleared so each round waits for its own toast.
            ShadowToast.reset();
            row(list, 1).performClick();
            pay(way);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Payment refused: billing is not available", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(packages.isFinishing());

        main.findViewById(R.id.video_fragment).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView sections = main.findViewById(R.id.rcv_video);
        // The video tab brings four sections.
        await(() -> sections.getAdapter().getItemCount() == 4);
        // The second video in the second section is paid. Before the user is marked paid, tapping
        // it brings the sheet, and choosing a way of paying opens the packages screen.
        View paid = row(row(sections, 1).findViewById(R.id.rcv_data), 1);
        paid.performClick();
        pay(R.id.btn_esewa);
        assertEquals(ListSubscribeActivity.class.getName(), next(main));

        // Marks this user's token as paid on the server.
        Backend.markPaid("token-paid");
        paid.performClick(); // asks the stand-in again; the sheet shows the answer stored before
        // Waits until the stored payment check turns true from the server's new answer. Only then
        // does the next tap open the video player.
        await(DataStoreManager::getCheckPayment);
        paid.performClick();
        assertEquals(PlayVideoActivity.class.getName(), next(main));
    }
}
