package app.single;

import d.a.h;
import d.a.k;

public abstract class BaseSingle<T> extends h<T> {

    @Override
    protected final void b(k<? super T> observer) {
        subscribeToSource(observer);
        observer.a(getValue());
    }

    protected abstract void subscribeToSource(k<? super T> observer);

    protected abstract T getValue();
}
