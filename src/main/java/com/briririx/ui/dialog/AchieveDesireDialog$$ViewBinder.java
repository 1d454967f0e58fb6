/*
 * Fills in the two views of an AchieveDesireDialog. bind looks each id up in the source view
 * through the ButterKnife finder, casts it, and stores it on the target's package-private field.
 * unbind sets both fields back to null.
 */
package com.briririx.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class AchieveDesireDialog$$ViewBinder<T extends AchieveDesireDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.achieve_text, "field 'achieveText'");
        target.achieveText = finder.castView(view, R.id.achieve_text, "field 'achieveText'");
        view = finder.findRequiredView(source, R.id.achieve_ok, "field 'achieveOk'");
        // The label strings passed to the finder only name the field in its error messages; the id
        // is what selects the view.
        target.achieveOk = finder.castView(view, R.id.achieve_ok, "field 'achieveOk'");
    }

    @Override
    public void unbind(T target) {
        target.achieveText = null;
        target.achieveOk = null;
    }
}
