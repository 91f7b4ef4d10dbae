// Stand-in for work-runtime's constraints log tag holder.
package constraints;

public final class ConstraintsLog {
    public static final String TAG = "WorkConstraints";
}
