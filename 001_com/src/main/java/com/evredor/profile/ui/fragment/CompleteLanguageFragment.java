/*
 * Lets a user pick a country, a native language and a preferred language inside
 * CompleteProfileActivity, then hands the three codes to that activity for upload. Values may be
 * prefilled from the current User in onCreate. They are painted by updateView once the binding
 * exists, and are replaced by results from SelectCountryActivity or SelectLanguageActivity in
 * onActivityResult. The code fields are state shared by these paths, and checkInput makes the
 * complete button clickable only when all three codes are non-empty.
 */
package com.evredor.profile.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentCompleteLanguageBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.profile.model.CountryBean;
import com.evredor.profile.model.LanguageInfo;
import com.evredor.profile.ui.activity.CompleteProfileActivity;
import com.evredor.profile.ui.activity.SelectCountryActivity;
import com.evredor.profile.ui.activity.SelectLanguageActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

public class CompleteLanguageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes for the three picker screens. onActivityResult uses them to route each result,
     * and the two language codes are also sent as the "type" extra so one activity serves both
     * language lists.
     */
    public static final int REQUEST_TYPE_COUNTRY = 4112;
    public static final int REQUEST_TYPE_NATIVE = 4113;
    public static final int REQUEST_TYPE_PREFER = 4114;

    private CompleteProfileActivity activity;
    private FragmentCompleteLanguageBinding binding;

    private int userType;
    /**
     * These fields hold the current choice. Only countryCode, nativeCode and preferCode are sent
     * on completion; countryName and countryFlag are used only for display.
     */
    private String countryCode;
    private String countryName;
    private String countryFlag;

    private String nativeCode;
    private String preferCode;

    /**
     * Stores userType in the fragment arguments so it is available again when the fragment is
     * recreated; onCreate reads it back.
     */
    public static CompleteLanguageFragment newInstance(int userType) {
        Bundle args = new Bundle();
        args.putInt("userType", userType);
        CompleteLanguageFragment fragment = new CompleteLanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a CompleteProfileActivity, or this cast throws ClassCastException.
        activity = (CompleteProfileActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userType = args.getInt("userType");
        }
        // Prefill from the stored user happens only when userType equals REQUEST_TYPE_COUNTRY
        // (4112); any other value leaves every field null. This runs before onCreateView, so
        // updateView sees the prefilled values.
        if (userType == REQUEST_TYPE_COUNTRY) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompleteLanguageBinding.inflate(getLayoutInflater());
        // Listeners are set before updateView because setOnClickListener makes a view clickable.
        // checkInput, called at the end of updateView, must run afterwards so it can make the
        // complete button unclickable again.
        initListener();
        updateView();
        return binding.getRoot();
    }

    private void initData() {
        User user = KuyuApplication.getUser_2();
        // Each value is copied only when non-empty, so an empty string on the user leaves the
        // field null.
        if (!TextUtils.isEmpty(user.getCountry_code())) {
            this.countryCode = user.getCountry_code();
        }
        if (!TextUtils.isEmpty(user.getCountry_name())) {
            this.countryName = user.getCountry_name();
        }
        if (!TextUtils.isEmpty(user.getCountryFlag())) {
            this.countryFlag = user.getCountryFlag();
        }
        // Only the first entry of each language list is taken, and it is read as a String, so the
        // list must hold strings or this throws ClassCastException.
        if (CommonUtils.isListValid(user.getPreferLangs())) {
            this.preferCode = user.getPreferLangs().get(0);
        }
        if (CommonUtils.isListValid(user.getSkillLangs())) {
            this.nativeCode = user.getSkillLangs().get(0);
        }
    }

    private void initListener() {
        binding.llCountry.setOnClickListener(this);
        binding.tvNativeLanguage.setOnClickListener(this);
        binding.tvPerferLanguage.setOnClickListener(this);
        binding.tvLast.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
    }

    private void updateView() {
        // The country row is filled only when code, name and flag are all present. A partial
        // record keeps the placeholder, although a non-empty countryCode alone still satisfies
        // checkInput.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryFlag)) {
            binding.tvCountry.setText(countryName);
            binding.tvCountry.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
            binding.imgCountry.setVisibility(View.VISIBLE);
            ImageLoader.show(activity, countryFlag, binding.imgCountry, false);
        }
        if (!TextUtils.isEmpty(nativeCode)) {
            // Prefilled codes are turned into display names by StringUtil.getLanguage, while
            // picker results show the title text carried by LanguageInfo.
            binding.tvNativeLanguage.setText(StringUtil.getLanguage(nativeCode));
            binding.tvNativeLanguage.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
        }
        if (!TextUtils.isEmpty(preferCode)) {
            binding.tvPerferLanguage.setText(StringUtil.getLanguage(preferCode));
            binding.tvPerferLanguage.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
        }
        checkInput();
    }

    @Override
    public void onClick(View view) {
        // Taps that isFastClick(500) reports as too fast are ignored before any routing, keeping a
        // quick second tap from opening another picker or repeating the upload.
        if (ClickCheckUtils.isFastClick(500))
            return;

        switch (view.getId()) {
            // 国家
            case R.id.ll_country:
                intentToSelectCountryPage();
                break;

            // 以前的页面
            case R.id.tv_last:
                activity.showProfileFragment();
                break;

            // native
            case R.id.tv_native_language:
                intentToSelectNativePage();
                break;

            // perfer
            case R.id.tv_perfer_language:
                intentToSelectPreferPage();
                break;

            // 完成
            case R.id.tv_complete:
                // Only the three codes go to the host activity; the country name and flag stay in
                // this fragment.
                activity.uploadUserInfo(countryCode, nativeCode, preferCode);
                break;
        }
    }

    private void intentToSelectCountryPage() {
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        startActivityForResult(intent, REQUEST_TYPE_COUNTRY);
    }

    private void intentToSelectNativePage() {
        Intent intent = new Intent(activity, SelectLanguageActivity.class);
        intent.putExtra("type", REQUEST_TYPE_NATIVE);
        startActivityForResult(intent, REQUEST_TYPE_NATIVE);
    }

    private void intentToSelectPreferPage() {
        Intent intent = new Intent(activity, SelectLanguageActivity.class);
        intent.putExtra("type", REQUEST_TYPE_PREFER);
        startActivityForResult(intent, REQUEST_TYPE_PREFER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves the previous selection in place.
        // checkInput reruns only after an accepted result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_TYPE_COUNTRY:
                    updateCountryInfo(data);
                    break;
                case REQUEST_TYPE_NATIVE:
                    updateNativeInfo(data);
                    break;
                case REQUEST_TYPE_PREFER:
                    updatePreferInfo(data);
                    break;
            }
            checkInput();
        }
    }

    private void updateCountryInfo(Intent data) {
        // The picker returns its choice as a serializable "data" extra. A null value changes
        // nothing; otherwise the view and the fields are updated together.
        CountryBean country = (CountryBean) data.getSerializableExtra("data");
        if (country != null) {
            binding.tvCountry.setText(country.getName());
            binding.tvCountry.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
            binding.imgCountry.setVisibility(View.VISIBLE);
            ImageLoader.show(activity, country.getFlag(), binding.imgCountry, false);
            this.countryName = country.getName();
            this.countryFlag = country.getFlag();
            this.countryCode = country.getCode();
        }
    }

    private void updateNativeInfo(Intent data) {
        LanguageInfo language = (LanguageInfo) data.getSerializableExtra("data");
        if (language != null) {
            // Displays the title's getSysLanged text but stores getLanCode, which is the value
            // uploadUserInfo later receives.
            binding.tvNativeLanguage.setText(language.getTitle().getSysLanged());
            binding.tvNativeLanguage.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
            this.nativeCode = language.getLanCode();
        }
    }

    private void updatePreferInfo(Intent data) {
        LanguageInfo language = (LanguageInfo) data.getSerializableExtra("data");
        if (language != null) {
            binding.tvPerferLanguage.setText(language.getTitle().getSysLanged());
            binding.tvPerferLanguage.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
            this.preferCode = language.getLanCode();
        }
    }

    /**
     * For example, after picking a country and a native language but no preferred one, preferCode
     * is still empty. The button then stays unclickable with the shape_solid_d5dff8 background
     * until a preferred language comes back from the picker.
     */
    private void checkInput() {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(nativeCode) || TextUtils.isEmpty(preferCode)) {
            binding.tvComplete.setClickable(false);
            binding.tvComplete.setBackgroundResource(R.drawable.shape_solid_d5dff8);
        } else {
            binding.tvComplete.setClickable(true);
            binding.tvComplete.setBackgroundResource(R.drawable.shape_solid_2e61db);
        }
    }

}
