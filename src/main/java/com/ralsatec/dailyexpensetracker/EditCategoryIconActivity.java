/*
 * Lets the user pick a new icon for a category passed in by the caller. onCreate reads the
 * serialized category, closes the screen when it is missing, and shows the category's name and
 * current icon. onResume fills a seven-column grid from SupportHelper.iconList and passes the
 * category's current icon id to KeywordAdapter. Taps come back through onActionClick, which
 * records selectedIconId and refreshes the preview; the two buttons get
 * EditCategoryIconClickListener with codes 0 and 1.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import notice.ErrorMessageRunnable;

import android.content.Intent;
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
import app.ui.listeners.EditCategoryIconClickListener;

import app.ui.list.KeywordAdapter;

import app.ledger.item.CategoryItem;
import app.ledger.item.IconItem;

import callbacks.IconSelectionListener;

import app.ui2.CategoryIcons;

import app.support2.SupportHelper;

import timber.log.Timber;

import java.util.ArrayList;

public class EditCategoryIconActivity extends LocaleBaseActivity implements IconSelectionListener {

    public static final int DEFAULT_INDEX = 0;

    public EditCategoryIconActivity self = null;
    public ToolbarHelper dialogHelper = null;
    public Button cancelButton = null;
    public Button confirmButton = null;
    public TextView titleText = null;
    public ImageView iconPreview = null;
    public CategoryItem category = null;
    public TextView emptyView = null;
    public RecyclerView iconList;
    public ArrayList iconItems = null;
    /**
     * Stays -1 until an icon is tapped on this screen; selectIcon is the only method here that
     * changes it.
     */
    public int selectedIconId = -1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;

        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        setContentView(R.layout.activity_edit_category_icon);

        final int rootId = R.id.layout_root;
        final ConstraintLayout root = findViewById(rootId);
        SupportHelper.getInstance().updateStatusBarAppearance(this, root);

        // Toolbar titled with a string resource
        dialogHelper = new ToolbarHelper(self, R.string.title_edit_category_icon);
        dialogHelper.createToolbarWithBack();

        new UmpConsentHelper(self, dialogHelper);

        emptyView = findViewById(R.id.empty_view);
        cancelButton = findViewById(R.id.iconCancelButton);
        confirmButton = findViewById(R.id.iconConfirmButton);
        iconPreview = findViewById(R.id.icon_preview);
        titleText = findViewById(R.id.title_text);

        Intent intent = getIntent();
        // If there are no extras at all, an error message is posted to the UI thread. category
        // then stays null and the check below closes the screen.
        if (intent.getExtras() != null) {
            if (intent.hasExtra("EXTRA_EXTRACT_SELECTED_CATEGORY")) {
                category = (CategoryItem) intent.getSerializableExtra("EXTRA_EXTRACT_SELECTED_CATEGORY");
            } else {
                Timber.tag("DET_EditCategoryKeywordActivity").w("onCreate: %s", "EXTRA_EXTRACT_SELECTED_CATEGORY" + " not found" );
            }
        } else {
            final String errorMessage = "ERROR the caller activity do not pass Extra parameter";
            final Runnable r = new ErrorMessageRunnable(self, errorMessage, 0);
            self.runOnUiThread(r);

            Timber.tag("DET_EditCategoryKeywordActivity").w("onCreate: %s", errorMessage );
        }
        // Without a category there is nothing to show, so the screen closes before onResume.
        if (category == null) {
            finish();
            return;
        }

        // Listeners are attached only after the category check, so codes 0 and 1 never act on a
        // screen without a category.
        cancelButton.setOnClickListener(new EditCategoryIconClickListener(self, 0));
        confirmButton.setOnClickListener(new EditCategoryIconClickListener(self, 1));

        titleText.setText(category.name);
        // Each icon-name lookup in this class is preceded by this call.
        SupportHelper.getIconCatalog();
        // The category's icon id is turned into a name, and the name into a drawable for the
        // preview.
        iconPreview.setImageDrawable(CategoryIcons.getDrawableByName(self, SupportHelper.getIconName(category.iconId)));
    }

    @Override
    public final void onResume() {
        Timber.tag("DET_EditCategoryKeywordActivity").d("onResume() ");

        super.onResume();

        Timber.tag("DET_EditCategoryKeywordActivity").d("displayList() isIncomeCategory=%s", Boolean.FALSE);

        SupportHelper.getIconCatalog();
        // Read after getIconCatalog. An empty list leaves the grid empty and shows emptyView
        // instead.
        iconItems = SupportHelper.iconList;
        if (iconItems.size() > 0) {
            emptyView.setVisibility (View.GONE);
        } else {
            emptyView.setVisibility (View.VISIBLE);
        }

        for (Object o : iconItems) {
            IconItem iconItem = (IconItem) o;

            iconItem.log("DET_EditCategoryKeywordActivity");
        }

        iconList = findViewById(R.id.list_items);
        // The 1st parameter is number of columns per row, not staggered
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        iconList.setLayoutManager(layoutManager);
        iconList.setItemAnimator(new DefaultItemAnimator());
        // The activity is both the context and the IconSelectionListener, so taps come back through
        // onActionClick.
        KeywordAdapter adapter = new KeywordAdapter(this, iconItems, category.iconId, this);
        // The adapter receives category.iconId, not selectedIconId.
        iconList.setAdapter(adapter);
    }


    @Override
    public final void onItemClick() {
        // Plain item taps need no handling here; only onActionClick changes the selection.
        Timber.tag("DET_EditCategoryKeywordActivity").d("onItemClick: no need action.");
    }

    @Override
    public final void onActionClick(IconItem iconItem) {
        Timber.tag("DET_EditCategoryKeywordActivity").d("onActionClick: action=%s", "ACTION_SELECT_ICON");

        selectIcon(iconItem);
    }

    private void selectIcon(IconItem iconItem) {
        Timber.tag("DET_EditCategoryKeywordActivity").d("selectIcon: iconItem.id=%s", iconItem.id);

        selectedIconId = iconItem.id;
        SupportHelper.getIconCatalog();
        // The preview shows the tapped icon, while category.iconId itself is left unchanged in
        // this class.
        iconPreview.setImageDrawable(CategoryIcons.getDrawableByName(self, SupportHelper.getIconName(selectedIconId)));
    }

}
