package com.mainhm.spendings.app;

/**
 * Implemented by the activity that hosts the screens, so that each screen can title the toolbar.
 */
public interface ToolbarTitleListener {
    void setTitle(String title);
}
