/*
 * Manages the device record, treating the first stored UsersDevice row as the single device entry.
 * The language and the last-login details are both written onto that row.
 */
package com.evredor.DB.Engine.user;

import android.provider.Settings;

import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;

import java.util.List;

public class DeviceEngine {

	public void setLanguage(String lan){
		List<UsersDevice> devices= UsersDevice.listAll(UsersDevice.class);
		// With no device row yet, the language is not saved anywhere.
		if (devices != null && devices.size() > 0){
			devices.get(0).setLanguage(lan);
			devices.get(0).save();
		}
	}

	private void saveInfo(String email, String pwd, String userId) {
		List<UsersDevice> data = UsersDevice.listAll(UsersDevice.class);
		String deviceId = "";
		UsersDevice usersDevice = null;
		// When no row exists, a new one is created and tagged with the ANDROID_ID secure setting.
		// Otherwise the existing row keeps its device id.
		if (null != data && data.size() > 0) {
			usersDevice = data.get(0);
		} else {
			Exception t = new Exception("evice is null and deviceId is --------------------------------------------------------------------");
			t.printStackTrace();
			usersDevice = new UsersDevice();
			deviceId = Settings.Secure.getString(KuyuApplication.application.getContentResolver(), Settings.Secure.ANDROID_ID);
			usersDevice.setDevice(deviceId);
		}

		usersDevice.setLastemail(email);
		usersDevice.setLastpassword(pwd);
		usersDevice.setLastUserId(userId);
		usersDevice.save();
	}

	public void setLastLog(String email,String pwd, String userId) {
		saveInfo(email, pwd, userId);
	}

	/**
	 * Records only the user id and overwrites the stored email and password with empty strings.
	 */
	public void setLastLog(String userId) {
		String email = "";
		String password = "";
		saveInfo(email, password, userId);
	}

}
