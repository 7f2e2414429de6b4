/*
 * Pairs an image url with its on-screen Rect bounds to meet the IThumbViewInfo contract of the
 * nine-grid preview, and carries both through a Parcel. writeToParcel writes the url and then the
 * bounds, and the protected Parcel constructor, which CREATOR calls, reads them back in that same
 * order. Changing the order on only one side breaks restoration.
 */
package com.evredor.bean.feed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.evredor.view.feed.ninegridview.previewlibrary.enitity.IThumbViewInfo;

public class FeedImageViewInfo implements IThumbViewInfo {

    private String url;

    /**
     * Stays null until setBounds is called; writeParcelable accepts null, and the reading
     * constructor then gets null back.
     */
    private Rect mBounds;

    public FeedImageViewInfo(String url){
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, 0);
    }

    protected FeedImageViewInfo(Parcel in) {
        this.url = in.readString();
        // Passes Rect's class loader so that the Rect written by writeToParcel can be recreated.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedImageViewInfo> CREATOR = new Parcelable.Creator<FeedImageViewInfo>() {
        @Override
        public FeedImageViewInfo createFromParcel(Parcel source) {
            return new FeedImageViewInfo(source);
        }

        @Override
        public FeedImageViewInfo[] newArray(int size) {
            return new FeedImageViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }
}
