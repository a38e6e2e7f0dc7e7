package com.jalmedor.konkanikantaram.main.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.databinding.FragmentLyricsBinding;

/**
 * The lyrics page of the player: the current song's timed lyrics in an LrcView that follows the
 * player's position (updateTime), or its plain lyrics as text (LyricsVM).
 */
public class LyricFragment extends BaseFragment {

    private FragmentLyricsBinding binding;
    private LyricsVM viewModel;

    /**
     * The view model notifies only when the current song changes, and the page then reloads its
     * lyrics.
     */
    private final Observable.OnPropertyChangedCallback songChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showLyrics();
        }
    };

    public static LyricFragment newInstance() {
        return new LyricFragment();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_lyrics;
    }

    @Override
    protected void init() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLyricsBinding.inflate(inflater, container, false);
        viewModel = newViewModel(LyricsVM.class);
        binding.setViewModel(viewModel);
        // Removed again in onDestroyView, so a later song change never reaches a cleared binding.
        viewModel.addOnPropertyChangedCallback(songChanged);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
        showLyrics();
    }

    @Override
    protected void getData() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The LrcView shows timed lyrics, and its no-lyrics label when there are none; plain lyrics
     * take its place as text.
     */
    private void showLyrics() {
        // Gets null when there is no current song.
        binding.lyrics.loadLrc(viewModel.getLyrics());
        binding.viewLyrics.setVisibility(viewModel.getContent().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The player's position in ms; nothing until the page is made.
     */
    public void updateTime(long time) {
        // The binding is null before createView and after onDestroyView, so those calls are
        // dropped.
        if (binding != null) {
            binding.lyrics.updateTime(time);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the binding is cleared, because the callback calls showLyrics, which uses
        // the binding.
        viewModel.removeOnPropertyChangedCallback(songChanged);
        super.onDestroyView();
        binding = null;
    }
}
