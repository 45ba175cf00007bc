/*
 * Builds one contact row and works out its index letter for an alphabetical list. The constructor
 * trims the name, then takes the letter from a phrase override, a character override or pinyin4j,
 * with '#' as the fallback. compareTo orders entries by that letter alone. The static block fills
 * the two override maps once, and every constructor call reads them.
 */
package app.contacts;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ContactEntry implements Comparable<ContactEntry> {

    public String name;

    public String alias;

    public String phones;

    public char section;

    /**
     * Single-character keys are looked up before pinyin4j, so these readings win; only the first
     * letter of a value is used.
     */
    public static ChainableMap<String> charPinyins = new ChainableMap<>();

    /**
     * Matched against the start of the name; a hit here takes priority over both the character map
     * and pinyin4j.
     */
    public static ChainableMap<String> phrasePinyins = new ChainableMap<>();

    static {
        charPinyins
                .addEntry("繁", "po")
                .addEntry("区", "ou")
                .addEntry("仇", "qiu")
                .addEntry("单", "shan")
                .addEntry("解", "xie")
                .addEntry("查", "zha")
                .addEntry("曾", "zeng")
                .addEntry("秘", "bi")
                .addEntry("乐", "yue")
                .addEntry("重", "chong")
                .addEntry("朴", "piao")
                .addEntry("缪", "miao")
                .addEntry("翟", "zhai")
                .addEntry("折", "she")
                .addEntry("黑", "he")
                .addEntry("盖", "ge")
                .addEntry("沈", "shen");

        phrasePinyins
                .addEntry("尉迟", "yu chi")
                .addEntry("万俟", "mo qi");
    }

    public ContactEntry(String id, String name, String phones) {
        if (!TextUtils.isEmpty(name)) {
            name = name.trim();
        }
        this.name = name;
        this.phones = phones;
        // Checked on the trimmed name, so a name of only spaces counts as empty here and is
        // replaced by the phones string.
        if (TextUtils.isEmpty(name)) {
            section = '#';
            this.name = phones;
        } else {
            if (TextUtils.isDigitsOnly(name)) {
                section = '#';
            } else {
                String phrasePinyin = null;
                // The loop does not stop at a match, so if keys overlapped, the last matching key
                // iterated would win.
                for (String phrase : phrasePinyins.keySet()) {
                    if (name.startsWith(phrase)) {
                        phrasePinyin = phrasePinyins.get(phrase);
                    }
                }
                String first = name.substring(0, 1);
                String pinyin = TextUtils.isEmpty(phrasePinyin)
                        ? charPinyins.get(first)
                        : phrasePinyin;
                // Example: "尉迟恭" matches "尉迟" and reads "yu chi", giving 'Y'; "单" reads "shan",
                // giving 'S'; "alice" reaches pinyinOf('a') and gives 'A'.
                if (TextUtils.isEmpty(pinyin)) {
                    pinyin = pinyinOf(first.charAt(0));
                }
                if (TextUtils.isEmpty(pinyin)) {
                    section = '#';
                } else {
                    section = Character.toUpperCase(pinyin.charAt(0));
                }
            }
        }
    }

    /**
     * The first reading of a Chinese character (pinyin4j), a Latin letter itself, else "".
     */
    static String pinyinOf(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings != null && readings.length > 0) {
            return readings[0];
        }
        // The constructor reads only the first character of this result and upper-cases it, so 'a'
        // and 'A' give the same section.
        return c < 128 && Character.isLetter(c) ? String.valueOf(c) : "";
    }

    @Override
    public int compareTo(@NonNull ContactEntry another) {
        // A char difference cannot overflow an int; '#' (35) sorts before 'A' (65), and entries in
        // the same section compare as 0.
        return getSection() - another.getSection();
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public char getSection() {
        return section;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{name:'").append(name)
                .append("', ")
                .append("phones:'").append(phones)
                .append("', ")
                .append("section:").append(section)
                .append("}");
        return sb.toString();
    }

    public static class ChainableMap<V> extends ArrayMap<String, V> {
        /**
         * put replaces the value of a duplicate key, so a later addEntry for the same key wins.
         */
        public ChainableMap<V> addEntry(String key, V value) {
            put(key, value);
            return this;
        }
    }
}
