/*
 * Creates the favourite-videos screen with FavoriteVideoVM and library item rows, and titles it
 * with library_favorite_video after the base view setup.
 */
package com.jalmedor.konkanikantaram.main.favorite;

import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.databinding.FragmentFavoriteaddlistBinding;
import com.jalmedor.konkanikantaram.main.library.ItemLibraryVM;

/**
 * The favourite videos (FavoriteVideoVM) under a back button; the main screen opens it from the
 * library (Global.LocalItemTypeClick.TYPE_FAVORITE_VIDEO).
 */
public class FavoriteVideoFragment extends SingleListFragment {

    public static FavoriteVideoFragment newInstance() {
        FavoriteVideoFragment fragment = new FavoriteVideoFragment();
        // It reuses the my-list layout, which is why initView casts the binding to
        // FragmentFavoriteaddlistBinding.
        fragment.setArguments(buildArguments(FavoriteVideoVM.class, R.layout.fragment_favoriteaddlist,
                R.layout.item_artist, ItemLibraryVM.class));
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The base initView runs before the title is written to the binding.
        super.initView(view);
        ((FragmentFavoriteaddlistBinding) binding).tvTitle.setText(R.string.library_favorite_video);
    }
}
