/*
 * Bottom sheet that collects feedback on a study item identified by a uuid from the arguments. The
 * user toggles labels from a string-array grid and may type up to MAX_CONTENT_LENGTH characters. A
 * screenshot of the host activity is captured, shown and saved to a file. The complete button is
 * active only when a label or text exists. Submitting builds an UploadImageModel from the uuid,
 * selected labels, trimmed text and image path, passes it to UploadRecordService and closes. The
 * host must be a LearnActivity, because the capture casts the context to it.
 */
package com.evredor.course.ui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.upload.UploadImageModel;
import com.evredor.component.upload.UploadRecordService;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.databinding.DialogStudyFeedbackBinding;
import com.evredor.dictionary.ui.adapter.FeedbackLabelAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.Arrays;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class FeedbackFragment extends BaseBottomDialogFragment implements OnRecyclerItemClickListener, View.OnClickListener, TextWatcher {

    private DialogStudyFeedbackBinding binding;
    private List<String> options;
    private FeedbackLabelAdapter adapter;

    /**
     * Used both for cutting the input and for the "/100" limit shown beside the counter.
     */
    protected int MAX_CONTENT_LENGTH = 100;

    private String uuid = "";
    /**
     * Selected labels joined as one string, each followed by "|", e.g. "A|B|"; it is sent as the
     * tags.
     */
    private String selectedOptions = "";
    /**
     * Stays empty until the posted capture runs, so a very early submit sends an empty path.
     */
    private String imagePath = "";

    /**
     * @param name 反馈对应的uuid
     * @return FeedbackFragment实例
     */
    public static FeedbackFragment newInstance(String name) {
        FeedbackFragment instance = new FeedbackFragment();

        Bundle bundle = new Bundle();
        bundle.putString("uuid", name);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            uuid = args.getString("uuid");
        }
    }

    @Override
    public View getLayoutView() {

        binding = DialogStudyFeedbackBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

        binding.imgClose.setOnClickListener(this);
        binding.etWords.addTextChangedListener(this);
        binding.tvComplete.setOnClickListener(this);
        // Disabled until changeCompleteButtonState finds a label or text.
        binding.tvComplete.setClickable(false);
        binding.tvWordsNum.setText(String.valueOf(binding.etWords.getText().length()));
        binding.tvWordsLimit.setText("/" + MAX_CONTENT_LENGTH);

        String[] optionArr = getContext().getResources().getStringArray(R.array.study_feedback_options);
        options = Arrays.asList(optionArr);

        // Labels are laid out in two vertical columns.
        binding.rvOptions.setLayoutManager(new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false));
        binding.rvOptions.addItemDecoration(getGridItemDecoration());
        adapter = new FeedbackLabelAdapter(options,getContext(),this);
        binding.rvOptions.setAdapter(adapter);

        captureView();

    }

    @Override
    public void setBehavior(View view) {
        setDefaultBehavior(view);
    }


    protected GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp12), false).setNoShowSpace(0, 0);
    }


    private void captureView() {

        // Posting delays the capture until the view's queue runs it. The bitmap is both displayed
        // and saved, and the saved path is kept for the upload.
        binding.imgCapture.post(() -> {
            Bitmap bitmap = ((LearnActivity) getContext()).captureView();
            binding.imgCapture.setImageBitmap(bitmap);
            imagePath = FileUtils.saveBitmap(bitmap);
        });
    }

    @Override
    public void onItemClick(int pos) {
        // Clicking a label toggles it. With selectedOptions "A|B|", clicking A removes "A|" and
        // leaves "B|", and clicking A again appends it, giving "B|A|".
        if (CommonUtils.isListPositionValid(options, pos)) {
            String option = options.get(pos) + "|";
            if (selectedOptions.contains(option)) {
                selectedOptions = selectedOptions.replace(option, "");
            } else {
                selectedOptions += option;
            }
            changeCompleteButtonState();
        }
    }


    /**
     * 判断网络是否可用
     */
    private void checkNetworkAvailable() {
        // Without a uuid the tap does nothing: no upload, no toast, and the sheet stays open.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        // When offline, the feedback is not queued; the network toast shows and the sheet still
        // closes.
        boolean isNetworkAvailable = NetUtil.isNetworkOk(getContext());
        if (isNetworkAvailable) {
            UploadImageModel model = new UploadImageModel();
            model.setUuid(uuid);
            model.setTags(selectedOptions);
            model.setDesc(binding.etWords.getText().toString().trim());
            model.setImagePath(imagePath);

            // 提交反馈--》上传图片
            UploadRecordService.uploadImage(KuyuApplication.getUser_2(), model);
            // The thank-you toast appears right after the upload is handed off, not after it
            // finishes.
            CustomToast.showBlackToast(getContext().getResources().getString(R.string.thanks_for_feedback));
        } else {
            CustomToast.showNetworkFailed(getContext());
        }
        close();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        int contentLen = s.length();
        // A paste that brings the text to 105 characters is cut to 100 with the cursor at the end.
        // setText fires this watcher again with the 100-character text.
        if (s.length() > MAX_CONTENT_LENGTH) {
            binding.etWords.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
            binding.etWords.setSelection(MAX_CONTENT_LENGTH);
        }

        // The counter turns to the warning color at exactly the limit as well as above it.
        if (contentLen >= MAX_CONTENT_LENGTH) {
            binding.tvWordsNum.setTextColor(ContextCompat.getColor(getContext(), R.color.color_da2a56));
        } else {
            binding.tvWordsNum.setTextColor(ContextCompat.getColor(getContext(), R.color.color_b1afba));
        }
        // Read from the field rather than s, so the count reflects the text after any cut.
        binding.tvWordsNum.setText(String.valueOf(binding.etWords.getText().length()));
        changeCompleteButtonState();
    }


    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are ignored, guarding against double submits.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {

            case R.id.img_close:
                hideKeyboard();
                close();
                break;
            case R.id.tv_complete:
                checkNetworkAvailable();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        // Called only on the close path; submitting closes without this call.
        InputMethodManager imm = (InputMethodManager) binding.etWords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etWords.getWindowToken(), 0);
    }

    private void changeCompleteButtonState() {

        // Whitespace-only text counts as content here, although the submitted description is
        // trimmed.
        if (TextUtils.isEmpty(selectedOptions) && TextUtils.isEmpty(binding.etWords.getText().toString())) {
            binding.tvComplete.setBackgroundResource(R.drawable.shape_feedback_unselect);
            binding.tvComplete.setClickable(false);
        } else {
            binding.tvComplete.setBackgroundResource(R.drawable.shape_feedback_selected);
            binding.tvComplete.setClickable(true);
        }
    }
}
