/*
 * Holds the views of one summary row and shows or hides its income, expense and balance lines from
 * the adapter's flags when the row is created.
 */
package app.ui.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.dailyexpensetracker.R;


/**
 * 保存列表中的每個 View
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;

    public final SummaryAdapter adapter;

    public TextView totalText;
    public TextView incomeText;
    public TextView expenseText;
    public TextView balanceText;

    public SummaryViewHolder(SummaryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        totalText = null;
        incomeText = null;
        expenseText = null;
        balanceText = null;

        this.container = itemView.findViewById(R.id.month_row);

        // The three row layouts are kept only as locals, so their visibility can be set only here,
        // not on a later bind.
        LinearLayout incomeRow = itemView.findViewById(R.id.income_row);
        LinearLayout expenseRow = itemView.findViewById(R.id.expense_row);
        LinearLayout balanceRow = itemView.findViewById(R.id.balance_row);

        this.totalText = (TextView) itemView.findViewById(R.id.total_text);
        this.incomeText = (TextView) itemView.findViewById(R.id.income_text);
        this.expenseText = (TextView) itemView.findViewById(R.id.expense_text);
        this.balanceText = (TextView) itemView.findViewById(R.id.balance_text);

        // The flags are read once per holder, so changing them on the adapter affects only holders
        // created afterwards. Rows that are hidden still get their text filled in by
        // onBindViewHolder.
        if(adapter.showIncome)
            incomeRow.setVisibility(View.VISIBLE);
        else
            incomeRow.setVisibility(View.GONE);

        if(adapter.showExpense)
            expenseRow.setVisibility(View.VISIBLE);
        else
            expenseRow.setVisibility(View.GONE);

        if(adapter.showBalance)
            balanceRow.setVisibility(View.VISIBLE);
        else
            balanceRow.setVisibility(View.GONE);

    }

}
