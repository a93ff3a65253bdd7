/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: a
 * picker dialog the tree's copy of SDK code names. The stand-in shows nothing of its own.
 */
package com.moengage.pushbase.internal.fragments;

import androidx.fragment.app.DialogFragment;

public class TimePickerFragment extends DialogFragment {
}
