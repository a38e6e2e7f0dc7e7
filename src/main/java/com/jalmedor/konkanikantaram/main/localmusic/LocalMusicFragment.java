package com.jalmedor.konkanikantaram.main.localmusic;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.databinding.FragmentDownloadBinding;
import com.jalmedor.konkanikantaram.main.library.ItemLibraryVM;

/**
 * The device's songs (type 0) or artists (type 1) (LocalMusicVM) under a back button; the main
 * screen opens it from the library. It asks for the permission to read the device's audio if the
 * app lacks it, and reads the list again once it is granted.
 */
public class LocalMusicFragment extends SingleListFragment {

    /**
     * Matched in onRequestPermissionsResult; answers with any other code only reach the
     * superclass.
     */
    private static final int REQUEST_READ_AUDIO = 1;

    public static LocalMusicFragment newInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        // The arguments name the view model, the screen layout, the row layout and the row's view
        // model, so a re-created fragment is built the same way.
        Bundle args = buildArguments(LocalMusicVM.class, R.layout.fragment_download,
                R.layout.item_artist, ItemLibraryVM.class);
        args.putInt(LocalMusicVM.KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Without the permission the list stays empty; it is asked for here and the list is read
        // again once it is granted.
        if (ContextCompat.checkSelfPermission(self, LocalMusicVM.permission()) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{LocalMusicVM.permission()}, REQUEST_READ_AUDIO);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((FragmentDownloadBinding) binding).tvTitle.setText(
                requireArguments().getInt(LocalMusicVM.KEY_TYPE) == 0 ? R.string.library_songs : R.string.library_artists);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list is read again only for this request code, a non-empty answer that grants the
        // permission, and an existing view model.
        if (requestCode == REQUEST_READ_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && viewModel != null) {
            ((LocalMusicVM) viewModel).load();
        }
    }
}
