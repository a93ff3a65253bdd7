/*
 * Handles a dialog click: it takes the label at the clicked row index, looks that label up in
 * choices to get a long id, and passes the id to the fragment's itemSelected listener.
 */
package app.push.dialog;

import android.content.DialogInterface;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;

import java.util.LinkedHashMap;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final LinkedHashMap choices;
    public final LaterDialogFragment fragment;
    public final CharSequence[] labels;

    public ItemClickListener (LaterDialogFragment dialogFragment, LinkedHashMap linkedHashMap, CharSequence[] definedArray) {
        this.fragment = dialogFragment;
        this.choices = linkedHashMap;
        this.labels = definedArray;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick (DialogInterface dialog, int which) {
        CharSequence label = labels[which];
        // A label with no entry yields null, and unboxing that null throws NullPointerException.
        long resolvedId = (long)(Long) choices.get(label);
        fragment.itemSelected.onItemSelected(resolvedId);
    }
}
