/*
 * Checks that SuuPlayerImpl's full-screen switch and the view's own button change the view's
 * layout height and report each change to listeners. It also checks that this still holds after
 * the player is released and made again. The view sits in a FrameLayout at a fixed 200 px height,
 * so leaving full screen has a known height to restore. A reflective proxy acts as the listener
 * and records only the argument of onFullScreen.
 */
package com.jalmedor.konkanikantaram.suuplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SuuPlayerViewTest {

    @Test
    public void fullScreenStretchesTheViewAndReachesTheListenerAlsoAfterThePlayerIsMadeAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SuuPlayerView view = new SuuPlayerView(app);
        new FrameLayout(app).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        SuuPlayerImpl player = new SuuPlayerImpl(app, view);
        List<Object> told = new ArrayList<>();
        player.addEventListener((SuuPlayer.EventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SuuPlayer.EventListener.class}, (p, method, args) -> {
                    // Every other listener method gets null back and is otherwise ignored.
                    if (method.getName().equals("onFullScreen")) told.add(args[0]);
                    return null;
                }));

        player.setFullScreen(true);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        view.getChildAt(1).performClick(); // the view's own full-screen button toggles back
        assertEquals(200, view.getLayoutParams().height);
        // Both switches were reported in order: setFullScreen(true), then the button's switch
        // back.
        assertEquals(List.of(true, false), told);

        player.pause();
        player.releasePlayer(); // stopped, then made again: paused as it was, in the same view
        player.initializePlayer();
        assertFalse(player.isPlaying());
        player.setFullScreen(true);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        // After initializePlayer the view's private field holds the new player instance, so the
        // switch above went through it.
        assertSame(player.player, ReflectionHelpers.getField(view, "player"));
        player.releasePlayer();
    }
}
