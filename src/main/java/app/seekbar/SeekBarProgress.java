package app.seekbar;

import android.widget.SeekBar;

import app.single.BaseSingle;
import app.single.util.Preconditions;

public final class SeekBarProgress {
    /**
     * Emits the current progress of {@code seekBar} on subscription and every change after it.
     */
    public static BaseSingle<Integer> progressChanges(SeekBar seekBar) {
        Preconditions.checkNotNull(seekBar, "view == null");
        // A null fromUser filter lets both user and programmatic changes through.
        return new SeekBarProgressSingle(seekBar, null /* all changes */);
    }
}
