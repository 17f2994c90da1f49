/*
 * Dispatches Handler messages: what 1 calls a() and what 2 calls b() on the owner's field c, each
 * followed by c.access$1200 on the owner; a null field skips both calls.
 */
package com.unionpay.mobile.android.pboctransaction.d;

import android.os.Handler;
import android.os.Message;

final class d implements Handler.Callback {

    final c a;

    d(c owner) {
        a = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (a.c != null) {
                    a.c.a();
                    c.access$1200(a);
                    break;
                }
                break;
            case 2:
                if (a.c != null) {
                    a.c.b();
                    c.access$1200(a);
                    break;
                }
                break;
        }
        // True is returned for every code, unknown ones included, so the Handler's own
        // handleMessage never runs.
        return true;
    }
}
