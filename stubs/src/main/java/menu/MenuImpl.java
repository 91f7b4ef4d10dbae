// Stand-in name for AndroidX's SupportMenu (R8 renamed it).
package menu;

import androidx.core.internal.view.SupportMenu;

public interface MenuImpl extends SupportMenu {
}
