package com.ralsatec.dailyexpensetracker;


import androidx.appcompat.app.AlertDialog;
import app.ui.MultiCallbackHolder;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.ManageCategoryClickListener;

import app.ui.list.CategoryAdapter;
import app.ui.list.ItemRegistry;
import app.ui.list.ObjectBundle;
import app.ui2.CategoryNameCache;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import app.ledger.item.CategoryItem;

import service.ClassTagHelper;

import app.ads.log.DismissClickListener;
import app.ads.log.MultiActionClickListener;

import app.support2.SupportHelper;

import timber.log.Timber;

import app.util.DbUtil;

import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Lists the categories of one type, income or expense, chosen by isIncomeCategory. The four
 * buttons report clicks to ManageCategoryClickListener with indexes 0 to 3.
 */
public class ManageCategoryActivity extends LocaleBaseActivity {
    public ManageCategoryActivity activity = null;
    public ToolbarHelper bannerHelper = null;
    public Button firstButton = null,
            secondButton = null,
            thirdButton = null,
            fourthButton = null;
    public TextView titleView = null,
             emptyView = null;
    public RecyclerView categoryList;
    public List categories = null;
    public static final int REQUEST_NONE = 0;

    public boolean isIncomeCategory = false;


    /**
     * Built during field initialization, so it exists before onCreate runs. Its results go to
     * MultiCallbackHolder with code 24 and this activity.
     */
    public final ActivityResultLauncher<Intent> categoryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHolder(24, this));

    static final String TAG = "CKH_ManageCategoryActivity";

    static {
        // Runs once when the class is loaded. The returned tag is discarded.
        ClassTagHelper.getTag(ManageCategoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 1) ต้องเรียก super เสมอ (เพื่อให้ระบบทำงานปกติ)
        super.onCreate(savedInstanceState);

        // Support
        activity = this;

        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        // 2) build / findViewById / setContentView
        setContentView(R.layout.activity_manage_category_layout);

        // bind view id
        ConstraintLayout constraintLayout =  findViewById(R.id.root_layout);

        // Support
        SupportHelper.getInstance().updateStatusBarAppearance(activity, constraintLayout);

        // apply persistent banner behavior for this activity
        bannerHelper = new ToolbarHelper(activity, R.string.title_manage_category);
        bannerHelper.createToolbarWithBack();

        // consent 3)
        // Initialization UMP Google AdMob
        new UmpConsentHelper(activity, bannerHelper);

        // bind view id
        titleView =  findViewById(R.id.activity_category_title);

        // bind view id
        emptyView =  findViewById(R.id.text_view_for_empty_list);

        // bind view id
        TextView tv_column_type =  findViewById(R.id.activity_manage_category_column_type);

        // bind view id
        TextView tv_column_icon =  findViewById(R.id.activity_manage_category_column_icon);

        // bind view id
        TextView tv_column_category =  findViewById(R.id.activity_manage_category_column_category);

        // bind view id
        TextView tv_column_action = findViewById(R.id.activity_manage_category_column_action);

        // bind view id
        firstButton = findViewById(R.id.manage_category_first_button);

        // bind view id
        secondButton = findViewById(R.id.manage_category_second_button);

        // bind view id
        thirdButton = findViewById(R.id.manage_category_third_button);

        // bind view id
        fourthButton = findViewById(R.id.manage_category_fourth_button);

        // event listener
        firstButton.setOnClickListener(new ManageCategoryClickListener(this, 0));

        // event listener
        secondButton.setOnClickListener(new ManageCategoryClickListener(this, 1));

        // event listener
        thirdButton.setOnClickListener(new ManageCategoryClickListener(this, 2));

        // event listener
        fourthButton.setOnClickListener(new ManageCategoryClickListener(this, 3));
    }


    @Override
    protected void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();

        // 1) Load data, set view listener, update views
        displayList();
    }
    /**
     * Reloads the list from the database on every call. Because onResume calls it, changes made on
     * other screens show when the user comes back here.
     */
    public final void displayList() {
        Timber.tag(TAG).d( "displayList() isIncomeCategory=%s", isIncomeCategory);

        // 1) Get DAO
        ObjectBundle categoryDao = AppDatabase.getDatabase(this).getRecordDao();

        // 2) Load list
        if (isIncomeCategory) {
            // Type code 1 loads income categories and 2 loads expense ones. The result replaces
            // any list loaded earlier.
            categories = categoryDao.loadListByType(1);
        } else { // expense
            categories = categoryDao.loadListByType(2);
        }
        // The record dialog's category and keyword caches are read again too, so it offers the
        // categories and keywords as stored now.
        ItemRegistry.instance = null;
        CategoryNameCache.instance = null;

        //3) set emptyView
        if(categories.size() > 0){
            emptyView.setVisibility(View.GONE) ;
        } else {
            emptyView.setVisibility(View.VISIBLE) ;
        }

        //4) Dump list
        for (Object C: categories) {
            ((CategoryItem) C).log(TAG);
        }

        // 5) Populate the list
        categoryList =  findViewById(R.id.category_Recycler_View);

        // Setup layout manager for items
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // A span count of 1 gives a single-column list.
        categoryList.setLayoutManager(layoutManager);

        // Set the default animator. This will take care of
        // add & remove animations
        categoryList.setItemAnimator(new DefaultItemAnimator());

        // Define adapter
        CategoryAdapter adapter = new CategoryAdapter();
        // A new adapter is built on every call instead of updating the old one, so the whole list
        // is redrawn after each resume.
        adapter.items = categories;
        adapter.activity = this;
        adapter.host = this;

        // Call setAdapter to link to this RecyclerView
        categoryList.setAdapter(adapter);
    }

    /**
     * Action 5 opens the editor and action 4 starts a delete. Any other code is only logged.
     */
    public final void handleCategoryAction(CategoryItem categoryItem, int buttonAction) {
        Timber.tag(TAG).d("onActionClick: action=%s", DbUtil.actionName(buttonAction));
        categoryItem.log(TAG);

        if (buttonAction == 5) { // edit

           Timber.tag(TAG).d("editRecord:");
            categoryItem.log(TAG);

            Intent iAddEditRecord = new Intent(this, AddEditCategoryActivity.class);
            // The item travels as an intent extra, so CategoryItem must be a type that putExtra
            // accepts.
            iAddEditRecord.putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY", categoryItem);
            categoryLauncher.launch(iAddEditRecord);

        } else

        if (buttonAction == 4) { // delete category

           Timber.tag(TAG).d("deleteCategoryWithConfirm: isIncomeCategory=%s", isIncomeCategory);
            categoryItem.log(TAG);

            // Id 16 for income and id 12 for expense are the "Other" categories. They never reach
            // the confirm dialog and show a toast instead.
            int categoryId = categoryItem.id;
            if(isIncomeCategory){
                // check for delete "Other" income category
                if(categoryId == 16) {
                    Toast.makeText(activity, R.string.cannot_delete_category, Toast.LENGTH_SHORT).show();
                } else {
                    confirmDeleteCategory(categoryItem);// show delete confirm
                }
            } else { // expense ...
                // check for delete "Other" expense category
                if(categoryId == 12) {
                    Toast.makeText(activity, R.string.cannot_delete_category, Toast.LENGTH_SHORT).show();
                } else {
                    confirmDeleteCategory(categoryItem);// show delete confirm
                }
            }

        }
    }

    /* Show Confirm delete dialog and delete category */
    public final void confirmDeleteCategory(final CategoryItem categoryItem){
       Timber.tag(TAG).d("deleteCategoryItemWithConfirm(): recordItem.name:%s", categoryItem.name);

        // 1) prepare a Confirm Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();

        // 2) Change the icon
        Drawable for_delete = this.getResources().getDrawable(R.drawable.ask_delete);
        dialog.setIcon(for_delete);

        // 3) set Title and message
        dialog.setTitle(this.getString(R.string.delete_confirm_title));
        String message = this.getString(R.string.delete_confirm_message);
        dialog.setMessage(message);

        // 4) set NEGATIVE Button
        dialog.setButton(
                Dialog.BUTTON_NEGATIVE,
                this.getString(R.string.message_cancel),
                new DismissClickListener(8));

        // 5) set POSITIVE Button
        dialog.setButton(
                Dialog.BUTTON_POSITIVE,
                this.getString(R.string.delete),
                new MultiActionClickListener(this, categoryItem, 4));

        // 6) show Dialog !!!
        dialog.show();
    }

}
