package app.ui.dialog;

/**
 * The screen whose keyword list the keyword dialog refreshes after a save.
 */
public interface KeywordUpdateListener {
}
