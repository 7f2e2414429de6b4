/*
 * Gets the user's tip record. On the first request it creates and saves an empty one holding only
 * the user id, so the result is never null.
 */
package com.evredor.DB.Engine.user;

import com.evredor.DB.Mapping.user.Tip;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class TipEngine {

    public static Tip getUserTip(String userId){
        List<Tip> list = Tip.find(Tip.class,"USER_ID=?",userId);
        if (CommonUtils.isListValid(list)){
            Tip tip = list.get(0);
            if (tip != null){
                return  tip;
            }
        }
        Tip tip = new Tip();
        tip.setUserId(userId);
        tip.save();
        return tip;

    }

}
