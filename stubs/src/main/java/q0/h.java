// Stand-in name for AndroidX's DefaultItemAnimator (R8 renamed it).
package q0;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class h extends DefaultItemAnimator {
}
