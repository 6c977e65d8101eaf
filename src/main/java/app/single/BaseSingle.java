package app.single;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class BaseSingle<T> extends Observable<T> {

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        subscribeToSource(observer);
        observer.onNext(getValue());
    }

    protected abstract void subscribeToSource(Observer<? super T> observer);

    protected abstract T getValue();
}
