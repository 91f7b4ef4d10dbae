/*
 * Looks up the views of one day row and hides or shows the income, expense and balance columns
 * once, from the adapter's flags at creation time.
 */
package app.ui.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsatec.dailyexpensetracker.R;


public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public final MonthAdapter adapter;
    public TextView nameView;
    public TextView incomeView;
    public TextView expenseView;
    public TextView balanceView;
    public final LinearLayout container;

    public MonthViewHolder(MonthAdapter adapter, View view) {
        super(view);
        this.nameView = null;
        this.incomeView = null;
        this.expenseView = null;
        this.balanceView = null;
        this.adapter = adapter;
        this.container = (LinearLayout) view.findViewById(R.id.day_row);
        this.nameView = (TextView) view.findViewById(R.id.day_row_label);
        TextView incomeView = (TextView) view.findViewById(R.id.day_row_income);
        this.incomeView = incomeView;
        TextView expenseView = (TextView) view.findViewById(R.id.day_row_expense);
        this.expenseView = expenseView;
        TextView balanceView = (TextView) view.findViewById(R.id.day_row_balance);
        this.balanceView = balanceView;
        // Each flag sets visibility both ways because holders do not recheck the flags on later
        // binds.
        if (!adapter.showIncome) {
            incomeView.setVisibility(View.GONE);
        } else {
            incomeView.setVisibility(View.VISIBLE);
        }
        if (!adapter.showExpense) {
            expenseView.setVisibility(View.GONE);
        } else {
            expenseView.setVisibility(View.VISIBLE);
        }
        if (!adapter.showBalance) {
            balanceView.setVisibility(View.GONE);
        } else {
            balanceView.setVisibility(View.VISIBLE);
        }
    }
}
