/*
 * Lists the keywords stored for one category and lets each one be edited or deleted. onCreate
 * requires a serialized category in the intent and closes the screen without one. onResume calls
 * displayList, which queries the database through DbUtil with the category id. displayList then
 * shows or hides the empty view and attaches a one-column KeywordItemAdapter scrolled to its end.
 * Row actions reach onActionClick, which opens KeywordEditDialog for code 5 or a delete
 * confirmation for code 4. Because displayList runs on every resume, the list reloads from the
 * database whenever the screen comes back to the foreground.
 */
package com.ralsatec.dailyexpensetracker;

import androidx.appcompat.app.AlertDialog;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import notice.ErrorMessageRunnable;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.EditCategoryKeywordClickListener;

import app.ui.list.ItemListQuery;
import app.ui.list.KeywordDao;
import list.KeywordItemAdapter;

import dialog.KeywordActionListener;
import app.ui.dialog.KeywordUpdateListener;

import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;

import app.ui2.CategoryIcons;

import app.ads.log.DismissClickListener;
import app.ads.log.MultiActionClickListener;

import app.support2.SupportHelper;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;
import app.ui.dialog.KeywordEditDialog;

import db.DbUtil;

import timber.log.Timber;

import java.util.List;

public class EditCategoryKeywordActivity extends LocaleBaseActivity implements KeywordActionListener, KeywordUpdateListener {

    public static final int DEFAULT_INDEX = 0;

    public EditCategoryKeywordActivity self = null;
    public ToolbarHelper dialogHelper = null;
    public Button primaryButton = null;
    public Button secondaryButton = null;
    public TextView titleText = null;
    public ImageView iconPreview = null;
    /**
     * Defaults to false when the type extra is absent.
     */
    public boolean isIncomeCategory = false;
    public CategoryItem category = null;
    public TextView emptyView = null;
    public RecyclerView keywordList;
    /**
     * Raw list of KeywordItem from the last query. Each displayList call replaces it rather than
     * adding to it.
     */
    public List keywordItems = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;

        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        setContentView(R.layout.activity_edit_category_keyword);

        final int rootId = R.id.layout_root;
        final ConstraintLayout root = findViewById(rootId);
        SupportHelper.getInstance().updateStatusBarAppearance(this, root);

        // Toolbar titled with a string resource
        dialogHelper = new ToolbarHelper(self, R.string.title_edit_category_keyword);
        dialogHelper.createToolbarWithBack();

        new UmpConsentHelper(self, dialogHelper);

        emptyView = findViewById(R.id.empty_view);
        primaryButton = findViewById(R.id.primaryButton);
        secondaryButton = findViewById(R.id.secondaryButton);
        iconPreview = findViewById(R.id.keyword_icon_preview);
        titleText = findViewById(R.id.keyword_title_text);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Both extras are read: the type extra does not replace the category, which the
            // screen needs. Without a category the screen closes.
            if (intent.hasExtra("EXTRA_EXTRACT_SELECTED_TYPE")) {
                isIncomeCategory = intent.getBooleanExtra("EXTRA_EXTRACT_SELECTED_TYPE", isIncomeCategory);
            }
            if (intent.hasExtra("EXTRA_EXTRACT_SELECTED_CATEGORY")) {
                category = (CategoryItem) intent.getSerializableExtra("EXTRA_EXTRACT_SELECTED_CATEGORY");
            }
            if (category == null) {
                finish();
                return;
            }

            // Listeners are attached only after the category check, so codes 0 and 1 never act
            // without a category.
            primaryButton.setOnClickListener(new EditCategoryKeywordClickListener(this, 0));
            secondaryButton.setOnClickListener(new EditCategoryKeywordClickListener(this, 1));

            titleText.setText(category.name);
            SupportHelper.getIconCatalog();
            iconPreview.setImageDrawable(CategoryIcons.getDrawableByName(self, SupportHelper.getIconName(category.iconId)));
        } else {
            final String errorMessage = "ERROR the caller activity do not pass Extra parameter";
            final Runnable r = new ErrorMessageRunnable(self, errorMessage, 0);
            // Posts the error message on the UI thread before the screen closes below.
            self.runOnUiThread(r);

            Timber.tag("DET_EditCategoryKeywordActivity").w("onCreate: " + errorMessage);
            // Finishing from onCreate means onResume, and so displayList, never runs with a null
            // category.
            finish();
        }

    }


    @Override
    public final void onResume() {
        Timber.tag("DET_EditCategoryKeywordActivity").d("onResume() ");

        super.onResume();

        displayList();
    }

    /*
     * display all KeywordItem of the selected category in a DB
     */
    public final void displayList() {
        Timber.tag("DET_EditCategoryKeywordActivity").d("displayList() isIncomeCategory=%s", isIncomeCategory);

        // keywordDao is used only to reach its database, which is cast to AppDatabase_Impl for
        // DbUtil.performQuery.
        KeywordDao keywordDao = AppDatabase.getDatabase(this).keywordDao();
        int categoryId = category.id;
        // ItemListQuery is given the category id, so the query is tied to this screen's category.
        // The result is cast to a raw List.
        keywordItems = (List) DbUtil.performQuery((AppDatabase_Impl) keywordDao.database, true, false,
                new ItemListQuery(categoryId, 1));
        // An empty result shows emptyView; any result hides it.
        if (keywordItems.size() > 0) {
            emptyView.setVisibility (View.GONE);
        } else {
            emptyView.setVisibility (View.VISIBLE);
        }

        for (Object o : keywordItems) {
            KeywordItem keywordItem = (KeywordItem) o;

            keywordItem.log("DET_EditCategoryKeywordActivity");
        }

        keywordList = findViewById(R.id.list_items);
        // The 1st parameter is number of columns per row, not staggered
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        keywordList.setLayoutManager(layoutManager);
        keywordList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the items and the action listener
        KeywordItemAdapter adapter = new KeywordItemAdapter();
        adapter.items = keywordItems;
        adapter.listener = this;
        keywordList.setAdapter(adapter);
        // Scrolls to ItemCount-1 position
        keywordList.scrollToPosition(keywordList.getAdapter().getItemCount()-1);
    }


    /**
     * Codes other than 4 and 5 are ignored. Example: code 4 on a keyword opens the confirmation,
     * and nothing is removed until its positive button is pressed.
     */
    public final void onActionClick(KeywordItem item, int action) {
        Timber.tag("DET_EditCategoryKeywordActivity").d("onActionClick: action=%s", DbUtil.actionByName(action));

        // A.Delete
        if (action == 4) {
            deleteKeywordItemWithConfirm(item);
        }
        // B.Edit
        else if (action == 5){
            editKeyword(item);
        }
    }

    private void editKeyword(KeywordItem item) {
        Timber.tag("DET_EditCategoryKeywordActivity").d("editKeyword:");

        final KeywordEditDialog keywordDialog = new KeywordEditDialog();
        // This activity is passed in both of the first two places, along with the item's own
        // category id and type.
        keywordDialog.createDialog(self, self, item, item.categoryId, item.type);
        // Relies on createDialog having built dialog before show is called.
        keywordDialog.dialog.show();
    }

    /**
     * Prompts a confirmation dialog before deleting an item.
     */
    private void deleteKeywordItemWithConfirm(KeywordItem keywordItem) {
        Timber.tag("DET_EditCategoryKeywordActivity").d("deleteKeywordItemWithConfirm(): keywordItem.name:%s", keywordItem.name);

        // Built with create() and then configured, so the icon, text and buttons are all set
        // before show.
        AlertDialog alertDialog = new AlertDialog.Builder(self).create();

        // init dialog icon
        final Drawable alertIcon = getResources().getDrawable(R.drawable.ic_alert_100);
        alertDialog.setIcon(alertIcon);
        alertDialog.setTitle(getString(R.string.delete_item_title));
        final String confirmMessage = getString(R.string.delete_item_confirm_message);
        alertDialog.setMessage(confirmMessage);
        // Cancel goes to DismissClickListener with code 7, and delete goes to
        // MultiActionClickListener with the keyword and code 3, so removal can only start from the
        // positive button.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DismissClickListener(7));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete), new MultiActionClickListener(this, keywordItem, 3));
        alertDialog.show();
    }

}
