/*
 * Orders Friend objects by their letters string through a lazily created shared comparator,
 * putting "@" entries first, "#" entries last and the rest in plain String.compareTo order.
 */
package com.evredor.rongyun.utils.pinyin;

import com.evredor.DB.Mapping.rongcloud.Friend;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Friend> {
    public static PinyinComparator instance;

    /**
     * 获取单例模式实体类方法
     * @return PinyinComparator
     */
    public static PinyinComparator getInstance() {
        if (instance == null)
            instance = new PinyinComparator();
        return instance;

    }

    @Override
    public int compare(Friend o1, Friend o2) {
        // "@" sorts before everything and "#" after everything; equal letters tie.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
