/*
 * Holds two lists of SongsContentBean, hello and bye, which share an element type. Both are null
 * until set.
 */
package com.evredor.bean.course;

import java.util.List;

public class KidSongsBean {

    private List<SongsContentBean> hello;

    private List<SongsContentBean> bye;

    public List<SongsContentBean> getBye() {
        return bye;
    }

    public void setBye(List<SongsContentBean> bye) {
        this.bye = bye;
    }

    public List<SongsContentBean> getHello() {
        return hello;
    }

    public void setHello(List<SongsContentBean> hello) {
        this.hello = hello;
    }
}
