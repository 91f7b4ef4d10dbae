// Stand-in name for AndroidX's PopupMenu.OnMenuItemClickListener (R8 renamed it).
package menu;

import androidx.appcompat.widget.PopupMenu;

public interface MenuItemClickListener extends PopupMenu.OnMenuItemClickListener {
}
