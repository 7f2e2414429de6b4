/*
 * Binds each blocked user to a list row showing the nickname, the avatar loaded through
 * ImageLoader with a fallback drawable, and a nested horizontal list of language items. On every
 * bind, convert calls updateLanguage, which builds a fresh item list and fills it first through
 * processSkillLanguage and then through processPreferLanguage, so any skill entry comes before the
 * preferred ones.
 */
package com.evredor.profile.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.LanguageCodeItem;
import com.evredor.rongyun.model.BlockUserInfoBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlockUserInfoBean, BaseViewHolder> {

    public BlackListAdapter(List<BlockUserInfoBean> dataList) {
        super(R.layout.item_black_list, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlockUserInfoBean userInfoBean) {
        holder.setText(R.id.tvName, userInfoBean.getNickname());
        ImageLoader.show(getContext(), userInfoBean.getPhoto(),
                R.drawable.icon_person_load_fail, R.drawable.icon_person_load_fail,
                (ImageView) holder.getView(R.id.imageAvatar), false);

        // A new layout manager and adapter are created on each bind, so a recycled row never keeps
        // the previous user's language items.
        updateLanguage((RecyclerView) holder.getView(R.id.rvLanguage), userInfoBean);
    }

    private void updateLanguage(RecyclerView view, BlockUserInfoBean userInfoBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(layoutManager);

        List<LanguageCodeItem> languageDisList = new ArrayList<>();
        processSkillLanguage(languageDisList, userInfoBean.getSkillLangList());
        processPreferLanguage(languageDisList, userInfoBean.getPreferLangList());

        LanguageCodeAdapter languageCodeAdapter = new LanguageCodeAdapter(languageDisList);
        view.setAdapter(languageCodeAdapter);
    }

    /**
     * Only the first skill code is shown, as a type-1 item; a list that CommonUtils.isListValid
     * rejects adds nothing.
     */
    private void processSkillLanguage(List<LanguageCodeItem> languageDisList, List<String> skillLang) {
        if (CommonUtils.isListValid(skillLang)) {
            languageDisList.add(new LanguageCodeItem(1, skillLang.get(0)));
        }
    }

    /**
     * Adds one type-2 item with no code, then one type-3 item per preferred code; for example
     * ["en","fr"] yields types 2, 3, 3 in that order, and a rejected list adds nothing at all.
     */
    private void processPreferLanguage(List<LanguageCodeItem> languageDisList, List<String> preferLang) {
        if (CommonUtils.isListValid(preferLang)) {
            languageDisList.add(new LanguageCodeItem(2));
            for (String code : preferLang) {
                languageDisList.add(new LanguageCodeItem(3, code));
            }
        }
    }
}
