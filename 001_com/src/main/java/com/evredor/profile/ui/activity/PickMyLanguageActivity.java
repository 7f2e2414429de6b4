/*
 * Reuses the language list screen to fill one of the user's ordered language slots. It does not
 * return a result to the caller. The caller passes the slot index and the lan codes already
 * chosen. A tap that picks a code already in that list shows a rule dialog and the screen stays
 * open. Any other tap builds a LanguageItem and reports it to UpdateProfileManager for slot 0, 1
 * or 2 before closing.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.evredor.R;
import com.evredor.bean.login.LanguageItem;
import com.evredor.profile.model.LanguagesListBean;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.CommonUtils;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;

public class PickMyLanguageActivity extends SelectLanguageActivity {

    private static final String INTENT_KEY_SEQUENCE = "sequence";

    private static final String INTENT_KEY_LANGUAGE_LIST = "languageList";

    /**
     * Zero-based slot index; 0, 1 and 2 each map to their own notify call.
     */
    private int sequence;

    private ArrayList<String> languageList;

    public static void start(Activity activity, int sequence, ArrayList<String> languageList) {
        Intent intent = new Intent(activity, PickMyLanguageActivity.class);
        intent.putExtra(INTENT_KEY_SEQUENCE, sequence);
        intent.putExtra(INTENT_KEY_LANGUAGE_LIST, languageList);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The base class loads and shows the language list first; the extras are read after that.
        super.doInit();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extra defaults to slot 1.
        sequence = intent.getIntExtra(INTENT_KEY_SEQUENCE, 1);
        languageList = (ArrayList<String>) intent.getSerializableExtra(INTENT_KEY_LANGUAGE_LIST);
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    /**
     * Replaces the base class's result-returning behaviour with a slot update.
     */
    @Override
    public void onItemClicked(int position) {
        if (!CommonUtils.isListPositionValid(datas, position)) {
            return;
        }
        LanguagesListBean.LanguageInfo languageInfo = datas.get(position).getValue();
        // A code already in any slot is rejected, so the same language cannot fill two slots.
        if (languageList.contains(languageInfo.getLanCode())) {
            showNameInvalidTip();
            return;
        }
        LanguageItem languageItem = new LanguageItem();
        languageItem.setName(languageInfo.getTitle().getSysLanged());
        languageItem.setLan_code(languageInfo.getLanCode());
        // A slot past the end of the list, such as sequence 2 with a two-item list, counts as
        // empty and compares against "".
        String languageCode = CommonUtils.isListPositionValid(languageList, sequence) ? languageList.get(sequence) : "";
        if (!languageInfo.getLanCode().equals(languageCode)) {
            // For a sequence outside 0 to 2, nothing is notified but the screen still closes.
            if (sequence == 0) {
                UpdateProfileManager.getInstance().notifyUpdateFirstPrefer(languageItem);
            } else if (sequence == 1) {
                UpdateProfileManager.getInstance().notifyUpdateSecondPrefer(languageItem);
            } else if (sequence == 2) {
                UpdateProfileManager.getInstance().notifyUpdateThirdPrefer(languageItem);
            }
        }
        finish();
    }

    private void showNameInvalidTip() {
        new AlertDialog(this).builder()
                .setMsg(getString(R.string.my_profile_pick_language_rule))
                .setPositiveButton(getString(R.string.got_it), getResources().getColor(R.color.color_2e61db), v -> {
                }).show();
    }
}
