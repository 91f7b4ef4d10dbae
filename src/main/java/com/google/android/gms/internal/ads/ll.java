/*
 * Holds ten collaborators fixed at construction. a passes them on: under a lock on the state taken
 * from source, it calls state.a with a, c, d, e and a gl built from b, then sets state.w to f.
 * After that, if the config flag d8.ra is true and holder supplies a non-null E(), it calls e and
 * g on that object with j, i and then h or g.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    public final fi a;
    public final xi b;
    public final Di c;
    public final Hi d;
    public final Yi e;
    public final xj f;
    public final Pl g;
    public final Os h;
    public final tn i;
    public final zg j;

    public ll(fi a,
              xi b,
              Di c,
              Hi d,
              Yi e,
              xj f,
              Pl g,
              Os h,
              tn i,
              zg j) {

        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public final void a(ml source, hf holder) {
        kl state = source.a;
        gl callback = new gl(1, this.b);
        // Holding the state's lock keeps the state.a call and the w assignment together for any
        // other code that synchronizes on the same object.
        synchronized (state) {
            state.a(this.a, this.c, this.d, this.e, callback);
            state.w = this.f;
        }

        // E() is called twice, once for the null test and once to fetch the listener.
        if ((Boolean) C1.s_2.d.c.a(d8.ra) && holder != null && holder.E() != null) {
            xf listener = holder.E();
            listener.e(this.j, this.i, this.h);
            listener.g(this.j, this.i, this.g);
        }
    }
}
