/*
 * Turns a latitude and longitude into a short "province,country" text through the platform
 * Geocoder, using Locale.CHINA when SysUtils.isSysLangZh() is true and Locale.ENGLISH otherwise;
 * an empty string comes back when nothing resolves.
 */
package com.evredor.profile.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.evredor.utils.SysUtils;

import java.util.List;
import java.util.Locale;

/**
 * 经纬度解析类
 */

public class LocationUtils {

    public static String getAddress(Context context, double lat, double lon){
        Locale locale = SysUtils.isSysLangZh() ? Locale.CHINA : Locale.ENGLISH;
        Geocoder geocoder = new Geocoder(context, locale);
        //我们先创建地址对象，用来显示信息：
        StringBuilder sb = new StringBuilder();
        // If either coordinate is exactly 0, the lookup is skipped, so (0, 31.2) returns an empty
        // string.
        if (0 != lat && 0 != lon) {
            // Any exception from the lookup, including a null list, is only printed, and the
            // builder stays empty.
            try {
                //使用 getFromLocation 解析经纬度，返回地址列表：
                List<Address> resultList  = geocoder.getFromLocation(lat, lon, 1);//返回一个地址即可
                if (resultList.size() > 0) {
                    Address address = resultList.get(0);
                    //Province,Country
                    sb.append(address.getAdminArea());
                    sb.append(",");
                    sb.append(address.getCountryName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
