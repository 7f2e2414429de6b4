package com.evredor.bean.im;

import java.util.List;

/**
 * success defaults to false.
 */
public class FollowingBeanWrapper {
    /** The page of people followed, as FollowerBeanWrapper's "follower" holds the fans. */
    private List<FollowingBean> following;
    private boolean success;

    public List<FollowingBean> getFollowing() {
        return following;
    }

    public boolean isSuccess() {
        return success;
    }
}
