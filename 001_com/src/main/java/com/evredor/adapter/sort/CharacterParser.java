package com.evredor.adapter.sort;

/**
 * 中文转拼音，供语言/地区列表按首字母排序
 */
public class CharacterParser extends com.evredor.rongyun.utils.pinyin.CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        return getSpelling(chs);
    }
}
