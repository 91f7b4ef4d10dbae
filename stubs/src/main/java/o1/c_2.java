// Stand-in for MPAndroidChart's BarEntry under its R8 name: one bar's x and y.
package o1;

public class c_2 {

    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
