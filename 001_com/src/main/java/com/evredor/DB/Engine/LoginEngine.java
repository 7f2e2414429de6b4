/*
 * Builds and saves the local User record from login results and profile data. UserExist and
 * UserExistThirdPart first delete every stored User and then save one new User, so a single user
 * row is left after login. updateUserData looks up a User by useridkey, fills it from
 * UserInformations and rebuilds that user's Mother_tongue rows. Each method also stores its result
 * in the user field and returns it.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Mother_tongue;
import com.evredor.DB.Mapping.user.User;
import com.evredor.Rest.Model.Store.LearnLanguage;
import com.evredor.Rest.Model.User.CountryBean;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.MemberInfo;
import com.evredor.Rest.Model.User.Tongue;
import com.evredor.Rest.Model.User.UserInformations;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:登录或注册操作，得到将要操作的用户数据对象
 *
 */
public class LoginEngine {

	/* 创建、更新操作的当前用户 */
	private User user;

	/**
	 * 第三方账号登录
	 * 
	 * @param userid
	 * @param verify
	 * @param email
	 * @param password
	 * @param deviceid
	 * @return 新保存的用户
	 */
	public User UserExistThirdPart(String userid, String verify, String email, String password,
			String deviceid) {

		// Clearing all users before the insert means a new login replaces any account stored
		// earlier.
		User.deleteAll(User.class);
		user = new User();
		user.setEmail(email);
		user.setVerify(verify);
		user.setPassword(password);
		user.setUserId(userid);
		user.setDeviceid(deviceid);
		user.save();
		return user;
	}

	/**
	 * 账号密码登录
	 * 
	 * @param login
	 * @param email
	 * @param password
	 * @param deviceid
	 * @return 新保存的用户
	 */
	public User UserExist(Login login, String email, String password, String deviceid) {
		User.deleteAll(User.class);
		user = new User();
		user.setEmail(email);
		user.setVerify(login.getVerify());
		user.setPassword(password);
		user.setUserId(login.getUser_id());
		user.setDeviceid(deviceid);
		// Only password login sets this flag; the third-party path leaves it at the User default.
		user.setUtologon("0");
		user.setIm_user_id(login.getIm_user_id());
		user.setIm_password(login.getIm_password());
		user.setSnsBind(login.getSnsBind());
		user.save();
		return user;
	}
	
	public User updateUserData(String userid, String vertify, UserInformations userInformation) {
		List<User> users = new ArrayList<>();
		users = User.find(User.class, "useridkey = ?", userid);
		// Reuses the first matching row. Otherwise it starts a new User whose useridkey is set, so
		// save inserts it.
		if (users.size() > 0) {
			user = users.get(0);
		} else {
			user = new User();
			user.setUseridkey(userid);
		}
		// Any exception thrown by the getters below, for example a null location or member_info,
		// is printed and swallowed. Fields set before the failure stay on the returned user, but
		// save is skipped, while Mother_tongue rows may already have been deleted or saved.
		try {
			user.setVerify(vertify);
			user.setEmail(userInformation.getEmail());
			user.setPhoto(userInformation.getPhoto());
			// Old mother-tongue rows are matched on the raw userid, and new rows store the same
			// userid as their owner.
			Mother_tongue.deleteAll(Mother_tongue.class, "user = ?", userid);
			StringBuilder languagesBuilder = new StringBuilder();
			for (int i = 0; i < userInformation.getMother_tongue().size(); i++) {
				Mother_tongue mi = new Mother_tongue();
				mi.setUser_id(userid);
				Tongue tongue = userInformation.getMother_tongue().get(i);
				mi.setLangStr(tongue.getName());
				mi.setLan_code(tongue.getLan_code());
				mi.save();
				languagesBuilder.append(tongue.getLan_code());
				languagesBuilder.append(",");
			}
			// Trims the trailing separator, so codes "en" and "zh" become "en,zh". An empty list
			// stores "".
			if (languagesBuilder.length()>1 && languagesBuilder.charAt(languagesBuilder.length()-1) == ','){
				languagesBuilder.deleteCharAt(languagesBuilder.length()-1);
			}
			user.setProficientlanguages(languagesBuilder.toString());
			String codes="";
			// Puts a comma before every course name after the first, so courses A and B give "A,B"
			// with no trailing comma.
			for (int i = 0; i < userInformation.getLearn_courses().size(); i++) {
				if (i!=0){
					codes+=",";
				}
				LearnLanguage learnLanguage = userInformation.getLearn_courses().get(i);
				codes += learnLanguage.getCourse_name();
			}
			if (!codes.isEmpty() && codes.endsWith(",")){
				codes = codes.substring(0,codes.length() -1);
			}
			user.setLearnlanguage(codes);
			user.setEmail(userInformation.getEmail());
			user.setCoins(userInformation.getCoins());
			user.setEnergy(userInformation.getEnergy());
			// 秒转毫秒
			Long birthdayMillis = userInformation.getBirthday() * 1000L;
			user.setBirthday(birthdayMillis.toString());
			user.setSex(userInformation.getGender());
			CountryBean country = userInformation.getCountry();
			if (country != null){
				user.setCountry_code(country.getCountry_code());
				user.setCountry_name(country.getCountry_name());
				user.setCountryFlag(country.getFlag());
			}
			user.setCity_name(userInformation.getLocation().getCity_name());
			user.setPhoto(userInformation.getPhoto());
			user.setUsername(userInformation.getNickname());
			// An empty talkmateid keeps the stored id and flag. The id must be non-null, or
			// length() throws.
			if (userInformation.getTalkmateid().length() > 0) {
				user.setTalkmateId(userInformation.getTalkmateid());
				user.setIdAlreadySet(true);
			}
			user.setLastOfficialCourse(userInformation.getCurrent_course_code());
			user.setPhonenumber(userInformation.getPhonenumber());
			user.setSys_lang(userInformation.getSys_lang());
			user.setEmail_confirmed(userInformation.getEmail_confirmed());
			user.setFollowed_count(userInformation.getFollowed_count());
			user.setFollowing_count(userInformation.getFollowing_count());
			user.setDescription(userInformation.getDescription());
			//认证是否已通过 0 通过  -1 未通过
			user.setAuthenState(userInformation.getPassed_authen() == 1 ? 0 : -1);
			//会员信息
			MemberInfo memberInfo = userInformation.getMember_info();
			user.setMemberState(memberInfo.getMember_type());
			user.setMemberExpire(memberInfo.getEnd_time());
			user.setMemberStart(memberInfo.getStart_time());
			user.save();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}
}
