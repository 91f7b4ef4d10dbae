/*
 * Saves the keyword typed into a KeywordEditDialog. It rejects blank input and rejects a name
 * already stored on another keyword row. Otherwise it inserts or updates the dialog's KeywordItem,
 * asks the listener to redisplay its list and closes the dialog. On a duplicate the dialog stays
 * open with its warning text shown.
 */
package app.ui.dialog;

import timber.log.Timber;
import android.app.Activity;
import android.view.View;

import app.db.DbUtil;
import app.ledger.item.KeywordItem;
import app.ui.list.KeywordDao;
import app.ui.list.SearchQuery;
import app.ui.util.ToastUtil;

import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.List;

public final class KeywordSaveClickListener implements View.OnClickListener {
	public final KeywordEditDialog views;
	public final KeywordUpdateListener listener;
	public final Activity activity;

	public KeywordSaveClickListener(KeywordEditDialog views, KeywordUpdateListener listener, Activity activity) {
		this.views = views;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (views.keywordInput.getText().toString().trim().length() <= 0) {
			ToastUtil.showToast(activity, R.string.input_keyword);
			return;
		}
		String keyword = views.keywordInput.getText().toString().trim();
		SearchQuery searchKeyword = new SearchQuery(keyword, 1);
		KeywordDao dao = AppDatabase.getDatabase(views.activity.getBaseContext()).getKeywordDao();
		// Any stored match for the trimmed keyword other than the edited row itself blocks the save
		// and shows the exists warning.
		List<KeywordItem> found = (List<KeywordItem>) DbUtil.runQuery((AppDatabase_Impl) dao.database, true, false, searchKeyword);
		// Dropping the edited row's own id lets a keyword be saved unchanged without counting
		// itself as a duplicate.
		found.removeIf(match -> match.id == views.keyword.id);
		if (found.size() > 0) {
			views.warningText.setText(R.string.keyword_exist);
			views.warningText.setVisibility(View.VISIBLE);
			ToastUtil.showToast(views.activity, R.string.keyword_exist);
			return;
		}
		KeywordItem item = views.keyword;
		// synced is cleared on every save, whether it inserts or updates.
		item.name = keyword;
		item.synced = false;
		// Insert or update is chosen by isNew, and the toast follows the same choice.
		if (views.isNew) {
			dao.insert(item);
			ToastUtil.showToast(views.activity, R.string.success_create_keyword);
		} else {
			dao.update(item);
			ToastUtil.showToast(views.activity, R.string.success_update_keyword);
		}
		// listener must be an EditCategoryKeywordActivity, or this cast throws ClassCastException.
		EditCategoryKeywordActivity activity = (EditCategoryKeywordActivity) listener;
		Timber.tag("XYZ_EditCategoryKeywordActivity").d("updateKeywordList: go update the list");
		activity.displayList();
		views.dialog.dismiss();
	}
}
