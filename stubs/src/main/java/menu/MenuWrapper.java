// Stand-in name for AndroidX's MenuWrapperICS (R8 renamed it).
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, MenuImpl menu) {
        super(context, menu);
    }
}
