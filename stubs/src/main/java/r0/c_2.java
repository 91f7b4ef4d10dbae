// Stand-in for Room's Room.databaseBuilder.
package r0;

import android.content.Context;

/**
 * Unlike Room, which throws on a blank database name, this stub accepts any name.
 */
public final class c_2 {
    private c_2() {
    }

    public static s_2 c(Context context, Class<? extends v_2> klass, String name) {
        return new s_2(context, klass, name);
    }
}
