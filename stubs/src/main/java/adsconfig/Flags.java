// Stand-in for the Mobile Ads flag reader: answers each flag's default value.
package adsconfig;

import com.google.android.gms.internal.ads.AdFlag;

public class Flags {
    public Object get(AdFlag flag) {
        return flag.defaultValue;
    }

    public Object read(AdFlag flag) {
        return get(flag);
    }

    public Object a(AdFlag flag) {
        return get(flag);
    }
}
