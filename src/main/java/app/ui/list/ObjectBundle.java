/*
 * Four untyped slots take different meanings depending on which constructor and methods a caller
 * uses. Roles include an action-mode callback adapter, a validator that builds a kA from key size,
 * tag size and hash type, and synchronized reflective calls on the object in first that report
 * timings to the object in fourth. The class also acts as a wx callback and as an indexer of
 * metadata entries into the t_2 in third. Methods cast the slots to the types their role expects,
 * so mixing roles throws ClassCastException.
 */
package app.ui.list;

import adclient.RequestDetails;
import adclient.RequestOptions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;
import androidx.emoji2.text.t_2;
import androidx.emoji2.text.w_2;
import collection.CompactMap;
import collection.LongMap;
import collection.SimpleMap;
import compat.MetadataEntry;
import db.DbUtil;
import menu.MenuImpl;
import menu.MenuItemWrapper;
import menu.MenuWrapper;
import menucompat.CompatMenuItem;
import metadata.MetadataTable;
import app.support.DelegatingAdapter;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;
import com.google.android.gms.internal.ads.Ar;
import com.google.android.gms.internal.ads.Cx;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.Qr;
import com.google.android.gms.internal.ads.Tr;
import com.google.android.gms.internal.ads.Z4;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.Zh;
import com.google.android.gms.internal.ads.hC;
import com.google.android.gms.internal.ads.iA;
import com.google.android.gms.internal.ads.jA;
import com.google.android.gms.internal.ads.jC;
import com.google.android.gms.internal.ads.kA;
import com.google.android.gms.internal.ads.lu;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.wC;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.zg;
import androidx.core.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectBundle implements wx {
    /**
     * In the action-mode role these are the callback, the Context, the wrapper list and the menu
     * map. In the parameter role they are the key size, tag size, hash type and a jA.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    // The category DAO role: AppDatabase_Impl sets these.
    public AppDatabase_Impl database;
    public AppDatabase_Impl db;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    /**
     * Used by the action-mode and wx roles, where the caller supplies all four slots directly.
     */
    public ObjectBundle(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * A null input returns null. Otherwise the whole array, from offset 0 to its full length, goes
     * into a built Z4 message together with the value 5, and the serialized message is returned
     * Base64-encoded.
     */
    public static String encodeProto(byte[] rawData) {
        if (rawData == null) return null;
        wC proto = Z4.w();
        proto.d();
        Z4.z((Z4) proto.s, 5);
        hC data = jC.q(rawData, 0, rawData.length);
        proto.d();
        Z4.x((Z4) proto.s, data);
        byte[] protoBytes = ((Z4) proto.b()).d();
        return Base64.encodeToString(protoBytes, 11);
    }

    @Override
    public void B(Throwable error) {
        // The failure callback packages the error with the first three slots into an Me and hands
        // it to the object in the zg's e field.
        Cx cx = ((zg) this.fourth).e;
        Me me = new Me(this, error, (Os) this.first, (String) this.second, (DelegatingAdapter) this.third);
        ((Zd) cx).a(me);
    }

    /**
     * Wrappers are matched by reference to the mode, so each mode gets one wrapper that is created
     * on first use and reused afterwards. The list in third grows by one for each new mode and is
     * never pruned here.
     */
    public ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        ArrayList wrappers = (ArrayList) this.third;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.second, mode);
        wrappers.add(newWrapper);
        return newWrapper;
    }

    public boolean onActionItemClicked2(CompatActionMode mode, MenuItem menuItem) {
        // The mode wrapper is cached, but each click wraps the menu item in a new MenuItemWrapper.
        return ((ActionMode.Callback) this.first).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapper((Context) this.second, (CompatMenuItem) menuItem));
    }

    /**
     * The wrapped menu is cached in the map in fourth, keyed by the original menu, so repeated
     * calls for one menu reuse one wrapper.
     */
    public boolean onCreateActionMode(CompatActionMode mode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.first;
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(mode);
        SimpleMap menus = (SimpleMap) this.fourth;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.second, (MenuImpl) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(actionModeWrapper, wrappedMenu);
    }

    /**
     * Type 8 leaves the size and hash slots empty for the setters and presets fourth to jA.e,
     * which buildParameters passes through. Every other type fills the slots with empty containers
     * instead.
     */
    public ObjectBundle(int type) {
        switch (type) {
            case 8:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = jA.e;
                return;
            default:
                this.first = new CompactMap(0);
                this.second = new SparseArray();
                this.third = new LongMap();
                this.fourth = new CompactMap(0);
                return;
        }
    }

    /**
     * Runs an ItemListQuery for the given type against the database set by AppDatabase_Impl and
     * casts the result to a List.
     */
    public List loadListByType(int i) {
        return (List) DbUtil.runQuery(this.database, true, false, new ItemListQuery(i, 0));
    }

    /**
     * The int is boxed to an Integer, which buildParameters later reads as the key size.
     */
    public void setFirst(int i) {
        this.first = i;
    }

    public void setSecondary(int i) {
        this.second = i;
    }

    /**
     * synchronized serialises this call with the other reflective calls on the same bundle. Any
     * failure, including a missing method, becomes an lu carrying code 2005.
     */
    public synchronized void logEvent(MotionEvent motionEvent) throws lu {
        try {
            long start = System.currentTimeMillis();
            HashMap hashMap = new HashMap();
            // A new Throwable captures the current call stack for the receiving method; aid is
            // deliberately present with a null value.
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            this.first.getClass().getDeclaredMethod("he", new Class[]{Map.class}).invoke(this.first, new Object[]{hashMap});
            ((m2_2) this.fourth).i(System.currentTimeMillis() - start, 3003);
        } catch (Exception e) {
            throw new lu(2005, e);
        }
    }

    /**
     * A null result fails when it is unboxed, and that NullPointerException is wrapped as lu 2006
     * like any reflection error.
     */
    public synchronized int getValue() throws lu {
        try {
            return ((Integer) this.first.getClass().getDeclaredMethod("lcs", new Class[0]).invoke(this.first, new Object[0])).intValue();
        } catch (Exception e) {
            throw new lu(2006, e);
        }
    }

    /**
     * Gathers the request details, a string and the options from the object returned by the Zh,
     * and adds a value read through the Hr's Qr. Together these build a Tr.
     */
    public Tr buildInfo() {
        Ar ar = ((Zh) this.second).c();
        RequestDetails details = ar.d;
        String str = ar.f;
        RequestOptions options = ar.j;
        Hr hr = (Hr) this.first;
        Qr qr = (Qr) hr.t;
        int value = new Mc(qr.r).a().j;
        return new Tr(details, str, value, qr.x, options);
    }

    /**
     * Checks the three slots in a fixed order, so a missing key size is reported before a missing
     * tag size or hash type.
     */
    public kA buildParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (((Integer) this.second) == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (((iA) this.third) == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        // Example: a key size of 12 fails here with the 16-byte minimum, even if the tag size is
        // also invalid.
        if (keySize.intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.first));
        }
        Integer tagSize = (Integer) this.second;
        iA hashType = (iA) this.third;
        if (tagSize.intValue() < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
        }
        // Each hash type caps the tag size at the limit named in its message. For instance, a tag
        // of 24 bytes passes for the SHA224 branch (at most 28) but fails for the SHA1 branch (at
        // most 20).
        if (hashType == iA.b) {
            if (tagSize.intValue() > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
            }
        } else if (hashType == iA.c) {
            if (tagSize.intValue() > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
            }
        } else if (hashType == iA.d) {
            if (tagSize.intValue() > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
            }
        } else if (hashType == iA.e) {
            if (tagSize.intValue() > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
            }
        } else if (hashType != iA.f) {
            throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
        } else if (tagSize.intValue() > 64) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
        }
        // The stored slots are re-read rather than reusing the locals, and fourth is cast to jA,
        // which only the type-8 constructor presets.
        return new kA(((Integer) this.first).intValue(), ((Integer) this.second).intValue(), (jA) this.fourth, (iA) this.third);
    }

    /**
     * getDeclaredMethod finds only methods declared on the exact runtime class of first, not
     * inherited ones. The elapsed time is reported under 3001 only when the close succeeds.
     */
    public synchronized void closeDelegate() throws lu {
        try {
            long start = System.currentTimeMillis();
            this.first.getClass().getDeclaredMethod("close", new Class[0]).invoke(this.first, new Object[0]);
            ((m2_2) this.fourth).i(System.currentTimeMillis() - start, 3001);
        } catch (Exception e) {
            throw new lu(2003, e);
        }
    }

    /**
     * Returns the delegate's own boolean result; any error, including a non-Boolean result,
     * becomes lu 2001.
     */
    public synchronized boolean initDelegate() throws lu {
        try {
            return ((Boolean) this.first.getClass().getDeclaredMethod("init", new Class[0]).invoke(this.first, new Object[0])).booleanValue();
        } catch (Exception e) {
            throw new lu(2001, e);
        }
    }

    /**
     * Unlike the other reflective calls this one does not throw. It reports the error and elapsed
     * time to fourth under 2007 and returns null, so callers must handle null.
     */
    public synchronized byte[] invokeBytes(HashMap hashMap) {
        long start = System.currentTimeMillis();
        try {
            return (byte[]) this.first.getClass().getDeclaredMethod("xss", new Class[]{Map.class, Map.class}).invoke(this.first, new Object[]{null, hashMap});
        } catch (Exception e) {
            ((m2_2) this.fourth).h(2007, System.currentTimeMillis() - start, e);
            return null;
        }
    }

    @Override
    public void o(Object obj) {
        // The success callback expects a String result; a value of any other type throws
        // ClassCastException before anything is handed on.
        Os os = (Os) this.first;
        String str = (String) obj;
        Cx cx = ((zg) this.fourth).e;
        com.google.android.gms.internal.ads.H_2 callback = new com.google.android.gms.internal.ads.H_2(os, str, (DelegatingAdapter) this.third, 5);
        ((Zd) cx).a(callback);
    }

    /**
     * Builds a lookup from a metadata table: each entry's code point is written into the char
     * array in second, and each entry is inserted into the t_2 in third.
     */
    public ObjectBundle(Typeface typeface, MetadataTable metadata) {
        this.fourth = typeface;
        this.first = metadata;
        this.third = new t_2(1024);
        // Field 6 holds the vector of entries; its length is read through the stored offset.
        int listOffset = metadata.fieldOffset(6);
        int entryCount;
        if (listOffset != 0) {
            int position = listOffset + metadata.bufferPosition;
            int vectorStart = ((ByteBuffer) metadata.buffer).getInt(position) + position;
            entryCount = ((ByteBuffer) metadata.buffer).getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        // Two chars are reserved per entry because Character.toChars writes one char, or two for a
        // supplementary code point. Entry i therefore starts at index i * 2.
        this.second = new char[entryCount * 2];
        int listOffset2 = metadata.fieldOffset(6);
        int count;
        if (listOffset2 != 0) {
            int position = listOffset2 + metadata.bufferPosition;
            int vectorStart = ((ByteBuffer) metadata.buffer).getInt(position) + position;
            count = ((ByteBuffer) metadata.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        // The entry count is read again through the same offset chain: the int at the field
        // position is an offset relative to that position, and the vector's length is the int
        // where it points.
        for (int i = 0; i < count; i++) {
            w_2 entryItem = new w_2(this, i);
            MetadataEntry entry = entryItem.b();
            int idOffset = entry.fieldOffset(4);
            // A missing field 4 writes code point 0 for that entry.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) entry.buffer).getInt(idOffset + entry.bufferPosition) : 0, (char[]) this.second, i * 2);
            MetadataEntry entry2 = entryItem.b();
            int codepointsOffset = entry2.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int position = codepointsOffset + entry2.bufferPosition;
                int vectorStart = ((ByteBuffer) entry2.buffer).getInt(position) + position;
                codepointsLength = ((ByteBuffer) entry2.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // An entry with an empty or missing code point list fails with
            // IllegalArgumentException and aborts the whole construction.
            Preconditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length");
            t_2 root = (t_2) this.third;
            MetadataEntry entry3 = entryItem.b();
            int codepointsOffset2 = entry3.fieldOffset(16);
            int length;
            if (codepointsOffset2 != 0) {
                int position = codepointsOffset2 + entry3.bufferPosition;
                int vectorStart = ((ByteBuffer) entry3.buffer).getInt(position) + position;
                length = ((ByteBuffer) entry3.buffer).getInt(vectorStart);
            } else {
                length = 0;
            }
            // Passes 0 and length - 1 as the index range of the entry's code points; for a list of
            // 3 code points that is 0 to 2.
            root.a(entryItem, 0, length - 1);
        }
    }

    public ObjectBundle() {}
}
