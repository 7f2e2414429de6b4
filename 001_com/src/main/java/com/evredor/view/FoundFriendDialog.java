/*
 * Shows one user's profile card in a Dialog built from dialog_find_friend. builder() inflates the
 * layout and creates the dialog, so it must run before setUserProfile, setCancelable or either
 * click setter, because they use the fields it fills. show, isShowing and dismissDialog check for
 * a null dialog instead. Each setter returns the same instance for chaining, and both click
 * setters run the caller's listener and then dismiss.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 找朋友展示 Dialog
 */
public class FoundFriendDialog {

    private Context context;
    private Dialog dialog;
    private CircleImageView imgAvatar;
    private CircleImageView imgCountry;
    private TextView tvName;
    private ImageView imgSex;
    private TextView tvDesc;
    private TextView tvLanguage;
    private ImageView imgOnline;
    private TextView tvSayHi;

    public FoundFriendDialog(Context context) {
        this.context = context;
    }

    public FoundFriendDialog builder() {

        // Inflated without a parent, because initView makes the Dialog its container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_find_friend, null);

        initView(view);

        return this;
    }

    private void initView(View view){

        imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);

        imgCountry = (CircleImageView) view.findViewById(R.id.img_country);

        tvName = (TextView) view.findViewById(R.id.tv_name);

        imgSex = (ImageView) view.findViewById(R.id.img_sex);

        tvDesc = (TextView) view.findViewById(R.id.tv_desc);

        tvLanguage = (TextView) view.findViewById(R.id.tv_language);

        imgOnline = (ImageView) view.findViewById(R.id.img_online);
        // The badge drawable depends on SysUtils.isSysLangZh(): img_online when it returns true,
        // img_online_en otherwise.
        imgOnline.setImageResource(SysUtils.isSysLangZh() ? R.drawable.img_online : R.drawable.img_online_en);

        tvSayHi = (TextView) view.findViewById(R.id.tv_complete);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The dialog window animates with ActionSheetDialogAnimation when shown and dismissed.
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
    }

    public boolean isShowing(){
        boolean result = false;
        if (dialog != null){
            result = dialog.isShowing();
        }
        return result;
    }

    public FoundFriendDialog setCancelable(boolean isCanceled) {
        dialog.setCancelable(isCanceled);
        return this;
    }

    public void show() {

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    public FoundFriendDialog onCallBack(final View.OnClickListener listener) {

        tvSayHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, while the dialog is still open, and dismissal
                // follows.
                listener.onClick(v);
                dismissDialog();
            }
        });

        return this;
    }

    public FoundFriendDialog onImageCallBack(final View.OnClickListener listener){
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismissDialog();
            }
        });
        return this;
    }

    public FoundFriendDialog setUserProfile(String avatar, String country, String name, boolean isFemale, String age, String desc, String language, String userID) {

        ImageLoader.show(context, avatar, imgAvatar, false);

        if (!TextUtils.isEmpty(country)){
            ImageLoader.show(context, country, imgCountry, false);
            imgCountry.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so the layout does not shift
            // between users with and without a country.
            imgCountry.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            // The fallback nickname is the default_user_nickname template filled with userID.
            tvName.setText(String.format(context.getResources().getString(R.string.default_user_nickname), userID));
        }

        imgSex.setImageResource(isFemale ? R.drawable.img_female : R.drawable.img_male);

        StringBuilder sb = new StringBuilder("");
        // For age "25" and desc "hi", the text is the xx_age template filled with 25, then two
        // spaces, then hi. With no age only desc shows, and a null desc appends the text null.
        if (!TextUtils.isEmpty(age)) {
            sb.append(String.format(context.getString(R.string.xx_age), age));
            sb.append("  ");
        }
        sb.append(desc);
        tvDesc.setText(sb.toString());

        tvLanguage.setText(language);

        return this;

    }

    public void dismissDialog(){
        // Does nothing before builder() or when the dialog is already hidden, so the click
        // handlers can call it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
