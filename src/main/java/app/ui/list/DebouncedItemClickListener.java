/*
 * Runs the click behaviour for rows in three different lists, chosen by an action code fixed when
 * the listener is built, and drops repeat clicks that arrive within 600 ms of the last accepted
 * one. Action 0 logs a DayItem from a month row. Action 1 opens an edit popup for a RecordItem.
 * Any other code opens the month calendar for a YearItem. The holder type must match the action,
 * because each branch casts both holder and item.
 */
package app.ui.list;

import timber.log.Timber;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;
import android.view.Gravity;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.DayItem;
import app.ledger.item.RecordItem;
import app.ledger.item.YearItem;
import app.ui.listeners.AddNewExpenseMenuListener;
import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.R;


public final class DebouncedItemClickListener implements View.OnClickListener {
    /**
     * Set only when a click is accepted, so ignored clicks never push the window forward; adapters
     * build a new listener on each bind, which resets it.
     */
    public long lastClickTime;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int action;

    public DebouncedItemClickListener(RecyclerView.ViewHolder holder, Object item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
        this.lastClickTime = 0L;
    }

    @Override
    public final void onClick(View v) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsed = elapsedRealtime - this.lastClickTime;
        // elapsedRealtime counts from boot and wall-clock changes do not affect it. Example: an
        // accepted click at 10000 ms and another at 10400 gives 400, which is ignored; a click at
        // 10650 gives 650 from the stored 10000 and passes.
        if (elapsed > 600) {
            this.lastClickTime = elapsedRealtime;
            int i = this.action;
            Object obj = this.item;
            // A holder or item of the wrong class for the action throws ClassCastException here,
            // not a silent no-op.
            switch (i) {
                case 0: {
                    // Only logs: it reads the adapter's calendarActivity field, not the activity
                    // field MonthAdapter uses for binding, and getClass() throws
                    // NullPointerException if it is unset.
                    CalendarMonthActivity activity = ((MonthViewHolder) this.holder).adapter.calendarActivity;
                    DayItem dayItem = (DayItem) obj;
                    activity.getClass();
                    Timber.tag("APP_CalendarMonthActivity").d("onItemClick: ");
                    dayItem.log("APP_CalendarMonthActivity");
                    break;
                }
                case 1: {
                    RecordItem item = (RecordItem) obj;
                    Timber.tag(ExpenseAdapter.TAG).d("onItemClick(): Item:  name=" + item.name + "  id=" + item.id);
                    AddNewExpenseActivity host = ((ExpenseViewHolder) this.holder).adapter.host;
                    host.getClass();
                    Timber.tag("APP_AddNewExpenseActivity").d("onItemClick: ");
                    // Gravity.END anchors the popup to the end edge of the clicked view.
                    PopupMenu popupMenu = new PopupMenu(host, v, Gravity.END);
                    // Menu item handling is delegated to AddNewExpenseMenuListener, which receives
                    // both the host and the clicked record.
                    popupMenu.getMenuInflater().inflate(R.menu.menu_expense_item, popupMenu.getMenu());
                    // setForceShowIcon exists only from API 29, so older devices show the menu
                    // without icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popupMenu.setForceShowIcon(true);
                    }
                    AddNewExpenseMenuListener listener = new AddNewExpenseMenuListener(host, item);
                    popupMenu.setOnMenuItemClickListener(listener);
                    popupMenu.show();
                    break;
                }
                default: {
                    // Every action other than 0 and 1 lands here, so a typo in the action code
                    // becomes a YearItem cast.
                    YearItem item2 = (YearItem) obj;
                    Timber.tag(SummaryAdapter.TAG).d("onItemClick(): yearItem:  year=" + item2.year + "  month=" + item2.month);
                    CalendarYearActivity host2 = ((SummaryViewHolder) this.holder).adapter.host;
                    host2.getClass();
                    Timber.tag("APP_CalendarYearActivity").d("onItemClick: ");
                    item2.log("APP_CalendarYearActivity");
                    // The selected year and month travel as extras under these exact keys, which
                    // CalendarMonthActivity must read with the same names.
                    Intent intent = new Intent(host2.context, (Class<?>) CalendarMonthActivity.class);
                    intent.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", item2.year);
                    intent.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", item2.month);
                    host2.context.startActivity(intent);
                    break;
                }
            }
        }
    }
}
