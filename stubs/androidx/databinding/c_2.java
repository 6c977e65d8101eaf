/*
 * Stand-in for the data-binding runtime's mapper base class, under the name the app's mapper
 * extends: a(component, view, layoutId) binds one layout, a(component, views, layoutId) a merged
 * one, and a() lists the mappers of the libraries the module depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class c_2 {
    public abstract ViewDataBinding a(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding a(DataBindingComponent component, View[] views, int layoutId);

    public List<c_2> a() {
        return Collections.emptyList();
    }
}
