/*
 * Creates the downloaded-songs screen with DownloadedFileVM and library item rows. Once the base
 * view is set up, it sets the header title to the library_downloaded string.
 */
package com.jalmedor.konkanikantaram.main.downloaded;

import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.databinding.FragmentDownloadBinding;
import com.jalmedor.konkanikantaram.main.library.ItemLibraryVM;

/**
 * The downloaded songs (DownloadedFileVM) under a back button; the main screen opens it from the
 * library (Global.LocalItemTypeClick.TYPE_DOWNLOADED).
 */
public class DownloadedFileFragment extends SingleListFragment {

    public static DownloadedFileFragment newInstance() {
        DownloadedFileFragment fragment = new DownloadedFileFragment();
        fragment.setArguments(buildArguments(DownloadedFileVM.class, R.layout.fragment_download,
                R.layout.item_artist, ItemLibraryVM.class));
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The base initView runs first, and only then is the title written to the binding.
        super.initView(view);
        ((FragmentDownloadBinding) binding).tvTitle.setText(R.string.library_downloaded);
    }
}
