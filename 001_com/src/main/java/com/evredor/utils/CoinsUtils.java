/*
 * Keeps the user's coin balance in step with the server when a course part awards or costs coins.
 * The balance is changed and saved locally first; then an add or reduce request goes out, signed
 * with an MD5 of user id, verify value and the absolute amount. For the newer user record, a
 * failed request folds the amount into a pending coinschanges total together with the course code.
 * syncCoins later sends that total and resets it to zero only when the server call succeeds.
 */
package com.evredor.utils;

import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.Rest.Model.Success;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;

public class CoinsUtils {

    /**
     * 添加协豆 / 减少协豆变化
     *
     * @param part       课程
     * @param coursecode 课程编号
     */
    public static void updateCoins(final User user, final Part part, final String coursecode) {

        // The sign is dropped, so for user id "u1", verify "v" and coins -5 the hashed text is
        // "u1v5", the same as for +5.
        String token = user.getUserId() + user.getVerify() + Math.abs(part.getCoins());

        // 通知服务器
        user.setCoins(user.getCoins() + part.getCoins());
        user.save();

        if (part.getCoins() > 0) {
            ApiManager.addCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), part.getCoins(),
                    MD5.md5Encode(token), coursecode, new HttpCallback<Success>() {
                        @Override
                        public void onFailure() {
                            // Only a failed request is recorded for a later sync; success needs no
                            // further step.
                            updateCoinsError(part, user, coursecode);
                        }

                        @Override
                        public void onSuccess(Success success) {

                        }
                    });
        } else if (part.getCoins() < 0) {

            ApiManager.reduceCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), Math.abs(part.getCoins()),
                    MD5.md5Encode(token), coursecode, new HttpCallback<Success>() {
                        @Override
                        public void onFailure() {
                            updateCoinsError(part, user, coursecode);
                        }

                        @Override
                        public void onSuccess(Success success) {

                        }
                    });
        }
    }

    /**
     * The same for the older user and part records (the legacy study and test screens); the older
     * user keeps no pending change, so a failed call is not synced later.
     */
    public static void updateCoins(final com.evredor.DB.Mapping.User user, final com.evredor.DB.Mapping.Learning.Part part, final String coursecode) {
        int coins = part.getCoins();
        user.setCoins(user.getCoins() + coins);
        user.save();
        // Returns after the local save, so a zero-coin part updates nothing on the server.
        if (coins == 0) {
            return;
        }
        String token = MD5.md5Encode(user.getUserId() + user.getVerify() + Math.abs(coins));
        HttpCallback<Success> callback = new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success success) {
            }

            @Override
            public void onFailure() {
            }
        };
        if (coins > 0) {
            ApiManager.addCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), coins, token, coursecode, callback);
        } else {
            // Negating sends a positive amount, e.g. coins -3 is sent as 3 to the reduce endpoint.
            ApiManager.reduceCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), -coins, token, coursecode, callback);
        }
    }

    private static void updateCoinsError(Part part, User user, String coursecode) {
        try {
            // 更新协豆变化
            user.setCoinschanges(user.getCoinschanges() + part.getCoins());
            user.setLastcoursecode(coursecode);
            user.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步协豆变化值
     *
     * @param user 用户
     */
    public static void syncCoins(final User user) {

        // A pending total of 0 means every earlier request succeeded or none failed, so there is
        // nothing to send.
        final int coinschanges = user.getCoinschanges();

        // 没有变化
        if (coinschanges == 0) {
            return;
        }

        String token = user.getUserId() + user.getVerify() + Math.abs(coinschanges);

        // 变化告诉服务器
        if (coinschanges < 0) {
            ApiManager.reduceCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), Math.abs(coinschanges),
                    MD5.md5Encode(token), user.getLastcoursecode(), new HttpCallback<Success>() {
                        @Override
                        public void onSuccess(Success success) {
                            // Cleared only on success; on failure the total stays and is retried
                            // on the next call to syncCoins.
                            user.setCoinschanges(0);
                            user.save();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        } else {
            ApiManager.addCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), Math.abs(coinschanges),
                    MD5.md5Encode(token), user.getLastcoursecode(), new HttpCallback<Success>() {
                        @Override
                        public void onSuccess(Success success) {
                            user.setCoinschanges(0);
                            user.save();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        }
    }
}
