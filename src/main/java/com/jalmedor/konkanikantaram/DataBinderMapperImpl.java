/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of 33 layouts,
 * so a typed binding can be built for an inflated view. A static SparseIntArray turns each
 * R.layout id into a local id from 1 to 33. getDataBinder switches on that local id, checks that
 * the view's tag names the same layout, and constructs the matching BindingImpl with the supplied
 * component. getLayoutId does the reverse through a string-keyed HashMap, and convertBrIdToString
 * reads a small table of bindable property names. All tables are filled in static initializers, so
 * they are complete before any method reads them, and the shown methods only read them afterwards.
 */
package com.jalmedor.konkanikantaram;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.databinding.ActivityPlayVideoBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ActivitySongDetailBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ActivitySubscribeBindingImpl;
import com.jalmedor.konkanikantaram.databinding.BaseListBindingImpl;
import com.jalmedor.konkanikantaram.databinding.BaseListFragmentNavBindingImpl;
import com.jalmedor.konkanikantaram.databinding.BaseListYtBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentAlbumBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentDownloadBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentFavoriteaddlistBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentLibraryBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentLyricsBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentMymusicBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentNowPlayingBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentSettingsBindingImpl;
import com.jalmedor.konkanikantaram.databinding.FragmentVideoBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemAlbumBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemAlbumHomeBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemAlbumSongsBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemArtistBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemCategoryGenreBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemCategoryMusic2BindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemCategoryMusicBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemCategoryVideoBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemSongAlbumBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemSongBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemSongQueueBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemSubscribeBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemVideoBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemVideoListBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemVideoPlaylistBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemVideosBindingImpl;
import com.jalmedor.konkanikantaram.databinding.ItemVideosYtBindingImpl;
import com.jalmedor.konkanikantaram.databinding.LayoutListPlayingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose overrides answer layout, tag and property-name lookups for
 * this package's layouts; every answer comes from the fixed static tables, and no instance state
 * is kept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats any result that is not above 0 as an unknown layout and returns null.
   */
  private static final int LAYOUT__BASELIST = 1;

  /**
   * Each constant is used only as a switch label, so any change must keep the constant, its
   * INTERNAL_LAYOUT_ID_LOOKUP entry and its case label in step.
   */
  private static final int LAYOUT__BASELISTFRAGMENTNAV = 2;

  private static final int LAYOUT__BASELISTYT = 3;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 4;

  private static final int LAYOUT_ACTIVITYSONGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 6;

  private static final int LAYOUT_FRAGMENTALBUM = 7;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 8;

  private static final int LAYOUT_FRAGMENTFAVORITEADDLIST = 9;

  private static final int LAYOUT_FRAGMENTLIBRARY = 10;

  private static final int LAYOUT_FRAGMENTLYRICS = 11;

  private static final int LAYOUT_FRAGMENTMYMUSIC = 12;

  private static final int LAYOUT_FRAGMENTNOWPLAYING = 13;

  private static final int LAYOUT_FRAGMENTSETTINGS = 14;

  private static final int LAYOUT_FRAGMENTVIDEO = 15;

  private static final int LAYOUT_ITEMALBUM = 16;

  private static final int LAYOUT_ITEMALBUMHOME = 17;

  private static final int LAYOUT_ITEMALBUMSONGS = 18;

  private static final int LAYOUT_ITEMARTIST = 19;

  private static final int LAYOUT_ITEMCATEGORYGENRE = 20;

  private static final int LAYOUT_ITEMCATEGORYMUSIC = 21;

  private static final int LAYOUT_ITEMCATEGORYMUSIC2 = 22;

  private static final int LAYOUT_ITEMCATEGORYVIDEO = 23;

  private static final int LAYOUT_ITEMSONG = 24;

  private static final int LAYOUT_ITEMSONGALBUM = 25;

  private static final int LAYOUT_ITEMSONGQUEUE = 26;

  private static final int LAYOUT_ITEMSUBSCRIBE = 27;

  private static final int LAYOUT_ITEMVIDEO = 28;

  private static final int LAYOUT_ITEMVIDEOLIST = 29;

  private static final int LAYOUT_ITEMVIDEOPLAYLIST = 30;

  private static final int LAYOUT_ITEMVIDEOS = 31;

  private static final int LAYOUT_ITEMVIDEOSYT = 32;

  /**
   * 33 is the highest local id and also the number of layouts, matching the initial capacity of 33
   * given to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTLISTPLAYING = 33;

  /**
   * Maps an R.layout resource id to the local id above; it is filled once in the static block
   * below and is only read afterwards, by getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local id; a layout left out here would make
    // getDataBinder return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._base_list, LAYOUT__BASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._base_list_fragment_nav, LAYOUT__BASELISTFRAGMENTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._base_list_yt, LAYOUT__BASELISTYT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_detail, LAYOUT_ACTIVITYSONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favoriteaddlist, LAYOUT_FRAGMENTFAVORITEADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyrics, LAYOUT_FRAGMENTLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mymusic, LAYOUT_FRAGMENTMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_now_playing, LAYOUT_FRAGMENTNOWPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_home, LAYOUT_ITEMALBUMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_songs, LAYOUT_ITEMALBUMSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist, LAYOUT_ITEMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_genre, LAYOUT_ITEMCATEGORYGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_music, LAYOUT_ITEMCATEGORYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_music2, LAYOUT_ITEMCATEGORYMUSIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_video, LAYOUT_ITEMCATEGORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_album, LAYOUT_ITEMSONGALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_queue, LAYOUT_ITEMSONGQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe, LAYOUT_ITEMSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_playlist, LAYOUT_ITEMVIDEOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videos, LAYOUT_ITEMVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videos_yt, LAYOUT_ITEMVIDEOSYT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_playing, LAYOUT_LAYOUTLISTPLAYING);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into a local id, and
   * an unknown layout yields null. A known layout requires a non-null root tag equal to
   * "layout/<name>_0", and any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 here rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view whose layout id is unknown
      // returns null even without a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, as the tag is the
      // only check that the view belongs to that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an equals check on the tag string, a new binding on a
      // match, and a throw on a mismatch, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT__BASELIST: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // is simply unequal and leads to the exception below rather than a ClassCastException.
          if ("layout/_base_list_0".equals(tag)) {
            return new BaseListBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag found, so a mismatch shows
          // both.
          throw new IllegalArgumentException("The tag for _base_list is invalid. Received: " + tag);
        }
        case  LAYOUT__BASELISTFRAGMENTNAV: {
          if ("layout/_base_list_fragment_nav_0".equals(tag)) {
            return new BaseListFragmentNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _base_list_fragment_nav is invalid. Received: " + tag);
        }
        case  LAYOUT__BASELISTYT: {
          if ("layout/_base_list_yt_0".equals(tag)) {
            return new BaseListYtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _base_list_yt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONGDETAIL: {
          if ("layout/activity_song_detail_0".equals(tag)) {
            return new ActivitySongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOAD: {
          if ("layout/fragment_download_0".equals(tag)) {
            return new FragmentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
        }
        // The tag must match the layout file name character for character, here favoriteaddlist as
        // one word, since String.equals is case-sensitive and exact.
        case  LAYOUT_FRAGMENTFAVORITEADDLIST: {
          if ("layout/fragment_favoriteaddlist_0".equals(tag)) {
            return new FragmentFavoriteaddlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favoriteaddlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLYRICS: {
          if ("layout/fragment_lyrics_0".equals(tag)) {
            return new FragmentLyricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMUSIC: {
          if ("layout/fragment_mymusic_0".equals(tag)) {
            return new FragmentMymusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mymusic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOWPLAYING: {
          if ("layout/fragment_now_playing_0".equals(tag)) {
            return new FragmentNowPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMHOME: {
          if ("layout/item_album_home_0".equals(tag)) {
            return new ItemAlbumHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMSONGS: {
          if ("layout/item_album_songs_0".equals(tag)) {
            return new ItemAlbumSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTIST: {
          if ("layout/item_artist_0".equals(tag)) {
            return new ItemArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGENRE: {
          if ("layout/item_category_genre_0".equals(tag)) {
            return new ItemCategoryGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYMUSIC: {
          if ("layout/item_category_music_0".equals(tag)) {
            return new ItemCategoryMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_music is invalid. Received: " + tag);
        }
        // This case is distinct from item_category_music (21); both tags end in _0, so only the
        // layout-name part of the tag tells them apart.
        case  LAYOUT_ITEMCATEGORYMUSIC2: {
          if ("layout/item_category_music2_0".equals(tag)) {
            return new ItemCategoryMusic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_music2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYVIDEO: {
          if ("layout/item_category_video_0".equals(tag)) {
            return new ItemCategoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_video is invalid. Received: " + tag);
        }
        // Worked case: R.layout.item_song is looked up to 24 and lands here. With tag
        // "layout/item_song_0" it yields an ItemSongBindingImpl. A tag of
        // "layout/item_song_album_0" would throw, even though that string names another known
        // layout.
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGALBUM: {
          if ("layout/item_song_album_0".equals(tag)) {
            return new ItemSongAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGQUEUE: {
          if ("layout/item_song_queue_0".equals(tag)) {
            return new ItemSongQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBE: {
          if ("layout/item_subscribe_0".equals(tag)) {
            return new ItemSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYLIST: {
          if ("layout/item_video_playlist_0".equals(tag)) {
            return new ItemVideoPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOS: {
          if ("layout/item_videos_0".equals(tag)) {
            return new ItemVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSYT: {
          if ("layout/item_videos_yt_0".equals(tag)) {
            return new ItemVideosYtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videos_yt is invalid. Received: " + tag);
        }
        // Last local id, 33; adding a layout means a new constant, a lookup entry, a case here and
        // an entry in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTLISTPLAYING: {
          if ("layout/layout_list_playing_0".equals(tag)) {
            return new LayoutListPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_playing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null; otherwise the same
   * layout lookup and tag requirement apply, using the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other array elements are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any layout that passes the tag check still ends at the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and, with no case above, for known ones as well.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through InnerLayoutIdLookup. For
   * example "layout/fragment_lyrics_0" gives R.layout.fragment_lyrics, while
   * "layout/fragment_lyrics_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 a lookup miss gives, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing Integer, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name: 0 gives "_all", 1 gives "viewModel", and any other
   * id gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; the list holds exactly one entry, the mapper from the
   * androidx baseAdapters package, newly created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-name table read by convertBrIdToString; as a static nested class it is initialized on
   * first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds two entries, keyed by the int id passed to convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, holding the inverse of the pairs checked in
   * getDataBinder; like InnerBrLookup it is initialized on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 33 equals the entry count, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the exact tag getDataBinder compares against, so a string edited here must
      // also be edited in the matching case, or getLayoutId and getDataBinder would disagree.
      sKeys.put("layout/_base_list_0", com.jalmedor.konkanikantaram.R.layout._base_list);
      sKeys.put("layout/_base_list_fragment_nav_0", com.jalmedor.konkanikantaram.R.layout._base_list_fragment_nav);
      sKeys.put("layout/_base_list_yt_0", com.jalmedor.konkanikantaram.R.layout._base_list_yt);
      sKeys.put("layout/activity_play_video_0", com.jalmedor.konkanikantaram.R.layout.activity_play_video);
      sKeys.put("layout/activity_song_detail_0", com.jalmedor.konkanikantaram.R.layout.activity_song_detail);
      sKeys.put("layout/activity_subscribe_0", com.jalmedor.konkanikantaram.R.layout.activity_subscribe);
      sKeys.put("layout/fragment_album_0", com.jalmedor.konkanikantaram.R.layout.fragment_album);
      sKeys.put("layout/fragment_download_0", com.jalmedor.konkanikantaram.R.layout.fragment_download);
      sKeys.put("layout/fragment_favoriteaddlist_0", com.jalmedor.konkanikantaram.R.layout.fragment_favoriteaddlist);
      sKeys.put("layout/fragment_library_0", com.jalmedor.konkanikantaram.R.layout.fragment_library);
      sKeys.put("layout/fragment_lyrics_0", com.jalmedor.konkanikantaram.R.layout.fragment_lyrics);
      sKeys.put("layout/fragment_mymusic_0", com.jalmedor.konkanikantaram.R.layout.fragment_mymusic);
      sKeys.put("layout/fragment_now_playing_0", com.jalmedor.konkanikantaram.R.layout.fragment_now_playing);
      sKeys.put("layout/fragment_settings_0", com.jalmedor.konkanikantaram.R.layout.fragment_settings);
      sKeys.put("layout/fragment_video_0", com.jalmedor.konkanikantaram.R.layout.fragment_video);
      sKeys.put("layout/item_album_0", com.jalmedor.konkanikantaram.R.layout.item_album);
      sKeys.put("layout/item_album_home_0", com.jalmedor.konkanikantaram.R.layout.item_album_home);
      sKeys.put("layout/item_album_songs_0", com.jalmedor.konkanikantaram.R.layout.item_album_songs);
      sKeys.put("layout/item_artist_0", com.jalmedor.konkanikantaram.R.layout.item_artist);
      sKeys.put("layout/item_category_genre_0", com.jalmedor.konkanikantaram.R.layout.item_category_genre);
      sKeys.put("layout/item_category_music_0", com.jalmedor.konkanikantaram.R.layout.item_category_music);
      sKeys.put("layout/item_category_music2_0", com.jalmedor.konkanikantaram.R.layout.item_category_music2);
      sKeys.put("layout/item_category_video_0", com.jalmedor.konkanikantaram.R.layout.item_category_video);
      sKeys.put("layout/item_song_0", com.jalmedor.konkanikantaram.R.layout.item_song);
      sKeys.put("layout/item_song_album_0", com.jalmedor.konkanikantaram.R.layout.item_song_album);
      sKeys.put("layout/item_song_queue_0", com.jalmedor.konkanikantaram.R.layout.item_song_queue);
      sKeys.put("layout/item_subscribe_0", com.jalmedor.konkanikantaram.R.layout.item_subscribe);
      sKeys.put("layout/item_video_0", com.jalmedor.konkanikantaram.R.layout.item_video);
      sKeys.put("layout/item_video_list_0", com.jalmedor.konkanikantaram.R.layout.item_video_list);
      sKeys.put("layout/item_video_playlist_0", com.jalmedor.konkanikantaram.R.layout.item_video_playlist);
      sKeys.put("layout/item_videos_0", com.jalmedor.konkanikantaram.R.layout.item_videos);
      sKeys.put("layout/item_videos_yt_0", com.jalmedor.konkanikantaram.R.layout.item_videos_yt);
      // Last of the 33 entries; its key and value mirror the LAYOUT_LAYOUTLISTPLAYING case.
      sKeys.put("layout/layout_list_playing_0", com.jalmedor.konkanikantaram.R.layout.layout_list_playing);
    }
  }
}
