/*
 * Loads six parallel string arrays from Android resources: names, details and comma-split keywords
 * for each of two groups. Index i in a group's names, details and keywords belongs to one
 * category, so each group's arrays must have matching lengths. InitDatabaseTask reads them by that
 * shared index and builds a new object from resources when the static instance is null.
 */
package common;

import android.content.res.Resources;

import com.ralsatec.dailyexpensetracker.R;

/**
 * The default category names, descriptions and keywords in the language of the given resources:
 * primary for the expense categories, secondary for the income ones. Each keyword entry lists the
 * keywords of one category, separated by commas.
 */
public class LocalizedStrings {
    /**
     * Shared copy read by InitDatabaseTask and set back to null by the test setup; nothing in this
     * class assigns it.
     */
    public static LocalizedStrings instance;

    public final String[] primaryNames;
    public final String[] primaryDetails;
    public final String[][] primaryKeywords;
    public final String[] secondaryNames;
    public final String[] secondaryDetails;
    public final String[][] secondaryKeywords;

    public LocalizedStrings(Resources res) {
        primaryNames = res.getStringArray(R.array.default_expense_category_names);
        primaryDetails = res.getStringArray(R.array.default_expense_category_details);
        primaryKeywords = split(res.getStringArray(R.array.default_expense_category_keywords));
        secondaryNames = res.getStringArray(R.array.default_income_category_names);
        secondaryDetails = res.getStringArray(R.array.default_income_category_details);
        secondaryKeywords = split(res.getStringArray(R.array.default_income_category_keywords));
    }

    /**
     * String.split drops trailing empty pieces and keeps spaces: "a, b," gives ["a", " b"], and an
     * empty entry gives one empty keyword.
     */
    private static String[][] split(String[] entries) {
        String[][] keywords = new String[entries.length][];
        for (int i = 0; i < entries.length; i++) {
            keywords[i] = entries[i].split(",");
        }
        return keywords;
    }
}
