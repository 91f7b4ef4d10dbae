/*
 * Keeps one process-wide tracker that binds and unbinds Android services, recording ordinary
 * connections in connectionMap so that unbind can find the instance that was bound.
 * UntrackedServiceConnection instances bypass the map in both directions. bind refuses targets
 * whose package is flagged stopped, records the connection before binding, and drops the record
 * when binding fails or throws. unbind removes the record after trying to unbind the stored
 * connection.
 */
package app.connection;

import common.Preconditions;
import common.UntrackedServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import wrappers.PackageManagerWrapper;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    /**
     * volatile lets the double-checked lazy initialisation in getInstance publish a fully
     * constructed tracker to other threads.
     */
    public static volatile ServiceConnectionTracker instance = null;
    public static final Object lock = new Object();

    public static ServiceConnectionTracker getInstance() {
        if (instance != null) {
            Preconditions.checkNotNull(instance);
            return instance;
        }
        Object lock;
        lock = ServiceConnectionTracker.lock;
        // Re-checked under the lock because another thread may have created the instance between
        // the unsynchronised check and taking the lock; without it two trackers, each with its own
        // map, could exist.
        synchronized (lock) {
            if (instance != null) {
                ServiceConnectionTracker instance = ServiceConnectionTracker.instance;
                Preconditions.checkNotNull(instance);
                return instance;
            }
            instance = new ServiceConnectionTracker();


            ServiceConnectionTracker instance2 = ServiceConnectionTracker.instance;
            Preconditions.checkNotNull(instance2);
            return instance2;
        }
    }

    /**
     * Maps each tracked connection to itself; putIfAbsent and the two-argument remove in bind rely
     * on that pairing.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    // Unbinds the connection; tracked connections are unbound through their stored instance and forgotten.
    public final void unbind(Context context, ServiceConnection conn) {
        ServiceConnection serviceConnection;

        // Unbind errors, such as a connection the system never registered, are swallowed, so
        // unbinding twice does not throw.
        if (conn instanceof UntrackedServiceConnection) {
            try {
                context.unbindService(conn);
                return;
            } catch (IllegalArgumentException ex) {
                return;
            } catch (IllegalStateException ex) {
                return;
            } catch (NoSuchElementException ex) {
                return;
            }
        }

        // A connection with no record, such as one whose bind failed, is still unbound directly,
        // with the same three exceptions ignored.
        if (!connectionMap.containsKey(conn)) {
            try {
                context.unbindService(conn);
                return;
            } catch (IllegalArgumentException ex) {
                return;
            } catch (IllegalStateException ex) {
                return;
            } catch (NoSuchElementException ex) {
                return;
            }
        }
        try {
            serviceConnection = (ServiceConnection) connectionMap.get(conn);
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException ex) {
                RuntimeException ignore = ex;
            } catch (IllegalStateException ex) {
                RuntimeException ignore = ex;
            } catch (NoSuchElementException ex) {
                RuntimeException ignore = ex;
            }
        } finally {
            // The finally drops the record even if unbindService throws something other than the
            // three caught types.
            connectionMap.remove(conn);
        }

    }

    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();

        // Intents without an explicit component skip the stopped-package check, and a package that
        // cannot be found is also let through.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                ApplicationInfo applicationInfo = PackageManagerWrapper.getInstance(context).getApplicationInfo(packageName, 0);
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((applicationInfo.flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    // Returns false before any bind, so the map is left untouched.
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        boolean bindService;
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (executor == null) {
                executor = null;
            }

            // The executor overload of bindService exists only from Android Q (API 29), so older
            // devices or a null executor use the classic overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
        } else {
            ServiceConnection putIfAbsent = (ServiceConnection) connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns the value already stored, so the warning fires only when that is
            // a different object equal to this one, not when the same instance is bound again.
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }

            if (executor == null) {
                executor = null;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }

                // A refused bind removes the record only if it still maps to an equal connection.
                // The catch does the same before rethrowing, so a failed attempt leaves no entry
                // for unbind to find.
                if (!bindService) {
                    connectionMap.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable th) {
                connectionMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        return bindService;
    }
}
