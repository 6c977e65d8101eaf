/*
 * Stand-in for the data-binding library's own mapper, which the app's mapper lists as a
 * dependency. The library itself has no layout, so it binds none.
 */
package androidx.databinding.i.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

public class a_2 extends c_2 {
    @Override
    public ViewDataBinding a(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
