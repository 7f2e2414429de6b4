/*
 * Binds UserPartner entries into RecyclerView rows showing avatar, country flag, name, gender
 * icon, age, location, VIP and authentication marks, and a list of known languages. getLanguages
 * and getLocation build the two composite strings. A tap on a row is passed straight to the
 * AddFriendListener with the row position. setUser replaces the stored User and redraws all rows.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.bean.UserPartner;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TalkFriendAdapter extends RecyclerView.Adapter<TalkFriendAdapter.MyHolder> {

    private Context context;
    private List<UserPartner> data;
    /**
     * Initialised from the application's user when the adapter is created; setUser replaces it and
     * calls notifyDataSetChanged so every row rebinds.
     */
    private User subscriber = KuyuApplication.getUser_2();
    private AddFriendListener listener;

    public TalkFriendAdapter(Context context, List<UserPartner> data, AddFriendListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;

    }

    public void setUser(User subscriber) {
        this.subscriber = subscriber;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_talk_friend, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        UserPartner user = data.get(position);
        ImageLoader.show(context, user.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, holder.photo, false);

        // The flag view is shown and loaded only when the flag string is non-empty; otherwise it
        // is hidden so a recycled row cannot keep another user's flag.
        String flag = user.getCountry_code().getFlag();
        if(!TextUtils.isEmpty(flag)){
            holder.nation.setVisibility(View.VISIBLE);
            ImageLoader.show(context, user.getCountry_code().getFlag(), holder.nation, false);

        }
        else{
            holder.nation.setVisibility(View.GONE);
        }

        holder.name.setText(user.getNickname());


        String gender = user.getGender();

        // Any gender other than exactly "female", including null, gets the male icon.
        if ("female".equals(gender)) {
            ImageLoader.show(context, R.drawable.gender_female, holder.sex, false);
        } else {
            ImageLoader.show(context, R.drawable.gender_male, holder.sex, false);
        }

        // Birthday is treated as seconds and converted to milliseconds as a long, which keeps
        // large values from overflowing int arithmetic. A value of 0 means unknown, and the age
        // then shows "0".
        if (user.getBirthday() != 0) {
            int age = DateUtils.getAge(user.getBirthday()*1000L);
            holder.age.setText(age+"");
        } else {
            holder.age.setText("0");
        }

        //城市和国家都为空时显示 定位失败
        if (TextUtils.isEmpty(user.getLocation().getCityStr()) && TextUtils.isEmpty(user.getLocation().getCountryStr())) {
            holder.city.setText(context.getString(R.string.fail_locate));

        } else {
            holder.city.setText(getLocation(user));
        }
        //设置是否为VIP标志
        if (user.getIs_member() == 1) {
            holder.imgVip.setVisibility(View.VISIBLE);
        } else {
            holder.imgVip.setVisibility(View.GONE);
        }
        if (user.getPassed_authen() == 1) {
            holder.imgIdent.setVisibility(View.VISIBLE);
        } else {
            holder.imgIdent.setVisibility(View.GONE);
        }

        // getLanguages returns an empty string rather than null when the user has no language
        // skills, so this branch then clears the text.
        String language = getLanguages(user);
        if (language != null && language.length() > 0) {
            holder.tvLanguage.setText(language);
        } else {
            holder.tvLanguage.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView photo;
        TextView name;
        TextView time;
        TextView age;
        TextView city;
        ImageView sex;
        ImageView imgVip;

        ImageView imgIdent;
        private final TextView tvLanguage;
        CircleImageView nation;

        public MyHolder(View view) {
            super(view);

            photo = (CircleImageView) view.findViewById(R.id.civ_photo);
            name = (TextView) view.findViewById(R.id.tv_name);
            time = (TextView) view.findViewById(R.id.tv_time);
            age = (TextView) view.findViewById(R.id.tv_age);
            city = (TextView) view.findViewById(R.id.tv_city);
            nation = (CircleImageView) view.findViewById(R.id.img_nation);
            sex = (ImageView) view.findViewById(R.id.iv_sex);
            tvLanguage = (TextView)view.findViewById(R.id.tv_language);
            imgIdent = (ImageView)view.findViewById(R.id.ident_sign);
            imgVip = (ImageView)view.findViewById(R.id.vip_sign);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so the adapter must be built with a
            // non-null AddFriendListener.
            listener.addListener(v, getPosition());
        }
    }

    public interface AddFriendListener {
        void addListener(View v, int position);
    }

    //获取用户精通的语言列表
    private String getLanguages(UserPartner user){
        List<LanguageEntry> language_skill = user.getLanguage_skill();
        if (language_skill!= null && language_skill.size() > 0) {
            StringBuilder language = new StringBuilder();
            language.append(context.getString(R.string.proficient));
            language.append(SysUtils.isSysLangZh() ? "：" : ":");

            for (LanguageEntry languageEntry : language_skill) {
                language.append(languageEntry.getSysLanged());
                language.append(SysUtils.isSysLangZh() ? "，" : ",");
            }
            language.deleteCharAt(language.length() - 1);
            return language.toString();
        } else {
            return "";
        }
    }


    private String getLocation(UserPartner subscriber){
        StringBuilder location = new StringBuilder("");
        location.append(subscriber.getLocation().getCityStr());
        // A comma is added only when both parts are non-empty, e.g. city "Paris" and country
        // "France" give "Paris,France", while an empty city gives just "France".
        if (location.length() > 0 && !TextUtils.isEmpty(subscriber.getLocation().getCountryStr())) {
            location.append(",");
        }
        location.append(subscriber.getLocation().getCountryStr());
        return location.toString();
    }



}
