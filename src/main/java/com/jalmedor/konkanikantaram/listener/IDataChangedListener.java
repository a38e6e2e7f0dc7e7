package com.jalmedor.konkanikantaram.listener;

import java.util.List;

/**
 * Told when a list view model's data changes: isAdding is true when data is a page appended to
 * the list, false when the list was replaced by it.
 */
public interface IDataChangedListener {
    /**
     * The element type depends on the list, so receivers cast it themselves.
     */
    void onListDataChanged(List<?> data, boolean isAdding);
}
