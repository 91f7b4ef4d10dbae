/*
 * Year and month income and expense totals, with a localized month name taken from the shared
 * LocaleData symbols and a debug log line.
 */
package app.ledger.item;

import locale.LocaleData;

import android.content.Context;

import timber.log.Timber;

import java.text.DateFormatSymbols;

public final class YearItem {
    public final int year;
    public final int month;
    public final double income;
    public final double expense;

    public YearItem(int year, int month, double income, double expense) {
        this.year = year;
        this.month = month;
        this.income = income;
        this.expense = expense;
    }

    public String monthName(Context context) {
        // 获取共享实例
        LocaleData instance = LocaleData.getInstance(context);

        // 按需缓存月份名称数组
        if (instance.months == null) {
            // Month names are fetched once and cached on the shared LocaleData instance, so later
            // calls from any YearItem reuse them; the cast expects symbols to hold a
            // DateFormatSymbols.
            instance.months = ((DateFormatSymbols) instance.symbols).getMonths();
        }

        // 检查month是否在有效范围内
        if (month >= 0) {
            String[] months = (String[]) instance.months;
            if (month < months.length) {
                // month is zero-based: 0 gives the first entry; getMonths returns 13 entries, so
                // 12 returns the thirteenth, usually empty, entry.
                return months[month];
            }
        }
        // Reached for a negative month or one past the end of the array.
        throw new IllegalArgumentException("Month must be between 0 and 11");
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("YearItem   year:" + year + "  month:" + month + "  income:" + income + "  expense:" + expense);
    }
}
