/*
 * Lists past periods and opens a summary screen for the one tapped. It reuses the BaseListFragment
 * layout with the add button hidden, and an empty result shows a no-history message instead of
 * rows. onCreate builds the presenter and a GenericAdapter that reports taps back here.
 * onViewCreated wires the view, attaches to the presenter and starts the load. A tap replaces this
 * fragment with a SummaryFragment for that month and year and adds it to the back stack, with a
 * fade on Lollipop and later.
 */
package app.ui.history;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.PeriodValue;
import app.budget.summary.SummaryFragment;

import com.mainhm.spendings.R;
import com.mainhm.spendings.app.ToolbarTitleListener;
import com.mainhm.spendings.util.BaseListFragment;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateFormatter;
import com.mainhm.spendings.util.GenericAdapter;

import java.util.ArrayList;

public final class HistoryFragment extends BaseListFragment<HistoryPresenter, GenericAdapter<PeriodValue>>
        implements HistoryView, GenericAdapter.OnItemClickListener<PeriodValue> {

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    @SuppressLint("RestrictedApi")
    private void hideAddButton() {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        binding.addButton.setVisibility(View.GONE);
    }

    /**
     * The host activity must implement ToolbarTitleListener, or the cast throws
     * ClassCastException.
     */
    private void setupToolbar() {
        ((ToolbarTitleListener) getActivity()).setTitle(getString(R.string.history));
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void showHistory(ArrayList<PeriodValue> values) {
        // Items are set before the empty check, so an empty result also clears rows left by a
        // previous load.
        adapter.setItems(values);
        if (values.isEmpty()) {
            binding.noItem.message.setText(getString(R.string.no_history));
            binding.noItem.container.setVisibility(View.VISIBLE);
        } else {
            binding.noItem.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(PeriodValue item) {
        // The tapped period's month and year supply both the summary's display string and its
        // month and year arguments.
        String dateString = DateFormatter.formatMonthYear(item.getYear(), item.getMonth());
        // The Transition classes used need API 21; older devices get a plain replace.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showFragmentWithTransition(SummaryFragment.newInstance(dateString, item.getMonth(), item.getYear()));
        } else {
            showFragment(SummaryFragment.newInstance(dateString, item.getMonth(), item.getYear()));
        }
    }

    private void showFragment(Fragment f) {
        // replace swaps out whatever is in frame_container, and the back stack entry lets Back
        // return to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, f)
                .addToBackStack("PagerFragment")
                .commit();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showFragmentWithTransition(Fragment f) {
        // The enter transition is a TransitionSet with nothing added and together ordering, while
        // the summary's exit transition is a 200 ms fade out.
        TransitionSet transition = new TransitionSet();
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);

        f.setExitTransition(new Fade(Fade.OUT).setDuration(200));
        f.setEnterTransition(transition);

        showFragment(f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HistoryPresenterImpl(DataManager.getInstance(getActivity()));
        adapter = new GenericAdapter<>(this, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        hideAddButton();
        setupToolbar();
        // Attaching before loading lets the first result reach this fragment.
        presenter.attachView(this);
        presenter.loadHistory();
    }
}
