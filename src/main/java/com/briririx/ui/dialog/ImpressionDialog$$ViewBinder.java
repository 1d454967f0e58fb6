/*
 * Fills in the seven views of an ImpressionDialog. bind looks up each id in the source view
 * through the ButterKnife finder, casts the result to the field's declared type, and assigns it
 * directly to the target's package-private field. The dialog's showDialog reads these fields
 * straight after binding, so each lookup goes through findRequiredView rather than an optional
 * one. unbind clears the same seven fields to null and drops the references to the views, which
 * lets a dismissed dialog's view tree be released.
 */
package com.briririx.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ImpressionDialog$$ViewBinder<T extends ImpressionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field names only show up in the finder's error text when a view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.impression_circle_indicator,
                "field 'impressionCircleIndicator'");
        target.impressionCircleIndicator = finder.castView(view, R.id.impression_circle_indicator,
                "field 'impressionCircleIndicator'");
        view = finder.findRequiredView(source, R.id.impression_viewpager, "field 'impressionViewpager'");
        target.impressionViewpager = finder.castView(view, R.id.impression_viewpager,
                "field 'impressionViewpager'");
        view = finder.findRequiredView(source, R.id.impression_layout, "field 'impressionLayout'");
        target.impressionLayout = finder.castView(view, R.id.impression_layout,
                "field 'impressionLayout'");
        view = finder.findRequiredView(source, R.id.dialog_edit_label_data, "field 'dialogEditLabelData'");
        target.dialogEditLabelData = finder.castView(view, R.id.dialog_edit_label_data,
                "field 'dialogEditLabelData'");
        view = finder.findRequiredView(source, R.id.select_label_data, "field 'selectLabelData'");
        target.selectLabelData = finder.castView(view, R.id.select_label_data,
                "field 'selectLabelData'");
        view = finder.findRequiredView(source, R.id.commit_label, "field 'commitLabel'");
        target.commitLabel = finder.castView(view, R.id.commit_label, "field 'commitLabel'");
        view = finder.findRequiredView(source, R.id.delete_dialog, "field 'deleteDialog'");
        target.deleteDialog = finder.castView(view, R.id.delete_dialog, "field 'deleteDialog'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears fields in the order bind set them. Nothing else reads the target here, so
        // the order carries no dependency.
        target.impressionCircleIndicator = null;
        target.impressionViewpager = null;
        target.impressionLayout = null;
        target.dialogEditLabelData = null;
        target.selectLabelData = null;
        target.commitLabel = null;
        target.deleteDialog = null;
    }
}
