// Stand-in for MPAndroidChart's PieEntry under its R8 name: one slice's value, label and data.
package o1;

public class j_2 {

    public final float value;
    public final String label;
    public final Object data;

    public j_2(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }
}
