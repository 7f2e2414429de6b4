/*
 * The discover page response: a nested data payload plus a language code, channel list, search
 * words and two flags. It is Serializable, so it can go into a Bundle, but that works only if
 * DiscoverData and Channel are Serializable too; SearchWord is.
 */
package com.evredor.discovery.model;

import java.io.Serializable;
import java.util.List;

public class DiscoverWrapper implements Serializable {
    private DiscoverData data;
    private String langCode;
    private List<Channel> listChannels;
    private List<SearchWord> searchWords;
    private boolean hotLang;
    private boolean success;

    public DiscoverData getData() {
        return data;
    }

    public String getLangCode() {
        return langCode;
    }

    public List<Channel> getListChannels() {
        return listChannels;
    }

    public List<SearchWord> getSearchWords() {
        return searchWords;
    }

    public boolean isHotLang() {
        return hotLang;
    }

    public boolean isSuccess() {
        return success;
    }
}
