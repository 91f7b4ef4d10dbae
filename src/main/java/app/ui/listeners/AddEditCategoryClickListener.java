/*
 * Routes clicks on the category add and edit screen, with the int given at construction picking
 * the action. Value 1 checks the typed name against the database and writes the category, 0
 * cancels, and 2, 3 and all other values send the category to a picker activity through one of the
 * host's launchers. All state sits on the host activity: its form fields, its isNewCategory flag,
 * its category object and its launchers, which this listener reads and changes directly.
 */
package app.ui.listeners;

import app.db.DbUtil;
import app.ledger.item.CategoryItem;
import app.ui.list.ObjectBundle;
import app.ui.list.SearchQuery;
import app.ui.list.WriteDispatcher;
import timber.log.Timber;
import app.util.ToastUtil;

import android.content.Intent;
import android.view.View;
import android.app.Activity;

import com.ralsatec.dailyexpensetracker.AddEditCategoryActivity;
import com.ralsatec.dailyexpensetracker.EditCategoryIconActivity;
import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;
import com.ralsatec.dailyexpensetracker.R;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AddEditCategoryClickListener implements View.OnClickListener {

    private static final String TAG = "XYZ_AddEditCategoryActivity";

    public final AddEditCategoryActivity activity;
    public final int info;

    public AddEditCategoryClickListener(AddEditCategoryActivity activity, int info) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch(this.info){
            case 2: {
                Timber.tag(TAG).d("ivOpenIcon onClick: ");
                // Called before the category goes into the extra, so whatever it changes on
                // activity.category reaches the icon picker.
                AddEditCategoryActivity.setDataToCategoryItem(this.activity);
                Intent intent2 = new Intent(this.activity, EditCategoryIconActivity.class);
                intent2.putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY", this.activity.category);
                this.activity.iconPickerLauncher.launch(intent2);
                break;
            }
            case 1:{
                Timber.tag(TAG).d("btSave onClick: ");
                Timber.tag(TAG).d("saveCategory: ");
                String name = this.activity.nameEditText.getText().toString().trim();
                String description = this.activity.descriptionEditText.getText().toString().trim();
                // Type is 1 only for a new category whose checked radio button is
                // category_type_income; every other case yields 2. For an existing category the
                // value is computed but assigned only on the new path, so an edit never changes a
                // category's type.
                int type = this.activity.isNewCategory && this.activity.radioGroup.getCheckedRadioButtonId() == R.id.category_type_income ? 1 : 2;
                String keyword = this.activity.categoryNamesText.getText().toString().trim();
                Date createDate = new Date();
                Timber.tag(TAG).d("saveCategory: name=" + name + "  type=" + type + " description=" + description + "  keyword=" + keyword
                        + "  createDate=" + createDate);
                ObjectBundle categoryDao = AppDatabase.getInstance(this.activity).categoryDao();
                // An empty or all-blank name shows a message and leaves the screen open; trim()
                // above makes "   " count as empty.
                if (name.length() == 0) {
                    ToastUtil.show(this.activity, R.string.category_name_empty);
                    break;
                }
                AppDatabase_Impl database = (AppDatabase_Impl) categoryDao.db;
                // Runs the query built from the trimmed name and casts its result to a list of
                // categories. This happens before any field of activity.category is written, so a
                // rejected save leaves the object as it was.
                List list = (List) DbUtil.performBlocking(database, true, false, new SearchQuery(name, 0));
                // the name must not be used by any other category
                if (!this.activity.isNewCategory) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // A match with the category's own id is allowed, so saving an edit without
                        // renaming passes; any other id rejects it. Example: editing id 7 named
                        // Food goes on when the only Food row is id 7, but a second Food row with
                        // id 9 stops it.
                        if (((CategoryItem) iterator.next()).id != this.activity.category.id) {
                            ToastUtil.show(this.activity, R.string.category_name_exists);
                            return;
                        }
                    }
                } else if (list.size() > 0) {
                    ToastUtil.show(this.activity, R.string.category_name_exists);
                    return;
                }
                CategoryItem category = this.activity.category;
                category.name = name;
                category.description = description;
                // Saving always clears the synced flag.
                category.synced = false;
                // The creation date is reset to now on every save, edits included.
                category.createDate = createDate;
                if (this.activity.isNewCategory) {
                    category.type = type;
                    // New categories are written with mode 0 and existing ones with mode 1, after
                    // which the activity reports RESULT_OK and closes.
                    DbUtil.performBlocking(database, false, true, new WriteDispatcher(categoryDao, new CategoryItem[]{category}, 0));
                } else {
                    DbUtil.performBlocking(database, false, true, new WriteDispatcher(categoryDao, new CategoryItem[]{category}, 1));
                }
                // RESULT_OK tells the caller a save happened. Back, in case 0, returns
                // RESULT_CANCELED.
                this.activity.setResult(Activity.RESULT_OK, new Intent());
                this.activity.finish();
                break;
            }
            case 3:{
                Timber.tag(TAG).d("ivOpenTag onClick: ");
                AddEditCategoryActivity.setDataToCategoryItem(this.activity);
                Intent intent2 = new Intent(this.activity, EditCategoryKeywordActivity.class);
                intent2.putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY", this.activity.category);
                this.activity.categoryPickerLauncher.launch(intent2);
                break;
            }
            // Placed before case 0, which still matches 0 because Java picks cases by value; every
            // value outside 0 to 3 opens the keyword picker exactly as 3 does.
            default:{
                Timber.tag(TAG).d("etKeyword onClick: ");
                AddEditCategoryActivity.setDataToCategoryItem(this.activity);
                Intent intent2 = new Intent(this.activity, EditCategoryKeywordActivity.class);
                intent2.putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY", this.activity.category);
                this.activity.categoryPickerLauncher.launch(intent2);
                break;
            }
            case 0:{
                Timber.tag(TAG).d("btBack onClick: ");
                this.activity.setResult(Activity.RESULT_CANCELED, new Intent());
                this.activity.finish();
                break;
            }
        }

    }
}
