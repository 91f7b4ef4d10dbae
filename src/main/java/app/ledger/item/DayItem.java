/*
 * Immutable income and expense totals for one day, with a padded display label and a debug log
 * line.
 */
package app.ledger.item;


import timber.log.Timber;

public final class DayItem {
    public final int day;
    public final String dateString;
    public final double income;
    public final double expense;

    public DayItem(int day, String dateS, double income, double expense) {
        this.day = day;
        this.dateString = dateS;
        this.income = income;
        this.expense = expense;
    }

    public String toLabel() {
        // For day 5 and "Fri" this builds "5-Fri" before padding.
        String label = day + "-" + dateString;

        // Days up to 9, including zero and negatives, get a leading space; day 12 with
        // "Mon" returns "12-Mon".
        if (day <= 9) {
            // The leading space makes one-digit days as wide as two-digit ones, so 5 gives "
            // 5-Fri" and lines up with "12-Mon".
            return " " + label;
        } else {
            return label;
        }
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("DayItem   day:" + day + " dateS:" + dateString + "  income:" + income + "  expense:" + expense);
    }
}
