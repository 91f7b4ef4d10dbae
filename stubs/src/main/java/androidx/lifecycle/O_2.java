// Stand-in for androidx.lifecycle.ViewModel under its shrunk name: a() is onCleared.
package androidx.lifecycle;

public abstract class O_2 extends ViewModel {
    public void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
