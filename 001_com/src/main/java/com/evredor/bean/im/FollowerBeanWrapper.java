/*
 * Success flag plus a follower list whose entries are FollowingBean objects, null when absent.
 */
package com.evredor.bean.im;

import java.util.List;

public class FollowerBeanWrapper {
    private List<FollowingBean> follower;
    private boolean success;

    public List<FollowingBean> getFollower() {
        return follower;
    }

    public boolean isSuccess() {
        return success;
    }
}
