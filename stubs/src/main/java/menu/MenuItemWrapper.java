// Stand-in name for AndroidX's MenuItemWrapperICS (R8 renamed it).
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import menucompat.CompatMenuItem;

public class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, CompatMenuItem item) {
        super(context, item);
    }
}
