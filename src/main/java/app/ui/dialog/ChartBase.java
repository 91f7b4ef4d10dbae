package app.ui.dialog;

/**
 * The screen that hosts the record dialog and takes the saved record into its lists
 * (AddNewExpenseActivity).
 */
public interface ChartBase {
}
