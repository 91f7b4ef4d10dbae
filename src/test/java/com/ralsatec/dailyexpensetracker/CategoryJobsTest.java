/*
 * Drives the category screens under Robolectric on a freshly seeded database. The settings screen
 * opens ManageCategoryActivity, whose buttons and rows start AddEditCategoryActivity, which in
 * turn starts the icon picker and the keyword editor. Each step reads the intent queued on the
 * shadow of the launching screen and builds the next screen from it, so screens must be opened in
 * the order a user would open them. Results are checked both on screen and with raw SQL against
 * the CategoryItem, KeywordItem and RecordItem tables. The list helpers measure and lay out each
 * RecyclerView at a fixed size before reading its child views.
 */
package com.ralsatec.dailyexpensetracker;

import static com.ralsatec.dailyexpensetracker.AppTestSupport.db;
import static com.ralsatec.dailyexpensetracker.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.IconItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Manage categories, add, edit, change the icon, delete, edit the keywords. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @Before
    public void setUp() {
        // Every test starts from the same seeded state, and fixed figures below, such as 16
        // categories or ids 12, 13 and 16, are read against it.
        AppTestSupport.freshApp();
    }

    @Test
    public void settingsOpenTheCategoriesOfEachType() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The second settings button is expected to launch the category manager; start fails if a
        // different screen was queued.
        settings.findViewById(R.id.setting_second_button).performClick();
        ManageCategoryActivity manage = start(settings, ManageCategoryActivity.class).get();
        // Without a type switch the manager lists the type 2 categories, in the same order as the
        // unsorted query returns them.
        assertEquals(column("SELECT name FROM CategoryItem WHERE type = 2"), shownNames(manage));

        // The first button switches the same screen to the type 1 list and retitles it with the
        // income string.
        manage.findViewById(R.id.manage_category_first_button).performClick();
        assertEquals(column("SELECT name FROM CategoryItem WHERE type = 1"), shownNames(manage));
        assertEquals(manage.getString(R.string.income), manage.titleView.getText().toString());
    }

    @Test
    public void addingAnIncomeCategoryStoresItsTypeAndIcon() {
        ManageCategoryActivity manage = manage(true);
        manage.findViewById(R.id.manage_category_fourth_button).performClick();
        // peek leaves the intent queued for start below, and the same intent is kept to hand the
        // add screen's result back to the manager.
        Intent addIntent = shadowOf(manage).peekNextStartedActivity();
        AddEditCategoryActivity add = start(manage, AddEditCategoryActivity.class).get();
        ((EditText) add.findViewById(R.id.category_name)).setText("Bonus");
        ((EditText) add.findViewById(R.id.category_description)).setText("yearly");
        // The icon grid is laid out first, because its cells are only found among the child views
        // after a layout pass.
        RecyclerView icons = laidOut(add, R.id.icons_list);
        icons.getChildAt(4).findViewById(R.id.icon_cell_image).performClick();
        add.findViewById(R.id.save_button).performClick();

        // The category was added from the income list, so it keeps type 1 although only its name,
        // description and fifth icon were entered.
        assertEquals("1|5|yearly", row("SELECT type, icon, desc FROM CategoryItem WHERE name = 'Bonus'"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The list is checked only after RESULT_OK reaches the manager and the main looper has run
        // its queued work.
        shadowOf(manage).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertTrue(shownNames(manage).contains("Bonus"));
    }

    @Test
    public void editingACategoryUpdatesItsRow() {
        ManageCategoryActivity manage = manage(false);
        // Category 3 is on the expense list; its edit icon opens the add/edit screen filled with
        // that category.
        rowOf(manage, 3).findViewById(R.id.edit_view).performClick();
        AddEditCategoryActivity edit = start(manage, AddEditCategoryActivity.class).get();
        // The keyword summary joins the category's keywords with a comma and a space, highest
        // count first.
        assertEquals(String.join(", ", column("SELECT name FROM KeywordItem WHERE catId = 3 ORDER BY count DESC")),
                edit.categoryNamesText.getText().toString());
        // The type choice is disabled while an existing category is edited.
        assertFalse(edit.findViewById(R.id.category_type_income).isEnabled());
        ((EditText) edit.findViewById(R.id.category_name)).setText("Shopping mall");
        edit.findViewById(R.id.save_button).performClick();

        // Only the name was changed, so type 2 and icon 3 keep their stored values.
        assertEquals("Shopping mall|2|3", row("SELECT name, type, icon FROM CategoryItem WHERE id = 3"));
        // Still 16 rows, so saving an edit updates the row in place instead of inserting one.
        assertEquals(16L, count("SELECT COUNT(*) FROM CategoryItem"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void thePickedIconReachesThePreviewAndTheSavedRow() {
        ActivityController<AddEditCategoryActivity> controller = editScreen(2);
        AddEditCategoryActivity edit = controller.get();
        // prev_icon_button opens the icon picker for category 2.
        edit.findViewById(R.id.prev_icon_button).performClick();
        Intent iconIntent = shadowOf(edit).peekNextStartedActivity();
        EditCategoryIconActivity picker = start(edit, EditCategoryIconActivity.class).get();
        RecyclerView icons = laidOut(picker, R.id.list_items);
        // The 20000 px layout creates cells far down the grid, so the 41st cell can be tapped
        // directly.
        icons.getChildAt(40).findViewById(R.id.icon_cell_image).performClick();
        // scrolled away and back, the reused cells highlight the picked icon alone
        scroll(icons, icons.getAdapter().getItemCount() - 1);
        // A 300 px pass at the last position and another back at the top make the grid rebind
        // reused cells; a highlight left on a recycled cell would fail the loop below.
        scroll(icons, 0);
        for (int i = 0; i < icons.getChildCount(); i++) {
            View cell = icons.getChildAt(i);
            // Each cell is mapped back to its adapter position to learn which icon it now shows.
            int iconId = ((IconItem) picker.iconItems.get(icons.getChildAdapterPosition(cell))).id;
            Drawable background = cell.findViewById(R.id.icon_cell_image).getBackground();
            // A cell counts as highlighted when its image background is a ColorDrawable with a
            // non-zero colour, and that must hold exactly for the picked icon.
            assertEquals(iconId == picker.selectedIconId,
                    background instanceof ColorDrawable && ((ColorDrawable) background).getColor() != 0);
        }
        picker.findViewById(R.id.iconConfirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's own result intent carries the choice back to the edit screen.
        shadowOf(edit).receiveResult(iconIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Pausing and resuming checks that the preview still shows the picked icon once the screen
        // is back in the foreground.
        controller.pause().resume();
        // The two images are compared by the resource each was loaded from.
        assertEquals(resId(picker.iconPreview), resId(edit.iconImageView));
        edit.findViewById(R.id.save_button).performClick();
        // count returns the first column of the first row, here the stored icon id, not a row
        // count.
        assertEquals(picker.selectedIconId, count("SELECT icon FROM CategoryItem WHERE id = 2"));
    }

    @Test
    public void screensWithoutACategoryCloseAndTheKeywordScreenReadsItBesideTheType() {
        // Built without extras, all three screens are already finishing after create.
        assertTrue(Robolectric.buildActivity(AddEditCategoryActivity.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(EditCategoryIconActivity.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(EditCategoryKeywordActivity.class).create().get().isFinishing());

        // The category extra is taken from a real edit screen, so it holds the same object the app
        // itself passes on.
        Intent both = new Intent(RuntimeEnvironment.getApplication(), EditCategoryKeywordActivity.class)
                .putExtra("EXTRA_EXTRACT_SELECTED_TYPE", false)
                .putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY", editScreen(2).get().category);
        EditCategoryKeywordActivity keywords = Robolectric.buildActivity(EditCategoryKeywordActivity.class, both).setup().get();
        // The keyword screen's title shows the name of the category it was given.
        assertEquals(row("SELECT name FROM CategoryItem WHERE id = 2"), keywords.titleText.getText().toString());
    }

    @Test
    public void deletingACategoryMovesItsRecordsToOtherAndDropsItsKeywords() {
        // A type 2 record under category 1 shows where records go once their category is deleted.
        db().execSQL("INSERT INTO RecordItem (catId, name, value, type, isSync, createDate) VALUES (1, 'pizza', 9.5, 2, 0, 0)");
        ManageCategoryActivity manage = manage(false);
        deleteCategory(manage, 1);

        assertEquals(0L, count("SELECT COUNT(*) FROM CategoryItem WHERE id = 1"));
        assertEquals(0L, count("SELECT COUNT(*) FROM KeywordItem WHERE catId = 1"));
        // The record now points at category 12, the expense category that cannot be deleted; the
        // query returns that catId.
        assertEquals(12L, count("SELECT catId FROM RecordItem WHERE name = 'pizza'"));
        // The manager's list is refreshed without the deleted row.
        assertEquals(column("SELECT name FROM CategoryItem WHERE type = 2"), shownNames(manage));
    }

    @Test
    public void keywordsAreListedAddedEditedAndDeleted() {
        ActivityController<AddEditCategoryActivity> controller = editScreen(1);
        AddEditCategoryActivity edit = controller.get();
        // next_icon_button opens the keyword editor for category 1.
        edit.findViewById(R.id.next_icon_button).performClick();
        Intent keywordIntent = shadowOf(edit).peekNextStartedActivity();
        EditCategoryKeywordActivity keywords = start(edit, EditCategoryKeywordActivity.class).get();
        List<String> stored = column("SELECT name FROM KeywordItem WHERE catId = 1 ORDER BY count DESC");
        // One row per stored keyword, which holds only while every keyword fits in the 20000 px
        // layout.
        assertEquals(stored.size(), laidOut(keywords, R.id.list_items).getChildCount());

        // secondaryButton opens an empty dialog for a new keyword.
        keywords.findViewById(R.id.secondaryButton).performClick();
        typeAndSave("dumpling");
        // The new keyword takes category 1's id and its type 2.
        assertEquals("1|2", row("SELECT catId, type FROM KeywordItem WHERE name = 'dumpling'"));

        // Editing renames the keyword in place: the old name disappears and the new one keeps
        // catId 1.
        keywordRow(keywords, "dumpling").findViewById(R.id.keyword_edit).performClick();
        typeAndSave("dim sum");
        assertEquals("1", row("SELECT catId FROM KeywordItem WHERE name = 'dim sum'"));
        assertEquals(0L, count("SELECT COUNT(*) FROM KeywordItem WHERE name = 'dumpling'"));

        // The most-used keyword is removed only after the confirmation dialog's positive button is
        // pressed.
        keywordRow(keywords, stored.get(0)).findViewById(R.id.keyword_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0L, count("SELECT COUNT(*) FROM KeywordItem WHERE name = ?", stored.get(0)));

        // Even a cancelled result makes the edit screen reread its keywords, so the summary
        // matches every change made in the editor.
        shadowOf(edit).receiveResult(keywordIntent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(String.join(", ", column("SELECT name FROM KeywordItem WHERE catId = 1 ORDER BY count DESC")),
                edit.categoryNamesText.getText().toString());
        assertTrue(edit.categoryNamesText.getText().toString().contains("dim sum"));
    }

    @Test
    public void theOtherCategoriesCannotBeDeletedAndTakeTheRecordsOfTheirType() {
        // A type 1 record under category 13 covers the income side.
        db().execSQL("INSERT INTO RecordItem (catId, name, value, type, isSync, createDate) VALUES (13, 'salary', 900, 1, 0, 0)");
        ManageCategoryActivity manage = manage(false);
        // Category 12 cannot be deleted, and its trash icon shows a toast instead of a
        // confirmation dialog.
        rowOf(manage, 12).findViewById(R.id.trash_view).performClick();
        assertEquals(manage.getString(R.string.cannot_delete_category), ShadowToast.getTextOfLatestToast());
        manage.findViewById(R.id.manage_category_first_button).performClick();
        // Clearing the toasts makes sure the next assertion sees a new toast and not the one
        // above.
        ShadowToast.reset();
        rowOf(manage, 16).findViewById(R.id.trash_view).performClick();
        assertEquals(manage.getString(R.string.cannot_delete_category), ShadowToast.getTextOfLatestToast());

        // Neither tap opened a dialog, and both categories are still stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2L, count("SELECT COUNT(*) FROM CategoryItem WHERE id IN (12, 16)"));

        deleteCategory(manage, 13);
        // Deleting category 13 moves its income record to 16, the income category that cannot be
        // deleted.
        assertEquals(16L, count("SELECT catId FROM RecordItem WHERE name = 'salary'"));
    }

    @Test
    public void categoryNamesMustBeGivenAndUnique() {
        // An existing category name, later entered in upper case.
        String taken = row("SELECT name FROM CategoryItem WHERE id = 3");
        ManageCategoryActivity manage = manage(false);
        manage.findViewById(R.id.manage_category_fourth_button).performClick();
        AddEditCategoryActivity add = start(manage, AddEditCategoryActivity.class).get();
        // Saving with no name shows a toast and stores nothing.
        add.findViewById(R.id.save_button).performClick();
        assertEquals(add.getString(R.string.category_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.category_name)).setText(taken.toUpperCase());
        // The upper-cased copy still counts as taken, so the name check ignores case.
        add.findViewById(R.id.save_button).performClick();
        assertEquals(add.getString(R.string.category_name_exists), ShadowToast.getTextOfLatestToast());
        // Neither failed save inserted a row or closed the screen.
        assertEquals(16L, count("SELECT COUNT(*) FROM CategoryItem"));
        assertFalse(add.isFinishing());

        // Saving category 3 unchanged succeeds, so a category's own name is not treated as a
        // clash.
        AddEditCategoryActivity edit = editScreen(3).get();
        edit.findViewById(R.id.save_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void keywordsMustBeGivenAndUniqueButMayKeepTheirOwnName() {
        // One keyword of category 1 and one of category 2.
        String mine = row("SELECT name FROM KeywordItem WHERE catId = 1 LIMIT 1");
        String others = row("SELECT name FROM KeywordItem WHERE catId = 2 LIMIT 1");
        EditCategoryKeywordActivity keywords = keywordScreen(1);
        keywords.findViewById(R.id.secondaryButton).performClick();
        // Input made only of spaces is refused as empty.
        typeAndSave("  ");
        assertEquals(keywords.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());
        // A name already used by another category is refused, and it stays stored once.
        typeAndSave(others);
        assertEquals(keywords.getString(R.string.keyword_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1L, count("SELECT COUNT(*) FROM KeywordItem WHERE name = ?", others));

        // Saving a keyword's own name again, here with a trailing space, must succeed instead of
        // being refused as a duplicate.
        keywordRow(keywords, mine).findViewById(R.id.keyword_edit).performClick();
        typeAndSave(mine + " ");
        assertEquals(keywords.getString(R.string.success_update_keyword), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecordDialogNoLongerOffersADeletedCategory() {
        // The name is read before the delete removes the row.
        String deleted = row("SELECT name FROM CategoryItem WHERE id = 1");
        AddNewExpenseActivity main = Robolectric.buildActivity(AddNewExpenseActivity.class).setup().get();
        assertTrue(offeredExpenseCategories(main).contains(deleted));
        ManageCategoryActivity manage = manage(false);
        deleteCategory(manage, 1);
        // The same main screen, not rebuilt, must leave the deleted category out when the dialog
        // is opened again.
        assertFalse(offeredExpenseCategories(main).contains(deleted));
    }

    // ---- helpers ----

    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the queued intent, and the class check fails at once
        // when a tap opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start, resume and visible with that intent.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The manager opens on the type 2 list; income switches it to type 1 with its first button.
     */
    private static ManageCategoryActivity manage(boolean income) {
        ManageCategoryActivity manage = Robolectric.buildActivity(ManageCategoryActivity.class).setup().get();
        if (income) {
            manage.findViewById(R.id.manage_category_first_button).performClick();
        }
        return manage;
    }

    private static ActivityController<AddEditCategoryActivity> editScreen(int categoryId) {
        // In the seeded data, ids above 12 are on the income list, and rowOf only finds rows of
        // the list being shown.
        ManageCategoryActivity manage = manage(categoryId > 12);
        rowOf(manage, categoryId).findViewById(R.id.edit_view).performClick();
        return start(manage, AddEditCategoryActivity.class);
    }

    private static EditCategoryKeywordActivity keywordScreen(int categoryId) {
        AddEditCategoryActivity edit = editScreen(categoryId).get();
        // The keyword summary view also opens the keyword editor.
        edit.findViewById(R.id.category_names).performClick();
        return start(edit, EditCategoryKeywordActivity.class).get();
    }

    /** Taps the category's trash icon and confirms the delete. */
    private static void deleteCategory(ManageCategoryActivity manage, int categoryId) {
        rowOf(manage, categoryId).findViewById(R.id.trash_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted after the confirmation before the caller reads the database
        // or the list.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the add-expense record dialog, types a keyword and reads the categories it offers. */
    private static List<String> offeredExpenseCategories(AddNewExpenseActivity main) {
        main.findViewById(R.id.btAddExpense).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_dia_name_place)).setText("zz");
        // Idling after typing lets the dialog react to the text before the spinner is read.
        ShadowLooper.idleMainLooper();
        Spinner spinner = dialog.findViewById(R.id.spinner1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(spinner.getItemAtPosition(i).toString());
        }
        // The dialog is dismissed, so each call leaves the main screen as it found it.
        dialog.dismiss();
        return names;
    }

    /** Types into the open keyword dialog and presses its save button. */
    private static void typeAndSave(String text) {
        // Acts on whichever dialog was shown last, so the add or edit keyword dialog must already
        // be open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.keyword_input)).setText(text);
        dialog.findViewById(R.id.keyword_save).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An exact 1000 by 20000 px pass makes the list create child views for all rows that fit;
        // callers treat getChildCount as the row count, which holds only while every row fits in
        // that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /** Lays the list out 300 px high, scrolled to position. */
    private static void scroll(RecyclerView list, int position) {
        // scrollToPosition only takes effect on the next layout, so the measure and layout pass
        // follows it; 300 px leaves room for few cells and forces reuse.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
    }

    private static List<String> shownNames(ManageCategoryActivity manage) {
        // Names are read from each laid-out row, in on-screen order.
        RecyclerView list = laidOut(manage, R.id.category_Recycler_View);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.category_row_name)).getText().toString());
        }
        return names;
    }

    private static View rowOf(ManageCategoryActivity manage, int categoryId) {
        String name = row("SELECT name FROM CategoryItem WHERE id = " + categoryId);
        // The row is found by the category's stored name; a name missing from the shown list gives
        // index -1, and getChildAt then returns null.
        return laidOut(manage, R.id.category_Recycler_View).getChildAt(shownNames(manage).indexOf(name));
    }

    private static View keywordRow(EditCategoryKeywordActivity keywords, String name) {
        RecyclerView list = laidOut(keywords, R.id.list_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Exact text match; when nothing matches, the test fails and names the missing
            // keyword.
            if (name.equals(((TextView) row.findViewById(R.id.keyword_text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no keyword row " + name);
    }

    private static int resId(ImageView view) {
        // Reads the resource id that the Robolectric shadow records for the drawable.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static long count(String sql, String... args) {
        // The ? placeholders are bound from args, and the first column of the first row is
        // returned as a long, so single values that are not counts also work.
        return DatabaseUtils.longForQuery(db(), sql, args);
    }

    private static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Collects the first column of every row as a string, in query order; try-with-resources
        // closes the cursor.
        try (Cursor cursor = db().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
