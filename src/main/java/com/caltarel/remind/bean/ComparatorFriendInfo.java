/*
 * Orders FriendInfo objects by nickname: null elements first, then empty nicknames, then names
 * converted to pinyin and compared with a Chinese-locale Collator inside two groups split on their
 * first character.
 */
package com.caltarel.remind.bean;

import android.text.TextUtils;

import app.util.PinyinHelper;

import com.caltarel.remind.bean.friend.FriendInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 比较器，用于FriendInfo集合排序，将中文名称转化为英文字母排序
 */
public class ComparatorFriendInfo implements Comparator {

    //创建排序的类
    public Collator collator = Collator.getInstance(Locale.CHINA);
    /**
     * Only uppercase A–Z count as letters here; a pinyin result starting with a lowercase letter,
     * digit or symbol lands in the non-letter group.
     */
    public String strings = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     *      实现比较规则,
     *      将FriendInfo中的汉语拼音转为英文进行比较
     */
    @Override
    public int compare(Object o1, Object o2) {
        int flag = 0;
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        //汉语拼音处理类
        PinyinHelper chineseToEnglish = PinyinHelper.INSTANCE;
        // 获得对象
        FriendInfo model1 = (FriendInfo) o1;
        // Both arguments are cast, so any element that is not a FriendInfo throws
        // ClassCastException.
        FriendInfo model2 = (FriendInfo) o2;
        // 获得名字
        String str1 = model1.getNickName();
        String str2 = model2.getNickName();
        // Null or empty nicknames compare equal to each other and before any non-empty name, and
        // are handled before toPinyin ever sees them.
        if (TextUtils.isEmpty(str1)) {
            return TextUtils.isEmpty(str2) ? 0 : -1;
        }else if (TextUtils.isEmpty(str2)) {
            return 1;
        }
        // 将汉语转为英文
        str1 = chineseToEnglish.toPinyin(str1);
        str2 = chineseToEnglish.toPinyin(str2);
        // Names whose first character is a letter in strings sort before names that don't.
        if (startsWithLetter(str1) && startsWithLetter(str2)) {
            // 用Collator比较字母
            flag = collator.getCollationKey(str1).compareTo(collator.getCollationKey(str2));
        } else if (!startsWithLetter(str1) && !startsWithLetter(str2)) {
            // 用Collator比较其它字符
            flag = collator.getCollationKey(str1).compareTo(collator.getCollationKey(str2));
        } else if (!startsWithLetter(str1) && startsWithLetter(str2)) {
            // str1 is outside A–Z while str2 is inside it; for pinyin "1abc" against "Abc" this
            // returns 1, placing str1 after str2.
            flag = 1;
        } else if (startsWithLetter(str1) && !startsWithLetter(str2)) {
            flag = -1;
        }
        return flag;
    }

    /**
     * Returns false for null or empty strings, and indexOf gives -1 for any first char outside
     * strings, so both cases fall into the non-letter group.
     */
    private boolean startsWithLetter(String s) {
        return s != null && !s.isEmpty() && strings.indexOf(s.charAt(0)) >= 0;
    }
}
