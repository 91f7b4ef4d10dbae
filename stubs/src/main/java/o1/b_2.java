// Stand-in for MPAndroidChart's BarDataSet under its R8 name (label first, as the app calls it).
package o1;

import java.util.List;

public class b_2 extends f_2 {

    public b_2(String label, List<c_2> entries) {
        super(label, entries);
    }
}
