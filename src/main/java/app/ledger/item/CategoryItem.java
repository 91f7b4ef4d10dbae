/*
 * Serializable ledger category that can also be fuzzy-matched against search text. Both
 * constructors store the fields and split the name into upper-cased words.
 * updateLevenshteinDistance then compares a query with each word and keeps the best score in
 * levenshteinDistance, so calls for several queries leave the best match over all of them.
 */
package app.ledger.item;

import app.consent.DateFormats;

import timber.log.Timber;

import java.io.Serializable;
import java.util.Date;

public final class CategoryItem implements Serializable {
    /**
     * 编号
     */
    public int id;
    /**
     * 名称
     */
    public String name;
    /**
     * 描述
     */
    public String description;
    /**
     * 图标
     */
    public int iconId;
    /**
     * 类型
     */
    public int type;
    /**
     * 是否已同步
     */
    public boolean synced;
    /**
     * 创建时间
     */
    public Date createDate;
    /**
     * 最小匹配 距离
     */
    public int levenshteinDistance = Integer.MAX_VALUE;

    /**
     * 是否已隐藏
     */
    public boolean marked = false;

    /**
     * Stays null when name is null, and updateLevenshteinDistance then has nothing to iterate.
     */
    public String[] words = null;

    /**
     * Creates an item that is not yet synced; id keeps its default 0 until it is set elsewhere.
     */
    public CategoryItem(
            String name,
            String description,
            int iconId,
            int type,
            Date createDate) {

        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.type = type;
        this.synced = false;
        this.createDate = createDate;

        // name is a public field, so words matches the name given at construction or at the last
        // splitWords call, not later edits.
        splitWords();
    }

    public CategoryItem(
            int id,
            String name,
            String description,
            int iconId,
            int type,
            boolean synced,
            Date createDate) {

        this.id = id;
        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.type = type;
        this.synced = synced;
        this.createDate = createDate;

        splitWords();
    }

    public void splitWords() {
        if (name != null) {
            // Splitting on single spaces keeps inner empty strings, so "FOOD  DRINK" gives a blank
            // middle word whose distance to a query equals the query length; a name of only spaces
            // gives no words.
            words = name.split(" ");
            for (int i = 0; i < words.length; i++) {
                // Words are upper-cased, but the distance compares chars exactly, so only
                // upper-case queries match without regard to case.
                words[i] = words[i].toUpperCase();
            }
        }
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("CategoryItem id:" + id + " name:" + name + " desc:" + description + " icon:"
                + iconId + "type" + type + " isSync:" + synced + " createDate:" + DateFormats.format(createDate));
    }

    /**
     * str must be non-null; an empty str scores each word by the word's length.
     */
    public void updateLevenshteinDistance(String str) {
        if (this.words == null) {
            return;
        }
        int minDistance = Integer.MAX_VALUE;
        for (String word : this.words) {
            // dp[i][j] is the edit distance between the first i chars of word and the first j
            // chars of str, where an insert, a delete or a substitution each costs 1.
            int[][] dp = new int[word.length() + 1][str.length() + 1];
            for (int i = 0; i <= word.length(); i++) {
                for (int j = 0; j <= str.length(); j++) {
                    if (i == 0)
                        dp[i][j] = j;
                    else if (j == 0)
                        dp[i][j] = i;
                    else
                        dp[i][j] = Math.min(dp[i - 1][j - 1] + (word.charAt(i - 1) == str.charAt(j - 1) ? 0 : 1),
                                Math.min(dp[i - 1][j] + 1, dp[i][j - 1] + 1));
                }
            }
            // For word "CAT" and str "CUT", one substitution gives dp[3][3] = 1.
            int distance = dp[word.length()][str.length()];
            if (distance < minDistance) {
                minDistance = distance;
            }
        }
        // levenshteinDistance only ever shrinks across calls; with no words it stays Integer.MAX_VALUE.
        if (minDistance < this.levenshteinDistance) {
            this.levenshteinDistance = minDistance;
        }
    }
}
