package com.jalmedor.konkanikantaram.main.player;

import android.content.Context;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.QueueManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.regex.Pattern;

/**
 * The lyrics page (fragment_lyrics) of the queue's current song. Timed lyrics (LRC) go to the
 * page's LrcView (getLyrics); plain ones are the page's text (getContent).
 */
public class LyricsVM extends BaseViewModel {

    /**
     * The start of an LRC time tag: 1 to 3 digits of minutes, a colon, 1 or 2 of seconds.
     * "[02:15.30]Line" matches; "[Chorus]" does not.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[\\d{1,3}:\\d{1,2}");

    private Song song;

    public LyricsVM(Context self) {
        super(self);
        // Taken at construction; later changes come only through the two events.
        song = QueueManager.getInstance().getCurrentItem();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.NewSongSelected event) {
        setSong(QueueManager.getInstance().getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemChanged event) {
        setSong(QueueManager.getInstance().getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
    }

    private void setSong(Song song) {
        // Compared by reference: the same object again does not notify, while another object for
        // the same song does.
        if (song != this.song) {
            this.song = song;
            notifyChange();
        }
    }

    public String getLyrics() {
        return song == null ? null : song.lyrics;
    }

    /**
     * Whether the lyrics carry times, so the LrcView shows them.
     */
    public boolean isTimed() {
        // One tag anywhere in the text is enough.
        return getLyrics() != null && TIME_TAG.matcher(getLyrics()).find();
    }

    /**
     * The plain lyrics; empty when they are timed or missing.
     */
    public String getContent() {
        return isTimed() || getLyrics() == null ? "" : getLyrics();
    }
}
