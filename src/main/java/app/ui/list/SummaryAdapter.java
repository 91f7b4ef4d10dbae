/*
 * Shows one summary row per entry in items, each with a label from monthName, the income, the
 * expense and income minus expense, coloured by the sign of that difference. The three show flags
 * are read only when a SummaryViewHolder is built. A tap on a row goes to a debounced listener of
 * type 2.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.ArrayList;

import app.consent.NumberFormats;
import app.ledger.item.YearItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

public final class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CKH_" + SummaryAdapter.class.getSimpleName();
    public static final Integer LAYOUT_ID = R.layout.item_year_month;

    public CalendarYearActivity host;
    public CalendarYearActivity activity;

    /**
     * Must be set before the list is laid out, since getItemCount reads its size.
     */
    public ArrayList items;

    public boolean showIncome;
    public boolean showExpense;
    public boolean showBalance;

    public SummaryAdapter() {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // get the data according to position
        YearItem item = (YearItem) (items.get(position));

        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;

        Timber.tag(TAG).d("bindViewHolder: ----------------------------");
        item.log(TAG);

        // balance holds the month's expense; the figure shown as balance is income minus this
        // value.
        double balance = item.expense;

        {
            AppCompatActivity context = viewHolder.adapter.activity;

            viewHolder.totalText.setText(item.monthName(context));
            // A zero amount is shown as "-" instead of 0.00.
            viewHolder.incomeText.setText( (item.income == 0) ? "-" : NumberFormats.twoDecimalFormat.format(item.income));
            viewHolder.expenseText.setText((balance == 0) ? "-" : NumberFormats.twoDecimalFormat.format(balance));
            viewHolder.balanceText.setText((item.income - balance) != 0 ? NumberFormats.twoDecimalFormat.format(item.income - balance) : "-");

            // A negative difference colours the balance and the label with the expense colour;
            // zero or more uses the income colour. For example, income 500 and expense 700 gives
            // -200 in the expense colour, while 0 and 0 shows "-" in the income colour.
            if (((item.income - balance) < 0))
            {
                viewHolder.balanceText.setTextColor(context.getResources().getColor(R.color.expense, null));
                viewHolder.totalText.setTextColor(context.getResources().getColor(R.color.expense, null));
            }
            else {
                viewHolder.balanceText.setTextColor(context.getResources().getColor(R.color.income, null));
                viewHolder.totalText.setTextColor(context.getResources().getColor(R.color.income, null));
            }
        }

        LinearLayout container = viewHolder.container;
        // Type 2 here, where ExpenseAdapter passes 1 for its rows.
        DebouncedItemClickListener listener = new DebouncedItemClickListener(viewHolder, item, 2);

        container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(LAYOUT_ID, parent, false);

        return new SummaryViewHolder(this, itemView);
    }


}
