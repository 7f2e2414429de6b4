/*
 * Fragment that fetches the competition detail each time its view is created and shows its title,
 * content and a cover image scaled to the screen width. The host must be a StudyActivity, because
 * onAttach casts the context to that type. onCreateView inflates the layout, applies typefaces and
 * starts the request. The success callback checks that the fragment is still attached before
 * updateView fills the views. Failures are ignored, which leaves the views as inflated.
 */
package com.evredor.mate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.databinding.FragmentCompetitionGuideBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.entity.CompetitionDetailResult;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

public class CompetitionGuideFragment extends BaseFragment {
    private FragmentCompetitionGuideBinding binding;
    private StudyActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host of any other type throws a ClassCastException here.
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCompetitionGuideBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        getData();
        return binding.getRoot();
    }

    private void initView() {
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvContent.setTypeface(KuyuApplication.normalTypeface);
    }

    private void getData() {
        ApiManager.getCompetitionDetail(new HttpCallback<CompetitionDetailResult>() {
            @Override
            public void onSuccess(CompetitionDetailResult result) {
                // The response can arrive after the activity finishes or the fragment detaches;
                // touching the views then would be unsafe, so the result is dropped.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                CompetitionDetailResult data = result.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(CompetitionDetailResult data) {
        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getContent());
        // Empty content hides the content view entirely rather than leaving a blank gap.
        binding.tvContent.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        // The cover fills the screen width minus two dp18 insets and two dp10 insets, one of each
        // on either side.
        int coverWidth = DensityUtils.getScreenWidth() - activity.getResources().getDimensionPixelOffset(R.dimen.dp18) * 2
                - activity.getResources().getDimensionPixelOffset(R.dimen.dp10) * 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imgCover.getLayoutParams();
        params.width = coverWidth;
        // The height keeps the cover's aspect ratio. For example, a 1000 px width with a 750 by
        // 500 cover gives 1000 × 0.6667, truncated to 666.
        params.height = (int) (coverWidth * (data.getCoverHeight() * 1.0f / data.getCoverWidth()));
        ImageLoader.show(getLifecycleActivity(), data.getCoverUrl(), binding.imgCover, false);
    }
}
