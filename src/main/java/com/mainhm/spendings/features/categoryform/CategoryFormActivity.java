/*
 * onCreate copies an edited category's name, colour and icon into the form and seeds a
 * BudgetPicker with its parent id. It then starts the picker's budget subscription under the
 * activity's disposables. The colour and icon are held in fields rather than read from views.
 * showColorAndIcon repaints both after every change, and save combines them with the picker's
 * current budget.
 */
package com.mainhm.spendings.features.categoryform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CategoryFormBinding;
import app.databinding2.ColorPickerBinding;
import app.model.CategoryItem;
import app.seekbar.SeekBarProgress;

import com.mainhm.spendings.R;
import com.mainhm.spendings.features.FormActivity;
import com.mainhm.spendings.util.BudgetPicker;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.FormInput;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Adds a category, or edits the one given in newEditIntent: title, colour (picked with red,
 * green and blue bars), icon and budget (-1 until one is picked).
 */
public final class CategoryFormActivity extends FormActivity {
    /** The icons a category can have, in the order of R.array.icon_names. */
    public static final int[] ICONS = {R.drawable.ic_circle, R.drawable.ic_square, R.drawable.ic_triangle, R.drawable.ic_diamond};

    private CategoryFormBinding binding;
    private CategoryItem category;
    private BudgetPicker budget;
    /**
     * The starting values for a new category: grey and the first icon.
     */
    private int color = Color.GRAY;
    private int icon = ICONS[0];

    public static Intent newIntent(Context context) {
        return new Intent(context, CategoryFormActivity.class);
    }

    public static Intent newEditIntent(Context context, CategoryItem item) {
        return newIntent(context).putExtra("category", item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_form);
        setSupportActionBar(binding.toolbar.toolbar);
        setTitle(R.string.category);
        category = getIntent().getParcelableExtra("category");
        if (category != null) {
            binding.title.setText(category.getName());
            color = category.getColor();
            icon = category.getIcon();
        }
        // -1 starts a new category with no budget, and the picker keeps that value until a row is
        // chosen.
        budget = new BudgetPicker(this, binding.containerLayout, binding.budget, category == null ? -1 : category.getParentId());
        showColorAndIcon();
        binding.colorLayout.setOnClickListener(v -> pickColor());
        binding.iconLayout.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.icon)
                .setItems(R.array.icon_names, (dialog, which) -> {
                    // which is an index into R.array.icon_names, so that array must list its names
                    // in ICONS order and have no more entries than ICONS.
                    icon = ICONS[which];
                    showColorAndIcon();
                }).show());
        disposables.add(budget.load(DataManager.getInstance(this)));
    }

    @Override
    protected void save() {
        String title = FormInput.text(binding.title, binding.titleInputLayout);
        if (title != null) {
            // Id 0 marks a new category. The budget is whatever the picker holds at save time, or
            // -1 if none was chosen.
            DataManager.getInstance(this).saveCategory(
                    new CategoryItem(category == null ? 0 : category.getId(), budget.getBudget(), title, color, icon));
            finish();
        }
    }

    /** The dialog's bars start at the current colour; OK takes the colour they show. */
    private void pickColor() {
        ColorPickerBinding picker = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_color_picker, null, false);
        // Each channel runs from 0 to 255, and the bars start at the current colour. Grey,
        // 0xFF888888, gives 136 on each bar.
        picker.red.setProgress(Color.red(color));
        picker.green.setProgress(Color.green(color));
        picker.blue.setProgress(Color.blue(color));
        // These subscriptions live only as long as the dialog. The dismiss listener disposes them
        // after OK, after Cancel and after any other dismissal.
        CompositeDisposable changes = new CompositeDisposable();
        follow(changes, picker, picker.red, picker.redValue);
        follow(changes, picker, picker.green, picker.greenValue);
        follow(changes, picker, picker.blue, picker.blueValue);
        new AlertDialog.Builder(this)
                .setTitle(R.string.color)
                .setView(picker.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK reads the colour from the bars. Cancel leaves the field unchanged.
                    color = pickedColor(picker);
                    showColorAndIcon();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> changes.dispose())
                .show();
    }

    private void follow(CompositeDisposable changes, ColorPickerBinding picker, SeekBar bar, TextView label) {
        // Each change on one bar updates that bar's number label and repaints the preview from all
        // three bars.
        changes.add(SeekBarProgress.progressChanges(bar).subscribe(progress -> {
            label.setText(String.valueOf(progress));
            picker.preview.setBackgroundColor(pickedColor(picker));
        }));
    }

    private static int pickedColor(ColorPickerBinding picker) {
        // Color.rgb sets alpha to 255, so a picked colour is opaque. For example, 255, 128, 0
        // gives 0xFFFF8000.
        return Color.rgb(picker.red.getProgress(), picker.green.getProgress(), picker.blue.getProgress());
    }

    private void showColorAndIcon() {
        // SRC mode paints the filter colour in place of the background's own pixels.
        binding.color.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
        binding.icon.setImageResource(icon);
        binding.icon.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }
}
