// Stand-in for Google Mobile Ads' settings-manager service interface.
package C1;

import android.os.RemoteException;

public interface i0_2 {
    void T3(a1_2 configuration) throws RemoteException;
}
