/*
 * Shows a bottom sheet where the user picks feedback options from a three-column grid and may type
 * a reason of up to 100 characters. Picking an option or typing text both run one state check,
 * which enables the complete button only when an option is picked or the text is not empty.
 * Tapping complete checks the network first and then sends the picked options, type, id and reason
 * through ApiManager. Every result closes the dialog and hides the keyboard.
 */
package com.evredor.dictionary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.databinding.DialogFeedbackErrorBinding;
import com.evredor.dictionary.ui.adapter.FeedbackLabelAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.Arrays;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class FeedbackErrorDialog implements OnRecyclerItemClickListener, View.OnClickListener, TextWatcher {
    private Context context;
    private Dialog dialog;
    private FeedbackLabelAdapter adapter;
    /**
     * This limit sets the counter label, the truncation point and the point where the counter
     * turns to the warning color.
     */
    protected int MAX_CONTENT_LENGTH = 100;
    private DialogFeedbackErrorBinding binding;
    private List<String> options;
    /**
     * Picked option labels are kept in one string, each followed by "|". Picking "A" and then "B"
     * gives "A|B|".
     */
    private String selectedOptions = "";
    /**
     * Type and id come from the constructor and are passed unchanged in the feedback request.
     */
    private String type;
    private String id;

    public FeedbackErrorDialog(Context context,String type,String id) {
        this.context = context;
        this.type = type;
        this.id = id;
        binding = DialogFeedbackErrorBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window is set up, so the content view, layout params and
        // animation are applied to a dialog that is already showing.
        dialog.show();

        Window wm = dialog.getWindow();
        if (wm != null) {
            wm.setContentView(binding.getRoot());
            WindowManager.LayoutParams lp = wm.getAttributes();
            // The window sits at the bottom, spans the full width and wraps its content height,
            // with the decor padding cleared so the sheet reaches the screen edges.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wm.getDecorView().setPadding(0, 0, 0, 0);
            wm.setAttributes(lp);
            wm.setWindowAnimations(R.style.dialogstyle);
        }
        initView();
    }

    private void initView() {
        //点击事件
        binding.imgClose.setOnClickListener(this);
        //文本改变监听
        binding.etWords.addTextChangedListener(this);
        //完成点击事件
        binding.tvComplete.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it to start the
        // button as not clickable.
        binding.tvComplete.setClickable(false);
        //初始字数显示
        binding.tvWordsNum.setText(String.valueOf(binding.etWords.getText().length()));
        //初始总字数显示
        binding.tvWordsLimit.setText("/"+MAX_CONTENT_LENGTH);

        //options
        options = Arrays.asList(context.getResources().getStringArray(R.array.dict_feedback_options));
        // The options fill three columns in a vertical grid, in the order of the string array
        // resource.
        binding.rvOptions.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        binding.rvOptions.addItemDecoration(getGridItemDecoration());
        adapter = new FeedbackLabelAdapter(options,context,this);
        binding.rvOptions.setAdapter(adapter);
    }

    /**
     * 设置间隔线
     */
    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Cell spacing comes from the dp12 dimension, and setNoShowSpace(0, 0) is applied to the
        // decoration.
        return new GridSpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dp12), false)
                .setNoShowSpace(0, 0);
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the options list are ignored.
        if (CommonUtils.isListPositionValid(options,position)){
            String op = options.get(position) + "|";
            // A tap toggles an option. With "A|B|" picked, tapping A removes "A|" and leaves "B|".
            if (selectedOptions.contains(op)){
                selectedOptions = selectedOptions.replace(op,"");
            } else {
                selectedOptions += op;
            }
            changeCompleteButtonState();
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text longer than 100 characters is cut back to the first 100. That setText runs this
        // callback again with 100 characters, and the cursor is moved to the end.
        if (s.length() > MAX_CONTENT_LENGTH) {
            binding.etWords.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
            binding.etWords.setSelection(MAX_CONTENT_LENGTH);
        }
        // The counter switches to the warning color at exactly 100 characters, not only above it.
        if (s.length() >= MAX_CONTENT_LENGTH){
            binding.tvWordsNum.setTextColor(ContextCompat.getColor(context,R.color.color_da2a56));
        } else {
            binding.tvWordsNum.setTextColor(ContextCompat.getColor(context,R.color.color_b1afba));
        }
        // The count is read from the field's current text, not from s, so it shows the cut-back
        // length.
        binding.tvWordsNum.setText(String.valueOf(binding.etWords.getText().length()));

        changeCompleteButtonState();
    }

    private void changeCompleteButtonState() {
        // The button is disabled only when no option is picked and the text is empty. Either one
        // alone enables it.
        if (TextUtils.isEmpty(selectedOptions) && TextUtils.isEmpty(binding.etWords.getText().toString())){
            binding.tvComplete.setBackgroundResource(R.drawable.shape_feedback_unselect);
            binding.tvComplete.setClickable(false);
        } else {
            binding.tvComplete.setBackgroundResource(R.drawable.shape_feedback_selected);
            binding.tvComplete.setClickable(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickCheckUtils.isFastClick(500) reports as fast are dropped, so a quick
        // double tap on complete sends one request.
        if (ClickCheckUtils.isFastClick(500))
            return;

        switch (view.getId()){
            case R.id.img_close:
                hideKeyboard();
                dialog.dismiss();
                break;
            case R.id.tv_complete:
                checkNetworkAvailable();
                break;
        }
    }

    private void checkNetworkAvailable() {
        // Without a network the request is never sent, and the dialog stays open so the user can
        // retry.
        if (!NetUtil.isNetworkOk(context)){
            CustomToast.showNetworkFailed(context);
            return;
        }
        submitFeedback();
    }

    private void submitFeedback() {
        User user = KuyuApplication.getUser_2();
        String reason = binding.etWords.getText().toString().trim();
        // The reason is trimmed before sending. The "ENG" and "CHI" strings are passed as fixed
        // arguments.
        ApiManager.dictFeedbackError(user.getDeviceid(), user.getUserId(), user.getVerify(), "ENG",
                "CHI",selectedOptions,type,id,reason, new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success Success) {
                        CustomToast.showBlackToast(context.getResources().getString(R.string.thanks_for_feedback));
                        hideKeyboard();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure() {
                        // A failed request closes the dialog like a success does, but shows no
                        // thanks toast.
                        hideKeyboard();
                        dialog.dismiss();
                    }
                });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) binding.etWords.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etWords.getWindowToken(), 0); //隐藏键盘
    }
}
