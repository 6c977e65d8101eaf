/*
 * The callbacks the history presenter uses to show periods or an error message.
 */
package app.ui.history;

import app.model.PeriodValue;

import java.util.ArrayList;

interface HistoryView {
    void showHistory(ArrayList<PeriodValue> history);
    void showError(String message);
}
