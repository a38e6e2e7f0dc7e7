/*
 * Keeps the ordered list of Songs to play and the index of the current one, shared through a
 * single instance. Additions post Global.ItemChanged on the EventBus and call the one registered
 * listener, which MusicService uses to refresh its session. nextSong and prevSong move the index,
 * with shuffle taking precedence over repeat, and getCurrentItem reads it back, pulling an index
 * past the end back to 0.
 */
package com.jalmedor.konkanikantaram.player;

import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Song;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class QueueManager {
    private static final String TAG = QueueManager.class.getSimpleName();
    private int mCurrentIndex;
    private ArrayList<Song> mPlayingQueue;
    public boolean isShuffle = false, isRepeat = false;
    private IQueueChangeListener listener;

    public interface IQueueChangeListener {
        void onItemSet();
    }

    private static QueueManager instance;

    /**
     * Created on the first call and returned after that; the public constructor can still make
     * separate instances.
     */
    public static QueueManager getInstance() {
        if (instance == null) {
            instance = new QueueManager();

        }
        return instance;
    }

    public void nextSong() {
        // Shuffle picks any index, possibly the current one, and wins over repeat; repeat alone
        // keeps the index; otherwise the index wraps, so in a queue of 3, index 2 goes to 0.
        // Shuffle on an empty queue throws, since Random.nextInt rejects 0.
        if (isShuffle) {
            setPosCurrentSongRandom();
        } else if (!isRepeat) {

            if (getPositionCurrentSong() < getLastIndexSong()) {
                mCurrentIndex++;
            } else {
                setFirstIndexSong();
            }

        }

    }

    public void prevSong() {
        if (isShuffle) {
            setPosCurrentSongRandom();
        } else if (!isRepeat) {

            // Wraps backwards: in a queue of 3, index 0 goes to 2.
            if (getPositionCurrentSong() > 0) {
                mCurrentIndex--;
            } else {
                setLastIndexSong();
            }

        }
    }

    public boolean remove(int position) {
        // The last remaining item is never removed. An item before the current one moves the index
        // back with it; removing the current last item leaves the index past the end until
        // getCurrentItem resets it.
        if (mPlayingQueue.size() > 1) {
            mPlayingQueue.remove(position);
            if (position < mCurrentIndex) mCurrentIndex--;
            return true;
        }
        return false;
    }

    public void clear() {
        // Keeps the same list object and does not reset the index.
        if (mPlayingQueue != null) {
            mPlayingQueue.clear();
        }
    }

    public void addToQueue(final Song song) {

        getPlayingQueue().add(song);
        // Listeners are told after the songs are in, so they can read the current item.
        notifyChange();
    }

    public void addToQueue(final ArrayList<Song> songs) {
        getPlayingQueue().addAll(songs);
        notifyChange();
    }

    public void addNewQueue(Song song) {
        clear();
        addToQueue(song);
        setCurrentQueueIndex(0);
    }

    public void addNewQueue(ArrayList<Song> responses) {
        addNewQueue(responses, 0);
    }

    public void addNewQueue(ArrayList<Song> responses, int positionInData) {
        clear();
        addToQueue(responses);
        // The index is set only after addToQueue has notified, so the listener sees the old index,
        // pulled back to 0 by getCurrentItem if it is past the end.
        setCurrentQueueIndex(positionInData);
    }

    private void notifyChange() {
        EventBus.getDefault().post(new Global.ItemChanged());
        if (listener != null) listener.onItemSet();
    }

    private void setCurrentQueueIndex(int pos) {
        // Out-of-range positions are ignored and the old index stays; position 5 in a list of 3
        // keeps it.
        if (pos >= 0 && pos < mPlayingQueue.size()) {
            mCurrentIndex = pos;

        }
    }

    public QueueManager() {


    }

    public boolean isShuffle() {
        return isShuffle;
    }

    public void setShuffle(boolean shuffle) {
        isShuffle = shuffle;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public int getPositionCurrentSong() {
        return mCurrentIndex;

    }

    public void setLastIndexSong() {
        mCurrentIndex = mPlayingQueue.size() - 1;
    }

    public void setFirstIndexSong() {
        mCurrentIndex = 0;
    }

    public void setPosCurrentSongRandom() {

        Random r = new Random();

        mCurrentIndex = r.nextInt(mPlayingQueue.size());
    }

    public void setPositionCurrentItem(int i) {
        // No range check: an index past the end is reset to 0 by getCurrentItem, but a negative
        // one makes its get throw IndexOutOfBoundsException.
        mCurrentIndex = i;
    }

    public int getLastIndexSong() {
        return mPlayingQueue.size() - 1;
    }

    public void setPlayingQueue(ArrayList<Song> playingQueue) {
        // Uses the given list itself and leaves the index as it was.
        this.mPlayingQueue = playingQueue;
    }

    public ArrayList<Song> getPlayingQueue() {
        // Created lazily, so adds work before any queue has been set.
        if (mPlayingQueue == null) {
            mPlayingQueue = new ArrayList<>();
        }
        return mPlayingQueue;
    }

    public Song getCurrentItem() {
        if (getPlayingQueue().size() > 0) {
            // With 2 songs and index 2, this reads the first song and stores index 0.
            if (mCurrentIndex >= getPlayingQueue().size()) {
                mCurrentIndex = 0;
            }
            Log.e(TAG, "" + mCurrentIndex);
            return getPlayingQueue().get(mCurrentIndex);
        } else {
            return null;
        }

    }

    public MediaMetadataCompat getMetadataCurrentItem(long duration) {
        // Each key calls getCurrentItem again; an empty queue returns null there, so this throws
        // NullPointerException.
        return new MediaMetadataCompat.Builder()

                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getCurrentItem().id)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, getCurrentItem().title)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, getCurrentItem().title)
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, getCurrentItem().image)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, getCurrentItem().image)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, getCurrentItem().getNameSinger())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getCurrentItem().nameSinger)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build();
    }


    public String getUrlItem() {
        // Also throws NullPointerException on an empty queue.
        return getCurrentItem().song_file;
    }


    public IQueueChangeListener getListener() {
        return listener;
    }

    public void setListener(IQueueChangeListener listener) {
        this.listener = listener;
    }


}
