/*
 * Keeps device settings in UsersDevice rows, always reading or updating only the first row that
 * listAll returns. set_new_device creates a row with an identifier and a language taken from the
 * system locale; the setters change one field on row 0 and save it, and the getters derive
 * booleans from that same row. Login details go through one private helper, which builds a row
 * from ANDROID_ID if none exists yet.
 */
package com.evredor.DB.Engine;

import android.content.res.Resources;
import android.provider.Settings;

import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.KuyuApplication;

import java.util.List;

public class DeviceEngine {

    public UsersDevice set_new_device(String IMEIdevice) {

        String language = null;

        // Only a locale language of exactly "zh" gives "chinese"; any other, e.g. "en" or "fr",
        // gives "english", the value isChina compares against.
        if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("zh"))
        {
            language = "chinese";
        } else {
            language = "english";
        }

        UsersDevice device = new UsersDevice();
        device.setDevice(IMEIdevice);//设置设备识别号
        device.setLanguage(language);
        device.save();
        return device;
    }

    public void setLanguage (String language) {

        List<UsersDevice>  UsersDeviceslist = UsersDevice.listAll(UsersDevice.class);
        // With no rows stored, the method returns without saving, so the language is kept only
        // once a device row exists.
        if (UsersDeviceslist == null || UsersDeviceslist.size() == 0) return;

        UsersDeviceslist.get(0).setLanguage(language);
        UsersDeviceslist.get(0).save();

    }

    private void saveInfo(String email, String password, String userId) {
        List<UsersDevice> UsersDeviceslist;
        UsersDevice deviceTemp;

        UsersDeviceslist = UsersDevice.listAll(UsersDevice.class);
        if (UsersDeviceslist == null || UsersDeviceslist.size() == 0) {
            try {
                throw new Exception("evice is null and deviceId is --------------------------------------------------------------------");
            } catch(Exception e) {
                e.printStackTrace();
            }
            // When the table is empty, a new row is built here, so saveInfo always ends by saving
            // a row.
            deviceTemp = new UsersDevice();

            String android_id = Settings.Secure.getString(KuyuApplication.application.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceTemp.setDevice(android_id);
        }else
            deviceTemp = UsersDeviceslist.get(0);

        deviceTemp.setLastemail(email);
        deviceTemp.setLastpassword(password);
        deviceTemp.setLastUserId(userId);
        deviceTemp.save();
    }

    /**
     * The overloads pass "" for fields not given, so setLastLog(userId) also overwrites the stored
     * email and password with empty strings.
     */
    public void setLastLog(String email, String password) {
        saveInfo(email, password, "");
    }

    public void setLastLog(String email, String password, String userId) {
        saveInfo(email, password, userId);
    }

    public void setLastLog(String userId) {
        saveInfo("", "", userId);
    }

    public void setDownloadService (String downloadSince) {

        List<UsersDevice>  UsersDeviceslist = UsersDevice.listAll(UsersDevice.class);

        UsersDeviceslist.get(0).setDownloadservice(downloadSince);
        UsersDeviceslist.get(0).save();
    }

    public boolean isChina() {
        List<UsersDevice> localDevice = UsersDevice.listAll(UsersDevice.class);
        // The comparison ignores case, so "Chinese" also counts; an empty table gives false.
        return localDevice.size() > 0 && localDevice.get(0).getLanguage().equalsIgnoreCase("chinese");
    }

    public Boolean getDownloadService() {
        List<UsersDevice>  UsersDeviceslist = UsersDevice.listAll(UsersDevice.class);

        // Only a stored value of exactly "0" gives false; an empty table or any other value, such
        // as "1", gives true.
        if (UsersDeviceslist.size() > 0 && UsersDeviceslist.get(0).getDownloadservice().equals("0")) {
            return false;
        }
        return true;
    }
}
