/*
 * Applies single-field profile edits to a User and saves each one immediately. Every method
 * returns the same instance it was given, so callers can keep using it. No method reads other rows
 * or depends on another being called first.
 */
package com.evredor.DB.Engine.user;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;

public class EditUserEngine {
	
	
	public User ChangeUsername(User user,String username){
		user.setUsername(username);
		user.save();
		return user;
	}
	
	public User change_country(User user,String country_code,String country_name){
		user.setCountry_code(country_code);
		user.setCountry_name(country_name);
		user.save();
		return user;
	}
	/**
	 * Only fills an empty email or clears one. For example, stored "" with new "a@b" sets "a@b".
	 * Stored "a@b" with new "" sets "" and email_confirmed to 0. Stored "a@b" with new "c@d"
	 * leaves the email unchanged.
	 */
	public User changeEmail(User user,String email){
		if (TextUtils.isEmpty(user.getEmail())) {
			user.setEmail(email);
			user.save();
		}
		if (TextUtils.isEmpty(email)) {
			user.setEmail("");
			user.setEmail_confirmed(0);
			user.save();
		}
		return user;
	}
	
	public User changeTelephone(User user,String phonenumber){
		
		user.setPhonenumber(phonenumber);
		// The has_phonenumber flag is set to true even when the number passed in is empty.
		user.setHas_phonenumber(true);
		
		user.save();
		
		return user;
	}
	public User changeSex(User user,String sex){
		user.setSex(sex);
		user.save();
		return user;
	}
	
	public User changeDescription(User user,String Description){
		user.setDescription(Description);
		user.save();
		return user;
	}
	
	public User ChangeBirthday(User user,String birthday){
		user.setBirthday(birthday);
		user.save();
		return user;
	}

	public User changeAge(User user,int age){
		user.setAge(age);
		user.save();
		return user;
	}
	
	/**
	 * addNumber is a change, not a new total: 10 coins with an addNumber of -3 becomes 7.
	 */
	public User changeCoins(User user,int addNumber){
		int before=user.getCoins();
		user.setCoins(before+addNumber);
		user.save();
		return user;
	}

	public User changeSkillLanguage(User user,String skillLanguage){
		user.setProficientlanguages(skillLanguage);
		user.save();
		return user;
	}

	public User changePreferLanguage(User user, String preferLanguage){
		user.setPreferLanguages(preferLanguage);
		user.save();
		return user;
	}

	public User changePreferLanguageList(User user, String preferLanguageList){
		user.setPreferLanguageList(preferLanguageList);
		user.save();
		return user;
	}

	public User changeLocationInfo(User user, String locationInfo) {
		user.setLocationInfo(locationInfo);
		user.save();
		return user;
	}

	public User changeFavoriteCodeList(User user, String favoriteCodeList) {
		user.setFavoriteCodeList(favoriteCodeList);
		user.save();
		return user;
	}

	public User changeFavoriteCountryList(User user, String favoriteCountryList) {
		user.setFavoriteCountryList(favoriteCountryList);
		user.save();
		return user;
	}


}
