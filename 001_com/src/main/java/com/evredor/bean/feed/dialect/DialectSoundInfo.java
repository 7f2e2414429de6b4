/*
 * Holds one sound entry with a language code, a remote sound URL, a duration and a local URL,
 * exposed through plain getters and setters. Identity rests on the code alone, so two entries with
 * different URLs or times still count as equal and collide in a set or map.
 */
package com.evredor.bean.feed.dialect;

import java.util.Objects;

/**
 * [录音语句]
 *
 */

public class DialectSoundInfo {

    /**
     * code : en-US
     * sound_url :
     * sound_time : 6
     * local_url
     */

    private String code;
    private String sound_url;
    private int sound_time;
    private String local_url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    /**
     * Any DialectSoundInfo whose code matches is equal, subclasses included because the check uses
     * instanceof; Objects.equals makes two null codes equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof DialectSoundInfo) {
            DialectSoundInfo info = (DialectSoundInfo) obj;
            return Objects.equals(this.code, info.getCode());
        }
        return false;
    }

    /**
     * Hashes only the code, matching equals, so equal entries always land in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.code);
    }
}
