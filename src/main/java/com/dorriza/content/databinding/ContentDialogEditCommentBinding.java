/*
 * Abstract binding for the comment input sheet, with an EditText and a submit text view. It holds
 * a CtEditCommentModel whose content and hint fields ContentDialogEditCommentBindingImpl binds to
 * the EditText. Content is bound in both directions and the hint in one.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel;

/**
 * Comment input sheet: the text (two-way with viewModel.content), its hint (viewModel.hint) and the submit button.
 */
public abstract class ContentDialogEditCommentBinding extends ViewDataBinding {
    public final EditText contentEditComment;

    public final TextView contentSubmit;

    /**
     * A plain field. The subclass's setViewModel is what marks it dirty and causes its content and
     * hint fields to be registered.
     */
    public CtEditCommentModel viewModel;

    /**
     * Stores the EditText and submit view in the positional order that the subclass reads from its
     * bindings array.
     */
    public ContentDialogEditCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText contentEditComment,
        TextView contentSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditComment = contentEditComment;
        this.contentSubmit = contentSubmit;
    }
}
