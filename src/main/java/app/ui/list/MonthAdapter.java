/*
 * Binds one row per DayItem showing income, expense and their difference, colouring the row by the
 * balance's sign. A click on the row goes through a debounced listener with action 0.
 */
package app.ui.list;

import timber.log.Timber;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.consent.NumberFormats;
import app.ledger.item.DayItem;
import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.text.NumberFormat;
import java.util.ArrayList;


public final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "APP_" + MonthAdapter.class.getSimpleName();
    public static final Integer layoutId = R.layout.item_month_day;

    /**
     * MonthViewHolder reads these three flags only when a holder is created, so changing them
     * later affects only new rows.
     */
    public boolean showIncome;
    public boolean showExpense;
    public boolean showBalance;
    public CalendarMonthActivity calendarActivity;
    public ArrayList items;
    public CalendarMonthActivity activity;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayItem item = (DayItem) this.items.get(position);
        MonthViewHolder monthHolder = (MonthViewHolder) holder;
        // Resources come from the activity field, whereas the click path uses calendarActivity;
        // both must be set for a row to bind and click.
        AppCompatActivity activity = monthHolder.adapter.activity;
        String tag = TAG;
        Timber.tag(tag).d("bindViewHolder: MonthItem ----------------------------");
        item.log(tag);
        TextView nameView = monthHolder.nameView;
        nameView.setText(item.toLabel());
        TextView incomeView = monthHolder.incomeView;
        double income = item.income;
        NumberFormat numberFormat = NumberFormats.twoDecimalFormat;
        incomeView.setText(numberFormat.format(income));
        TextView expenseView = monthHolder.expenseView;
        double expense = item.expense;
        expenseView.setText(numberFormat.format(expense));
        TextView balanceView = monthHolder.balanceView;
        // The balance is computed here, not stored. For example, income 120.5 and expense 200 give
        // -79.5, which is shown in the expense colour.
        double balance = income - expense;
        balanceView.setText(numberFormat.format(balance));
        // Both branches set both colours because a recycled row keeps the colour of the day it
        // showed before. A balance of exactly 0 counts as income.
        if (balance < 0.0d) {
            Resources resources = activity.getResources();
            balanceView.setTextColor(resources.getColor(R.color.expense, null));
            nameView.setTextColor(activity.getResources().getColor(R.color.expense, null));
        } else {
            Resources resources = activity.getResources();
            balanceView.setTextColor(resources.getColor(R.color.income, null));
            nameView.setTextColor(activity.getResources().getColor(R.color.income, null));
        }
        // A fresh listener per bind ties the click to this position's item and resets its debounce
        // time.
        DebouncedItemClickListener listener = new DebouncedItemClickListener(monthHolder, item, 0);
        monthHolder.container.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View view2 = LayoutInflater.from(view.getContext()).inflate(layoutId.intValue(), view, false);
        return new MonthViewHolder(this, view2);
    }
}
