package app.single;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class BaseSingle<T> extends Observable<T> {

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        if (subscribeToSource(observer)) {
            observer.onNext(getValue());
        }
    }

    /** Returns false when it could not subscribe and has handed the observer an error. */
    protected abstract boolean subscribeToSource(Observer<? super T> observer);

    protected abstract T getValue();
}
