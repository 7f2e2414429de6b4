/*
 * Base bottom-sheet fragment for dictionary cards that play audio. onCreate gets the shared
 * AudioPlayController and registers for playback callbacks, which are removed in onDestroy.
 * onCreateDialog inflates the subclass layout, calls initView, then sizes the sheet from
 * heightRatio, so subclasses must set heightRatio and their data before the dialog is created.
 * Player taps go through clickPlayer, which keeps at most one current player and stops the shared
 * controller before switching.
 */
package com.evredor.dictionary.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public abstract class BaseDictionaryCardFragment extends BottomSheetDialogFragment
        implements AudioPlayStateManager.Observer, IPlayerClickListener {
    protected BottomSheetBehavior mBehavior;
    protected BasePlayerView currentPlayer;
    protected String currentAudioUrl;
    /**
     * The sheet height as a share of screen height. A subclass that never sets it leaves 0, which
     * gives the sheet a height of 0.
     */
    protected float heightRatio;
    protected String content;
    protected AudioPlayController audioPlayController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The content view is set before setDialogHeight runs, because that method reads the
        // view's parent, which is the bottom sheet container.
        View view = View.inflate(getContext(), getLayout(), null);
        dialog.setContentView(view);
        initView(view);
        setDialogHeight(view);
        setDialogBackground(dialog);
        return dialog;
    }

    private void setDialogHeight(View view){
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With a ratio of 0.8 on a 2000-pixel-tall screen, the height and the peek height are both
        // 1600 pixels.
        int height = (int)(heightRatio * getContext().getResources().getDisplayMetrics().heightPixels);
        params.height = height;
        view.setLayoutParams(params);
        mBehavior.setPeekHeight(height);
    }

    private void setDialogBackground(BottomSheetDialog dialog){
        // Making the design_bottom_sheet container transparent lets the layout's own background
        // and corners show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackground(
                new ColorDrawable(Color.TRANSPARENT));
    }

    private void init() {
        audioPlayController = AudioPlayController.getAudioPlayController();
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBehavior is set in onCreateDialog, so the sheet opens fully expanded instead of
        // stopping at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    public abstract void initView(View view);
    public abstract int getLayout();

    public void close(View view){
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void obtainedDuration(boolean isSuccess, String audioUrl, long totalTime, float playSpeed) {

    }

    @Override
    public void playEnded(String audioUrl) {

    }


    @Override
    public void clickPlayer(BasePlayerView playerView, String audioUrl, boolean isLoading) {
        //判断网络
        if (!NetUtil.isNetworkOk(getContext())){
            CustomToast.showNetworkFailed(getContext());
            return;
        }
        // Tapping the player that is already playing stops it and returns, so the tap works as a
        // toggle. Tapping a different player stops the current clip and then starts the new one.
        if (currentPlayer != null && currentPlayer.isPlaying()){
            resetPlayer(playerView);
            if (currentAudioUrl.equals(audioUrl)){
                return;
            }
        }

        // The tapped player and URL become current before playback starts, so the next tap can be
        // compared against them.
        currentPlayer = playerView;
        currentAudioUrl = audioUrl;

        audioPlayController.onPrepare(currentAudioUrl,isLoading);
        audioPlayController.start();
        currentPlayer.setCurrentPlayer(true);
    }

    @Override
    public void resetPlayer(BasePlayerView playerView) {
        // The playerView argument is not used. The shared controller is stopped.
        audioPlayController.stop();
    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
