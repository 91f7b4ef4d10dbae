/*
 * Handles the two buttons of CategoryKeywordDialog: kind 0 dismisses it and any other kind saves.
 * A save validates the keyword and amount and maps the chosen spinner name back to a category id.
 * It then inserts or updates the record depending on owner.record, adds the keyword to the
 * autocomplete cache and the keyword table, and reloads the owner's registry for the type. Finally
 * it adjusts the host activity's totals and list before dismissing. Each failed check shows a
 * warning and returns with the dialog still open.
 */
package app.ui.dialog;

import timber.log.Timber;
import android.view.View;
import android.widget.AdapterView;

import app.db.DbUtil;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ledger.item.RecordItem;
import app.room.RoomDatabaseHandle;
import app.ui.list.ItemRegistry;
import app.ui.list.KeywordDao;
import app.ui.list.KeywordWriteAction;
import app.ui.list.RecordDao;
import app.ui.list.RecordWriteAction;
import app.ui.list.SearchQuery;
import app.ui.util.ToastUtil;
import app.ui2.CategoryNameCache;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DialogButtonClickListener implements View.OnClickListener {
	/**
	 * 0 means cancel; any other value means save.
	 */
	public final int kind;
	public final CategoryKeywordDialog owner;

	public DialogButtonClickListener(CategoryKeywordDialog owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
			switch (kind) {
				case 0: {

					owner.dialog.dismiss();
					return;
				}

				default: {

					double value;

					String category = "";
					// Both inputs are trimmed, so whitespace-only text counts as empty.
					String keyword = owner.keywordInput.getText().toString().trim();
					String message = owner.messageView.getText().toString().trim();

			if (keyword.isEmpty()) {
				ToastUtil.showWarning(owner.activity, R.string.input_name_place);
				return;
			}
			if (message.isEmpty()) {
				ToastUtil.showWarning(owner.activity, R.string.input_amount);
				return;
			}

			// Any failure, such as "12a" failing to parse or "1e39" parsing but becoming infinite
			// as a float, shows the too-big warning and clears the amount field.
			try {
				value = Double.parseDouble(message);
				// Beyond the float range the stored amount would be infinite.
				if (Float.isInfinite((float) value)) {
					throw new NumberFormatException(message);
				}
			} catch (Exception e) {
				ToastUtil.showWarning(owner.activity, R.string.input_amount_too_big);
				owner.messageView.setText("");
				return;
			}
			// INVALID_POSITION means nothing is selected, e.g. when the matched
			// list is empty.
			if (owner.categorySpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
				ToastUtil.showWarning(owner.activity, R.string.warning_invalid_category);
				return;
			}
			category = owner.categorySpinner.getSelectedItem().toString();

			// look up the selected category by its name
			ItemRegistry registry = owner.categoryList;
			// Names are matched ignoring case, and only within the owner's type; the first match
			// wins. With no match, or a type other than 1 or 2, item stays null.
			CategoryItem item = null;
			if (owner.type == 2) {
				for (Object o : registry.type2Items) {
					CategoryItem candidate = (CategoryItem) o;
					if (candidate.name.equalsIgnoreCase(category)) {
						item = candidate;
						break;
					}
				}
			} else if (owner.type == 1) {
				for (Object o : registry.type1Items) {
					CategoryItem candidate = (CategoryItem) o;
					if (candidate.name.equalsIgnoreCase(category)) {
						item = candidate;
						break;
					}
				}
			}

			AppDatabase database = AppDatabase.getDatabase(owner.activity.getBaseContext());
			RecordDao dao = database.recordDao();
			boolean isCreateMode = true;
			int cid = 0;
			int type = owner.type;

			if(item != null) {
				cid = item.id;
			} else {
				//not found  Misc
				if (type == 1)
					cid = 16;
				else
					cid = 12;
			}
			float amount = (float) value;
			Date time = owner.calendar.getTime();
			RecordItem record = null;
			// owner.record is set to the new record here, so a later save from the same dialog
			// takes the update path.
			if (owner.record == null) {
				isCreateMode = true;
				record = new RecordItem();
				record.categoryId = cid;
				record.name = keyword;
				record.value = amount;
				record.type = type;
				record.synced = false;
				record.createDate = time;
				owner.record = record;

				RecordItem[] recordArray = new RecordItem[1];
				recordArray[0] = record;
				DbUtil.runQuery(
					(RoomDatabaseHandle) dao.database,
					false,
					true,
					new RecordWriteAction(dao, recordArray, 0));

			} else {
				// An edit keeps the record's id and createDate; only the category, name, value,
				// type and synced fields change.
				isCreateMode = false;
				record = owner.record;
				record.categoryId = cid;
				record.name = keyword;
				record.value = amount;
				record.type = type;
				record.synced = false;

				RecordItem[] recordArray = new RecordItem[1];
				recordArray[0] = record;
				DbUtil.runQuery(
					(RoomDatabaseHandle) dao.database, 
					false, 
					true, 
					new RecordWriteAction(dao, recordArray, 1));
			}

			//insert new keyword into keyWord list
			CategoryNameCache cache = CategoryNameCache.getInstance(owner.activity.getBaseContext());
			// A new keyword is appended to the names list, and the array is rebuilt from that list
			// so the next dialog's autocomplete offers it. contains is case-sensitive, so "Food"
			// and "food" are both kept.
			ArrayList<String> keywordItemsExpense = cache.expenseNames;
			ArrayList<String> keywordItemsIncome = cache.incomeNames;
			if (type == 1) {
				if (!keywordItemsIncome.contains(keyword)) {
					keywordItemsIncome.add(keyword);
					cache.incomeKeywords = new String[keywordItemsIncome.size()];
					for (int i = 0; i < keywordItemsIncome.size(); i++) {
						cache.incomeKeywords[i] = keywordItemsIncome.get(i);
					}
				}
			} else if (type == 2) {
				if (!keywordItemsExpense.contains( keyword)) {
					keywordItemsExpense.add( keyword);
					cache.expenseKeywords = new String[keywordItemsExpense.size()];
					for (int i = 0; i < keywordItemsExpense.size(); i++) {
						cache.expenseKeywords[i] = keywordItemsExpense.get(i);
					}
				}
			}

			//insert or update keyword
			KeywordDao kdao = database.getKeywordDao();
			// KeywordWriteAction runs first. A search for the same text then decides between
			// inserting a new row and raising the count of every match.
			KeywordWriteAction kitems = new KeywordWriteAction(keyword, cid);

			DbUtil.runQuery(
				(AppDatabase_Impl) kdao.database,
				false,
				true, 
				kitems);

			SearchQuery sq = new SearchQuery(keyword, 1);
			List<KeywordItem> matchingItems = (List<KeywordItem>) DbUtil.runQuery(
				(AppDatabase_Impl) kdao.database,
				true,
				false, 
				sq);

			// An existing keyword with count 3 is updated to 4; with no match a new row starts at
			// count 1 with the record's time.
			if (matchingItems.size() == 0) {
				KeywordItem item2 = new KeywordItem(cid, type, keyword, 1L, time);
				kdao.insert(item2);
			} else {
				for(KeywordItem item3:matchingItems) {
					item3.count++;
					kdao.update(item3);
				}
			}

			// The shared registry's data for this type is reloaded after the keyword writes.
			owner.categoryList.loadItems(owner.activity, type);

			// In create mode the value is added to the totals and the record is appended to both
			// activity lists. If the tab for its type isn't showing, the activity switches tabs
			// and reloads; otherwise the last visible row is announced as inserted.
			if (isCreateMode) {
				AddNewExpenseActivity activity = (AddNewExpenseActivity) owner.expense;
				RecordItem current = owner.record;
				Timber.tag("XYZ_AddNewExpenseActivity").d("insertRecordList() ");
				current.log("XYZ_AddNewExpenseActivity");
				activity.addToTotal(current.type, current.value);
				activity.allExpenses.add(current);
				activity.visibleExpenses.add(current);
				int recordType = current.type;
				if (recordType == 2 && !activity.showingExpense) {
					activity.switchType(2);
					activity.reloadList(false);
				} else if (recordType == 1 && !activity.showingIncome) {
					activity.switchType(1);
					activity.reloadList(false);
				} else {
					activity.emptyView.setVisibility(View.GONE);
					int size = activity.visibleExpenses.size();
					activity.adapter.notifyItemInserted(size - 1);
				}
			} else {
				AddNewExpenseActivity activity = (AddNewExpenseActivity) owner.expense;
				RecordItem current = owner.record;
				Timber.tag("XYZ_AddNewExpenseActivity").d("updateRecordList() ");
				current.log("XYZ_AddNewExpenseActivity");
				// take the old value of the edited record off the totals before adding the new one
				RecordItem previous = activity.editingRecord;
				// An expense edited from 20 to 35 gives addToTotal(2, -20) then addToTotal(2, 35),
				// a net change of 15. editingRecord must be set by the activity before an edit is
				// saved.
				activity.addToTotal(previous.type, previous.value * -1.0F);
				activity.editingRecord = null;
				activity.addToTotal(current.type, current.value);
				int recordType = current.type;
				if (recordType == 2 && !activity.showingExpense) {
					activity.switchType(2);
					activity.reloadList(false);
				} else if (recordType != 1 || activity.showingIncome) {
					activity.emptyView.setVisibility(View.GONE);
					Timber.tag("XYZ_AddNewExpenseActivity").d("updateRecordList: ");
					ArrayList records = activity.visibleExpenses;
					int position = -1;
					// The visible row is found by id; position stays -1 when no visible record has
					// that id.
					for (int i = 0; i < records.size(); i++) {
						if (((RecordItem) records.get(i)).id == current.id) {
							position = i;
							break;
						}
					}
					Timber.tag("XYZ_AddNewExpenseActivity")
							.d("updateRecordList: change in position = %s", position);
					activity.adapter.notifyItemChanged(position);
				} else {
					activity.switchType(1);
					activity.reloadList(false);
				}
			}
			owner.dialog.dismiss();
			return;		
		}

			}
		}
}
