/*
 * Checks QueueManager's position rules on fresh instances rather than the singleton. queueOf(n)
 * makes songs with ids "0" to n-1 and files song_i.wav and starts the queue at index 1. Each test
 * then steps, replaces or removes songs and reads the current item or position.
 */
package com.jalmedor.konkanikantaram.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalmedor.konkanikantaram.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QueueManagerTest {

    private QueueManager queueOf(int size) {
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Song song = new Song();
            song.id = "" + i;
            song.song_file = "song_" + i + ".wav";
            songs.add(song);
        }
        QueueManager queue = new QueueManager();
        queue.addNewQueue(songs, 1);
        return queue;
    }

    @Test
    public void nextAndPreviousWrapAround() {
        QueueManager queue = queueOf(3);
        // From index 1 of 3, next gives 2, next wraps to 0, and previous wraps back to 2.
        queue.nextSong();
        assertEquals("2", queue.getCurrentItem().id);
        queue.nextSong();
        assertEquals("0", queue.getCurrentItem().id);
        queue.prevSong();
        assertEquals("2", queue.getCurrentItem().id);
    }

    @Test
    public void repeatStaysAndShuffleStaysInTheQueue() {
        QueueManager queue = queueOf(3);
        // Repeat keeps the position through both next and previous, so it stays 1.
        queue.setRepeat(true);
        queue.nextSong();
        queue.prevSong();
        assertEquals(1, queue.getPositionCurrentSong());

        queue.setShuffle(true);
        // Shuffled steps are random, so over 20 steps only the range 0 to 2 is checked.
        for (int i = 0; i < 20; i++) {
            queue.nextSong();
            assertTrue(queue.getPositionCurrentSong() >= 0 && queue.getPositionCurrentSong() < 3);
        }
    }

    @Test
    public void newQueueIgnoresAnIndexOutOfRangeAndLastSongIsKept() {
        QueueManager queue = queueOf(2);
        ArrayList<Song> one = new ArrayList<>();
        one.add(new Song());
        // Index 5 lies outside the one-song list: the reported position stays 1 while the current
        // item is that list's only song, and removing it is refused.
        queue.addNewQueue(one, 5);
        assertEquals(1, queue.getPositionCurrentSong());
        assertEquals(one.get(0), queue.getCurrentItem());
        assertFalse(queue.remove(0));
    }

    @Test
    public void removingASongKeepsTheCurrentOneAndTheLastCurrentWrapsToTheFirst() {
        QueueManager queue = queueOf(3);
        // Removing index 0 from [0,1,2] keeps "1" current; next then makes "2" current at index 1
        // of [1,2], and removing it wraps the current song to the first, whose file is song_1.wav.
        assertTrue(queue.remove(0));
        assertEquals("1", queue.getCurrentItem().id);
        queue.nextSong();
        assertTrue(queue.remove(1));
        assertEquals("song_1.wav", queue.getUrlItem());
    }
}
