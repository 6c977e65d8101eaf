/*
 * Turns a SeekBar's progress into an Observable of Integer. On subscription from the main thread
 * it installs a ProgressListener as the bar's change listener, and BaseSingle then emits the
 * current progress. After that, each progress change is forwarded, filtered by fromUser when that
 * value is non-null. Disposing the subscription removes the listener from the bar.
 */
package app.seekbar;

import android.widget.SeekBar;

import app.single.BaseSingle;
import app.single.util.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class SeekBarProgressSingle extends BaseSingle<Integer> {
    private final SeekBar seekBar;
    /**
     * Null forwards every change. TRUE or FALSE forwards only changes whose fromUser flag equals
     * it.
     */
    private final Boolean fromUser;

    SeekBarProgressSingle(SeekBar seekBar, Boolean fromUser) {
        this.seekBar = seekBar;
        this.fromUser = fromUser;
    }

    @Override
    protected boolean subscribeToSource(Observer<? super Integer> observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return false;
        }

        ProgressListener listener = new ProgressListener(seekBar, fromUser, observer);
        // SeekBar keeps one change listener, so this replaces any listener set before it. A second
        // subscription takes over from the first.
        seekBar.setOnSeekBarChangeListener(listener);
        // onSubscribe is delivered before BaseSingle emits the initial getValue, as the Observer
        // contract requires.
        observer.onSubscribe(listener);
        return true;
    }

    @Override
    protected Integer getValue() {
        return seekBar.getProgress();
    }

    static final class ProgressListener extends MainThreadDisposable
            implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar seekBar;
        private final Boolean fromUser;
        private final Observer<? super Integer> observer;

        ProgressListener(SeekBar seekBar, Boolean fromUser, Observer<? super Integer> observer) {
            this.seekBar = seekBar;
            this.fromUser = fromUser;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread. Setting null clears whatever
            // listener the bar holds at that moment.
            seekBar.setOnSeekBarChangeListener(null);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Drops the event once the listener is disposed.
            if (isDisposed()) {
                return;
            }
            // With fromUser TRUE, a setProgress call from code reports fromUser false and is
            // dropped, while a drag by the user is emitted.
            if (this.fromUser != null && this.fromUser != fromUser) {
                return;
            }
            observer.onNext(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Do nothing.
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Do nothing.
        }
    }
}
