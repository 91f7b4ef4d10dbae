/*
 * Callbacks fired when a bottom-bar tab becomes newly selected.
 */
package app.ui2;

public interface NavActions {
    void onCalendarSelected();

    void onReportSelected();

    void onTodaySelected();

    void onSettingsSelected();
}
