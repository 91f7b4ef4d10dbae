// Stand-in name for AndroidX's AppCompatActivity (one of the names R8 left for it).
package appbase;

public abstract class BaseActivity extends g.h {
}
