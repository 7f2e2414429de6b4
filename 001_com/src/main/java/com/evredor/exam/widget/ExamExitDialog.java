/*
 * Bottom-anchored dialog that asks why the learner is leaving an exam, offering five selectable
 * tags. The constructor sets the content and window size, stores the context, course code and
 * callback, and fills the tag list before building the views, because the adapter wraps that list.
 * Tapping a tag records its text as the reason and highlights it. Tapping complete sends the
 * course code and reason through ApiManager.quitExam, calls the callback and closes. The close
 * icon only dismisses.
 */
package com.evredor.exam.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.FlowLayout.FlowLayout;
import com.evredor.view.FlowLayout.TagAdapter;
import com.evredor.view.FlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamExitDialog extends Dialog implements View.OnClickListener {
    private ImageView imgClose;
    private TagFlowLayout flowLayout;
    private TextView tvComplete;

    private TagAdapter<String> tagAdapter;
    private List<String> tags = new ArrayList<>();

    private CallBack callBack;
    private Context context;
    /**
     * Holds the text of the most recently tapped tag; each tap overwrites it.
     */
    private String reason = "";
    private String courseCode = "";

    public ExamExitDialog(Context context, String courseCode, CallBack callBack) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_exam_exit);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touching outside dismisses the dialog like the close icon does, with no upload and no
        // callback.
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.courseCode = courseCode;
        this.callBack = callBack;

        // Order matters: initView builds the adapter over tags and the click handler indexes into
        // it, so initData must fill the list first.
        initData();
        initView();
    }

    private void initData() {
        tags.add(context.getResources().getString(R.string.exam_exit_option_1));
        tags.add(context.getResources().getString(R.string.exam_exit_option_2));
        tags.add(context.getResources().getString(R.string.exam_exit_option_3));
        tags.add(context.getResources().getString(R.string.exam_exit_option_4));
        tags.add(context.getResources().getString(R.string.exam_exit_option_5));
    }

    private void initView() {
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        tvComplete = (TextView) findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);

        flowLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        // Inflates one item layout per tag and shows the tag text in it; positions match indexes
        // in tags.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_exit_option, parent, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(s);
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);

        // Selection is shown by text colour only: the tapped child turns white and every other
        // child black, which relies on child i of the parent matching tags index i. The complete
        // button gets the blue background and becomes clickable. Returning true reports the tap as
        // handled.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            reason = tags.get(position);
            tvComplete.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_4dp));
            tvComplete.setClickable(true);
            for (int i = 0; i < tags.size(); i++) {
                if (i == position) {
                    TextView tvName = parent.getChildAt(i).findViewById(R.id.tv_name);
                    tvName.setTextColor(Color.WHITE);
                } else {
                    TextView tvName = parent.getChildAt(i).findViewById(R.id.tv_name);
                    tvName.setTextColor(Color.BLACK);
                }
            }
            return true;
        });
    }

    @Override
    public void show() {
        // Animation and bottom gravity are set on the window each time, just before the base class
        // shows it.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_complete:
                // The upload runs asynchronously and both of its handlers are empty, so the
                // callback and dismiss run at once, whatever the request's outcome.
                uploadExitReason();
                callBack.onSubmitCompeleted();
                dismiss();
                break;
        }
    }

    private void uploadExitReason() {
        // The current user's device id, user id and verify value are sent along with the course
        // code and reason.
        User user = KuyuApplication.getUser_2();
        ApiManager.quitExam(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, reason, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success data) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Implemented by the host to learn that a reason was submitted; it is not called when the
     * dialog closes any other way.
     */
    public interface CallBack {
        void onSubmitCompeleted();
    }

}
