/*
 * Ranks the categories of one type against the keyword typed into a record dialog and feeds the
 * result to its spinner. build loads the shared ItemRegistry once, wires the layout views, keyword
 * autocomplete and spinner, and attaches the button and text listeners. Each text edit then calls
 * changeCategory, which scores the categories, sorts them into matchedCategories and refills the
 * spinner's backing list in place. activity, type, calendar, record and expense are read here but
 * never assigned, so the caller sets them before build, and build must run before changeCategory
 * or any click.
 */
package app.ui.dialog;

import timber.log.Timber;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.StringHelper;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ledger.item.RecordItem;
import app.tasks.DelayedUpdate;
import app.ui.list.ObjectBundle;
import app.ui.list.ItemRegistry;
import app.ui2.CategoryNameCache;

import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Builds and holds the add or edit record dialog. Fields stay null until build runs, and
 * type 1 is income and type 2 is expense.
 */
public final class CategoryKeywordDialog {
	public static final int DEFAULT_MODE = 0;
	/**
	 * Cast to AddNewExpenseActivity on save, so that activity's totals and list can be updated.
	 */
	public ChartBase expense = null;
	public Activity activity = null;
	public Dialog dialog = null;
	public TextView titleView = null;
	public AutoCompleteTextView keywordInput;
	public TextView messageView = null;
	public Spinner categorySpinner = null;
	public Button cancelButton = null;
	public Button saveButton = null;
	/**
	 * Stays -1 until the caller sets it; any value other than 1 or 2 gets no keyword array and no
	 * title text.
	 */
	public int type = -1;
	public ArrayAdapter spinnerAdapter = null;
	/**
	 * Backing list of spinnerAdapter; changeCategory clears and refills this same list, so the
	 * adapter is never replaced.
	 */
	public ArrayList spinnerItems = null;
	/**
	 * Shared registry assigned in build; changeCategory and the save listener read its per-type
	 * category and keyword lists.
	 */
	public ItemRegistry categoryList = null;
	/**
	 * Result of the last ranking, nearest category first.
	 */
	public ArrayList matchedCategories = null;
	/**
	 * Its time becomes the createDate of a newly created record.
	 */
	public Calendar calendar = null;
	/**
	 * null makes the save button create a record; otherwise save edits this record in place.
	 */
	public RecordItem record = null;


	/**
	 * Every category's distance starts at Integer.MAX_VALUE and is lowered to the smallest
	 * distance of any of its keywords, and then the category itself is given the keyword. A
	 * selection sort builds the result, and afterwards all distances and marks are reset.
	 */
	public final void changeCategory(String keyword) {
		Timber.tag("f").d("changeCategory: keywoed=%s", keyword);
		// Null or a single character returns early and keeps the current spinner contents.
		// build relies on null to leave the list empty.
		if (keyword == null)
			return;
		if (keyword.length() < 2) {
			return;
		}
		// rank the categories of this type by their Levenshtein distance to the keyword
		ItemRegistry registry = this.categoryList;
		int type = this.type;
		String tag = ItemRegistry.TAG;
		ArrayList list;
		if (type == 2) {
			Timber.tag(tag)
					.d("getCategoriesExpense: ------------------------  start -----------------------------------------------------------");
			list = new ArrayList();
			List categories = registry.type2Items;
			for (Object o : categories) {
				CategoryItem item = (CategoryItem) o;
				Timber.tag(tag).d("at start CategoryItem.name=" + item.name + "  " + item.levenshteinDistance);
			}
			String upperKeyword = keyword.toUpperCase();
			Timber.tag(tag)
					.d("getCategoriesExpense: ------------------------  calc the levenshteinDistance value -----------------------------------------------------------");
			// Each keyword lowers its own category's distance only when smaller, so a category
			// with keywords at distances 4 and 1 ends at 1. Keywords whose category id finds no
			// item are skipped.
			for (Object o : registry.type2Keywords) {
				KeywordItem keywordItem = (KeywordItem) o;
				int distance = keywordItem.getLevenshteinDistance(upperKeyword);
				CategoryItem item = registry.findItemById(2, keywordItem.categoryId);
				if (item != null && distance < item.levenshteinDistance) {
					item.levenshteinDistance = distance;
				}
			}
			for (Object o : categories) {
				((CategoryItem) o).updateLevenshteinDistance(upperKeyword);
			}
			Timber.tag(tag)
					.d("getCategoriesExpense: ------------------------  sort the category list -----------------------------------------------------------");
			CategoryItem nearest = null;
			// Each pass takes the unmarked category with the smallest distance, marks it and
			// appends it. The strict < keeps the earlier item on ties, so distances 3, 1, 3 give
			// the order second, first, third.
			for (int n = 0; n < categories.size(); n++) {
				int min = Integer.MAX_VALUE;
				for (Object o : categories) {
					CategoryItem item = (CategoryItem) o;
					int distance = item.levenshteinDistance;
					if (distance < min && !item.marked) {
						nearest = item;
						min = distance;
					}
				}
				if (nearest != null) {
					Timber.tag(tag).d("add to list CategoryItem id=" + nearest.id + "   " + nearest.name + "  l=" + nearest.levenshteinDistance);
					nearest.marked = true;
					list.add(nearest);
				}
			}
			Timber.tag(tag)
					.d("getCategoriesExpense: ------------------------  reset levenshteinDistance and mark -----------------------------------------------------------");
			// The reset is required because the next call's keyword pass only lowers distances and
			// the sort skips marked items.
			for (Object o : categories) {
				CategoryItem item = (CategoryItem) o;
				item.levenshteinDistance = Integer.MAX_VALUE;
				item.marked = false;
			}
			Timber.tag(tag)
					.d("getCategoriesExpense: ------------------------  end -----------------------------------------------------------");
		} else if (type == 1) {
			// This branch ranks the type 1 lists the same way the type 2 branch does.
			Timber.tag(tag)
					.d("getCategoriesIncome: ------------------------  start -----------------------------------------------------------");
			list = new ArrayList();
			List categories = registry.type1Items;
			for (Object o : categories) {
				CategoryItem item = (CategoryItem) o;
				Timber.tag(tag).d("at start CategoryItem.name=" + item.name + "  " + item.levenshteinDistance);
			}
			String upperKeyword = keyword.toUpperCase();
			Timber.tag(tag)
					.d("getCategoriesIncome: ------------------------  calc the levenshteinDistance value -----------------------------------------------------------");
			for (Object o : registry.type1Keywords) {
				KeywordItem keywordItem = (KeywordItem) o;
				int distance = keywordItem.getLevenshteinDistance(upperKeyword);
				CategoryItem item = registry.findItemById(1, keywordItem.categoryId);
				if (item != null && distance < item.levenshteinDistance) {
					item.levenshteinDistance = distance;
				}
			}
			for (Object o : categories) {
				((CategoryItem) o).updateLevenshteinDistance(upperKeyword);
			}
			Timber.tag(tag)
					.d("getCategoriesIncome: ------------------------  sort the category list -----------------------------------------------------------");
			CategoryItem nearest = null;
			for (int n = 0; n < categories.size(); n++) {
				int min = Integer.MAX_VALUE;
				for (Object o : categories) {
					CategoryItem item = (CategoryItem) o;
					int distance = item.levenshteinDistance;
					if (distance < min && !item.marked) {
						nearest = item;
						min = distance;
					}
				}
				if (nearest != null) {
					Timber.tag(tag).d("add to list CategoryItem id=" + nearest.id + "   " + nearest.name + "  l=" + nearest.levenshteinDistance);
					nearest.marked = true;
					list.add(nearest);
				}
			}
			Timber.tag(tag)
					.d("getCategoriesIncome: ------------------------  reset levenshteinDistance and mark -----------------------------------------------------------");
			for (Object o : categories) {
				CategoryItem item = (CategoryItem) o;
				item.levenshteinDistance = Integer.MAX_VALUE;
				item.marked = false;
			}
			Timber.tag(tag)
					.d("getCategoriesIncome: ------------------------  end -----------------------------------------------------------");
		} else {
			list = null;
		}
		this.matchedCategories = list;


		// The list is cleared and refilled, not replaced, because the spinner adapter holds this
		// same list.
		this.spinnerItems.clear();

		if (this.matchedCategories.size() > 0) {
			CategoryItem item = (CategoryItem) this.matchedCategories.get(0);
		}

		for (Object o : this.matchedCategories) {
			CategoryItem item = (CategoryItem) o;
			this.spinnerItems.add(item.name);
		}

		// The DelayedUpdate holding this dialog is posted to the spinner's message queue, so it
		// runs after this text callback returns rather than inside it.
		this.categorySpinner.post(new DelayedUpdate(26,  this));

	}

	//create dialog box and display category info
	public final void build() {

		//load categoy list from DB
		Context baseContext = activity.getBaseContext();
		// The registry is built once and kept in the static field for every later dialog. Both
		// types' category lists come from the category DAO, then loadItems runs for types 2 and 1,
		// and instance is set only after all loads finish.
		ItemRegistry registry = ItemRegistry.instance;
		if (registry == null) {
			registry = new ItemRegistry();
			registry.type2Items = null;
			registry.type2Keywords = null;
			registry.type1Items = null;
			registry.type1Keywords = null;
			ObjectBundle dao = AppDatabase.getDatabase(baseContext).categoryDao();
			registry.type2Items = dao.loadListByType(2);
			registry.type1Items = dao.loadListByType(1);
			registry.loadItems(baseContext, 2);
			registry.loadItems(baseContext, 1);
			ItemRegistry.instance = registry;
		}	
		
		this.categoryList = registry;

		// custom dialog
		this.dialog = new Dialog(this.activity);
		// The window feature has to be requested before setContentView.
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Back press and outside touches can't close the dialog; only the two buttons can.
		this.dialog.setCancelable(false);

		//use dialog layout
		this.dialog.setContentView(R.layout.dialog_category_keyword);

		// The window's current attributes are copied and then set to full width, content height
		// and centred; requireNonNull throws if the dialog has no window.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(Objects.requireNonNull(this.dialog.getWindow()).getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		this.dialog.getWindow().setAttributes(lp);

		this.titleView = (TextView) this.dialog.findViewById(R.id.title);

		TextView dialogtitle1 = (TextView) this.dialog.findViewById(R.id.dialogtitle1);
		TextView dialogtitle2 = (TextView) this.dialog.findViewById(R.id.dialogtitle2);

		this.keywordInput = (AutoCompleteTextView) this.dialog.findViewById(R.id.txt_dia_name_place);

		this.messageView = (TextView) this.dialog.findViewById(R.id.txt_dia_amount);

		CategoryNameCache kw = CategoryNameCache.getInstance(this.activity.getBaseContext());        
		// Suggestions come from the cached keyword array for the dialog's type; any other type
		// logs a warning and passes a null array.
		int keywordType = this.type;
		final String[] Keywords;
		if (keywordType == 1) {
			Keywords = kw.incomeKeywords;
		} else if (keywordType == 2) {
			Keywords = kw.expenseKeywords;
		} else {
			Timber.tag(CategoryNameCache.TAG).w(StringHelper.concat(keywordType, "getKeywordByType: input type=", " not support."));
			Keywords = null;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_dropdown_item_1line, Keywords);

		this.keywordInput.setAdapter(adapter);
		// Threshold 2 matches the two-character minimum in changeCategory, so suggestions and
		// ranking start together.
		this.keywordInput.setThreshold(2);

		this.categorySpinner = (Spinner) this.dialog.findViewById(R.id.spinner1);
		this.spinnerItems = new ArrayList();
		this.changeCategory(null);

		this.spinnerAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.spinnerItems);

		// Specify the layout to use when the list of choices appears
		this.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		this.categorySpinner.setAdapter(spinnerAdapter);

		if (this.type == 1) {
			this.titleView.setText(this.activity.getBaseContext().getResources().getString(R.string.income_plus_record));
		} else if (this.type == 2) {
			this.titleView.setText(this.activity.getBaseContext().getResources().getString(R.string.expense_plus_record));
		}

		// The cancel listener uses kind 0 and only dismisses; the save listener uses kind 1 and
		// validates before writing the record.
		this.cancelButton = (Button) this.dialog.findViewById(R.id.btn_cancel);
		this.saveButton = (Button) this.dialog.findViewById(R.id.btn_save);

		//cancel button
		this.cancelButton.setOnClickListener(new DialogButtonClickListener(this, 0));

		//save button
		this.saveButton.setOnClickListener(new DialogButtonClickListener(this, 1));

		// The watcher's non-zero kind reruns changeCategory with the whole current text on every
		// edit.
		this.keywordInput.addTextChangedListener(new KeywordTextWatcher(1, this));
		Timber.tag("f").d("MyInfoDialog.createDialog()  end");
	}

}
