// Stand-in for MPAndroidChart's Utils under its R8 name: dp to pixel conversion.
package v1;

import android.content.res.Resources;

public final class i_2 {

    private i_2() {
    }

    /** Converts dp to pixels with the display's density. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
