/*
 * When run, calls displayList on target, reading it as the keyword screen for kind 20 and as the
 * category screen otherwise.
 */
package client;

import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;

/**
 * Refreshes a list screen when run: kind 20 the keyword list, any other kind the category list.
 */
public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A target of the wrong screen type for its kind throws ClassCastException.
        if (kind == 20) {
            ((EditCategoryKeywordActivity) target).displayList();
        } else {
            ((ManageCategoryActivity) target).displayList();
        }
    }
}
