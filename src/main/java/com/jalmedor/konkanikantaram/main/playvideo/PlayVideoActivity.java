/*
 * Reads the chosen video and its source list from the intent before any view is bound. It then
 * binds the layout and builds a VideoPlayVM for the other-videos list and a SuuPlayerImpl on the
 * player view. play() is the one path that switches video: it sets the title, description and
 * star, rebuilds the list without the current url, and prepares the player. Taps on the list
 * arrive as Global.VideoItemClicked events on EventBus, received only between onStart and onStop,
 * and pass a payment check before play. Favourites live in TABLE_FAVORITE_VIDEO, keyed by url.
 */
package com.jalmedor.konkanikantaram.main.playvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.AbstractActivity;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.SingleAdapter;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.databinding.ActivityPlayVideoBinding;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.payment.IPayement;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.main.video2.ObjVideo;
import com.jalmedor.konkanikantaram.main.video2.VideoPlayVM;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoVM;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayer;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;
import com.jalmedor.konkanikantaram.util.AppUtil;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays a video of the video tab: the extra "PREF_KEY_DATA" holds a Bundle with the ObjVideo
 * ("PREF_KEY_OBJECT") and the list it came from ("PREF_KEY_DATA_LIST"), as VideoFrag and
 * AdapterMore send it. The other videos of that list are shown below the player; a tap plays that
 * one (a paid one only once paid, as in VideoFrag).
 */
public class PlayVideoActivity extends BaseActivity implements SuuPlayer.EventListener {

    /**
     * The video now shown; play() replaces it, and the favourite helpers read it.
     */
    private ObjVideo video;
    /**
     * The full list from the intent, left unchanged; play() filters a copy of it each time.
     */
    private ArrayList<ObjVideo> arrVideo;
    private ActivityPlayVideoBinding binding;
    private VideoPlayVM viewModel;
    private SuuPlayerImpl player;
    private DbConnection dbConnection;

    @Override
    protected ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void onPrepareCreateView() {
    }

    @Override
    protected void initBeforeChildView() {
        super.initBeforeChildView();
        // The intent must carry this bundle; its entries are read here, before initView, because
        // the view model is built from the video.
        Bundle bundle = getIntent().getBundleExtra("PREF_KEY_DATA");
        video = bundle.getParcelable("PREF_KEY_OBJECT");
        arrVideo = bundle.getParcelableArrayList("PREF_KEY_DATA_LIST");
        dbConnection = new DbConnection(this);
    }

    @Override
    protected void initView() {
        // Binds the layout already set as the content view (first child of the content frame)
        // instead of inflating a second copy.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        viewModel = new VideoPlayVM(self, video);
        binding.setViewModel(viewModel);
        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        binding.rcvData.setAdapter(new SingleAdapter(self, R.layout.item_video_playlist, viewModel.getListData(),
                VideoVM.class));
        binding.ivFavorite.setOnClickListener(v -> onClickFavorite());
        player = new SuuPlayerImpl(self, binding.playerView);
        // Only onFullScreen acts on these events; the other callbacks are empty.
        player.addEventListener(this);
    }

    @Override
    protected void onViewCreated() {
        // The first play runs once the views exist, since play() writes to the binding and the
        // player.
        play(video);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws when an object registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, the screen ignores list taps; the player is only paused here and is
        // released in onDestroy.
        EventBus.getDefault().unregister(this);
        player.pause();
    }

    @Override
    protected void onDestroy() {
        player.releasePlayer();
        super.onDestroy();
    }

    /**
     * Plays the video and lists the others of its list.
     */
    private void play(ObjVideo item) {
        video = item;
        binding.tvTitle.setText(video.getName());
        binding.tvDescription.setText(video.getDescription());
        updateFavorite();
        ArrayList<ObjVideo> others = new ArrayList<>();
        for (ObjVideo objVideo : arrVideo) {
            // With the list A, B, C and B playing, the rows become A and C; entries sharing B's
            // url are all left out.
            if (!video.getUrl().equals(objVideo.getUrl())) others.add(objVideo);
        }
        viewModel.setListData(others);
        binding.rcvData.getAdapter().notifyDataSetChanged();
        player.prepare(video.getUrl(), SuuPlayer.TYPE_OTHER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.VideoItemClicked event) {
        ObjVideo item = event.type;
        // The stored user must exist here, since its token is read.
        AppUtil.checkPayment(DataStoreManager.getUser().getToken());
        // A paid video (isFree 0) with no recorded payment opens the payment sheet; a free or
        // already paid one plays at once.
        if (item.getIsFree() == 0 && !DataStoreManager.getCheckPayment()) {
            BottomPaymentFragment paymentFragment = new BottomPaymentFragment(new IPayement() {
                @Override
                public void onPayment(String type) {
                    // Any payment choice opens the subscription list; the type is not used.
                    startActivity(new Intent(self, ListSubscribeActivity.class));
                }
            });
            paymentFragment.show(getSupportFragmentManager(), paymentFragment.getTag());
        } else {
            play(item);
        }
    }

    /**
     * A favourite is kept as a Video2 keyed by the video's address (ObjVideo has no id), which
     * is also the file VideoActivity plays.
     */
    private Video2 toVideo2(ObjVideo item) {
        Video2 video2 = new Video2();
        // id, video_id and url all take the address, so the favourites lookup and removal by url
        // match this row.
        video2.id = item.getUrl();
        video2.name = item.getName();
        video2.image = item.getImage();
        video2.description = item.getDescription();
        video2.video_id = item.getUrl();
        video2.url = item.getUrl();
        return video2;
    }

    private void updateFavorite() {
        // Reads the table each time rather than keeping a flag, so the star always matches what is
        // stored.
        boolean isFavorited = dbConnection.isFavorited(video.getUrl(), IDatabaseConfig.TABLE_FAVORITE_VIDEO);
        binding.ivFavorite.setImageResource(isFavorited
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    private void onClickFavorite() {
        // Checks the table again instead of the icon, so the toggle acts on what is stored.
        if (dbConnection.isFavorited(video.getUrl(), IDatabaseConfig.TABLE_FAVORITE_VIDEO)) {
            dbConnection.unFavorite(video.getUrl(), IDatabaseConfig.TABLE_FAVORITE_VIDEO);
        } else {
            dbConnection.saveFavoritedVideo(toVideo2(video));
        }
        updateFavorite();
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Full screen gives the player the whole window; leaving it brings back the details and list.
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            player.hideSystemUi();
        } else {
            // Undoes hideSystemUi by making the system bars visible on the player view again.
            binding.playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        int visibility = isFullScreen ? View.GONE : View.VISIBLE;
        binding.llInfo.setVisibility(visibility);
        binding.flList.setVisibility(visibility);
    }
}
