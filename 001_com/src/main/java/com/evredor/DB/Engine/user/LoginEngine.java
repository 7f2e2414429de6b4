/*
 * Keeps the locally stored user record in step with login and profile data. The two UserExist
 * overloads clear every stored User row and save a fresh one, so after login only that record
 * remains. updateUserData finds the row whose useridkey matches, or creates one, then copies the
 * server's UserInfo onto it and saves it. Each method also leaves its record in the shared user
 * field and returns it.
 */
package com.evredor.DB.Engine.user;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.MemberInfo;
import com.evredor.bean.login.LanguageItem;
import com.evredor.bean.login.SnsBindInfo;
import com.evredor.bean.login.UserInfo;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

public class LoginEngine {

    /**
     * Overwritten by every method call, so it only reflects the most recent record built or
     * updated.
     */
    private User user;

    public User UserExist(Login login, String email, String pwd, String deviceid){
        // Deleting first means the table holds exactly the one user saved below.
        User.deleteAll(User.class);
        user = new User();
        user.setEmail(email);
        user.setVerify(login.getVerify());
        user.setPassword(pwd);
        user.setUserId(login.getUser_id());
        user.setDeviceid(deviceid);
        user.setSnsBind(login.getSnsBind());
        user.save();
        return user;
    }

    /**
     * Same as the login variant, but email, password and snsBind are left at their defaults.
     */
    public User UserExist(String verify,String userId,String deviceid){
        User.deleteAll(User.class);
        user = new User();
        user.setVerify(verify);
        user.setUserId(userId);
        user.setDeviceid(deviceid);
        user.save();
        return user;
    }

    public User updateUserData(String user_id, String verify, UserInfo userInfo){
        // If no stored row matches, a new User is made with useridkey set, so the save at the end
        // inserts rather than updates.
        List<User> userList = User.find(User.class, "useridkey = ?", user_id);
        if(userList.size() > 0) {
            user = userList.get(0);
        }else{
            user =new User();
            user.setUseridkey(user_id);
        }
        // Any exception in this block is printed and swallowed; save is then skipped, and the
        // caller still gets user with whatever fields were set before the failure.
        try{
            //保存基本信息
            user.setVerify(verify);
            user.setEmail(userInfo.getEmail());
            user.setPhoto(userInfo.getPhoto());
            user.setActive(userInfo.getActive());

            // Joins the language codes with commas, e.g. codes en and ja build "en,ja," (length
            // 6), and the trailing comma is trimmed to "en,ja".
            if (CommonUtils.isListValid(userInfo.getSkill_langs())) {
                StringBuilder sbProLang = new StringBuilder();
                for (int i = 0; i < userInfo.getSkill_langs().size(); i++) {
                    sbProLang.append(userInfo.getSkill_langs().get(i).getLan_code());
                    sbProLang.append(",");
                }
                if (sbProLang.length() > 1) {
                    sbProLang.deleteCharAt(sbProLang.length() - 1);
                }
                user.setProficientlanguages(sbProLang.toString());
            }

            // Preferred languages are stored twice: as full JSON and as a comma-joined code string
            // built the same way as the skill list.
            if (CommonUtils.isListValid(userInfo.getPreferLangList())) {
                user.setPreferLanguageList(GsonUtils.listToJson(userInfo.getPreferLangList()));
                StringBuilder sbLearnLang = new StringBuilder();
                for (int i = 0; i < userInfo.getPreferLangList().size(); i++) {
                    sbLearnLang.append(userInfo.getPreferLangList().get(i).getLan_code());
                    sbLearnLang.append(",");
                }
                if (sbLearnLang.length() > 1) {
                    sbLearnLang.deleteCharAt(sbLearnLang.length() - 1);
                }
                user.setPreferLanguages(sbLearnLang.toString());
            }

            if (!TextUtils.isEmpty(userInfo.getLocationInfo())) {
                user.setLocationInfo(userInfo.getLocationInfo());
            }

            // A list that prints as "[US, JP]" becomes "US, JP" once the brackets are stripped; an
            // empty list prints "[]", leaves an empty string and sets nothing.
            String favCountries = userInfo.getFavoriteCountryList().toString();
            if (!TextUtils.isEmpty(favCountries)) {
                favCountries = favCountries.substring(1, favCountries.length() - 1);
                if (!TextUtils.isEmpty(favCountries)) {
                    user.setFavoriteCountryList(favCountries);
                }
            }

            if (CommonUtils.isListValid(userInfo.getCountryList())){
                user.setCountryList(GsonUtils.listToJson(userInfo.getCountryList()));
            }

            if (CommonUtils.isListValid(userInfo.getInterestList())){
                user.setFavoriteCodeList(GsonUtils.listToJson(userInfo.getInterestList()));
            }


            user.setCoins(userInfo.getCoins());
            user.setShowCoinNum(StringUtil.convertToInt(userInfo.getShowcoin_num()));
            user.setSex(userInfo.getGender());
            user.setAge(userInfo.getAge());
            user.setBirthday(userInfo.getBirthday());
            user.setCountry_code(userInfo.getCountry_code());
            user.setCountry_name(userInfo.getCountry_name());
            user.setCountryFlag(userInfo.getCountry_flag());
            user.setPhoto(userInfo.getPhoto());
            user.setUsername(userInfo.getNickname());
            // The talkmate id is only replaced when the server sends a non-empty one, so a stored
            // id survives an empty value.
            if(userInfo.getTalkmate_id().length() > 0){
                user.setTalkmateId(userInfo.getTalkmate_id());
            }
            //保存当前学习课程
            user.setLastOfficialCourse(userInfo.getCurrent_course_code());
            //额外信息
            user.setPhonenumber(userInfo.getPhonenumber());
            // The phone flag is derived here rather than read from the server.
            user.setHas_phonenumber(!TextUtils.isEmpty(userInfo.getPhonenumber()));
            user.setDynamic_num(userInfo.getDynamic_num());
            user.setFollowed_count(userInfo.getFollowed_count());
            user.setFollowing_count(userInfo.getFollowing_count());
            user.setDescription(userInfo.getDescription());

            // 会员信息
            MemberInfo memberInfo = userInfo.getUserMemberInfo();

            // Membership state, start, end and remaining days and seconds are all copied from the
            // nested member info.
            user.setForever(memberInfo.isForever());
            user.setMemberState(memberInfo.getMemberType());
            user.setMemberExpire(memberInfo.getEndTime());
            user.setMemberStart(memberInfo.getStartTime());
            user.setMemberExpireDays(memberInfo.getAvailableDays());
            user.setMemberAvailableSeconds(memberInfo.getAvailableSeconds());

            user.setRole(userInfo.getRole());
            user.setVoiceDescription(userInfo.getVoice_description());
            user.setVoiceDescriptionLen(userInfo.getVoice_description_len());
            user.setAgoraUid(userInfo.getAgora_uid());

            user.setLabels(StringUtil.listToString(userInfo.getTagsInfo()));
            user.setCenterCover(userInfo.getUserCenterCoverUrl());
            user.setCouponCount(userInfo.getCouponCount());
            user.setCouponDiscount(userInfo.getCouponDiscount());

            //自有账号绑定信息
            if(TextUtils.isEmpty(userInfo.getEmail()) && TextUtils.isEmpty(userInfo.getPhonenumber())){
                // -1 marks an account with neither email nor phone number; either one present
                // gives 1.
                user.setSnsBind(-1);
            }else {
                user.setSnsBind(1);
            }
            //是否设置密码
            user.setHasPwd(userInfo.isHas_pwd());

            // 三方绑定信息
            List<SnsBindInfo> snsBinds = userInfo.getSns_info();
            if (CommonUtils.isListValid(snsBinds)){
                // Each recognised binding type sets its flag and nickname; other types are
                // ignored. Flags are only ever set true here, so an existing row keeps flags set
                // by earlier updates.
                for (SnsBindInfo item:snsBinds){
                    switch (item.getType()){
                        case "wb":
                            user.setHasBindWB(true);
                            user.setWbName(item.getNick());
                            break;
                        case "wx":
                            user.setHasBindWX(true);
                            user.setWxName(item.getNick());
                            break;
                        case "qq":
                            user.setHasBindQQ(true);
                            user.setQqName(item.getNick());
                            break;
                        default:
                            break;
                    }
                }
            }

            //注册时间
            if (userInfo.getCreatedTime() > 0)
                user.setCreatedTime(userInfo.getCreatedTime());

            // Runs only if every step above succeeded.
            user.save();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Returned whether or not the save ran.
        return user;
    }
}
