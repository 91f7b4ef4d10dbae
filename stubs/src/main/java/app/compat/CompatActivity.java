// Stand-in name for AndroidX's AppCompatActivity (one of the names R8 left for it).
package app.compat;

public abstract class CompatActivity extends base.BaseActivity {
}
