/*
 * A list of languages with a success flag, both read-only.
 */
package com.evredor.discovery.model;

import java.util.List;

public class DiscoveryLanguageWrapper {
    private List<LanguageInfo> langInfos;
    private boolean success;

    public List<LanguageInfo> getLangInfos() {
        return langInfos;
    }

    public boolean isSuccess() {
        return success;
    }
}
