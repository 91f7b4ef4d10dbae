/*
 * Handles the buttons of the category management screen by an action code fixed at construction.
 * Codes 0 and 1 switch the list between income and expense categories, 2 acts as back, and any
 * other code starts the add-category screen. The isIncomeCategory flag is the shared state: the
 * switches set it and the add action passes it on.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralsatec.dailyexpensetracker.AddEditCategoryActivity;
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;
import com.ralsatec.dailyexpensetracker.R;

import timber.log.Timber;

public final class ManageCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final ManageCategoryActivity activity;

    public ManageCategoryClickListener(ManageCategoryActivity manageCategoryActivity, int i) {
        this.action = i;
        this.activity = manageCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageCategoryActivity manageCategoryActivity = this.activity;
        switch (this.action) {
            case 0:
                Timber.tag("CKH_ManageCategoryActivity").d("btIncome onClick: ");
                Timber.tag("CKH_ManageCategoryActivity").d("changeToIncome: ");
                // Only a real change updates the title and rebuilds the list, so tapping the
                // already-selected tab does nothing.
                if (!manageCategoryActivity.isIncomeCategory) {
                    manageCategoryActivity.isIncomeCategory = true;
                    manageCategoryActivity.titleView.setText(R.string.income);
                    manageCategoryActivity.displayList();
                    return;
                }
                return;
            case 1:
                Timber.tag("CKH_ManageCategoryActivity").d("btExpense onClick: ");
                Timber.tag("CKH_ManageCategoryActivity").d("changeToExpense: ");
                if (manageCategoryActivity.isIncomeCategory) {
                    manageCategoryActivity.isIncomeCategory = false;
                    manageCategoryActivity.titleView.setText(R.string.expense);
                    manageCategoryActivity.displayList();
                    return;
                }
                return;
            case 2:
                Timber.tag("CKH_ManageCategoryActivity").d("btBack onClick: ");
                // Goes through onBackPressed, so whatever the activity does on back also runs
                // here.
                manageCategoryActivity.onBackPressed();
                return;
            default:
                Timber.tag("CKH_ManageCategoryActivity").d("btAddCategory onClick: ");
                Timber.tag("CKH_ManageCategoryActivity").d("addCategory: ");
                Intent intent = new Intent(manageCategoryActivity, AddEditCategoryActivity.class);
                // The new category's type is passed as the boolean flag, true for income, and the
                // screen is started through categoryLauncher so its result returns to this
                // activity.
                intent.putExtra("EXTRA_EXTRACT_SELECTED_TYPE", manageCategoryActivity.isIncomeCategory);
                manageCategoryActivity.categoryLauncher.launch(intent);
                return;
        }
    }
}
