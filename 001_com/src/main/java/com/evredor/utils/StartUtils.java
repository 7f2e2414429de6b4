/*
 * Keeps a user's local energy count in step with the server's experience total. updateStars raises
 * and saves energy first, then posts the amount with an MD5 signature. If the server rejects the
 * amount or the call fails, the amount is added to a pending "stars" count in shared preferences.
 * syncStar later replays that pending count and clears it once the server confirms. getStars
 * overwrites local energy with the server's course_exp value.
 */
package com.evredor.utils;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StartUtils {

    public static void updateStars(final User user, final int star) {

        // The signed input joins user id, verify value and amount in that order.
        String sign = user.getUserId() + user.getVerify() + star;
        // Energy is raised and saved before the request, so on rejection or failure it is not
        // reduced here; the amount is queued instead.
        int sumStar = user.getEnergy() + star;
        user.setEnergy(sumStar);
        user.save();

        RestClient.getApiService().add_experience(user.getDeviceid(), user.getVerify(), user.getUserId(),
                star, MD5.md5Encode(sign), new Callback<Map<String, Boolean>>() {
                    @Override
                    public void success(Map<String, Boolean> stringBooleanMap, Response response) {
                        if (!stringBooleanMap.get("success")) {
                            updateStarError(star);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        updateStarError(star);
                    }
                });
    }

    private static void updateStarError(int star) {
        // Adds to whatever is already pending, so failures accumulate: pending 2 plus a failed 3
        // stores 5.
        int stars = KuyuApplication.sp.getInt("stars", 0);
        KuyuApplication.sp.edit().putInt("stars", stars + star).commit();
    }

    public static void getStars(String devicedid, final User user) {

        RestClient.getApiService().get_experience(devicedid, user.getVerify(), user.getUserId(), new Callback<Map<String, Integer>>() {
            @Override
            public void success(Map<String, Integer> stringIntegerMap, Response response) {
                // The server value replaces local energy rather than adding to it.
                user.setEnergy(stringIntegerMap.get("course_exp"));
                user.save();
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });


    }

    public static void syncStar(final User user) {
        int star = KuyuApplication.sp.getInt("stars", 0);
        // Zero means nothing is pending, so no request is sent.
        if (star != 0) {
            String sign = user.getUserId() + user.getVerify() + star;
            int sumStar = user.getEnergy() + star;
            user.setEnergy(sumStar);
            user.save();
            RestClient.getApiService().add_experience(user.getDeviceid(), user.getVerify(), user.getUserId(),
                    star, MD5.md5Encode(sign), new Callback<Map<String, Boolean>>() {
                        @Override
                        public void success(Map<String, Boolean> stringBooleanMap, Response response) {
                            if (stringBooleanMap.get("success")) {
                                // The pending count is reset only after the server confirms.
                                KuyuApplication.sp.edit().putInt("stars", 0).commit();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // The stars stay pending for the next sync, so the energy this attempt
                            // added is taken back.
                            user.setEnergy(user.getEnergy() - star);
                            user.save();
                        }
                    });
        }
    }


}
