/*
 * Drives MainActivity under Robolectric with the MediaSessionHost shadows, tapping the way a user
 * does. One long test walks through home, player panel, drawer profile, back handling and logout
 * in that order, each step starting from the state the one before left. A second test taps player
 * controls on three screens before the media session connects. find locates views by their shown
 * text, played scans MediaSessionHost.HISTORY, and drawUntil advances time and draws so slide
 * animations can finish.
 */
package com.jalmedor.konkanikantaram.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.player.PlaySongActivity;
import com.jalmedor.konkanikantaram.main.profile.MyAccountMyInfoFragment;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * MainActivity with a stored user shows the home; a tapped song plays in the expanded
 * now-playing panel, back collapses it; the drawer's profile shows the user and its back closes it;
 * back closes one layer a press (the drawer, a screen, then on the home the rating question);
 * logout asks, then goes back to the sign-in screen. The player's controls do nothing before the
 * session connects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp",
        shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class MainActivityTest {

    /** The view under root showing text, or null. */
    private static View find(View root, String text) {
        // The search is depth first in child order, so when two views show the same text the first
        // in the tree wins. Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // Testing instanceof in the loop condition ends the loop for a leaf before any cast is
        // made.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean played(String title) {
        // Streams HISTORY while holding its monitor, so writers that synchronize on it cannot
        // change it during the scan. A match is an entry starting with "3 ", the exact title and a
        // space, so a longer title that begins with the same words does not count.
        synchronized (MediaSessionHost.HISTORY) {
            return MediaSessionHost.HISTORY.stream().anyMatch(h -> h.startsWith("3 " + title + " "));
        }
    }

    /** Lets the panel slide as on a screen: frames of 50 ms, each drawn (at most 60). */
    private static void drawUntil(Activity activity, BooleanSupplier done) {
        // 360 by 1280 px matches the w360dp-h1280dp qualifiers at Robolectric's default density.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 1280, Bitmap.Config.ARGB_8888));
        // 60 frames of 50 ms give 3 s of looper time. Each frame is drawn because views that
        // settle through computeScroll only move when drawn. The assert after the loop fails if
        // the state was never reached.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homePanelProfileAndLogout() throws Exception {
        Backend.start();
        MediaSessionHost.reset();
        // an empty queue at its first place, as when the app starts
        ReflectionHelpers.setStaticField(QueueManager.class, "instance", null);
        // MediaSessionHost's own binding returns the created service, so the test can pass it to
        // runUntil and destroy it at the end.
        MusicService service = MediaSessionHost.bindMusicService();
        UserObj user = new UserObj();
        user.name = "Demo User";
        user.username = "demo";
        user.email = "demo@example.com";
        // Saved before the activity is built; the profile checks later look for these three
        // fields.
        DataStoreManager.saveUser(user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.content_main);
        // The home's lists arrive from the backend asynchronously, so the test waits, through
        // runUntil with the service, until the song's title is on screen.
        MediaSessionHost.runUntil(service, () -> find(home, "Bride's Farewell") != null);
        assertTrue(StartApp.visibleTexts(home).containsAll(List.of("Category", "Top Albums", "New Albums")));

        // find returns the title's text view; the loop that follows climbs parents to the first
        // clickable one, the view that handles the tap on the row.
        View row = find(home, "Bride's Farewell");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_up_pannel);
        // First the playback record, then the panel's slide to expanded, which only completes
        // across drawn frames.
        MediaSessionHost.runUntil(service, () -> played("Bride's Farewell"));
        drawUntil(activity, () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        assertEquals(View.GONE, activity.findViewById(R.id.llPlayerBottom).getVisibility());
        activity.onBackPressed();
        drawUntil(activity, () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        assertFalse(activity.isFinishing());

        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child with no id to look it up by, so
        // every ImageButton child is clicked. This relies on the menu button being the only one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the menu button
        }
        drawUntil(activity, () -> drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the menu's item-selected handling as a tap would,
        // with flags 0.
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // isDrawerVisible stays true until the slide has fully ended, unlike isDrawerOpen, so this
        // waits for the drawer to be completely gone.
        drawUntil(activity, () -> !drawer.isDrawerVisible(GravityCompat.START));
        // The profile is a fragment in the content_slide_up container over the home, not a new
        // activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_slide_up) instanceof MyAccountMyInfoFragment);
        View profile = activity.findViewById(R.id.content_slide_up);
        assertTrue(StartApp.visibleTexts(profile).containsAll(List.of("Demo User", "demo", "demo@example.com")));
        profile.findViewById(R.id.btn_back).performClick();
        shadowOf(getMainLooper()).idle();
        // Closing the profile both empties the container and hides it; both checks are repeated
        // after the back key below.
        assertEquals(0, ((ViewGroup) profile).getChildCount());
        assertEquals(View.GONE, profile.getVisibility());
        // Reopened so that the back key can be tried on it as well.
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed(); // the back key closes it too, and leaves the screen open
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) profile).getChildCount());
        assertEquals(View.GONE, profile.getVisibility());
        assertFalse(activity.isFinishing());
        drawer.openDrawer(GravityCompat.START);
        drawUntil(activity, () -> drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed(); // closes the drawer only
        drawUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START));
        // No dialog yet: the back press that closed the drawer must not also reach the home's
        // question.
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed(); // on the home: the rating question
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(activity.isFinishing());

        // Logout asks first: the saved user is still present while the dialog shows, and only the
        // positive button clears it, finishes the activity and starts SplashLoginActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(DataStoreManager.getUser() != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(DataStoreManager.getUser());
        assertTrue(activity.isFinishing());
        assertEquals(SplashLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The service was created by the test outside any activity, so the test ends it.
        service.onDestroy();
    }

    @Test
    public void playerControlsBeforeTheSessionConnectsDoNothing() {
        MediaSessionHost.reset();
        MusicService service = MediaSessionHost.bindMusicService();
        // A user with every field unset is saved before the screens are built.
        DataStoreManager.saveUser(new UserObj());
        // The three screens are tried one after another in the same test, against the same
        // service.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, MainActivity2.class, PlaySongActivity.class)) {
            // Built with create().start() only, with no resume and no idle, so every tap lands
            // while the media connection is still pending.
            Activity activity = Robolectric.buildActivity(screen).create().start().get(); // connects on the next idle
            // The ids come from the three layouts together; an id a screen lacks gives null and is
            // skipped.
            for (int id : new int[]{R.id.btn_next_bottom, R.id.btn_prev_bottom, R.id.btn_player_footer, R.id.btn_next, R.id.btn_prev, R.id.btn_play}) {
                if (activity.findViewById(id) != null) activity.findViewById(id).performClick();
            }
            // The home-song click event is a further route into the player, also tried before the
            // connection. The test passes as long as nothing throws.
            EventBus.getDefault().post(new Global.HomeSongItemClicked());
            // The activity is never destroyed, so it is taken off the default EventBus here;
            // otherwise it would also receive the event posted for the next screen.
            EventBus.getDefault().unregister(activity);
        }
        service.onDestroy();
    }
}
