/*
 * Syncs a list of server course models into local ShopCourse rows for one user, reusing a matching
 * row when one exists and creating one otherwise. savingCourseData only forwards to
 * savingCourseModelData, so both entry points behave the same.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Shop.ShopCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.adapter.model.CourseModel;

import java.util.List;

/**
 * 商店课程：把服务器返回的官方课程存到本地 ShopCourse 表，每个用户每门课一条
 */
public class ShopEngine {

    public void savingCourseData(User user, List<CourseModel> courses) {
        savingCourseModelData(user, courses);
    }

    public void savingCourseModelData(User user, List<CourseModel> courses) {
        for (CourseModel model : courses) {
            // The lookup key is the pair of course code and user id. When several rows match, only
            // the first is overwritten. An empty result falls back to a new record. A null list
            // throws NullPointerException at the loop.
            List<ShopCourse> list = ShopCourse.find(ShopCourse.class, "code = ? and user = ?", model.getCode(), user.getUserId());
            ShopCourse shopCourse = list.isEmpty() ? new ShopCourse() : list.get(0);
            shopCourse.setCode(model.getCode());
            shopCourse.setUser(user.getUserId());
            shopCourse.setTitle(model.getName());
            shopCourse.setFlag(model.getFlag());
            shopCourse.setBuy_num((int) model.getBuy_num());
            shopCourse.setMoney(model.getMoney());
            shopCourse.set_id(model.getMoney_type());
            // save() inserts the new record or updates the reused one. Each model costs one query
            // and one write, and an empty list writes nothing.
            shopCourse.save();
        }
    }
}
