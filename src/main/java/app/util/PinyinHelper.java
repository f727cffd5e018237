package app.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese names in pinyin: the whole name for sorting, and the first letter for the index bar.
 */
public final class PinyinHelper {
    public static final PinyinHelper INSTANCE = new PinyinHelper();

    private Transliterator transliterator;

    /**
     * The name in upper-case pinyin without spaces, for example "张三" gives "ZHANGSAN". Other
     * characters stay as they are, letters upper-cased.
     */
    public synchronized String toPinyin(String name) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /**
     * The index letter of a name: the first letter of its pinyin, A to Z, or "#" for anything else
     * (an empty name too).
     */
    public String getInitial(String name) {
        String pinyin = name == null ? "" : toPinyin(name);
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
