/*
 * Plays the Video2 passed in the launching intent in a SuuPlayerView that initView adds into the
 * youtubeplayerfragment container. It shows the video's title, description and favourite star, and
 * lists the favourite videos from DbConnection below it. play is the one place that switches the
 * current video, both on creation and from onNewIntent. It needs binding, dbConnection and player,
 * so it can run only after initBeforeChildView and initView have set them. The favourite button
 * rewrites the favourite table and then reloads the list, so the star and the list agree.
 */
package com.jalmedor.konkanikantaram.main.videos;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.AbstractActivity;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.SingleAdapter;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.databinding.BaseListYtBinding;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayer;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a favourite video (the Video2 in the extras' "PREF_KEY_OBJECT", as MainActivity2 sends
 * it) with its name, description, favourite and share buttons, and the favourite videos below
 * it. A tap on one of them goes through MainActivity2 again and arrives in onNewIntent.
 */
public class VideoActivity extends BaseActivity implements SuuPlayer.EventListener {

    private Video2 video;
    private BaseListYtBinding binding;
    private BaseViewModelList viewModel;
    private SuuPlayerView playerView;
    private SuuPlayerImpl player;
    private DbConnection dbConnection;
    /**
     * Height of the player container, saved on entering full screen and put back on leaving it; 0
     * until full screen is first entered.
     */
    private int playerHeight;

    @Override
    protected ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout._base_list_yt;
    }

    @Override
    protected void onPrepareCreateView() {
    }

    @Override
    protected void initBeforeChildView() {
        super.initBeforeChildView();
        video = getIntent().getParcelableExtra(Constant.PREF_KEY_OBJECT);
        dbConnection = new DbConnection(this);
    }

    @Override
    protected void initView() {
        // Binds to the first child of the window's content frame, the root of the _base_list_yt
        // layout.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The favourite videos, read again whenever the favourite button changes them.
        viewModel = new BaseViewModelList(self) {
            @Override
            public void getData(int currentPage) {
                // The whole table is read at once, whatever the page, so load more is marked ended
                // straight away.
                setListData(dbConnection.getFavouritesVideo());
                setIsEndedLoadMore();
            }
        };
        binding.setViewModel(viewModel);
        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        binding.rcvData.setAdapter(new SingleAdapter(self, R.layout.item_videos_yt, viewModel.getListData(),
                ItemVideosVM.class));
        // This screen has no playlist action.
        binding.ivPlaylist.setVisibility(View.GONE);
        binding.ivFavorite.setOnClickListener(v -> onClickFavorite());
        binding.ivShare.setOnClickListener(v -> share(self, video));

        playerView = new SuuPlayerView(self);
        binding.youtubeplayerfragment.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new SuuPlayerImpl(self, playerView);
        // The player then calls this activity's onPlaying and onFullScreen.
        player.addEventListener(this);
    }

    @Override
    protected void onViewCreated() {
        viewModel.getData(1);
        // getData fills the list before returning, so the adapter can be told right away.
        binding.rcvData.getAdapter().notifyDataSetChanged();
        play(video);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the video now playing instead of the first one.
        setIntent(intent);
        // The same activity instance switches to the new video, and prepare loads its url into the
        // existing player.
        play(intent.getParcelableExtra(Constant.PREF_KEY_OBJECT));
    }

    private void play(Video2 item) {
        video = item;
        binding.tvTitle.setText(video.name);
        binding.tvDescription.setText(video.description);
        updateFavorite();
        player.prepare(video.url, SuuPlayer.TYPE_OTHER);
    }

    private void updateFavorite() {
        // Asked again each time, so the star follows the table rather than a stored flag.
        binding.ivFavorite.setImageResource(dbConnection.isFavorited(video.id, IDatabaseConfig.TABLE_FAVORITE_VIDEO)
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    private void onClickFavorite() {
        // Toggles: a favourited video is removed, and any other is saved.
        if (dbConnection.isFavorited(video.id, IDatabaseConfig.TABLE_FAVORITE_VIDEO)) {
            dbConnection.unFavorite(video.id, IDatabaseConfig.TABLE_FAVORITE_VIDEO);
        } else {
            // saveFavoritedVideo stores video_id in the url column: the file this screen plays.
            video.video_id = video.url;
            dbConnection.saveFavoritedVideo(video);
        }
        updateFavorite();
        // Reloads the favourites so the list below shows the change just made.
        viewModel.getData(1);
        binding.rcvData.getAdapter().notifyDataSetChanged();
    }

    /**
     * Offers the video's name and address to the apps that share text.
     */
    public static void share(Context context, Video2 video) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, video.name);
        // Name and url on two lines, e.g. name Intro and url u give the text Intro, a line break,
        // then u.
        intent.putExtra(Intent.EXTRA_TEXT, video.name + "\n" + video.url);
        // The chooser is always shown, titled with the share string, even when only one app could
        // take the text.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback once the screen is no longer visible; the player is kept for when it
        // returns.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity goes away.
        player.releasePlayer();
        // The music may be resumed again (MainActivity2.actionPlayPause).
        ItemVideosVM.isPlayYoutube = false;
        super.onDestroy();
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onPlaying() {
        // Pauses the music while the video plays.
        EventBus.getDefault().post(new Global.YoutubePlayPauseAudio(true));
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
        ViewGroup.LayoutParams params = binding.youtubeplayerfragment.getLayoutParams();
        if (isFullScreen) {
            // Saved before MATCH_PARENT overwrites it, so leaving full screen restores the exact
            // height.
            playerHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            player.hideSystemUi();
        } else {
            params.height = playerHeight;
            // Brings the system bars back after hideSystemUi.
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // Setting the params again makes the container lay out with the new height.
        binding.youtubeplayerfragment.setLayoutParams(params);
        // Full screen hides both the description and the list's parent, and leaving it shows both
        // again.
        int visibility = isFullScreen ? View.GONE : View.VISIBLE;
        binding.llDescription.setVisibility(visibility);
        ((View) binding.rcvData.getParent()).setVisibility(visibility);
    }
}
