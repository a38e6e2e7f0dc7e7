/*
 * Holds one current Song and a favourite flag read from the favourites table. setSong is the
 * single place that refreshes both and notifies the bindings; the constructor, both event handlers
 * and onResume all go through it. The click handlers do nothing while there is no song. The
 * favourite button writes to the table and then flips the cached flag rather than reading the
 * table again. Registering with EventBus in the constructor is paired with unregistering in
 * onDestroyView.
 */
package com.jalmedor.konkanikantaram.main.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.download.DownloadSongManager;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The now-playing page (fragment_now_playing) and the song's details (activity_song_detail): the
 * queue's current song, followed through the queue's and the service's events. Favourite keeps
 * the song in the favourites table, download hands it to DownloadSongManager, share sends its
 * link.
 */
public class NowPlayingVM extends BaseViewModel {

    /**
     * Null when the queue has no current item; the getters then give empty text, a null image or a
     * zero rating.
     */
    private Song song;
    /**
     * Cached result of looking song.id up in TABLE_FAVORITE; false whenever there is no song.
     */
    private boolean favorite;

    public NowPlayingVM(Context self) {
        super(self);
        // The first state is read before registering, so the page starts filled even if no event
        // ever comes.
        setSong(QueueManager.getInstance().getCurrentItem());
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

    /**
     * The favourite state may have changed on another screen meanwhile.
     */
    @Override
    public void onResume() {
        setSong(QueueManager.getInstance().getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
    }

    private void setSong(Song song) {
        this.song = song;
        // The && short-circuits, so a null song never opens a DbConnection; each other call opens
        // a new one.
        favorite = song != null && new DbConnection(self).isFavorited(song.id, IDatabaseConfig.TABLE_FAVORITE);
        // notifyChange refreshes every bound property at once, the favourite icon included.
        notifyChange();
    }

    public Song getSong() {
        return song;
    }

    public String getName() {
        return song == null ? "" : song.getTitle();
    }

    public String getSinger() {
        return song == null ? "" : song.getMusicArtists();
    }

    public String getImage() {
        return song == null ? null : song.image;
    }

    public String getDescription() {
        return song == null ? "" : song.description;
    }

    public String getViews() {
        return song == null ? "" : self.getString(R.string.format_views, song.count_views);
    }

    public float getRate() {
        return song == null ? 0 : song.count_rates;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void onClickFavorite(View view) {
        if (song == null) {
            return;
        }
        DbConnection db = new DbConnection(self);
        // Branches on the cached flag, not on the table; onResume brings the flag back in line
        // with changes made elsewhere.
        if (favorite) {
            db.unFavorite(song.id, IDatabaseConfig.TABLE_FAVORITE);
            AppUtil.showToast(self, R.string.msg_removed_favorite);
        } else {
            db.saveFavorited(song);
            AppUtil.showToast(self, R.string.msg_added_favorite);
        }
        // Flipped only after the table write, so the next tap does the opposite; notifyChange
        // redraws the icon.
        favorite = !favorite;
        notifyChange();
    }

    /**
     * The manager lives as long as the app, so it gets the application's context.
     */
    public void onClickDownload(View view) {
        if (song != null) {
            DownloadSongManager.getInstance(self.getApplicationContext()).download(song);
        }
    }

    public void onClickShare(View view) {
        if (song == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, song.getTitle());
        // The shared text is the title, a spaced dash, then the song's url.
        intent.putExtra(Intent.EXTRA_TEXT, song.getTitle() + " - " + song.song_url);
        // The chooser asks the user for the target app each time instead of using a remembered
        // default.
        self.startActivity(Intent.createChooser(intent, self.getString(R.string.share_song)));
    }
}
