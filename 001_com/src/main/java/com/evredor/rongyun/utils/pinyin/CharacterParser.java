package com.evredor.rongyun.utils.pinyin;

import com.evredor.view.azlist.PinyinUtils;

/**
 * Spells Chinese names in pinyin letters so contacts can be sorted and grouped A-Z.
 */
public class CharacterParser {
    /**
     * One shared parser, made when the class loads, so getInstance never returns null.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The spelling comes entirely from PinyinUtils.
     */
    public String getSpelling(String chs) {
        return PinyinUtils.getPingYin(chs);
    }
}
