/*
 * Groups three lists: square entries as SqureClasses, recommend entries as JoinedClasses and
 * Channel items, each starting empty.
 */
package com.evredor.Rest.Model.User;

import com.evredor.bean.Channel;

import java.util.ArrayList;
import java.util.List;

public class ClassCenterBean {

    /**
     * With no annotations, the field names square, recommend and channels must match the incoming
     * keys, and each setter replaces its list outright.
     */
    private List<SqureClasses> square = new ArrayList<>();
    private List<JoinedClasses> recommend = new ArrayList<>();
    private List<Channel> channels = new ArrayList<>();

    public List<SqureClasses> getSquare() {
        return square;
    }

    public void setSquare(List<SqureClasses> square) {
        this.square = square;
    }

    public List<JoinedClasses> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<JoinedClasses> recommend) {
        this.recommend = recommend;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }
}
