/*
 * Static helpers that drive the app under Robolectric as a user would: start activities, switch
 * tabs, read and tap list rows, fill and save forms, and answer dialogs. Nearly every action ends
 * with idle(), which advances the paused main looper and also sleeps in real time, so that results
 * posted from background threads land before the test reads the screen. await repeats idle until a
 * condition holds, and awaitRows adds an assertion so that a timeout reports both lists. The tests
 * here call freshData before start, so the activity they open reads from the new data manager.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.util.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would, waiting for the data layer's background threads. */
final class TestSupport {
    private TestSupport() {
    }

    /** The data manager and its database outlive a test, so each test starts a new one. */
    static DataManager freshData() throws Exception {
        // Clears the private static singleton by reflection, so the next getInstance builds a new
        // manager for the Robolectric application; this depends on the field being named
        // "instance".
        Field instance = DataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs ten rounds of 20 ms looper time plus 10 ms of real sleep: looper time lets delayed
        // main-thread posts fire, and the sleep gives background threads wall-clock time to post
        // their results, for about 100 ms per call.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever a background thread posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier condition) {
        // Gives up without failing after 100 rounds, about ten seconds of sleeping, so a condition
        // that never holds fails at the caller's own assertion instead.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static Fragment screen(Activity activity) {
        // Flushes committed fragment transactions, so the lookup finds the fragment now in
        // frame_container and not the one it replaced.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    static Fragment tab(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Lets the fragment swap and any data load started by the selection finish before screen()
        // reads the container.
        idle();
        return screen(activity);
    }

    static CharSequence title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle();
    }

    /** The text of the view with this id in each row shown now, or "" where a row has none. */
    static List<String> rows(Activity activity, int textId) {
        idle();
        // Reads only the rows laid out now, so rows scrolled out of view are missing; a header row
        // without textId adds "", which is how tests tell headers from entries.
        RecyclerView recycler = screen(activity).getView().findViewById(R.id.recycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(textId);
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    static void awaitRows(Activity activity, int textId, List<String> expected) {
        await(() -> rows(activity, textId).equals(expected));
        // Runs again after await so that a timeout fails with the expected and actual lists.
        assertEquals(expected, rows(activity, textId));
    }

    static void tapRow(Activity activity, int position) {
        RecyclerView recycler = screen(activity).getView().findViewById(R.id.recycler);
        // position is an index among the laid-out children, which matches the adapter position
        // only while the list is scrolled to the top.
        recycler.getChildAt(position).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the activity that the last action started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks which class the intent targets, then launches that activity with the same intent
        // so that its extras reach the new screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a row and then the bottom sheet's action (R.id.edit or R.id.delete). */
    static void rowAction(Activity activity, int position, int actionId) {
        tapRow(activity, position);
        // The tapped row shows a dialog, and the action is looked up in the most recent dialog.
        ShadowDialog.getLatestDialog().findViewById(actionId).performClick();
        idle();
    }

    /** Answers the confirmation dialog that is showing. */
    static void confirm(boolean ok) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** Picks an item of the list dialog that is showing. */
    static void pick(int index) {
        // index counts the items of the list dialog from 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void save(Activity form) {
        // Fires the options-menu save through Robolectric's shadow, as a tap on the toolbar item
        // would.
        shadowOf(form).clickMenuItem(R.id.save);
        idle();
    }

    static CharSequence error(Activity form, int layoutId) {
        // Null while the field shows no error.
        return ((TextInputLayout) form.findViewById(layoutId)).getError();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
