package com.jalmedor.konkanikantaram.main.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.databinding.ActivitySongDetailBinding;
import com.jalmedor.konkanikantaram.databinding.FragmentNowPlayingBinding;

/**
 * The now-playing page of the player: the current song's round picture, which turns while the
 * song plays (startAnimation / stopAnimation, told by the player screen), its name and rating,
 * and the favourite, download, share and details buttons (NowPlayingVM).
 */
public class NowPlayingFragment extends BaseFragment {

    /**
     * One turn of the picture.
     */
    private static final long TURN_DURATION = 20000;

    private FragmentNowPlayingBinding binding;
    private NowPlayingVM viewModel;
    /**
     * Null before initView and after onDestroyView; every use checks for this.
     */
    private ObjectAnimator animator;
    /**
     * What the player screen last asked for; it may ask before the view is made.
     */
    private boolean playing;

    public static NowPlayingFragment newInstance() {
        return new NowPlayingFragment();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_now_playing;
    }

    @Override
    protected void init() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNowPlayingBinding.inflate(inflater, container, false);
        viewModel = newViewModel(NowPlayingVM.class);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
        binding.btnInfor.setOnClickListener(v -> showSongDetail());
        // 0 to 360 degrees in 20 s, repeated without end. The linear interpolator keeps the speed
        // even across repeats.
        animator = ObjectAnimator.ofFloat(binding.imgVideoCate, View.ROTATION, 0f, 360f);
        animator.setDuration(TURN_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Carries out a start that was asked for before the view existed.
        if (playing) {
            startAnimation();
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Turns the picture, on from where it stopped.
     */
    public void startAnimation() {
        playing = true;
        if (animator == null) {
            return;
        }
        // Resume keeps the angle where it paused; start would turn it back to 0.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        playing = false;
        if (animator != null) {
            // Pause holds the current angle for a later resume.
            animator.pause();
        }
    }

    private void showSongDetail() {
        // Without a song there is no dialog.
        if (viewModel.getSong() == null) {
            return;
        }
        ActivitySongDetailBinding detail = ActivitySongDetailBinding.inflate(getLayoutInflater());
        // The dialog binds the same view model, so it shows the same song.
        detail.setViewModel(viewModel);
        new AlertDialog.Builder(self)
                .setView(detail.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            // Cancel stops the endless animation before the view goes, so it does not keep turning
            // an image that has been let go.
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }
}
