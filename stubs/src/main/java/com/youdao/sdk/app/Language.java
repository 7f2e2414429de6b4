// Stand-in for Youdao's Language: the languages the translation service knows, by Chinese name and code.
package com.youdao.sdk.app;

public enum Language {
    AUTO("自动", "auto"), CHINESE("中文", "zh-CHS"), TRADITIONAL("中文繁体", "zh-CHT"), ENGLISH("英文", "en"),
    JAPANESE("日文", "ja"), KOREAN("韩文", "ko"), FRENCH("法文", "fr"), GERMAN("德文", "de"), SPANISH("西班牙文", "es"),
    PORTUGUESE("葡萄牙文", "pt"), ITALIAN("意大利文", "it"), RUSSIAN("俄文", "ru"), ARABIC("阿拉伯文", "ar"),
    THAI("泰文", "th"), VIETNAMESE("越南文", "vi"), INDONESIAN("印尼文", "id"), MALAY("马来文", "ms"),
    HINDI("印地文", "hi"), TURKISH("土耳其文", "tr"), DUTCH("荷兰文", "nl"), POLISH("波兰文", "pl"),
    GREEK("希腊文", "el"), SWEDISH("瑞典文", "sv"), FIJIAN("斐济文", "fj"), QUERÉTARO_OTOMI("克雷塔罗奥托米文", "otq"),
    TAHITIAN("塔希提文", "ty"), TONGAN("汤加文", "to");

    public static final Language[] languages = values();
    public final String name;
    public final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
