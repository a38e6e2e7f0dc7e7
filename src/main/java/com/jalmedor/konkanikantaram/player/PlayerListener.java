/*
 * Callback taking a seek position, two time strings and a percentage.
 */
package com.jalmedor.konkanikantaram.player;

public interface PlayerListener {
    void onSeekChanged(int pos, String time, String leng, int percent);
}
