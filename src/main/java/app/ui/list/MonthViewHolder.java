package app.ui.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Column visibility is fixed when the holder is created. Changing the adapter flags later does not
 * affect holders that already exist.
 */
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
        this.container = (LinearLayout) view.findViewById(2131362133);
        this.nameView = (TextView) view.findViewById(2131362436);
        TextView incomeView = (TextView) view.findViewById(2131362438);
        this.incomeView = incomeView;
        TextView expenseView = (TextView) view.findViewById(2131362437);
        this.expenseView = expenseView;
        TextView balanceView = (TextView) view.findViewById(2131362435);
        this.balanceView = balanceView;
        if (!adapter.showIncome) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden column takes up no space in the
            // row.
            incomeView.setVisibility(8);
        } else {
            incomeView.setVisibility(0);
        }
        if (!adapter.showExpense) {
            expenseView.setVisibility(8);
        } else {
            expenseView.setVisibility(0);
        }
        if (!adapter.showBalance) {
            balanceView.setVisibility(8);
        } else {
            balanceView.setVisibility(0);
        }
    }
}
