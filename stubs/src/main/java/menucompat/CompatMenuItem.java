// Stand-in name for AndroidX's SupportMenuItem (R8 renamed it).
package menucompat;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}
