/*
 * Routes a framework MediaController to the MediaSession it was built for, using static maps keyed
 * by session token that the three shadows share. The Session shadow records a session when its
 * callback is set. It stores metadata unless it is null, passes the metadata to the callbacks of
 * controllers on the same token, and adds a HISTORY line for each playback state; each step then
 * calls the real method through SessionReflector. The Controller and Controls shadows look the
 * session up by token and call its hidden dispatch methods with this app as the caller. A session
 * is reachable only after setCallback, and reset must run before each test because the maps are
 * static.
 */
package com.jalmedor.konkanikantaram.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;

import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test host: stands in for the system's media session service, which Robolectric leaves out (its
 * framework MediaController reaches no session). A controller built from a session's token reads that
 * session's metadata and hears when it changes, and its transport controls and media buttons reach
 * the session's callback as system_server hands them over; {@link #HISTORY} keeps each state the
 * session published with its metadata then. Also the rest of the host's part for MusicService:
 * binding it for MediaBrowserCompat and idling the loopers. Tests name the shadows in
 * {@code @Config(shadows = ...)}.
 */
public final class MediaSessionHost {
    /**
     * Filled only by Session.setCallback, so transport controls and media buttons reach a session
     * only once its callback is set.
     */
    private static final Map<MediaSession.Token, MediaSession> SESSIONS = new ConcurrentHashMap<>();
    /**
     * Latest non-null metadata per session token, read by Controller.getMetadata and by the
     * HISTORY line that each playback state adds.
     */
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new ConcurrentHashMap<>();
    /**
     * Controller shadows that registered a callback; setMetadata walks this list, and
     * copy-on-write lets that walk use a snapshot while another controller registers.
     */
    private static final List<Controller> CONTROLLERS = new CopyOnWriteArrayList<>();
    /** "state title duration" for each playback state the sessions set, in order. */
    public static final List<String> HISTORY = Collections.synchronizedList(new ArrayList<>());

    /** Forgets the sessions of earlier tests. */
    public static void reset() {
        // The four collections are static and outlive a test; MusicServiceTest calls this before
        // binding, so HISTORY then holds only the new session's states.
        SESSIONS.clear();
        METADATA.clear();
        HISTORY.clear();
        CONTROLLERS.clear();
    }

    /** Binds MusicService for MediaBrowserCompat and returns it. */
    public static MusicService bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate; onBind with the SERVICE_INTERFACE action gives the browser
        // binder, and registering it under MusicService's component name makes the shadow
        // application return it to bindService for that component.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        shadowOf(getMainLooper()).idle();
        return service;
    }

    /** Idles the main looper in 10 ms steps, and the player's looper after each, until done (10 s at most). */
    public static void runUntil(MusicService service, BooleanSupplier done) throws InterruptedException {
        // The 10 s limit is real time, while each pass moves the main looper's simulated clock by
        // 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            // done is tested right after the main looper runs and before the deadline check, so a
            // condition met on the last pass still returns; past the deadline the assertion fails
            // and prints HISTORY.
            if (done.getAsBoolean()) return;
            assertTrue("timed out; session history " + HISTORY, System.currentTimeMillis() < end);
            // Idling the main looper does not run tasks posted to the player's playback looper, so
            // that looper is idled too; this cast requires mPlayer to be a SuuPlayerImpl.
            shadowOf(((SuuPlayerImpl) service.mPlayer).player.getPlaybackLooper()).idle();
            // The short real sleep lets threads that no looper idling drives make progress between
            // passes.
            Thread.sleep(2);
        }
    }

    /**
     * The RemoteUserInfo that each dispatch names as its caller: this app's own package, pid and
     * uid.
     */
    private static RemoteUserInfo caller() {
        return new RemoteUserInfo(RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
    }

    private static SessionReflector session(MediaController controller) {
        return reflector(SessionReflector.class, SESSIONS.get(controller.getSessionToken()));
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject private MediaSession real;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            SESSIONS.put(real.getSessionToken(), real);
            reflector(SessionReflector.class, real).setCallback(callback, handler);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Null is forwarded and reported to controllers but not stored, so METADATA keeps the
            // previous entry.
            if (metadata != null) METADATA.put(real.getSessionToken(), metadata);
            reflector(SessionReflector.class, real).setMetadata(metadata);
            // Callbacks run directly on the thread calling setMetadata, not posted to the handler
            // they registered with; only controllers built from this session's token hear it.
            for (Controller controller : CONTROLLERS) {
                if (!real.getSessionToken().equals(controller.real.getSessionToken())) continue;
                for (MediaController.Callback callback : controller.getCallbacks()) callback.onMetadataChanged(metadata);
            }
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            // Example: STATE_PLAYING (3) after metadata titled "Devotional Hymn 01" with duration
            // 1500 adds "3 Devotional Hymn 01 1500"; with no metadata stored the line is just "3".
            // The line uses whatever metadata was set last, so setMetadata has to come before
            // setPlaybackState for the title to match.
            MediaMetadata m = METADATA.get(real.getSessionToken());
            HISTORY.add(state.getState() + (m == null ? "" : " " + m.getString(MediaMetadata.METADATA_KEY_TITLE)
                    + " " + m.getLong(MediaMetadata.METADATA_KEY_DURATION)));
            reflector(SessionReflector.class, real).setPlaybackState(state);
        }

    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject private MediaController real;

        @Implementation
        @Override
        protected MediaMetadata getMetadata() {
            // Prefers the metadata the session last stored for this token and falls back to the
            // shadow's own value when there is none.
            MediaMetadata m = METADATA.get(real.getSessionToken());
            return m != null ? m : super.getMetadata();
        }

        @Implementation
        @Override
        protected void registerCallback(MediaController.Callback callback, Handler handler) {
            super.registerCallback(callback, handler);
            // The controller is added once however many callbacks it registers, so setMetadata
            // does not call its callbacks twice.
            if (!CONTROLLERS.contains(this)) CONTROLLERS.add(this);
        }

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            // Wraps the key in an ACTION_MEDIA_BUTTON intent under EXTRA_KEY_EVENT, the form the
            // session's media-button dispatch takes; true is returned whatever the session does
            // with it.
            session(real).dispatchMediaButton(caller(),
                    new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event));
            return true;
        }
    }

    /**
     * TransportControls is an inner class of MediaController, so its enclosing controller sits in
     * the synthetic field this$0, which session() reads to find the session by token.
     */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @RealObject private Object real;

        private SessionReflector session() {
            return MediaSessionHost.session(ReflectionHelpers.getField(real, "this$0"));
        }

        @Implementation
        protected void play() {
            session().dispatchPlay(caller());
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            session().dispatchPlayFromMediaId(caller(), mediaId, extras);
        }

        @Implementation
        protected void pause() {
            session().dispatchPause(caller());
        }

        @Implementation
        protected void skipToNext() {
            session().dispatchNext(caller());
        }

        @Implementation
        protected void skipToPrevious() {
            session().dispatchPrevious(caller());
        }

        @Implementation
        protected void seekTo(long pos) {
            session().dispatchSeekTo(caller(), pos);
        }
    }

    @ForType(MediaSession.class)
    public interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);

        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setPlaybackState(PlaybackState state);

        void dispatchPlay(RemoteUserInfo caller);

        void dispatchPlayFromMediaId(RemoteUserInfo caller, String mediaId, Bundle extras);

        void dispatchPause(RemoteUserInfo caller);

        void dispatchNext(RemoteUserInfo caller);

        void dispatchPrevious(RemoteUserInfo caller);

        void dispatchSeekTo(RemoteUserInfo caller, long pos);

        void dispatchMediaButton(RemoteUserInfo caller, Intent mediaButtonIntent);
    }
}
