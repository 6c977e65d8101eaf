package com.mainhm.spendings.features;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.mainhm.spendings.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A form with a save action in its toolbar. Its subscriptions end with it.
 */
public abstract class FormActivity extends AppCompatActivity {
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /** Stores the form and closes it, or marks what is missing and stays. */
    protected abstract void save();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.save) {
            return super.onOptionsItemSelected(item);
        }
        save();
        return true;
    }
}
