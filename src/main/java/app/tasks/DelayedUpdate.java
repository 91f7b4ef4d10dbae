/*
 * When run, tells the spinner adapter of the CategoryKeywordDialog in target that its data
 * changed, so the spinner redraws.
 */
package app.tasks;

import app.ui.dialog.CategoryKeywordDialog;

/**
 * Posted to a view so that it runs after the current call returns. kind 26 refreshes the category
 * spinner of the record dialog in target.
 */
public final class DelayedUpdate implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedUpdate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * run uses target alone; a target that is not a CategoryKeywordDialog throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((CategoryKeywordDialog) this.target).spinnerAdapter.notifyDataSetChanged();
    }
}
