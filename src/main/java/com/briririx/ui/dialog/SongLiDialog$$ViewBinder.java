/*
 * Fills in the three views of a SongLiDialog. bind looks each id up in the source view through the
 * ButterKnife finder, casts it to the field's type, and stores it on the target.
 * SongLiDialog.showDialog reads all three fields right after binding, so each lookup goes through
 * findRequiredView. unbind clears the same three fields back to null.
 */
package com.briririx.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class SongLiDialog$$ViewBinder<T extends SongLiDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted strings only name the field in the finder's error messages.
        view = finder.findRequiredView(source, R.id.dialog_songli_finsh, "field 'dialogSongliFinsh'");
        target.dialogSongliFinsh = finder.castView(view, R.id.dialog_songli_finsh,
                "field 'dialogSongliFinsh'");
        view = finder.findRequiredView(source, R.id.dialog_songli_image, "field 'dialogSongliImage'");
        target.dialogSongliImage = finder.castView(view, R.id.dialog_songli_image,
                "field 'dialogSongliImage'");
        view = finder.findRequiredView(source, R.id.dialog_songli_button, "field 'dialogSongliButton'");
        target.dialogSongliButton = finder.castView(view, R.id.dialog_songli_button,
                "field 'dialogSongliButton'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these drops the dialog's hold on the inflated views once they are no longer
        // needed.
        target.dialogSongliFinsh = null;
        target.dialogSongliImage = null;
        target.dialogSongliButton = null;
    }
}
