/*
 * Lets the user ask for a password-reset email: the address typed into the text field is checked
 * locally and then sent to the REST service. On success it opens LoginActivity with a short toast;
 * on failure it only re-enables the send button. onCreateView inflates the layout and then calls
 * initView, initData and setListener in that order. Both click listeners read and write one shared
 * timestamp, so a tap on either button throttles the other.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.LoginActivity;
import com.evredor.fragments.AbstractFragmentBaseLogin;
import com.evredor.utils.Password;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Fragment_remind_password extends AbstractFragmentBaseLogin {
    private Context mContext;
    private EditText email;
    private TextView bt1;
    private ImageView back;
    /**
     * Shared by both listeners, so a send tap also blocks a back tap that follows within 10000 ms,
     * and the reverse.
     */
    private long mLastClickTime = 42;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the application-wide executor in the field inherited from the base class.
        executor = KuyuApplication.application.executor;
        mContext = this.getActivity();
        View view = inflater
                .inflate(R.layout.fm_layout_remind_password, container, false);
        // initView must run before setListener, which dereferences bt1 and back; in the other
        // order both would still be null.
        initView(view);
        initData();
        setListener();
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it; the mode is
        // set on the whole activity window, not just this fragment.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return view;

    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initView(View v) {
        bt1 = (TextView) v.findViewById(R.id.bt1);
        email = (EditText) v.findViewById(R.id.e1);
        back = (ImageView)v.findViewById(R.id.back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        bt1.setOnClickListener(onClickBt1);
        back.setOnClickListener(onClickBt2);
    }

    private View.OnClickListener onClickBt1=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // A tap is acted on only if it comes at least 10000 ms after the previous recorded tap
            // (or is the first tap); a quicker tap is ignored but still resets the timestamp.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 10000 || mLastClickTime == 42)
            {
                // Validation uses the trimmed text; an address that fails the check is reported
                // through showError and no request is sent.
                if(!Password.checkEmail(String.valueOf(email.getText()).trim())){
                    showError("10",getActivity());
                }else{
                    // The button stays disabled while the request is in flight, so repeated taps
                    // cannot send duplicate requests; only the failure callback enables it again.
                    bt1.setEnabled(false);
                    getBackPwd();
                }
            }
            mLastClickTime = SystemClock.elapsedRealtime();
        }
    };
    private View.OnClickListener onClickBt2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 10000 || mLastClickTime == 42)
            {
                // Hides the soft keyboard using this fragment's window token before leaving for
                // LoginActivity.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                startActivity(new Intent(getActivity(), LoginActivity.class));

            }
            mLastClickTime = SystemClock.elapsedRealtime();
        }

    };

    /**
     * Sends the field's text asynchronously through Retrofit; the response body is ignored, so any
     * non-error reply counts as success.
     */
    private void getBackPwd() {
        RestClient.getApiService().retrieve_password_by_mail(email.getText().toString(), new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                Toast.makeText(getActivity(), R.string.Email_sent_check, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                // Re-enabling lets the user retry; no error message is shown here.
                bt1.setEnabled(true);
            }
        });
    }
}
