// Stand-in for MPAndroidChart's PieData under its R8 name: holds the one data set of a pie.
package o1;

public class h {

    public final i_2 dataSet;

    public h(i_2 dataSet) {
        this.dataSet = dataSet;
    }

    /** The shrunk build dropped this call's argument (a value text setting); the data set's own is kept. */
    public void k() {
    }

    /** The shrunk build dropped this call's argument (a value text setting); the data set's own is kept. */
    public void j() {
    }
}
