// Stand-in for Google Mobile Ads' client settings singleton: holds the request configuration, with no service behind it.
package C1;

import java.util.ArrayList;

public final class L0_2 {
    private static L0_2 instance;

    public final Object e = new Object();
    public i0_2 f = null;
    public w1.n_2 g = new w1.n_2(-1, null, new ArrayList<String>());

    public static synchronized L0_2 e() {
        if (instance == null) {
            instance = new L0_2();
        }
        return instance;
    }
}
