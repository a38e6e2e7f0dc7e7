package com.jalmedor.konkanikantaram.main.video2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.playvideo.PlayVideoActivity;
import com.jalmedor.konkanikantaram.main.videos.VideoActivity;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J11 (the video tab, its lists, the player, the payment gate) and J13 (a favourite video) against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class VideoScreensTest {
    private static final String VIDEO_1 = "http://127.0.0.1:18080/files/video_1.wav";

    private MainActivity2 main;

    @Before
    public void setUp() {
        Backend.start();
        StartApp.bindMusicService();
        UserObj user = new UserObj();
        user.token = "token-demo";
        DataStoreManager.saveUser(user);
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(getMainLooper()).idle(); // connects to MusicService
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out so that its rows exist, and returns row i. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's player has played its clip to the end. */
    private static void awaitPlayed(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("player");
        field.setAccessible(true);
        SimpleExoPlayer player = ((SuuPlayerImpl) field.get(screen)).player;
        for (long end = System.currentTimeMillis() + 10000;
             player.getPlaybackState() != Player.STATE_ENDED && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            shadowOf(player.getPlaybackLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
    }

    @Test
    public void theVideoTabOpensListsPlaysAndAsksPaymentForAPaidVideo() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.video_fragment);
        shadowOf(getMainLooper()).idle();
        RecyclerView sections = main.findViewById(R.id.rcv_video);
        await(() -> sections.getAdapter().getItemCount() == 4);
        assertEquals("Categories", text(row(sections, 0), R.id.tv_name));
        assertEquals("Videos", text(row(sections, 3), R.id.tv_name));
        View playlist = row(sections, 1);
        assertEquals("Festival Highlights", text(playlist, R.id.tv_name));

        playlist.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals("1", more.getStringExtra(ListVideoAct.ID_PLAYLIST));
        ListVideoAct list = Robolectric.buildActivity(ListVideoAct.class, more).setup().get();
        RecyclerView listed = list.findViewById(R.id.rcv_video);
        await(() -> listed.getAdapter().getItemCount() == 3);
        row(sections, 0).findViewById(R.id.tv_more).performClick();
        ListVideoAct all = Robolectric.buildActivity(ListVideoAct.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        RecyclerView categories = all.findViewById(R.id.rcv_video);
        await(() -> categories.getAdapter().getItemCount() == 2);
        row(categories, 1).performClick(); // Cooking: its three videos
        await(() -> categories.getAdapter().getItemCount() == 3);
        assertEquals("Cooking", all.getSupportActionBar().getTitle());

        RecyclerView cards = playlist.findViewById(R.id.rcv_data);
        View free = row(cards, 0);
        assertEquals(View.GONE, free.findViewById(R.id.img_vip).getVisibility());
        free.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());

        row(cards, 1).performClick(); // paid, and this user has not paid
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BottomPaymentFragment));

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        assertEquals("Carnival Parade", text(player.getWindow().getDecorView(), R.id.tv_title));
        awaitPlayed(player);
        RecyclerView others = player.findViewById(R.id.rcv_data);
        assertEquals(2, others.getAdapter().getItemCount());
        player.findViewById(R.id.iv_favorite).performClick();
        assertTrue(new DbConnection(player).isFavorited(VIDEO_1, IDatabaseConfig.TABLE_FAVORITE_VIDEO));
        row(others, 1).performClick(); // Lamp Festival, free
        assertEquals("Lamp Festival", text(player.getWindow().getDecorView(), R.id.tv_title));
        ((ViewGroup) player.findViewById(R.id.player_view)).getChildAt(1).performClick(); // full screen
        assertEquals(View.GONE, player.findViewById(R.id.fl_list).getVisibility());
    }

    @Test
    public void aFavouriteVideoPlaysInVideoActivity() throws Exception {
        DbConnection db = new DbConnection(main);
        Video2 saved = new Video2();
        saved.id = VIDEO_1;
        saved.name = "Carnival Parade";
        saved.video_id = VIDEO_1;
        db.saveFavoritedVideo(saved);
        EventBus.getDefault().post(new Global.ItemVideoClicked(db.getFavouritesVideo().get(0), 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        assertEquals("Carnival Parade", text(video.getWindow().getDecorView(), R.id.tv_title));
        awaitPlayed(video);
        RecyclerView favourites = video.findViewById(R.id.rcv_data);
        assertEquals(1, favourites.getAdapter().getItemCount());
        video.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(video).getNextStartedActivity().getAction());
        video.findViewById(R.id.iv_favorite).performClick(); // no longer a favourite
        shadowOf(getMainLooper()).idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) video.findViewById(R.id.tv_no_data).getParent()).getVisibility());
    }
}
