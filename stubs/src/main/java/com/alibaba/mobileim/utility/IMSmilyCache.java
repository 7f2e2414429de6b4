// Stand-in for Alibaba OpenIM's IMSmilyCache: the smiley sets the kit ships; the stand-in has no smiley
// images, so the list is empty.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.fundamental.model.YWIMSmiley;

import java.util.ArrayList;
import java.util.List;

public class IMSmilyCache {
    private static final IMSmilyCache INSTANCE = new IMSmilyCache();
    private final List<YWIMSmiley> smileys = new ArrayList<>();

    public static IMSmilyCache getInstance() {
        return INSTANCE;
    }

    public List<YWIMSmiley> getSmileyList() {
        return smileys;
    }

    /** Size in pixels of emoji smileys shown in text; 0 for the default. */
    public int getEmojiSmileySize() {
        return 0;
    }

    public int getImageSmileySize() {
        return 0;
    }

    /** Address of the gif smiley at this position of the gif panel; there are no gif smileys here. */
    public String getGifSmilyUrl(int index) {
        return null;
    }

    /** The text with its smiley shortcuts drawn as images; without smiley images it is the plain text. */
    public CharSequence getSmilySpan(android.content.Context context, String text, int size) {
        return new android.text.SpannableStringBuilder(text == null ? "" : text);
    }

    public void recycle() {
    }
}
