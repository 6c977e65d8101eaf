/*
 * onCreate fills the title and goal from the parcelled ValueItem when one is given. save validates
 * both fields through FormInput, hands a new ValueItem to the DataManager and closes the form.
 */
package com.mainhm.spendings.features.budgetform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding2.BudgetFormBinding;
import app.model.ValueItem;

import com.mainhm.spendings.R;
import com.mainhm.spendings.features.FormActivity;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.FormInput;

/**
 * Adds a budget, or edits the one given in newIntent(context, item): a title and a goal value.
 */
public final class BudgetFormActivity extends FormActivity {
    private BudgetFormBinding binding;
    /**
     * Null when adding. Its id decides whether saving creates a budget or updates one.
     */
    private ValueItem budget;

    public static Intent newIntent(Context context) {
        return new Intent(context, BudgetFormActivity.class);
    }

    public static Intent newIntent(Context context, ValueItem item) {
        return newIntent(context).putExtra("budget", item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_budget_form);
        setSupportActionBar(binding.toolbar.toolbar);
        setTitle(R.string.budget);
        budget = getIntent().getParcelableExtra("budget");
        if (budget != null) {
            binding.title.setText(budget.getTitle());
            // String.valueOf on a double always shows a decimal part, so a goal of 100 appears as
            // 100.0.
            binding.value.setText(String.valueOf(budget.getValue()));
        }
    }

    @Override
    protected void save() {
        String title = FormInput.text(binding.title, binding.titleInputLayout);
        Double value = FormInput.number(binding.value, binding.valueInputLayout);
        // A null from either field leaves the form open.
        if (title != null && value != null) {
            // Id 0 stands for a new budget, while editing keeps the stored id.
            DataManager.getInstance(this).saveBudget(new ValueItem(budget == null ? 0 : budget.getId(), title, value));
            finish();
        }
    }
}
