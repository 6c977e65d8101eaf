/*
 * Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout or sets an
 * activity's content and returns the binding that the app's mapper, or one of the mappers it
 * depends on, makes for it.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final DataBinderMapper MAPPER = new app.databinding.AppDataBinderMapper();
    private static final List<DataBinderMapper> DEPENDENCIES = MAPPER.collectDependencies();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only the content's first child, while the library's setContentView binds every
        // view the layout added when there are several.
        return bind(null, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = BOUND.get(view);
        if (binding == null) {
            binding = MAPPER.getDataBinder(component, view, layoutId);
        }
        for (int i = 0; binding == null && i < DEPENDENCIES.size(); i++) {
            binding = DEPENDENCIES.get(i).getDataBinder(component, view, layoutId);
        }
        return (T) binding;
    }
}
