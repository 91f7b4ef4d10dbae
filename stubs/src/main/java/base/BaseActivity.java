// Stand-in name for AndroidX's AppCompatActivity (one of the names R8 left for it).
package base;

public abstract class BaseActivity extends appbase.BaseActivity {
}
