// Stand-in for R8's outline of the platform PopupMenu.setForceShowIcon call (API 29).
package compat;

import android.widget.PopupMenu;

public final class PopupMenuHelper {
    private PopupMenuHelper() {
    }

    public static void enableIcons(PopupMenu popupMenu) {
        popupMenu.setForceShowIcon(true);
    }
}
