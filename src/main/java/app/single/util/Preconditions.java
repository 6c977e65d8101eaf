package app.single.util;

import android.os.Looper;

import d.a.k;
import d.a.q.c_2;

public final class Preconditions {

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Off the main thread, hands the observer a c_2.b() result and an IllegalStateException, then
     * returns false; callers must stop there.
     */
    public static boolean checkMainThread(k<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.a(c_2.b());
            observer.a(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }

        return true;
    }
}
