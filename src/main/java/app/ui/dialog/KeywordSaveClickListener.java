package app.ui.dialog;

import timber.log.Timber;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.db.DbUtil;
import app.ledger.item.KeywordItem;
import app.ui.list.KeywordDao;
import app.ui.list.SearchQuery;
import app.ui.util.ToastUtil;

import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;
import com.google.android.gms.internal.ads.Rn;

import java.util.List;

/**
 * Saves the keyword typed into the edit dialog, creating or updating it, then refreshes the owning
 * activity's list.
 */
public final class KeywordSaveClickListener implements View.OnClickListener {
	public final Rn views;
	public final KeywordUpdateListener listener;
	public final Activity activity;

	public KeywordSaveClickListener(Rn views, KeywordUpdateListener listener, Activity activity) {
		this.views = views;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Rn views = this.views;
		// Blank or whitespace-only input is rejected before any database work.
		if (((EditText) views.v).getText().toString().trim().length() <= 0) {
			ToastUtil.showToast(activity, R.string.input_keyword);
			return;
		}
		String keyword = ((EditText) views.v).getText().toString().trim();
		SearchQuery searchKeyword = new SearchQuery(keyword, 1);
		KeywordDao dao = AppDatabase.getDatabase(((Activity) views.s).getBaseContext()).getKeywordDao();
		// Any stored match for the trimmed keyword other than the edited row itself blocks the save
		// and shows the exists warning.
		List<KeywordItem> found = (List<KeywordItem>) DbUtil.runQuery((AppDatabase_Impl) dao.database, true, false, searchKeyword);
		found.removeIf(match -> match.id == ((KeywordItem) views.z).id);
		if (found.size() > 0) {
			((TextView) views.w).setText(R.string.keyword_exist);
			((TextView) views.w).setVisibility(View.VISIBLE);
			ToastUtil.showToast((Activity) views.s, R.string.keyword_exist);
			return;
		}
		KeywordItem item = (KeywordItem) views.z;
		item.name = keyword;
		item.synced = false;
		// Insert or update is chosen by r, and the toast follows the same choice.
		if (views.r == true) {
			dao.insert(item);
			ToastUtil.showToast((Activity) views.s, R.string.success_create_keyword);
		} else {
			dao.update(item);
			ToastUtil.showToast((Activity) views.s, R.string.success_update_keyword);
		}
		// The listener must be an EditCategoryKeywordActivity, or this cast throws.
		EditCategoryKeywordActivity activity = (EditCategoryKeywordActivity) listener;
		Timber.tag("XYZ_EditCategoryKeywordActivity").d("updateKeywordList: go update the list");
		activity.displayList4();
		((Dialog) views.t).dismiss();
	}
}
