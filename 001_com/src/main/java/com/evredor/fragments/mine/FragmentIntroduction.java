/*
 * Edits the signed-in user's self-introduction. The box is prefilled from the stored user, and a
 * hint stating a 30-word limit shows only while the box is empty. Confirming sends the trimmed
 * text to the server through ApiManager.updateUserInfo. On success the callback rewrites the local
 * user through EditUserEngine, adds any coins the response reports, and stores the result on
 * KuyuApplication. It then logs a USER-UPDATE action, posts refresh events and closes the host
 * activity. The fragment stays registered with EventBus until onDestroy, which also clears pending
 * alert banners.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentIntroduction extends BaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M33";

    private TextView tvCancel;
    private TextView tvSure;
    private TextView intrLimit;
    private EditText etIntroduction;
    /**
     * Holds the last trimmed text that passed checkInput.
     */
    private String introduction;
    private User user;
    private KuyuApplication app;

    public static FragmentIntroduction newInstance() {
        FragmentIntroduction fragmentIntroduction = new FragmentIntroduction();
        return fragmentIntroduction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_introduction, null);

        // initData must run first, because initView reads user to prefill the box.
        initData();
        initView(contentView);

        EventBus.getDefault().register(this);

        return contentView;
    }

    private void initView(final View contentView) {
        intrLimit = (TextView) contentView.findViewById(R.id.tv_intro_person);
        // The 30 is joined with "" to make a string for the format resource; this is display text
        // only and sets no limit on the box.
        intrLimit.setText(String.format(getString(R.string.xx_words_limit), 30 + ""));
        etIntroduction = (EditText) contentView.findViewById(R.id.et_introduction);
        // The watcher is attached before the prefill below, so setting a saved introduction also
        // fires it and hides the hint.
        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is visible exactly when the box holds zero characters. Typing one
                // character hides it, and deleting back to empty shows it again.
                if (s.length() == 0) {
                    intrLimit.setVisibility(View.VISIBLE);
                } else {
                    intrLimit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        // If user or its description cannot be read, the exception is printed and the box simply
        // starts empty.
        try {
            String introduction = user.getDescription();
            if (!TextUtils.isEmpty(introduction)){
                etIntroduction.setText(introduction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        app = KuyuApplication.application;
        user = app.getUser_2();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the host activity without sending anything.
                getLifecycleActivity().finish();
                break;
            case R.id.tv_sure:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        String introduction = etIntroduction.getText().toString().trim();
        // Text made only of spaces trims to empty and gets the content_empty alert instead of a
        // server call.
        if (!TextUtils.isEmpty(introduction)) {
            this.introduction = introduction;
            setPersonIntro(introduction);
        } else {
            Crouton.makeText(getLifecycleActivity(), R.string.content_empty, Style.ALERT).show();
        }
    }

    private void setPersonIntro(final String introduction) {
        // Sends the device id, verify value, user id and current username, then six nulls, and the
        // new introduction as the last value.
        ApiManager.updateUserInfo(user.getDeviceid(), user.getVerify(),
                user.getUserId(), user.getUsername(),
                null, null, null,
                null, null, null,
                introduction, new HttpCallback<Value>() {
                    @Override
                    public void onSuccess(Value value) {
                        EditUserEngine editUserEngine = new EditUserEngine();
                        // The local record is changed only after the server accepts the new text;
                        // the engine returns the updated user, which replaces the field.
                        user = editUserEngine.changeDescription(user, introduction);

                        int coins = value.getPerfected_coins();
                        // Coins are added only when the response reports a positive count; zero or
                        // a negative count leaves the balance as it is.
                        if (coins > 0){
                            user = editUserEngine.changeCoins(user, coins);
                        }

                        // KuyuApplication.setUser is only called with a non-null result; otherwise
                        // the application keeps its previous user.
                        if (null != user) {
                            KuyuApplication.setUser(user);
                        }

                        uploadActionUserUpdate();

                        // Both events are posted to the default EventBus after the user is stored,
                        // so subscribers that refresh at that point read the new description.
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        EventBus.getDefault().post(new UpdatePeachEvent());
                        // The response can arrive after the activity is gone, so finish is called
                        // only when one is still attached.
                        if (getLifecycleActivity() != null) {
                            getLifecycleActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any queued alert banners so none appear after this screen has closed.
        Crouton.cancelAllCroutons();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void uploadActionUserUpdate() {
        // Logs the update with parameters built from an empty map, tagged "USER-UPDATE".
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(new HashMap<>()), "USER-UPDATE");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }

}
