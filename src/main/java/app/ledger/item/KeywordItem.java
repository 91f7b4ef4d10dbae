/*
 * Keyword tied to a category through categoryId, with a use count and a sync flag, that can be
 * fuzzy-matched against search text. splitWords turns the name into upper-cased words. It must be
 * called before getLevenshteinDistance, which returns the smallest edit distance from a query to
 * any word without storing it.
 */
package app.ledger.item;

import app.consent.DateFormats;

import timber.log.Timber;

import java.util.Date;

public final class KeywordItem {

    /**
     * 编号
     */
    public int id;
    /**
     * 类别ID
     */
    public final int categoryId;
    /**
     * 类型
     */
    public final int type;
    /**
     * 名称
     */
    public String name;
    /**
     * 个数
     */
    public long count;
    /**
     * 是否已同步
     */
    public boolean synced;
    /**
     * 创建时间
     */
    public final Date createDate;

    /**
     * Neither constructor fills this; it stays null until splitWords runs on a non-null name, and
     * getLevenshteinDistance reads it without a null check.
     */
    public String[] words = null;


    /**
     * Creates a keyword that is not yet synced; id keeps its default 0 until it is set.
     */
    public KeywordItem(int categoryId, int type, String name, long count, Date createDate) {
        this.categoryId = categoryId;
        this.type = type;
        this.name = name;
        this.count = count;
        this.synced = false;
        this.createDate = createDate;
    }

    public KeywordItem(int id, int categoryId, int type, String name, long count, boolean synced, Date createDate) {
        this.id = id;
        this.categoryId = categoryId;
        this.type = type;
        this.name = name;
        this.count = count;
        this.synced = synced;
        this.createDate = createDate;
    }

    public void splitWords() {
        if (name != null) {
            words = name.split(" ");
            for (int i = 0; i < words.length; i++) {
                words[i] = words[i].toUpperCase();
            }
        }
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("KeywordItem id:" + id + " catId:" + categoryId + " type:" + type + " name:" + name + " count:" + count
                + " isSync:" + synced + " createDate:" + DateFormats.format(createDate));
    }

    /**
     * 编辑字符串距离
     *
     * @return 距离值
     */
    public int getLevenshteinDistance(String str) {
        // If words is empty, as with a name of only spaces, the loop never runs and
        // Integer.MAX_VALUE is returned.
        int minDistance = Integer.MAX_VALUE;
        for (String word : this.words) {
            // dp[i][j] is the edit distance between the first i chars of word and the first j
            // chars of str, with each insert, delete or substitution costing 1.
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
            // "KEY" against "KEG" gives 1, but "KEY" against "key" gives 3, because chars are
            // compared exactly.
            int distance = dp[word.length()][str.length()];
            if (distance < minDistance) {
                minDistance = distance;
            }
        }
        // The result is returned, not stored, so each call is scored on its own.
        return minDistance;
    }
}
