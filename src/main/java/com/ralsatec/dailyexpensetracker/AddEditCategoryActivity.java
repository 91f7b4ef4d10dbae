/*
 * Runs a screen that adds or edits an income or expense category. onCreate reads the launching
 * Intent and either builds a fresh CategoryItem or takes a passed one, picks add or edit mode, and
 * wires the buttons. onResume then copies the category into the views and builds an icon grid.
 * onActionClick, the IconSelectionListener callback handed to that grid's adapter, writes the
 * chosen icon id into the shared category field, and setDataToCategoryItem copies the typed name
 * and description into the same object.
 */
package com.ralsatec.dailyexpensetracker;

import app.support.DelegatingAdapter;

import app.ui.MultiCallbackHolder;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.listeners.AddEditCategoryClickListener;
import app.ui.listeners.LocaleBaseActivity;

import app.ui.list.ItemListQuery;
import app.ui.list.KeywordAdapter;
import app.ui.list.KeywordDao;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import app.ledger.item.CategoryItem;
import app.ledger.item.IconItem;
import app.ledger.item.KeywordItem;

import callbacks.IconSelectionListener;

import app.support2.SupportHelper;

import app.ui2.CategoryIcons;

import toast.ToastRunnable;

import h4.h;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddEditCategoryActivity extends LocaleBaseActivity implements IconSelectionListener {
  public static final int DEFAULT_FLAG = 0;
  /**
   * Set to this at the start of onCreate, and then passed wherever the helpers need the activity.
   */
  public AddEditCategoryActivity self = null;
  public ToolbarHelper dialog = null;
  public Button cancelButton = null;
  public Button saveButton = null;
  public ImageView iconPrevButton = null;
  public ImageView iconNextButton = null;
  public EditText nameEditText = null;
  public EditText descriptionEditText = null;
  public TextView categoryNamesText = null;
  public ImageView iconImageView = null;
  public RadioGroup radioGroup;
  public boolean isIncomeCategory = false;

  public CategoryItem category = null;
  /**
   * Starts true and is cleared only for a passed category that has a name. It then picks the
   * toolbar title and the save button label, and decides whether the type radios are locked.
   */
  public boolean isNewCategory = true;

  public TextView emptyView = null;
  public RecyclerView recyclerView;
  public ArrayList<IconItem> iconItems = null;

  /**
   * Both launchers are registered while the field initializers run, because
   * registerForActivityResult must be called before the activity is started.
   */
  public final ActivityResultLauncher<Intent> iconPickerLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                  new DelegatingAdapter(22, this));

  public final ActivityResultLauncher<Intent> categoryPickerLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                  new MultiCallbackHolder(22, this));

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    self = this;
    Timber.d("%s.onCreate() ", this.getClass().getSimpleName());
    setContentView(R.layout.activity_add_edit_category);
    // Update the status bar appearance.

    ConstraintLayout parentView = findViewById(R.id.parent_view);
    SupportHelper.getInstance().updateStatusBarAppearance(self, parentView);
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      if (intent.hasExtra("EXTRA_EXTRACT_SELECTED_TYPE")) {
        // The default is used only if the extra holds something other than a boolean, since
        // hasExtra has already confirmed that the key exists.
        isIncomeCategory = intent.getBooleanExtra("EXTRA_EXTRACT_SELECTED_TYPE", isIncomeCategory);
        // Type is 1 for income and 2 otherwise. setDisplayData checks the income radio only when
        // type is 1, so a false extra shows expense.
        category = new CategoryItem("", "", 12, isIncomeCategory ? 1 : 2, new Date());
        isNewCategory = true;
      } else if (intent.hasExtra("EXTRA_EXTRACT_SELECTED_CATEGORY")) {
        category = (CategoryItem) intent.getSerializableExtra("EXTRA_EXTRACT_SELECTED_CATEGORY");
        // A null name leaves isNewCategory true, so the screen runs in add mode with that
        // category. A null category closes the screen.
        if (category == null || category.name == null) {
          // the selectedCategory is invalid object.
        } else {
          // the selectedCategory is valid object.
          isNewCategory = false;
        }
      }

      // This is also reached when the bundle carries neither known extra. In that case category
      // stays null, and the screen is finished after this setup.
      if (isNewCategory) {
        dialog = new ToolbarHelper(self, R.string.title_add_category);
      } else {
        dialog = new ToolbarHelper(self, R.string.title_edit_category);
      }
      dialog.createToolbarWithBack();

      UmpConsentHelper umpConsentHelper = new UmpConsentHelper(self, dialog);

      emptyView = findViewById(R.id.empty_icon_list);
      cancelButton = findViewById(R.id.cancel_button);
      saveButton = findViewById(R.id.save_button);
      iconPrevButton = findViewById(R.id.prev_icon_button);
      iconNextButton = findViewById(R.id.next_icon_button);
      iconImageView = findViewById(R.id.selected_icon);
      radioGroup = findViewById(R.id.category_type);
      nameEditText = findViewById(R.id.category_name);
      descriptionEditText = findViewById(R.id.category_description);
      categoryNamesText = findViewById(R.id.category_names);

      // Each listener gets the activity and an int code from 0 to 4, one per clickable view, so
      // one listener class can tell the views apart.
      cancelButton.setOnClickListener(new AddEditCategoryClickListener(this, 0));
      saveButton.setOnClickListener(new AddEditCategoryClickListener(this, 1));
      iconPrevButton.setOnClickListener(new AddEditCategoryClickListener(this, 2));
      iconNextButton.setOnClickListener(new AddEditCategoryClickListener(this, 3));
      categoryNamesText.setOnClickListener(new AddEditCategoryClickListener(this, 4));
    } else {
      // Without extras, no views are looked up and no listeners are set. A toast and a log
      // follow, and the screen closes.
      String errorMessage = "ERROR the caller activity do not pass Extra parameter";
      self.runOnUiThread(new ToastRunnable(self, errorMessage, Toast.LENGTH_SHORT));
      Timber.tag("CKH_AddEditCategoryActivity").e("onCreate: %s", errorMessage);
    }
    // Without a category there is nothing to show, so the screen closes before onResume.
    if (category == null) {
      finish();
    }
  }

  @Override
  public final void onResume() {
    Timber.tag("CKH_AddEditCategoryActivity").d("onResume() ");
    super.onResume();

    // This runs on every resume, so the views are refilled from category each time. Text that was
    // typed but not yet copied by setDataToCategoryItem is replaced by the stored values.
    setDisplayData();
    displayList();
  }

  private void setDisplayData() {
    Timber.tag("CKH_AddEditCategoryActivity").d("setDisplayData: ");
    // Any type other than 1, including the 2 given to new expense categories, selects the expense
    // radio.
    if (category.type == 1) {
      radioGroup.check(R.id.category_type_income);
    } else {
      radioGroup.check(R.id.category_type_expense);
    }

    Drawable iconDrawable = CategoryIcons.getCategoryDrawable(self, category.iconId);
    iconImageView.setImageDrawable(iconDrawable);

    nameEditText.setText(category.name);
    descriptionEditText.setText(category.description);
    if (isNewCategory) {
      saveButton.setText(R.string.category_save_new);
    } else {
      saveButton.setText(R.string.button_update);
      categoryNamesText.setText(getCategoryNames());
      // Disabling a RadioGroup does not disable its child buttons, so each RadioButton is disabled
      // as well to keep the type fixed while editing.
      radioGroup.setEnabled(false);
      for (int i = 0; i < radioGroup.getChildCount(); i++) {
        View child = radioGroup.getChildAt(i);
        if (child instanceof RadioButton) {
          child.setEnabled(false);
        }
      }
    }
  }

  /**
   * Appends each keyword name followed by ", ", trims the result, then cuts a final comma. Names
   * Food and Bus give "Food, Bus, ", then "Food, Bus,", then "Food, Bus". An empty list gives an
   * empty string.
   */
  public final String getCategoryNames() {
    KeywordDao keywordDao = AppDatabase.getDatabase(self).getKeywordDao();
    int categoryId = category.id;
    // Reads the keywords of the category from the database.
    List<KeywordItem> list = (List<KeywordItem>) h.y((AppDatabase_Impl) keywordDao.database, true, false, new ItemListQuery(categoryId, 1));
    StringBuffer buffer = new StringBuffer();
    for (KeywordItem keywordItem : list) {
      buffer.append(keywordItem.name + ", ");
    }
    String names = buffer.toString().trim();
    if (names != null && names.length() > 0 && names.charAt(names.length() - 1) == ',') {
      names = names.substring(0, names.length() - 1);
    }

    return names;
  }

  private void displayList() {
    Timber.tag("CKH_AddEditCategoryActivity").d("displayList() isIncomeCategory=%s", isIncomeCategory);
    int maxIconSize = 21;
    List<IconItem> iconList = SupportHelper.getIconCatalog().iconList;
    // Copies at most the first 21 catalog icons into a new list rather than keeping the subList
    // view. A catalog of 30 gives 21 items, and one of 10 gives 10. With seven columns, 21 icons
    // fill three rows.
    iconItems = new ArrayList<>(iconList.subList(0, Math.min(maxIconSize, iconList.size())));
    if (iconItems.size() > 0) {
      // Hide the empty_view
      emptyView.setVisibility(View.GONE);
    } else {
      // Show the empty_view
      emptyView.setVisibility(View.VISIBLE);
    }

    for (IconItem icon : iconItems) {
      icon.log("CKH_AddEditCategoryActivity");
    }
    recyclerView = findViewById(R.id.icons_list);
    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // The last argument is this activity, which implements IconSelectionListener. The current icon
    // id is passed along with it.
    KeywordAdapter mAdapter = new KeywordAdapter(this, iconItems, category.iconId, this);
    recyclerView.setAdapter(mAdapter);

  }

  @Override
  public final void onActionClick(IconItem iconItem) {
    Timber.tag("CKH_AddEditCategoryActivity").d("onActionClick: action=%s", "ACTION_SELECT_ICON");
    selectIcon(iconItem);
  }

  private void selectIcon(IconItem iconItem) {
    Timber.tag("CKH_AddEditCategoryActivity").d("selectIcon: iconItem.id=%s", iconItem.id);

    int iconId = iconItem.id;
    // Only the in-memory category changes here. The preview is found by looking up the icon's name
    // in the catalog, not through getCategoryDrawable as in setDisplayData.
    category.iconId = iconId;
    Drawable iconDrawable = CategoryIcons.getDrawableByName(self, SupportHelper.getIconCatalog().getIconName(category.iconId));
    iconImageView.setImageDrawable(iconDrawable);
  }

  @Override
  public final void onItemClick() {
    Timber.tag("CKH_AddEditCategoryActivity").d("onItemClick: no need action.");
  }

  /**
   * Static, and takes the activity explicitly. It copies only the trimmed name and description,
   * because type and icon id already live in category. Empty input is stored as an empty string
   * without any check.
   */
  public static void setDataToCategoryItem(AddEditCategoryActivity self) {
    Timber.tag("CKH_AddEditCategoryActivity").d("setDataToCategoryItem: ");

    self.category.name = self.nameEditText.getText().toString().trim();
    self.category.description = self.descriptionEditText.getText().toString().trim();
  }


}
