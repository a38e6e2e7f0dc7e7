/*
 * Hosts the app's main screen: the bottom navigation swaps top-level tabs into R.id.framelayout,
 * while EventBus click events push detail screens onto R.id.framelayout2 and the back stack under
 * fixed tags. It also runs the mini player footer, which follows the MusicService media session.
 * The calls must come in order: initView builds mMediaBrowser, onStart connects it, onConnected
 * runs connectToSession to attach a MediaControllerCompat and register controllerCallback, and
 * onStop unregisters and disconnects. The session state and the static YouTube flags are shared
 * between actionPlayPause, updatePlaybackState and the one-second progress tick on
 * mExecutorService.
 */
package com.jalmedor.konkanikantaram.main.main2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalmedor.konkanikantaram.AppController;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.AbstractActivity;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.listener.IOnFragmentNavListener;
import com.jalmedor.konkanikantaram.main.addlist.FavoriteAddListFragment;
import com.jalmedor.konkanikantaram.main.album.AllAlbumByFragment;
import com.jalmedor.konkanikantaram.main.category.AllCategoryFragment;
import com.jalmedor.konkanikantaram.main.category.MusicByCategoryFragment;
import com.jalmedor.konkanikantaram.main.detail.AlbumFragment;
import com.jalmedor.konkanikantaram.main.downloaded.DownloadedFileFragment;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteSongFragment;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteVideoFragment;
import com.jalmedor.konkanikantaram.main.home.HomeFragment;
import com.jalmedor.konkanikantaram.main.library.LibraryFragment;
import com.jalmedor.konkanikantaram.main.localmusic.LocalMusicFragment;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.mymusic.MyMusicFragment;
import com.jalmedor.konkanikantaram.main.player.ItemSongQueueVM;
import com.jalmedor.konkanikantaram.main.player.NowPlayingFragment;
import com.jalmedor.konkanikantaram.main.player.PlaySongActivity;
import com.jalmedor.konkanikantaram.main.player.QueueSongVM;
import com.jalmedor.konkanikantaram.main.search.SearchFragment;
import com.jalmedor.konkanikantaram.main.video2.VideoFrag;
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;
import com.jalmedor.konkanikantaram.main.videos.VideoActivity;
import com.jalmedor.konkanikantaram.model.Category;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.network1.MyProgressDialog;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.BindingUtil;
import com.jalmedor.konkanikantaram.util.DialogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout and toolbar type come from getLayoutInflate and getToolbarType, views are wired in
 * initView, and the other two BaseActivity hooks are left empty.
 */
public class MainActivity2 extends BaseActivity {
    /**
     * Created at the end of initViewPlayer and connected in onStart, so it must be non-null before
     * onStart runs. It is disconnected again in onStop.
     */
    private MediaBrowserCompat mMediaBrowser;
    private static final String TAG = MainActivity2.class.getSimpleName();
    /**
     * The progress tick runs first 100 ms after scheduling and then every 1000 ms, at 100, 1100,
     * 2100 ms and so on.
     */
    private static final long PROGRESS_UPDATE_INTERVAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Static, so it is shared by every instance. onPlayPauseYoutube writes it and actionPlayPause
     * reads it together with ItemVideosVM.isPlayYoutube.
     */
    public static boolean isPlayingYt;
    private MediaControllerCompat mediaControllerCompat;
    /**
     * Handle of the one repeating progress task. stopSeekbarUpdate cancels it but never clears it.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * One background thread that only times the ticks; each tick posts mUpdateProgressTask to
     * mHandler, so the work itself runs on the main looper.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Last non-null state passed to updatePlaybackState. updateProgress extrapolates from it and
     * does nothing while it is null.
     */
    private PlaybackStateCompat playbackStateCompat;
    private ImageView imgSongFooter;
    private TextView tvNameSongFooter, tvNameSingerFooter;
    private ImageView btnPlayFooter;
    private LinearLayout llPlayerBottom;
    private ImageButton btnNextBottom, btnPrevBottom;
    private DrawerLayout mDrawerLayout;
    private Activity mainActivity2;
    /**
     * Each tag serves both as the fragment tag and as the back-stack entry name. removeFragment
     * clears them all when a tab changes.
     */
    private final String TAG_FRAG_SEARCH = "TAG_FRAG_SEARCH";
    private final String TAG_MUSIC_BY_CATEGORY = "TAG_MUSIC_BY_CATEGORY";
    private final String TAG_AlBUM = "TAG_AlBUM";
    private final String TAG_MUSIC_ALL_CATEGORY = "TAG_MUSIC_ALL_CATEGORY";
    private final String TAG_MUSIC_ALL_ALBUM = "TAG_MUSIC_ALL_ALBUM";
    private final String TAG_FAVORITE = "TAG_FAVORITE";
    private final String TAG_LOCAL_MUSIC = "TAG_LOCAL_MUSIC";
    private final String TAG_DOWNLOADED_FILE = "TAG_DOWNLOADED_FILE";
    private final String TAG_PROFILE = "TAG_PROFILE";
    private FragmentTransaction transaction;
    private Toolbar toolbar;
    /**
     * Set by switchFragment2 and reset to an empty string by removeScreen2, but only when the
     * tagged fragment was found.
     */
    private String tagFragment2Current = "";
    /**
     * Same bookkeeping as tagFragment2Current, but for switchFragment3 and removeScreen3.
     */
    private String tagFragment3Current = "";

    public Activity getMainActivity2() {
        return mainActivity2;
    }

    public void setMainActivity2(Activity mainActivity2) {
        this.mainActivity2 = mainActivity2;
    }

    private BottomNavigationView mNavigationView;
    /**
     * Assigned only when ViewPagerAdapter builds page 1. Until then startAnimCircleImagePlaying
     * does nothing.
     */
    NowPlayingFragment fragmentNowPlaying;


    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * Replaces the tab container with no tag and no back-stack entry, so Back never returns to the
     * previous tab and each call drops the fragment shown before.
     */
    private void loadFragment(Fragment fragment) {
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, fragment);
        transaction.commit();
    }

    /**
     * Records the tag, replaces whatever framelayout2 holds (including a screen opened by
     * switchFragment3) and pushes a back-stack entry, so system Back pops this screen.
     */
    private void switchFragment2(Fragment fragment, String tagFragment) {
        tagFragment2Current = tagFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout2, fragment, tagFragment);
        transaction.addToBackStack(tagFragment);
        transaction.commit();
    }

    /**
     * Finds the fragment by tag across the whole fragment manager. If none is found it does
     * nothing and leaves tagFragment2Current as it was. If one is found, it removes it in a new
     * transaction rather than popping its back-stack entry.
     */
    private void removeScreen2(String tagFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagFragment);
        if (fragment != null) {
            tagFragment2Current = "";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Uses the same container, framelayout2, as switchFragment2 and differs only in which
     * current-tag field it writes.
     */
    private void switchFragment3(Fragment fragment, String tagFragment) {
        tagFragment3Current = tagFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout2, fragment, tagFragment);
        transaction.addToBackStack(tagFragment);
        transaction.commit();
    }

    /**
     * Mirror of removeScreen2 for screens opened through switchFragment3. It does nothing when the
     * tag is not found.
     */
    private void removeScreen3(String tagFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagFragment);
        if (fragment != null) {
            tagFragment3Current = "";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Each tab runs removeFragment before loadFragment, so no detail screen in framelayout2 stays
     * layered over the new tab. Returning true marks the item as selected; unknown ids return
     * false and leave the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.home_fragment:
                    // The mini player footer shows only on the home tab; every other tab hides it.
                    llPlayerBottom.setVisibility(View.VISIBLE);
                    removeFragment();
                    toolbar.setVisibility(View.GONE);
                    HomeFragment homeFragment = HomeFragment.newInstance();
                    loadFragment(homeFragment);
                    return true;
                case R.id.video_fragment:
                    llPlayerBottom.setVisibility(View.GONE);
                    removeFragment();
                    toolbar.setVisibility(View.GONE);
                    VideoFrag videoFragment = new VideoFrag();
                    loadFragment(videoFragment);
                    return true;
                case R.id.search_fragment:
                    llPlayerBottom.setVisibility(View.GONE);
                    removeFragment();
                    toolbar.setVisibility(View.GONE);
                    SearchFragment searchFragment = new SearchFragment();
                    loadFragment(searchFragment);
                    return true;
                case R.id.library_fragment:
                    llPlayerBottom.setVisibility(View.GONE);
                    removeFragment();
                    toolbar.setVisibility(View.GONE);
                    LibraryFragment fragment = new LibraryFragment();
                    loadFragment(fragment);
                    return true;
                case R.id.account_fragment:
                    llPlayerBottom.setVisibility(View.GONE);
                    removeFragment();
                    toolbar.setVisibility(View.GONE);
                    MyMusicFragment frag = MyMusicFragment.newInstance();
                    loadFragment(frag);
                    return true;
            }
            return false;
        }
    };


    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_main2;

    }

    /**
     * Order matters here: setSupportActionBar must run before getSupportActionBar, or that returns
     * null. The home tab loads first, and initViewPlayer runs last because it creates
     * mMediaBrowser, which onStart needs.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        setTitle("");
        Song song = QueueManager.getInstance().getCurrentItem();
        mNavigationView = findViewById(R.id.navigation_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        ActionBar actionbar = getSupportActionBar();
        // Non-null here because the toolbar was installed as the action bar just above. The up
        // arrow is shown as a menu icon.
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        loadFragment(new HomeFragment());
        initViewPlayer();
    }

    /**
     * The home/up item opens the left drawer. This depends on mDrawerLayout having been set by
     * initNavigationMenuLeft; every other item falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the drawer and its navigation view and hides that view. Each item closes the drawer
     * and then either opens a web page whose address comes from a string resource or starts the
     * logout flow.
     */
    private void initNavigationMenuLeft() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        NavigationView mNavView = findViewById(R.id.nav_view);
        mNavView.setVisibility(View.GONE);
        mNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                mDrawerLayout.closeDrawers();
                int id = menuItem.getItemId();
                if (id == R.id.nav_policy) {
                    AppUtil.goToWeb(self, getString(R.string.url_policy));
                } else if (id == R.id.nav_aboutus) {
                    AppUtil.goToWeb(self, getString(R.string.about_web));
                } else if (id == R.id.nav_term) {
                    AppUtil.goToWeb(self, getString(R.string.url_term));
                } else if (id == R.id.nav_logout) {
                    // Logout is offered only when DataStoreManager holds a user; otherwise only a
                    // toast is shown.
                    if (DataStoreManager.getUser() != null)
                        logout();
                    else AppUtil.showToast(self, "No Account");
                }
                return true;
            }
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Inflates R.menu.main and turns the search item into a SearchFragment pushed on the
     * framelayout2 stack. Its back callback removes it by TAG_FRAG_SEARCH.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem itemSearch = menu.findItem(R.id.action_seach);
        itemSearch.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                toolbar.setVisibility(View.GONE);
                SearchFragment searchFragment = SearchFragment.newInstance();
                searchFragment.setListener(new IOnFragmentNavListener() {
                    @Override
                    public void onFragmentBack() {
                        toolbar.setVisibility(View.GONE);
                        removeScreen2(TAG_FRAG_SEARCH);
                    }
                });
                switchFragment2(searchFragment, TAG_FRAG_SEARCH);
                // Returning false does not consume the click, so the menu item's normal handling
                // still runs after the fragment is pushed.
                return false;
            }
        });


        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check is there because EventBus throws if a subscriber registers twice, and onStart
        // runs again after every onStop. The subscriber stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Connecting is asynchronous; the controller only exists once
        // mConnectionCallbacks.onConnected runs connectToSession.
        mMediaBrowser.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        // The callback is unregistered before disconnecting, so a stopped activity no longer gets
        // metadata or state updates in its footer views.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }
        mMediaBrowser.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and shuts down the executor. After shutdown, scheduleSeekbarUpdate sees
        // isShutdown and schedules nothing.
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        EventBus.getDefault().unregister(this);
        stopSeekbarUpdate();
        mExecutorService.shutdown();
    }

    /**
     * Opens MusicByCategoryFragment on the framelayout2 stack. item.object must be a Category, or
     * the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemObjectClicked item) {
        MusicByCategoryFragment musicByCategoryFragment = MusicByCategoryFragment.newInstance((Category) item.object);
        toolbar.setVisibility(View.GONE);
        musicByCategoryFragment.setListener(new IOnFragmentNavListener() {
            @Override
            public void onFragmentBack() {
                toolbar.setVisibility(View.GONE);
                removeScreen3(TAG_MUSIC_BY_CATEGORY);
            }
        });
        switchFragment3(musicByCategoryFragment, TAG_MUSIC_BY_CATEGORY);

    }

    /**
     * Stores the flag before toggling, so actionPlayPause sees the new value. For example, with
     * isPlayingYt true, ItemVideosVM.isPlayYoutube true and the session paused, the toggle leaves
     * playback paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayPauseYoutube(Global.YoutubePlayPauseAudio event) {
        Log.d(TAG, "onPlayPauseYoutubeMain: " + event.isPlayingYt);
        isPlayingYt = event.isPlayingYt;
        actionPlayPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemAlbumClicked item) {
        toolbar.setVisibility(View.GONE);
        AlbumFragment fragment = AlbumFragment.newInstance(item.object);
        fragment.setListener(new IOnFragmentNavListener() {
            @Override
            public void onFragmentBack() {
                toolbar.setVisibility(View.GONE);
                removeScreen3(TAG_AlBUM);
            }
        });
        switchFragment3(fragment, TAG_AlBUM);

    }


    /**
     * Passes the clicked video as a Parcelable under Constant.PREF_KEY_OBJECT. It toggles audio
     * first, so playing music pauses, and a paused session resumes unless both YouTube flags are
     * set; then VideoActivity starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemVideoClicked itemVideoClicked) {
        Log.d(TAG, "onMessageEventYoutube: ");
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(Constant.PREF_KEY_OBJECT, itemVideoClicked.object);
        actionPlayPause();
        AppUtil.startActivityLTR(this, VideoActivity.class, mBundle);

    }

    /**
     * This screen is registered under TAG_AlBUM, the same tag as AlbumFragment, so the same lookup
     * in removeScreen3 and removeFragment finds either one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ClickFavoriteAddList item) {
        toolbar.setVisibility(View.GONE);
        FavoriteAddListFragment fragment = FavoriteAddListFragment.newInstance(item.type);
        fragment.setListener(new IOnFragmentNavListener() {
            @Override
            public void onFragmentBack() {
                toolbar.setVisibility(View.GONE);
                removeScreen3(TAG_AlBUM);
            }
        });
        switchFragment3(fragment, TAG_AlBUM);
    }

    /**
     * Asks the session to play a fixed media id through the controller, then opens
     * PlaySongActivity whether or not a controller existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.HomeSongItemClicked event) {
        Log.e(TAG, "onMessageEvent: ClickSong");
        // Plays only through the controller set in connectToSession, once the browser reports
        // onConnected.
        if (MediaControllerCompat.getMediaController(this) != null)
            MediaControllerCompat.getMediaController(this).getTransportControls().playFromMediaId("t", null);
        AppUtil.startActivity(self, PlaySongActivity.class);
    }


    /**
     * Maps the clicked type to a screen. LocalMusicFragment gets 0 for songs and 1 for artists and
     * both share TAG_LOCAL_MUSIC, while both favourite screens share TAG_FAVORITE. An unmatched
     * type opens nothing, and the toolbar is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.MyMusicItemClicked itemClicked) {
        if (itemClicked.type == Global.LocalItemTypeClick.TYPE_DOWNLOADED) {
            DownloadedFileFragment fragment = DownloadedFileFragment.newInstance();
            fragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_DOWNLOADED_FILE);
                }
            });
            switchFragment3(fragment, TAG_DOWNLOADED_FILE);

        } else if (itemClicked.type == Global.LocalItemTypeClick.TYPE_SONG) {
            LocalMusicFragment localMusicFragment = LocalMusicFragment.newInstance(0);
            localMusicFragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_LOCAL_MUSIC);
                }
            });
            switchFragment3(localMusicFragment, TAG_LOCAL_MUSIC);

        } else if (itemClicked.type == Global.LocalItemTypeClick.TYPE_ARITST) {
            LocalMusicFragment localArtistFragment = LocalMusicFragment.newInstance(1);
            localArtistFragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_LOCAL_MUSIC);
                }
            });
            switchFragment3(localArtistFragment, TAG_LOCAL_MUSIC);
        } else if (itemClicked.type == Global.LocalItemTypeClick.TYPE_FAVORITE) {
            FavoriteSongFragment favoriteSongFragment = FavoriteSongFragment.newInstance();
            favoriteSongFragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_FAVORITE);
                }
            });
            switchFragment3(favoriteSongFragment, TAG_FAVORITE);

        } else if (itemClicked.type == Global.LocalItemTypeClick.TYPE_FAVORITE_VIDEO) {
            FavoriteVideoFragment favoriteVideoFragment = FavoriteVideoFragment.newInstance();
            favoriteVideoFragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    removeScreen3(TAG_FAVORITE);
                }
            });
            switchFragment3(favoriteVideoFragment, TAG_FAVORITE);

        }

    }

    /**
     * Position 1 opens all categories. Any other position goes, with its object, to
     * AllAlbumByFragment; both are pushed through switchFragment2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ViewMoreClicked itemClicked) {
        if (itemClicked.position == 1) {
            toolbar.setVisibility(View.GONE);
            AllCategoryFragment fragment = AllCategoryFragment.newInstance();
            fragment.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    toolbar.setVisibility(View.GONE);
                    removeScreen2(TAG_MUSIC_ALL_CATEGORY);
                }
            });
            switchFragment2(fragment, TAG_MUSIC_ALL_CATEGORY);
        } else {
            toolbar.setVisibility(View.GONE);
            AllAlbumByFragment fragmentAll = AllAlbumByFragment.newInstance(itemClicked.object, itemClicked.position);
            fragmentAll.setListener(new IOnFragmentNavListener() {
                @Override
                public void onFragmentBack() {
                    toolbar.setVisibility(View.GONE);
                    removeScreen2(TAG_MUSIC_ALL_ALBUM);
                }
            });
            switchFragment2(fragmentAll, TAG_MUSIC_ALL_ALBUM);

        }

    }


    /**
     * The session token is available only after onConnected, which is why this is called from
     * there.
     */
    private void connectToSession() {
        // The token is read here rather than in initView because it only exists while the browser
        // is connected.
        MediaSessionCompat.Token token = mMediaBrowser.getSessionToken();
        MediaControllerCompat mediaController =
                new MediaControllerCompat(this, token);
        // Attaching the controller to the activity is what lets getMediaController(this) return it
        // everywhere else. Until this line, every caller that checks for null does nothing.
        MediaControllerCompat.setMediaController(this, mediaController);
        buildTransportControls();

    }

    /**
     * Refreshes the footer from QueueManager's current item rather than from session metadata.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemChanged itemChanged) {
        updateMediaSong();
    }


    /**
     * Called right after the controller is attached, so getMediaController is non-null here. For a
     * PLAYING state, updatePlaybackState already schedules the tick, and the later
     * scheduleSeekbarUpdate cancels it and starts it again, which leaves one task. For BUFFERING,
     * updatePlaybackState stops the tick and this method restarts it.
     */
    private void buildTransportControls() {

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);

        // Register a Callback to stay in sync
        mediaController.registerCallback(controllerCallback);
        PlaybackStateCompat state = mediaController.getPlaybackState();
        updatePlaybackState(state);
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            updateMediaDescription(metadata.getDescription());
            updateDuration(metadata);
        }
        updateProgress();
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate();
        }
    }

    /**
     * Keeps the footer in step with the session after the first sync. Null metadata is ignored, so
     * the previous title stays.
     */
    MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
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


    /**
     * Title and subtitle come from the session description, but the artwork comes from
     * QueueManager's current item; with an empty queue the previous image stays.
     */
    private void updateMediaDescription(MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }
        tvNameSongFooter.setText(description.getTitle());
        Log.d(TAG, "updateMediaDescription: " + description.getTitle());
        tvNameSingerFooter.setText(description.getSubtitle());
        Song item = QueueManager.getInstance().getCurrentItem();

        if (item != null) {
            BindingUtil.setImage(imgSongFooter, item.image);
        }

    }

    /**
     * Reads everything from QueueManager. When no current item exists, the footer keeps its
     * previous text and image.
     */
    private void updateMediaSong() {

        Song item = QueueManager.getInstance().getCurrentItem();

        if (item != null) {
            tvNameSongFooter.setText(item.getTitle());
            Log.d(TAG, "updateMediaSong: " + item.getTitle());
            tvNameSingerFooter.setText(item.nameSinger);
            BindingUtil.setImage(imgSongFooter, item.image);
        }

    }

    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
    }


    /**
     * Only onConnected does any work. A suspended or failed connection is only logged, so the
     * controller stays unset, or as it was, and the footer buttons' null checks make taps do
     * nothing.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallbacks =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // Get the token for the MediaSession
                    connectToSession();
                }

                @Override
                public void onConnectionSuspended() {
                    Log.e("MediaBrowserCompat", "onConnectionSuspended");

                }

                @Override
                public void onConnectionFailed() {
                    Log.e("MediaBrowserCompat", "onConnectionFailed");
                }
            };

    /**
     * Binds the footer views. Tapping the footer body opens PlaySongActivity, next and previous go
     * straight to the transport controls, and play toggles through actionPlayPause. The browser is
     * built last, with no root hints, and is connected later in onStart.
     */
    private void initViewPlayer() {
        imgSongFooter = findViewById(R.id.img_song_footer);
        tvNameSongFooter = findViewById(R.id.tv_songname_footer);
        tvNameSingerFooter = findViewById(R.id.tv_artist_name_footer);
        btnPlayFooter = findViewById(R.id.btn_player_footer);
        llPlayerBottom = findViewById(R.id.llPlayerBottom);
        btnPrevBottom = findViewById(R.id.btn_prev_bottom);
        btnNextBottom = findViewById(R.id.btn_next_bottom);
        llPlayerBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startActivity(self, PlaySongActivity.class);
            }
        });
        btnNextBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No controller exists before onConnected, so a tap before then is ignored instead
                // of dereferencing null.
                if (MediaControllerCompat.getMediaController(MainActivity2.this) == null) return;
                MediaControllerCompat.getMediaController(MainActivity2.this).getTransportControls().skipToNext();
            }
        });
        btnPrevBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaControllerCompat.getMediaController(MainActivity2.this) == null) return;
                MediaControllerCompat.getMediaController(MainActivity2.this).getTransportControls().skipToPrevious();
            }
        });
        btnPlayFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionPlayPause();
            }
        });

        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallbacks, null);
    }

    /**
     * Toggles playback using the session's current state, and does nothing when no controller or
     * state is available. A paused or stopped player stays silent while both YouTube flags are true.
     * Otherwise it resumes and clears ItemVideosVM.isPlayYoutube.
     */
    private void actionPlayPause() {
        if (MediaControllerCompat.getMediaController(this) == null) return;
        PlaybackStateCompat playbackState =
                MediaControllerCompat.getMediaController(this).getPlaybackState();
        if (playbackState != null) {
            Log.d(TAG, "actionPlayPause: " + ItemVideosVM.isPlayYoutube + " " + isPlayingYt);
            Log.d(TAG, "actionPlayPause: " + playbackState);
            MediaControllerCompat.TransportControls controls =
                    MediaControllerCompat.getMediaController(this).getTransportControls();
            // Examples: PLAYING or BUFFERING pauses the session and stops the tick. PAUSED or
            // STOPPED resumes it unless both YouTube flags are set. Any other state, such as NONE,
            // is only logged.
            switch (playbackState.getState()) {
                case PlaybackStateCompat.STATE_PLAYING: // fall through
                case PlaybackStateCompat.STATE_BUFFERING:
                    controls.pause();
                    stopSeekbarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_STOPPED:
                    if (ItemVideosVM.isPlayYoutube && isPlayingYt) {

                    } else {
                        controls.play();
                        scheduleSeekbarUpdate();
                        // After a resume the video flag is cleared, so the next paused toggle
                        // resumes unless ItemVideosVM.isPlayYoutube is set again elsewhere.
                        ItemVideosVM.isPlayYoutube = false;
                    }
                    break;
                default:
                    Log.d("onClick with state ", " " + playbackState.getState());
            }
        }
    }

    private void checkState() {
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        mediaController.getPlaybackState();
    }

    /**
     * The button shows the action it will perform: a pause icon while playing and a play icon
     * otherwise.
     */
    private void updateUIState(boolean playing) {
        if (playing) {
            btnPlayFooter.setImageResource(R.drawable.ic_pause_white_24dp);
        } else {
            btnPlayFooter.setImageResource(R.drawable.ic_play_white);
        }
    }

    /**
     * Cancelling first keeps at most one repeating task alive. The shutdown check is needed
     * because scheduling on a shut-down executor throws RejectedExecutionException.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    () -> mHandler.post(mUpdateProgressTask), PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * cancel(false) lets a tick that is already running finish. The future stays non-null, and
     * cancelling it again has no effect.
     */
    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            mScheduleFuture.cancel(false);
        }
    }

    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Estimates the playhead from the last reported state. Example: position 30000 ms, last update
     * 2000 ms ago and speed 1.0 give 32000 ms. The int cast applies to the elapsed time before it
     * is multiplied by the speed.
     */
    private void updateProgress() {
        if (playbackStateCompat == null) {
            return;
        }
        long currentPosition = playbackStateCompat.getPosition();
        if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position.
            long timeDelta = SystemClock.elapsedRealtime() -
                    playbackStateCompat.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * playbackStateCompat.getPlaybackSpeed();
        }
    }

    /**
     * A null state is ignored and the previous one is kept. The stored state drives
     * updateProgress, and the switch sets the icon and the tick.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        playbackStateCompat = state;
        MediaControllerCompat mController = MediaControllerCompat.getMediaController(this);
        if (mController != null) {
            mController.getExtras();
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
            case PlaybackStateCompat.STATE_STOPPED:
                updateUIState(false);
                stopSeekbarUpdate();
                break;
            // Buffering stops the tick but leaves the icon as it was, so the button still shows
            // whatever the last playing or paused state set.
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            default:
                Log.d("updatePlaybackState", "Unhandled state " + state.getState());
        }
    }

    /**
     * Starts or stops the animation on the now-playing page. It has no effect until
     * ViewPagerAdapter has created that page.
     */
    public void startAnimCircleImagePlaying(boolean isPlaying) {
        if (fragmentNowPlaying != null) {
            if (isPlaying) {
                fragmentNowPlaying.startAnimation();
            } else {
                fragmentNowPlaying.stopAnimation();
            }
        }
    }

    /**
     * Two pages: position 0 is the queue list, built by SingleListFragment from QueueSongVM and
     * ItemSongQueueVM, and position 1 is NowPlayingFragment, which is also stored in
     * fragmentNowPlaying. getCount keeps positions at 0 and 1, since any other position would
     * return null. Both page titles are empty.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = SingleListFragment.newInstance(QueueSongVM.class, R.layout.layout_list_playing, R.layout.item_song_queue, ItemSongQueueVM.class);
            } else if (position == 1) {
                fragmentNowPlaying = NowPlayingFragment.newInstance();
                fragment = fragmentNowPlaying;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "";
            } else {
                return "";
            }
        }
    }

    /**
     * Logging out always goes through a confirmation; requestLogout runs only when OK is pressed.
     */
    private void logout() {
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
     * Clears the stored user and opens the login screen. finish removes this activity, so Back
     * cannot return to it.
     */
    private void requestLogout() {
        DataStoreManager.removeUser();
        AppUtil.startActivity(self, SplashLoginActivity.class);
        finish();
    }

    /**
     * Dismisses the dialog only if it is still showing, clears the stored user, marks the user as
     * updated on AppController and then moves to the login screen as requestLogout does.
     */
    private void processBeforeLoggingOut(MyProgressDialog dialog) {
        DataStoreManager.getUser();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        DataStoreManager.removeUser();
        AppController.getInstance().setUserUpdated(true);
        AppUtil.startActivity(self, SplashLoginActivity.class);
        finish();
    }

    /**
     * Each call is its own transaction and does nothing when its tag is absent. TAG_AlBUM covers
     * both AlbumFragment and FavoriteAddListFragment, and TAG_FAVORITE covers both favourite
     * screens.
     */
    private void removeFragment() {
        removeScreen3(TAG_MUSIC_BY_CATEGORY);
        removeScreen3(TAG_FAVORITE);
        removeScreen3(TAG_LOCAL_MUSIC);
        removeScreen3(TAG_AlBUM);
        removeScreen3(TAG_DOWNLOADED_FILE);
        removeScreen2(TAG_FRAG_SEARCH);
        removeScreen2(TAG_MUSIC_ALL_CATEGORY);
        removeScreen2(TAG_MUSIC_ALL_ALBUM);
    }

}
