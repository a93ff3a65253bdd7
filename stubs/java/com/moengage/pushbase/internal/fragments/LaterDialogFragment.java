/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * "remind me later" dialog the tree's copy of SDK code opens; it holds the tracker the chosen
 * item goes to.
 */
package com.moengage.pushbase.internal.fragments;

import androidx.fragment.app.DialogFragment;
import com.moengage.pushbase.activities.PushClickDialogTracker;

public class LaterDialogFragment extends DialogFragment {
    public PushClickDialogTracker itemSelected;

    public void setItemSelected(PushClickDialogTracker itemSelected) {
        this.itemSelected = itemSelected;
    }
}
