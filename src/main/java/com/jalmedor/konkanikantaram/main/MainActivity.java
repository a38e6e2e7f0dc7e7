/*
 * Builds the app's main screen: a base screen, two stacked overlay containers for screens pushed
 * from the drawer, the search item and EventBus messages, and a sliding now-playing panel with a
 * two-page pager. Playback runs through a MediaBrowserCompat connected to MusicService in onStart.
 * Its onConnected callback creates a MediaControllerCompat whose callback feeds
 * updatePlaybackState, updateDuration and updateMediaDescription. While playing, a single-thread
 * scheduler posts updateProgress to the main thread every second to move the seek bar.
 * initViewPlayer must run before onStart, because it creates the browser that onStart connects;
 * onStop unregisters and disconnects, and onDestroy stops the scheduler. A back press unwinds the
 * drawer, the panel, the slide-up overlay, the second overlay, and then offers the rating dialog.
 */
package com.jalmedor.konkanikantaram.main;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.jalmedor.konkanikantaram.AppController;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleFragment;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.base.view.ToolbarNavActivity;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.listener.IOnFragmentNavListener;
import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.main.album.AllAlbumByFragment;
import com.jalmedor.konkanikantaram.main.category.AllCategoryFragment;
import com.jalmedor.konkanikantaram.main.category.MusicByCategoryFragment;
import com.jalmedor.konkanikantaram.main.detail.AlbumFragment;
import com.jalmedor.konkanikantaram.main.downloaded.DownloadedFileFragment;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteSongFragment;
import com.jalmedor.konkanikantaram.main.home.HomeFragment;
import com.jalmedor.konkanikantaram.main.localmusic.LocalMusicFragment;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.player.ItemSongQueueVM;
import com.jalmedor.konkanikantaram.main.player.NowPlayingFragment;
import com.jalmedor.konkanikantaram.main.player.QueueSongVM;
import com.jalmedor.konkanikantaram.main.profile.MyAccountMyInfoFragment;
import com.jalmedor.konkanikantaram.main.search.SearchFragment;
import com.jalmedor.konkanikantaram.main.settings.SettingsVM;
import com.jalmedor.konkanikantaram.model.Category;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.network1.MyProgressDialog;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AdsUtil;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.BindingUtil;
import com.jalmedor.konkanikantaram.util.DialogUtil;
import com.jalmedor.konkanikantaram.util.ImageUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A view keeps only the last click listener set on it, so onClick receives taps from just the
 * back, repeat, shuffle and action buttons; the play, previous and next buttons are given their
 * own listeners later in initViewPlayer.
 */
public class MainActivity extends ToolbarNavActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public static final String LOG_OUT = "LOG_OUT";
    /**
     * The seek bar poll fires its first tick 100 ms after scheduleSeekbarUpdate and then one every
     * 1000 ms; both values are in milliseconds, as TimeUnit.MILLISECONDS is passed with them.
     */
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private static final long PROGRESS_UPDATE_INTERVAL = 1000;
    /**
     * Each screen tag is passed three times, as the fragment tag, the back stack name and the
     * value held in tagFragment2Current or tagFragment3Current, so removeScreen2 and removeScreen3
     * can find the fragment again by the same string.
     */
    private static final String TAG_FRAG_SEARCH = "TAG_FRAG_SEARCH";
    private static final String TAG_LOCAL_MUSIC = "TAG_LOCAL_MUSIC";
    private static final String TAG_MUSIC_BY_CATEGORY = "TAG_MUSIC_BY_CATEGORY";
    private static final String TAG_MUSIC_ALL_CATEGORY = "TAG_MUSIC_ALL_CATEGORY";
    private static final String TAG_MUSIC_ALL_ALBUM = "TAG_MUSIC_ALL_ALBUM";
    private static final String TAG_AlBUM = "TAG_AlBUM";
    private static final String TAG_PROFILE = "TAG_PROFILE";
    private static final String TAG_DOWNLOADED_FILE = "TAG_DOWNLOADED_FILE";
    private static final String TAG_FAVORITE = "TAG_FAVORITE";
    /**
     * Picks the fragment switchScreen builds and the menu switchMenu inflates; being private and
     * set nowhere else in this class, it stays FRAGMENT_HOME.
     */
    private FragmentPosition mCurFragSeleted = FragmentPosition.FRAGMENT_HOME;
    /**
     * Null until onCreateOptionsMenu runs, and switchMenu does nothing while it is null.
     */
    private Menu mMenu;
    private AdView adsView;

    private Fragment mCurrenFragment;

    /**
     * Tag of the screen shown in content_second, or empty when none is shown; checkAndBackScreen
     * decides what a back press closes by testing it for emptiness.
     */
    private String tagFragment2Current = "";

    /**
     * Tag of the screen shown in content_slide_up, or empty when none is shown; this layer is
     * checked before content_second, so a back press closes it first.
     */
    private String tagFragment3Current = "";

    public Toolbar getToolbar() {
        return toolbar;
    }

    private CircleIndicator circleIndicator;

    //player
    private ImageView btnPlayFooter;

    private ImageButton btnBackPlayer, btnActionPlayer;
    private TextView tvArtists;
    private TextView tvTitlePlayer;
    private SeekBar seekBarPlayMusic;
    private TextView tvStartTime, tvEndTime;
    private ImageButton btnShuffer, btnPrev, btnPlay, btnRepeat, btnNext;
    private ImageButton btnPrevBottom, btnNextBottom;
    private TextView tvNameSongFooter, tvNameSingerFooter;
    /**
     * pImgBg is the now-playing background: either the blurred default bitmap or the current
     * song's image, resized to a square.
     */
    private ImageView imgSongFooter, pImgBg;

    /**
     * Holds two pages: page 0 is the queue list and page 1 is the now-playing screen, which is the
     * page selected at start and whenever the panel is expanded.
     */
    private ViewPager vpgMusicPlayer;

    private LinearLayout llPlayerBottom;
    private SlidingUpPanelLayout slidingUpPanel;

    private LinearLayout dragView;

    /**
     * Loaded in initAnimation from onViewCreated; both show/hide helpers start these animations,
     * so those helpers must not run before it.
     */
    protected Animation animSlideIn, animSlideOut, animSlideUp, animSlideDown;

    private FrameLayout contentSlideUp;
    private FrameLayout contentSecond;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPrepareCreateView() {

    }

    /**
     * The banner view is set to GONE before its load is requested. initViewPlayer then binds every
     * player view and creates the media browser.
     */
    @Override
    protected void initView() {
        MobileAds.initialize(this, getString(R.string.admob_app_unit_id));
        adsView = findViewById(R.id.adView);
        adsView.setVisibility(View.GONE);
        AdsUtil.loadBanner(adsView);

        initViewPlayer();
    }

    /**
     * switchScreen places the base fragment, initPagerPlayer needs the views bound in initView,
     * and initAnimation loads the animations the overlay helpers use.
     */
    @Override
    protected void onViewCreated() {
        switchScreen();
        initPagerPlayer();
        initAnimation();
    }

    @Override
    public void onBackPressed() {
        // super only closes an open drawer; the panel and the screens over the home are closed
        // here, one layer a press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            super.onBackPressed();
        } else if(slidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
            showNowPlayingScreen(false);

        }else{
            // With no drawer open and the panel not expanded, the back press goes to the overlay
            // layers and, once both are empty, to the rating prompt.
            checkAndBackScreen();
        }

    }

    /**
     * Both buttons end the activity, and OK first opens the store listing, so reaching this prompt
     * from the home screen exits either way.
     */
    private void showDialogRate() {
        DialogUtil.showAlertDialog(self, R.string.msg_rating_app, new DialogUtil.IDialogConfirm() {
            @Override
            public void onClickOk() {
                AppUtil.goToAppOnStore(self);
                finish();

            }

            @Override
            public void onClickCancel() {
                finish();

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.mMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The search click listener is attached only when the home menu is inflated here. Search
        // opens in the content_second layer, and its close callback removes it by tag.
        if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
            final MenuItem item = menu.findItem(R.id.action_seach);
            item.setOnMenuItemClickListener(menuItem -> {
                SearchFragment searchFr = SearchFragment.newInstance();
                searchFr.setListener(() -> {
                    removeScreen2(TAG_FRAG_SEARCH);

                });
                switchFragment2(searchFr, TAG_FRAG_SEARCH);


                // Returning false from the item listener lets the click carry on to the activity's
                // normal option handling.
                return false;
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initAnimation() {
        animSlideIn = AnimationUtils.loadAnimation(self, R.anim.slide_in_left);
        animSlideOut = AnimationUtils.loadAnimation(self, R.anim.slide_out_left);
        animSlideUp = AnimationUtils.loadAnimation(self, R.anim.slide_up);
        animSlideDown = AnimationUtils.loadAnimation(self, R.anim.slide_down);
    }

    @Override
    public void switchScreen() {
        // The tag is built from the enum name, giving for example "frag_FRAGMENT_HOME". An
        // existing fragment under that tag, such as one restored by the fragment manager, is
        // reused instead of a new one being built.
        String newTag = "frag_" + mCurFragSeleted;

        mCurrenFragment = getSupportFragmentManager().findFragmentByTag(newTag);
        if (mCurrenFragment == null) {
            if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
                mCurrenFragment = HomeFragment.newInstance();

            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_SETTINGS) {
                mCurrenFragment = SingleFragment.newInstance(R.layout.fragment_settings, SettingsVM.class);

            }

        }
        switchFragment(newTag, mCurrenFragment);
    }

    @Override
    public void switchMenu() {
        // The menu is cleared and then refilled for the current position; positions with no branch
        // below are left with an empty menu.
        if (mMenu != null) {
            mMenu.clear();
            if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
                getMenuInflater().inflate(R.menu.main, mMenu);

            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_HISTORY) {
                getMenuInflater().inflate(R.menu.menu_top_video_history, mMenu);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_MYLIST) {
                getMenuInflater().inflate(R.menu.menu_action_mylist, mMenu);
            } else if (mCurFragSeleted == FragmentPosition.FRAGMENT_FAVORITE) {
                getMenuInflater().inflate(R.menu.menu_top_video_history, mMenu);
            }
        }

    }


    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Each item handled here is followed by closing the drawer. The policy item opens the
        // store listing through rateApp, logout runs only when a user is stored, and the profile
        // screen opens in the slide-up layer.
        int id = item.getItemId();
        if (id == R.id.nav_policy) {
            rateApp();
        } else if (id == R.id.nav_aboutus) {
            AppUtil.goToWeb(self, getString(R.string.about_web));
        } else if (id == R.id.nav_term) {
            AppUtil.goToWeb(self, getString(R.string.about_more_app));
        } else if (id == R.id.nav_logout) {
            if (DataStoreManager.getUser() != null) {
                logout();
            } else {
                AppUtil.showToast(self, "No Account");
            }
        } else if (id == R.id.nav_profile) {
            MyAccountMyInfoFragment myAccountMyInfoFragment = MyAccountMyInfoFragment.newInstance();
            myAccountMyInfoFragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_PROFILE);
                    showHideContentSlideUp(false);
                }
            });

            switchFragment3(myAccountMyInfoFragment, TAG_PROFILE);
        }

        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the drawer item as handled and shown as selected.
        return true;
    }


    private void rateApp() {
        AppUtil.goToAppOnStore(this);
    }


    //*************Player***************//

    @Override
    public void onClick(View view) {

        // Only the views that still carry this activity as their listener reach this method, as
        // explained on the class.
        if (view == btnBackPlayer) {
            showNowPlayingScreen(false);

        } else if (view == btnRepeat) {
            actionRepeat();

        } else if (view == btnShuffer) {
            actionShuffer();
        } else if (view == btnActionPlayer) {
            showMenuActionPlayer();

        }
    }

    private int countClicked;
    private boolean isWaitingShownAdmob;

    /**
     * Every finger lift anywhere in the activity raises countClicked; the event is always passed
     * on to super, so touch handling itself is left unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            countClicked++;
            if (countClicked >= Constant.NUMBER_OF_CLICKED) {
                if (isWaitingShownAdmob) {

                }

            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private void showMenuActionPlayer() {
        Global.showPopupMenu(self, btnActionPlayer, R.menu.menu_action_player, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                // ADJUST_SAME with FLAG_SHOW_UI leaves the music volume as it is and only brings
                // up the system volume panel.
                if (item.getItemId() == R.id.action_volumn) {
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
            }
        });
    }

    private void actionRepeat() {
        // The flag lives on the shared QueueManager instance, so the player service reading it
        // sees the change. The icon and toast reflect the new value.
        QueueManager queueManager = QueueManager.getInstance();
        if (queueManager.isRepeat) {
            queueManager.setRepeat(false);
            btnRepeat.setImageResource(R.drawable.ic_player_repeat_all);
            AppUtil.showToast(this, R.string.no_repeat);

        } else {
            queueManager.setRepeat(true);
            btnRepeat.setImageResource(R.drawable.ic_player_repeat_all_pressed);
            AppUtil.showToast(this, R.string.repeat);
        }

    }

    private void actionShuffer() {
        // Works like actionRepeat: the shuffle flag on QueueManager is flipped, and the icon and
        // toast reflect the new value.
        QueueManager queueManager = QueueManager.getInstance();
        if (queueManager.isShuffle) {
            queueManager.setShuffle(false);
            btnShuffer.setImageResource(R.drawable.ic_player_shuffle);
            AppUtil.showToast(this, R.string.no_shuffe);
        } else {
            queueManager.setShuffle(true);
            btnShuffer.setImageResource(R.drawable.ic_player_shuffle_selected);
            AppUtil.showToast(this, R.string.shuffer);
        }
    }

    //**** Event Bus *********//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.HomeSongItemClicked message) {
        // With no controller set yet, because the browser has not connected, the play request is
        // skipped but the panel still expands. The fixed media id is handed to the service as it
        // is.
        if (MediaControllerCompat.getMediaController(this) != null)
            MediaControllerCompat.getMediaController(this).getTransportControls().playFromMediaId("t", null);

        showNowPlayingScreen(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.MyMusicItemClicked message) {
        // The message type picks the screen, and every screen opens in the slide-up layer. The
        // song and artist types share LocalMusicFragment, with argument 0 or 1 and the same tag.
        // The downloaded screen gets no back listener, so only the activity's back handling closes
        // it.
        if (message.type == Global.LocalItemTypeClick.TYPE_DOWNLOADED) {
            switchFragment3(DownloadedFileFragment.newInstance(), TAG_DOWNLOADED_FILE);

        } else if (message.type == Global.LocalItemTypeClick.TYPE_SONG) {
            LocalMusicFragment f = LocalMusicFragment.newInstance(0);
            f.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_LOCAL_MUSIC);
                    showHideContentSlideUp(false);
                }
            });

            switchFragment3(f, TAG_LOCAL_MUSIC);

        } else if (message.type == Global.LocalItemTypeClick.TYPE_ARITST) {
            LocalMusicFragment f = LocalMusicFragment.newInstance(1);
            f.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_LOCAL_MUSIC);
                    showHideContentSlideUp(false);
                }
            });
            switchFragment3(f, TAG_LOCAL_MUSIC);
        } else if (message.type == Global.LocalItemTypeClick.TYPE_FAVORITE) {
            FavoriteSongFragment f = FavoriteSongFragment.newInstance();
            f.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_FAVORITE);
                    showHideContentSlideUp(false);
                }
            });
            switchFragment3(f, TAG_FAVORITE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemAlbumClicked message) {
        // Album screens go to the slide-up layer, above any "view more" list in content_second, so
        // closing an album returns to that list.
        AlbumFragment f = AlbumFragment.newInstance(message.object);
        f.setListener(new IOnFragmentNavListener() {
            @Override
            public void onFragmentBack() {
                removeScreen3(TAG_AlBUM);
                showHideContentSlideUp(false);
            }
        });

        switchFragment3(f, TAG_AlBUM);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemObjectClicked message) {
        // The message object must be a Category; any other type fails the cast with a
        // ClassCastException.
        MusicByCategoryFragment f = MusicByCategoryFragment.newInstance((Category) message.object);
        f.setListener(new IOnFragmentNavListener() {
            @Override
            public void onFragmentBack() {
                removeScreen3(TAG_MUSIC_BY_CATEGORY);
                showHideContentSlideUp(false);
            }
        });

        switchFragment3(f, TAG_MUSIC_BY_CATEGORY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ViewMoreClicked message) {

        // Position 1 opens the full category list. Any other position opens the album list, with
        // the position passed on. Both open in the content_second layer.
        if (message.position == 1) {
            AllCategoryFragment f = AllCategoryFragment.newInstance();
            f.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen2(TAG_MUSIC_ALL_CATEGORY);
                    showHideContentSecont(false);
                }
            });
            switchFragment2(f, TAG_MUSIC_ALL_CATEGORY);

        } else {
            AllAlbumByFragment f = AllAlbumByFragment.newInstance(message.object, message.position);
            f.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen2(TAG_MUSIC_ALL_ALBUM);
                    showHideContentSecont(false);
                }
            });

            switchFragment2(f, TAG_MUSIC_ALL_ALBUM);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemVideoClicked message) {
    }

    private void checkAndBackScreen() {
        // The top layer closes first. For example, after opening the album list and then an album,
        // the first back closes the album, the second closes the album list and the third shows
        // the rating prompt. When both layers are empty and the screen is not home, nothing
        // happens.
        if (!tagFragment3Current.isEmpty()) {
            removeScreen3(tagFragment3Current);
            showHideContentSlideUp(false);
        } else if (!tagFragment2Current.isEmpty()) {
            removeScreen2(tagFragment2Current);
            showHideContentSecont(false);
        } else {
            if (mCurFragSeleted == FragmentPosition.FRAGMENT_HOME) {
                showDialogRate();

            }
        }
    }


    /**
     * The container is shown before the fragment is committed into it. Because replace is used,
     * content_second holds one screen at a time, and the tag field tracks only the newest one.
     */
    private void switchFragment2(Fragment fragment, String tag) {
        showHideContentSecont(true);

        tagFragment2Current = tag;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_second, fragment, tag);
        // Added to the back stack under its tag; a back press closes it through
        // checkAndBackScreen.
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Same as switchFragment2, but for the content_slide_up layer that sits above it.
     */
    private void switchFragment3(Fragment fragment, String tag) {
        showHideContentSlideUp(true);

        tagFragment3Current = tag;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_slide_up, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }


    private void removeScreen2(String tag) {

        // When no fragment is found under the tag, the tag field is left unchanged and nothing is
        // committed. Hiding the container is left to the caller.
        Fragment oldFr = getSupportFragmentManager().findFragmentByTag(tag);

        if (oldFr != null) {
            tagFragment2Current = "";
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(oldFr);
            ft.commit();
        }
    }

    private void removeScreen3(String tag) {

        // Mirrors removeScreen2 for the slide-up layer, clearing tagFragment3Current only when the
        // fragment is found.
        Fragment oldFr = getSupportFragmentManager().findFragmentByTag(tag);

        if (oldFr != null) {
            tagFragment3Current = "";
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(oldFr);
            ft.commit();
        }
    }


    private void showHideContentSecont(boolean request) {
        // Both directions start a slide animation and then switch visibility at once. Hiding uses
        // GONE, so the hidden layer takes no space or touches.
        if (request) {
            contentSecond.startAnimation(animSlideIn);
            contentSecond.setVisibility(View.VISIBLE);
        } else {
            contentSecond.startAnimation(animSlideOut);
            contentSecond.setVisibility(View.GONE);
        }
    }

    private void showHideContentSlideUp(boolean request) {
        if (request) {
            contentSlideUp.startAnimation(animSlideIn);
            contentSlideUp.setVisibility(View.VISIBLE);
        } else {
            contentSlideUp.startAnimation(animSlideOut);
            contentSlideUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // Registering here means the @Subscribe handlers receive messages only between onStart and
        // onStop. connect() leads to mConnectionCallbacks.onConnected, which sets up the
        // controller.
        super.onStart();

        EventBus.getDefault().register(this);
        mMediaBrowser.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        // The controller callback is removed before the browser disconnects, so no state or
        // metadata updates reach the views while the activity is stopped.
        final MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }
        mMediaBrowser.disconnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running poll is cancelled and the executor is shut down; after that,
        // scheduleSeekbarUpdate sees isShutdown and schedules nothing.
        stopSeekbarUpdate();
        mExecutorService.shutdown();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemChanged message) {
        // Fills the player texts and images from QueueManager's current song, not from session
        // metadata.
        updateMediaSong();

    }

    private void connectToSession() {
        // The session token is valid only after the browser connects, which is why this runs from
        // onConnected. The controller is stored on the activity, so every other method fetches it
        // through getMediaController.
        final MediaSessionCompat.Token token = mMediaBrowser.getSessionToken();

        try {
            final MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
            MediaControllerCompat.setMediaController(this, mediaController);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        buildTransportControls();
    }

    private void buildTransportControls() {
        final MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);

        // The callback reports only later changes, so the current state, duration and progress are
        // applied here once by hand.
        mediaController.registerCallback(controllerCallback);

        final PlaybackStateCompat stateCompat = mediaController.getPlaybackState();
        // This must run before updateProgress, because it stores the playbackStateCompat that
        // updateProgress reads.
        updatePlaybackState(stateCompat);

        final MediaMetadataCompat metadataCompat = mediaController.getMetadata();
        if (metadataCompat != null) {
            updateDuration(metadataCompat);
        }
        updateProgress();
        // updatePlaybackState stops the poll while buffering; this check starts it again for a
        // buffering state found at connect time.
        if (stateCompat != null && (stateCompat.getState() == PlaybackStateCompat.STATE_PLAYING || stateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate();
        }

    }

    private void showNowPlayingScreen(final boolean requestShow) {
        if (requestShow) {
            // Expanding also selects page 1, so the now-playing page is what the user sees.
            // Collapsing leaves the page as it is.
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            vpgMusicPlayer.setCurrentItem(1);
        } else {
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    //*******Handler Seekbar***********//
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * The executor's thread only posts mUpdateProgressTask to mHandler; mHandler is created on the
     * thread that builds the activity, so the seek bar is always touched on the main thread.
     * mScheduleFuture holds the latest poll and is null until the first one is scheduled.
     */
    private ScheduledFuture<?> mScheduleFuture;
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    //******Handler Connect Media Session***********//

    private MediaBrowserCompat mMediaBrowser;
    /**
     * Failure and suspension only log, so the controller stays unset; every control then returns
     * early on its null check and taps do nothing. mMediaBrowser itself is created in
     * initViewPlayer.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallbacks = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            connectToSession();
        }

        @Override
        public void onConnectionFailed() {
            Log.e("MediaBrowserCompat", "onConnectionFailed");
        }

        @Override
        public void onConnectionSuspended() {
            Log.e("MediaBrowserCompat", "onConnectionSuspended");
        }
    };

    private void updateMediaDescription(final MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }

        // Text comes from the session description, with the subtitle used as the artist line. The
        // images come from QueueManager's current song instead, and are left unchanged when there
        // is none.
        tvArtists.setText(description.getSubtitle());
        tvTitlePlayer.setText(description.getTitle());
        tvNameSongFooter.setText(description.getTitle());
        tvNameSingerFooter.setText(description.getSubtitle());

        Song songPlaying = QueueManager.getInstance().getCurrentItem();
        if (songPlaying != null) {
            BindingUtil.setImage(imgSongFooter, songPlaying.image);
            if (songPlaying.image == null || songPlaying.image.isEmpty()) {
                setDefaultBgNowPlaying();

            } else {
                BindingUtil.setImageResizeSquare(pImgBg, songPlaying.image);
            }
        }


    }

    private void updateMediaSong() {
        Song songPlaying = QueueManager.getInstance().getCurrentItem();

        if (songPlaying != null) {
            // Unlike updateMediaDescription, every field here comes from the Song. The artist line
            // uses the toString form of getMusicArtists.
            tvArtists.setText(songPlaying.getMusicArtists().toString());
            tvTitlePlayer.setText(songPlaying.getTitle());
            tvNameSongFooter.setText(songPlaying.getTitle());
            tvNameSingerFooter.setText(songPlaying.nameSinger);
            BindingUtil.setImage(imgSongFooter, songPlaying.image);
            // A null or empty image URL gives the blurred default background; any other value is
            // loaded as a square image.
            if (songPlaying.image == null || songPlaying.image.isEmpty()) {
                setDefaultBgNowPlaying();
            } else {
                BindingUtil.setImageResizeSquare(pImgBg, songPlaying.image);
            }
        }
    }

    private void setDefaultBgNowPlaying() {
        // The resource is decoded and blurred again on every call; nothing is cached.
        Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.bg_player_default);
        Bitmap blurred = ImageUtil.blur(this, original);
        pImgBg.setImageBitmap(blurred);
    }


    private void updateDuration(final MediaMetadataCompat metadataCompat) {
        if (metadataCompat == null) {
            return;
        }

        // The duration is in milliseconds, matching the units of the seek bar progress. For
        // example, 215000 sets max to 215000, and formatElapsedTime(215) shows 03:35. A missing
        // duration key reads as 0.
        int duration = (int) metadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        seekBarPlayMusic.setMax(duration);
        tvEndTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    private void initViewPlayer() {
        imgSongFooter = findViewById(R.id.img_song_footer);
        tvNameSongFooter = findViewById(R.id.tv_songname_footer);
        tvNameSingerFooter = findViewById(R.id.tv_artist_name_footer);
        btnPlayFooter = findViewById(R.id.btn_player_footer);
        dragView = findViewById(R.id.dragView);
        tvTitlePlayer = findViewById(R.id.c_tv_title);
        tvArtists = findViewById(R.id.c_tv_artists);
        tvArtists.setVisibility(View.VISIBLE);
        vpgMusicPlayer = findViewById(R.id.viewPager);
        seekBarPlayMusic = findViewById(R.id.srb_progress);
        tvStartTime = findViewById(R.id.txt_start_time);
        tvEndTime = findViewById(R.id.txt_total_time);
        btnShuffer = findViewById(R.id.btn_shuffer);
        btnPlay = findViewById(R.id.btn_play);
        btnRepeat = findViewById(R.id.btn_repeat);
        btnNext = findViewById(R.id.btn_next);
        btnPrevBottom = findViewById(R.id.btn_prev_bottom);
        btnNextBottom = findViewById(R.id.btn_next_bottom);
        btnPrev = findViewById(R.id.btn_prev);
        btnBackPlayer = findViewById(R.id.c_btn_back);
        btnActionPlayer = findViewById(R.id.c_btn_action);

        circleIndicator = findViewById(R.id.circleIndicator);
        pImgBg = findViewById(R.id.player_img_bg);
        llPlayerBottom = findViewById(R.id.llPlayerBottom);
        slidingUpPanel = findViewById(R.id.sliding_up_pannel);

        contentSecond = findViewById(R.id.content_second);
        contentSlideUp = findViewById(R.id.content_slide_up);


        // Three of these registrations are replaced further down: btnPlayFooter, btnPrev and
        // btnNext each get their own listener later, so only the four remaining buttons keep this
        // one.
        btnPlayFooter.setOnClickListener(this);
        btnShuffer.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnBackPlayer.setOnClickListener(this);
        btnActionPlayer.setOnClickListener(this);


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the browser connects there is no controller, so the tap is ignored. The
                // other skip buttons below follow the same rule.
                if (MediaControllerCompat.getMediaController(MainActivity.this) == null) return;
                final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(MainActivity.this).getTransportControls();
                controls.skipToNext();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaControllerCompat.getMediaController(MainActivity.this) == null) return;
                final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(MainActivity.this).getTransportControls();
                controls.skipToPrevious();
            }
        });


        btnNextBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MediaControllerCompat.getMediaController(MainActivity.this) == null) return;
                final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(MainActivity.this).getTransportControls();
                controls.skipToNext();
            }
        });

        btnPrevBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaControllerCompat.getMediaController(MainActivity.this) == null) return;
                final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(MainActivity.this).getTransportControls();
                controls.skipToPrevious();
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionPlayPause();
            }
        });


        btnPlayFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionPlayPause();

            }
        });

        seekBarPlayMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // This runs for user drags and for each setProgress made by updateProgress, so the
                // start time follows both. Progress is in milliseconds, and dividing by 1000 gives
                // the whole seconds shown.
                tvStartTime.setText(DateUtils.formatElapsedTime(progress / 1000));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling stops while the thumb is held, so a tick cannot pull it back to the
                // playing position.
                stopSeekbarUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // With no controller, the method returns before scheduleSeekbarUpdate, so polling
                // stays stopped. Otherwise the seek is sent in milliseconds and polling restarts
                // whatever the playback state is.
                if (MediaControllerCompat.getMediaController(MainActivity.this) == null) return;
                final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(MainActivity.this).getTransportControls();
                controls.seekTo(seekBar.getProgress());
                scheduleSeekbarUpdate();

            }
        });

        //Player

        // Connect a media browser just to get the media session token.
        mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MusicService.class), mConnectionCallbacks, null);
    }

    /**
     * Play and pause are chosen from the controller's current state. Other states only log, so a
     * tap then does nothing, as it does before a controller is set.
     */
    private void actionPlayPause() {
        if (MediaControllerCompat.getMediaController(this) == null) return;
        final PlaybackStateCompat stateCompat = MediaControllerCompat.getMediaController(this).getPlaybackState();
        if (stateCompat != null) {
            final MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(this).getTransportControls();
            switch (stateCompat.getState()) {
                case PlaybackStateCompat.STATE_PLAYING: // fall through
                case PlaybackStateCompat.STATE_BUFFERING:
                    controls.pause();
                    // The poll is stopped or started right away instead of waiting for the state
                    // callback, which repeats the same step when it arrives.
                    stopSeekbarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_STOPPED:
                    controls.play();
                    scheduleSeekbarUpdate();
                    break;
                default:
                    Log.d("onClick with state ", " " + stateCompat.getState());
            }
        }
    }

    /**
     * The full player button and the footer button always get the same icon, so both show the same
     * playing state.
     */
    private void updateUIState(boolean isPlaying) {
        if (isPlaying) {
            btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
            btnPlayFooter.setImageResource(R.drawable.ic_pause_white_24dp);

        } else {
            btnPlay.setImageResource(R.drawable.ic_play_white);
            btnPlayFooter.setImageResource(R.drawable.ic_play_white);
        }
    }

    /**
     * Registered in buildTransportControls and removed in onStop. Null metadata is ignored, so the
     * last title and duration stay on screen.
     */
    final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateMediaDescription(metadata.getDescription());
                updateDuration(metadata);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaybackState(state);

        }

    };

    private void scheduleSeekbarUpdate() {
        // Cancelling first keeps at most one polling task alive, even when both
        // buildTransportControls and a PLAYING callback schedule one.
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish, so one post already queued
            // on mHandler can still move the seek bar once.
            mScheduleFuture.cancel(false);
        }
    }

    private void updateProgress() {
        // Does nothing until the first non-null state has been stored by updatePlaybackState.
        if (playbackStateCompat == null) {
            return;
        }
        long curPosition = playbackStateCompat.getPosition();
        if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // The session stamps its position at its last update, so the playing position is
            // extrapolated from there. For example, position 30000 stamped at T, now T+2500, speed
            // 1.0 gives 32500. In any other state, the stamped position is used as it is.
            int timeDelta = (int) (SystemClock.elapsedRealtime() - playbackStateCompat.getLastPositionUpdateTime());
            curPosition += (timeDelta * playbackStateCompat.getPlaybackSpeed());
        }

        seekBarPlayMusic.setProgress((int) curPosition);
    }

    /**
     * The last non-null playback state received; a null state never replaces it.
     */
    private PlaybackStateCompat playbackStateCompat;

    private void updatePlaybackState(final PlaybackStateCompat state) {
        if (state == null) {
            return;
        }

        playbackStateCompat = state;

        final MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        if (mediaController != null) {
            mediaController.getExtras();
        }

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                updateUIState(true);
                scheduleSeekbarUpdate();

                break;
            case PlaybackStateCompat.STATE_PAUSED:
                updateUIState(false);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_NONE:
                updateUIState(false);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                updateUIState(false);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                // Buffering stops the poll but leaves both play buttons showing whatever icon they
                // had before.
                stopSeekbarUpdate();
                break;
            default:
                Log.d("updatePlaybackState", "Unhandled state " + state.getState());
        }
    }

    //**** Setup View Player ****//
    private void initPagerPlayer() {
        // Clears the player texts and sets the default background before any song data arrives.
        // The pager starts on page 1, the now-playing page.
        tvArtists.setText("");
        tvTitlePlayer.setText("");
        setDefaultBgNowPlaying();


        vpgMusicPlayer.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(vpgMusicPlayer);

        vpgMusicPlayer.setCurrentItem(1);

        slidingUpPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {

            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The footer bar is hidden while the panel is expanded or being dragged and shown
                // again when it is collapsed. The now-playing animation runs only while the panel
                // is expanded; any other panel state changes nothing here.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    llPlayerBottom.setVisibility(View.GONE);
                    startAnimCircleImagePlaying(true);


                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    llPlayerBottom.setVisibility(View.VISIBLE);
                    startAnimCircleImagePlaying(false);

                } else if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    llPlayerBottom.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Set by the adapter when page 1 is created or restored, and null before that, which is why
     * startAnimCircleImagePlaying checks it.
     */
    NowPlayingFragment fragmentNowPlaying;

    /**
     * Serves exactly two pages, and both page titles are empty strings.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Page 0 is a generic list fragment built from the queue view model, a row layout
                // and a row view model.
                return SingleListFragment.newInstance(QueueSongVM.class, R.layout.layout_list_playing, R.layout.item_song_queue, ItemSongQueueVM.class);

            } else if (position == 1) {
                // FragmentPagerAdapter calls getItem only when it creates the page; instantiateItem
                // keeps the field for a restored one.
                fragmentNowPlaying = NowPlayingFragment.newInstance();
                return fragmentNowPlaying;
            }

            // getCount returns 2, so no position reaches this line.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is reattached without getItem, so the field is taken from here.
            Object item = super.instantiateItem(container, position);
            if (position == 1) fragmentNowPlaying = (NowPlayingFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "";
            }

            return "";
        }
    }

    /**
     * Called from the panel state listener; it does nothing until page 1 exists.
     */
    public void startAnimCircleImagePlaying(boolean request) {
        if (fragmentNowPlaying != null) {
            if (request) {
                fragmentNowPlaying.startAnimation();

            } else {
                fragmentNowPlaying.stopAnimation();
            }

        }
    }

    //*****LOG OUT*****//
    private void logout() {
        // Only asks for confirmation; requestLogout runs when the user confirms.
        showDialogLogout();
    }

    private void showDialogLogout() {
        DialogUtil.showAlertDialog(self, R.string.log_out, R.string.you_wanto_logout, new DialogUtil.IDialogConfirm2() {
            @Override
            public void onClickOk() {
                requestLogout();
            }
        });
    }


    /**
     * The stored user is removed before the login screen starts, and finishing the activity keeps
     * back from returning to this screen.
     */
    private void requestLogout() {

        DataStoreManager.removeUser();
        AppUtil.startActivity(self, SplashLoginActivity.class);
        finish();
    }

    /**
     * Dismisses the given progress dialog if it is showing, clears the stored user, marks the user
     * as updated on AppController, and then opens the login screen.
     */
    private void processBeforeLoggingOut(MyProgressDialog progressDialog) {
        DataStoreManager.getUser();


        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        DataStoreManager.removeUser();
        AppController.getInstance().setUserUpdated(true);

        AppUtil.startActivity(self, SplashLoginActivity.class);
        finish();

    }

    /**
     * Names the base screens; switchScreen builds fragments only for HOME and SETTINGS, and
     * switchMenu inflates menus for HOME, HISTORY, MYLIST and FAVORITE. Each name also forms the
     * fragment tag, as in frag_FRAGMENT_HOME.
     */
    private enum FragmentPosition {
        FRAGMENT_HOME,
        FRAGMENT_FAVORITE,
        FRAGMENT_HISTORY,
        FRAGMENT_CATEGORY,
        FRAGMENT_PROFILE,
        FRAGMENT_SETTINGS,
        FRAGMENT_ABOUTUS,
        FRAGMENT_MYLIST,
        FRAGMENT_FEEDBACK
    }


}
