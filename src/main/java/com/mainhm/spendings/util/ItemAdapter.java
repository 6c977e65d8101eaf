package com.mainhm.spendings.util;

import app.model.ValueItem;

/**
 * Rows of a title and a value whose tap asks the listener to show the item's options.
 */
public final class ItemAdapter<T extends ValueItem> extends GenericAdapter<T> {

    public interface ItemOptionsListener<T> {
        void showItemOptions(T item);
    }

    public ItemAdapter(ItemOptionsListener<T> listener) {
        super(listener::showItemOptions, true);
    }
}
