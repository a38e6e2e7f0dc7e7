/*
 * Walks the video tab and the screens it leads to end to end under Robolectric, with a saved user
 * token, a bound MusicService and a set-up MainActivity2 prepared in setUp. Started screens are
 * not launched by the framework: open takes the last started intent, checks its target class and
 * builds that activity itself. Lists are laid out by hand in row so their children exist. Waits
 * poll a condition through await or, for clip playback, through awaitPlayed, which also turns the
 * video's and the service's playback loopers. tearDown resets the static
 * ItemVideosVM.isPlayYoutube flag along with the activity and the service.
 */
package com.jalmedor.konkanikantaram.main.video2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.playvideo.PlayVideoActivity;
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;
import com.jalmedor.konkanikantaram.main.videos.VideoActivity;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * From MainActivity2's video tab against the backend stand-in: the rows, the "more" lists, the
 * player with its list and full screen, the payment gate of a paid video; and a video favourited
 * in the player, listed in the library, played in VideoActivity while the music stays paused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp",
        shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class VideoScreensTest {
    // File URL of the first playlist video; the favourite check looks the video up in the database
    // by this URL.
    private static final String VIDEO_1 = "http://127.0.0.1:18080/files/video_1.wav";

    private MusicService service;
    private ActivityController<MainActivity2> mainController;
    private MainActivity2 main;

    @Before
    public void setUp() {
        Backend.start();
        MediaSessionHost.reset();
        service = MediaSessionHost.bindMusicService();
        // The token is saved before MainActivity2 is built, so every screen sees a signed-in user;
        // no payment is marked for this token.
        UserObj user = new UserObj();
        user.token = "token-demo";
        DataStoreManager.saveUser(user);
        mainController = Robolectric.buildActivity(MainActivity2.class).setup();
        main = mainController.get();
        shadowOf(getMainLooper()).idle(); // connects to MusicService
    }

    // Polls every 10 ms for up to 10 s of wall time, idling the main looper each round so posted
    // callbacks reach the views; on timeout the final assert fails with the condition still false.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out so that its rows exist, and returns row i. */
    private static View row(RecyclerView list, int i) {
        // Uses exact 1080 by 4000 px specs, tall enough for these lists to bind every row;
        // getChildAt gives null when i is past the last bound child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> type) {
        // Robolectric's getNextStartedActivity also removes the intent it returns, so each open
        // consumes one start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the video tab and returns its rows once the stand-in's four have arrived. */
    private RecyclerView videoTab() throws InterruptedException {
        // Sections load asynchronously; the wait is on the adapter's count reaching 4, not on
        // bound children.
        main.findViewById(R.id.video_fragment).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView sections = main.findViewById(R.id.rcv_video);
        await(() -> sections.getAdapter().getItemCount() == 4);
        return sections;
    }

    /** Waits until the screen's player has played its clip to the end, the music service's going on. */
    private void awaitPlayed(Activity screen) throws Exception {
        // The screen's private player field is read by reflection and unwrapped from SuuPlayerImpl
        // to its ExoPlayer.
        Field field = screen.getClass().getDeclaredField("player");
        field.setAccessible(true);
        SimpleExoPlayer player = ((SuuPlayerImpl) field.get(screen)).player;
        // Each round advances main-looper time by 10 ms and runs the video's and the music
        // service's playback loopers, for up to 10 s of wall time; STATE_ENDED shows the clip
        // played through.
        for (long end = System.currentTimeMillis() + 10000;
             player.getPlaybackState() != Player.STATE_ENDED && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            shadowOf(player.getPlaybackLooper()).idle();
            shadowOf(((SuuPlayerImpl) service.mPlayer).player.getPlaybackLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset here; the second test also sets it false before
        // playing.
        ItemVideosVM.isPlayYoutube = false;
        mainController.pause().stop().destroy();
        service.onDestroy();
    }

    @Test
    public void theVideoTabOpensListsPlaysAndAsksPaymentForAPaidVideo() throws Exception {
        // Section 0 holds the categories and section 3 the videos; section 1 is the "Festival
        // Highlights" playlist reused below.
        RecyclerView sections = videoTab();
        assertEquals("Categories", text(row(sections, 0), R.id.tv_name));
        assertEquals("Videos", text(row(sections, 3), R.id.tv_name));
        View playlist = row(sections, 1);
        assertEquals("Festival Highlights", text(playlist, R.id.tv_name));

        // "More" on the playlist opens ListVideoAct, which loads the playlist's 3 videos.
        playlist.findViewById(R.id.tv_more).performClick();
        RecyclerView listed = open(ListVideoAct.class).findViewById(R.id.rcv_video);
        await(() -> listed.getAdapter().getItemCount() == 3);
        // Card index 1 of the categories row opens ListVideoAct for that category, also listing 3
        // videos.
        row(row(sections, 0).findViewById(R.id.rcv_data), 1).performClick(); // the Cooking card
        RecyclerView cooking = open(ListVideoAct.class).findViewById(R.id.rcv_video);
        await(() -> cooking.getAdapter().getItemCount() == 3);
        // "More" on categories lists the 2 categories; tapping the first swaps the same list to
        // its 4 videos and sets the action bar title to the category name.
        row(sections, 0).findViewById(R.id.tv_more).performClick();
        ListVideoAct all = open(ListVideoAct.class);
        RecyclerView categories = all.findViewById(R.id.rcv_video);
        await(() -> categories.getAdapter().getItemCount() == 2);
        row(categories, 0).performClick(); // Festivals: its four videos
        await(() -> categories.getAdapter().getItemCount() == 4);
        assertEquals("Festivals", all.getSupportActionBar().getTitle());

        RecyclerView cards = playlist.findViewById(R.id.rcv_data);
        // The second playlist card shows the VIP badge; with the unpaid token a tap starts no
        // activity and adds the payment bottom sheet fragment instead.
        View paid = row(cards, 1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.img_vip).getVisibility());
        paid.performClick(); // this user has not paid
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BottomPaymentFragment));
        UserObj payer = new UserObj(); // once a subscription is stored, a paid video plays
        payer.token = "token-video-payer";
        DataStoreManager.saveUser(payer);
        // The backend marks the token paid, checkPayment asks for it, and the wait lasts until
        // DataStoreManager reports the payment; only then does the same card start
        // PlayVideoActivity.
        Backend.markPaid(payer.token);
        AppUtil.checkPayment(payer.token);
        await(DataStoreManager::getCheckPayment);
        paid.performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Free card 0 starts another PlayVideoActivity; main is paused and stopped before open
        // builds it from that newest intent.
        row(cards, 0).performClick(); // free
        mainController.pause().stop();
        PlayVideoActivity player = open(PlayVideoActivity.class);
        assertEquals("Carnival Parade", text(player.getWindow().getDecorView(), R.id.tv_title));
        awaitPlayed(player);
        // The player's own list shows the 2 other playlist videos; tapping index 1 changes the
        // title on this same player instance to "Lamp Festival".
        RecyclerView others = player.findViewById(R.id.rcv_data);
        assertEquals(2, others.getAdapter().getItemCount());
        row(others, 1).performClick(); // Lamp Festival, free
        assertEquals("Lamp Festival", text(player.getWindow().getDecorView(), R.id.tv_title));
        awaitPlayed(player);
        ((ViewGroup) player.findViewById(R.id.player_view)).getChildAt(1).performClick(); // full screen
        assertEquals(View.GONE, player.findViewById(R.id.fl_list).getVisibility());
    }

    @Test
    public void aVideoFavouritedInThePlayerPlaysFromTheLibraryWithTheMusicPaused() throws Exception {
        ItemVideosVM.isPlayYoutube = false;
        // Card 0 of the playlist is "Carnival Parade" at VIDEO_1; the favourite click in the
        // player writes it to the favourite-video table, which is checked directly in the
        // database.
        row(row(videoTab(), 1).findViewById(R.id.rcv_data), 0).performClick();
        ActivityController<PlayVideoActivity> playerController = Robolectric.buildActivity(PlayVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        playerController.get().findViewById(R.id.iv_favorite).performClick();
        assertTrue(new DbConnection(main).isFavorited(VIDEO_1, IDatabaseConfig.TABLE_FAVORITE_VIDEO));
        playerController.pause().stop().destroy();

        Song song = new Song(); // music plays when the video is chosen
        song.id = "1";
        song.title = "Devotional Hymn 01";
        song.song_file = "http://127.0.0.1:18080/files/song_1.wav";
        // A one-song queue with repeat on, started by the HomeSongItemClicked event, gets music
        // playing; the wait is on the media controller's state reaching PLAYING.
        QueueManager queue = QueueManager.getInstance();
        queue.addNewQueue(new ArrayList<>(Collections.singletonList(song)));
        queue.setRepeat(true);
        EventBus.getDefault().post(new Global.HomeSongItemClicked());
        MediaControllerCompat music = MediaControllerCompat.getMediaController(main);
        MediaSessionHost.runUntil(service, () -> music.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);

        // The library tab and then its favourite-video list load into framelayout2; the first row
        // is the video favourited above.
        main.findViewById(R.id.library_fragment).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.tv_favorite_video).performClick();
        shadowOf(getMainLooper()).idle();
        View favourite = row(main.findViewById(R.id.framelayout2).findViewById(R.id.rcv_data), 0);
        assertEquals("Carnival Parade", text(favourite, R.id.tv_title));
        // Choosing the favourite must pause the music, and only after that is VideoActivity
        // opened.
        favourite.performClick();
        MediaSessionHost.runUntil(service, () -> music.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        VideoActivity video = open(VideoActivity.class);
        mainController.pause().stop();
        assertEquals("Carnival Parade", text(video.getWindow().getDecorView(), R.id.tv_title));
        // The clip plays to its end while the music's state stays PAUSED, so video playback never
        // resumes the music.
        awaitPlayed(video);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, music.getPlaybackState().getState());
        RecyclerView favourites = video.findViewById(R.id.rcv_data);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // Share starts a chooser intent rather than any specific target.
        video.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(video).getNextStartedActivity().getAction());
        // Unfavouriting from VideoActivity empties its list, and the parent of tv_no_data becomes
        // visible.
        video.findViewById(R.id.iv_favorite).performClick(); // no longer a favourite
        shadowOf(getMainLooper()).idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) video.findViewById(R.id.tv_no_data).getParent()).getVisibility());
    }
}
