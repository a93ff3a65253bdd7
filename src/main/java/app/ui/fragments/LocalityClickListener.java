/*
 * Touch listener whose mode picks one of four behaviours and decides how the untyped owner is
 * cast. Mode 0 treats the owner as an ApplicantViewHolder and reports a lift on the edit text's
 * trailing drawable to its action handler. Modes 1 and 2 treat it as a contact or company details
 * fragment: they open a locality picker for the selected city, or show a snackbar when no city is
 * chosen. Any other mode measures time between lifts on a TapTracker. Every branch acts only on
 * ACTION_UP.
 */
package app.ui.fragments;

import app.solrobex.CandidateActionHandler;
import app.dashboard3.LocalityPickerDialog;
import app.gestures.TapTracker;
import app.inapp.view.ApplicantItemBinding;
import app.brinodor.FunctionObserver;
import app.dashboard.ObserverDispatcher;
import app.postjob.ui.ContactDetailsCallback;
import app.profile.CompanyDetailsFragment;
import app.ui.credits.CommonUtils;
import app.ui.text.CommonUtilsKt;
import app.user.prefs.AnalyticsEvent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.T_2;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lanletra.recruiter.base.entities.LocationCity;
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class LocalityClickListener implements View.OnTouchListener {
    public final int mode;
    public final Object owner;

    /**
     * The owner must match the cast used by the chosen mode; otherwise onTouch throws
     * ClassCastException.
     */
    public LocalityClickListener(Object obj, int n) {
        this.mode = n;
        this.owner = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object object2 = this.owner;
        switch (this.mode) {
            case 0: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rawX = event.getRawX();
                    ApplicantViewHolder holder = (ApplicantViewHolder) object2;
                    // Index 2 of getCompoundDrawables is the right-hand drawable, so the field
                    // must have one set or the width lookup fails. With getRight() at 1000 and a
                    // drawable 48 wide, any lift at rawX 952 or more counts as a hit.
                    int right = holder.binding.editText.getRight();
                    ApplicantItemBinding binding = holder.binding;
                    // Only react when the touch ends on the trailing compound drawable
                    if (rawX >= right - binding.editText.getCompoundDrawables()[2].getBounds().width()) {
                        int[] location = new int[2];
                        View editText = binding.editText;
                        // Only the field's on-screen Y position is forwarded, passed to the
                        // handler together with 1090.
                        editText.getLocationOnScreen(location);
                        int y = location[1];
                        editText.getRight();
                        CandidateActionHandler actionHandler = holder.actionHandler;
                        // The handler is optional; without one, the lift is consumed and nothing
                        // else happens.
                        if (actionHandler != null) {
                            actionHandler.invoke(1090, y);
                        }
                    }
                }
                // Returning true consumes every event in this mode, including down and move events
                // that are otherwise ignored.
                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ContactDetailsFragment fragment = (ContactDetailsFragment) object2;
                    LocationCity locationCity = fragment.selectedCity;
                    // With no selected city, the user gets a snackbar instead of the picker; the
                    // snackbar is skipped when the fragment has no context, as after detaching.
                    if (locationCity == null) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            CommonUtilsKt.showContextSnackbar(context, fragment.getString(2132018043));
                        }
                    } else {
                        LocalityPickerDialog dialog = new LocalityPickerDialog();
                        Bundle bundle = new Bundle();
                        String id = locationCity.id;
                        // The city id reaches the dialog through its arguments under EXTRA_DATA.
                        bundle.putString("EXTRA_DATA", id);
                        dialog.setArguments(bundle);
                        T_2 localitySelection = dialog.localitySelection;
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        ContactDetailsCallback callback = new ContactDetailsCallback(fragment, 4);
                        // Selections from the dialog go to ContactDetailsCallback mode 4, wrapped
                        // in FunctionObserver mode 6, and are bound to the fragment's view
                        // lifecycle owner.
                        localitySelection.e(viewLifecycleOwner, new FunctionObserver(callback, 6));
                        // The event records screen name, step name, city label and city id;
                        // String.valueOf turns a null label into the text "null".
                        AnalyticsEvent analyticsEvent = AnalyticsEvent.CONTACT_DETAILS_LOCALITY_CLICKED;
                        String string2 = CommonUtilsKt.getScreenNameForFragment(fragment);
                        Pair screenName = new Pair<>("screen_name", string2);
                        String string3 = CommonUtilsKt.getFragmentStepName(fragment);
                        Pair page = new Pair<>("page", string3);
                        Pair cityName = new Pair<>("city_name", String.valueOf(locationCity.label));
                        String cityId = id.toString();
                        CommonUtils.trackFragmentEvent(fragment, analyticsEvent, MapsKt.hashMapOf(screenName, page, cityName, new Pair<>("city_id", cityId)));
                        dialog.show(fragment.getParentFragmentManager(), "LocalityPickerBottomSheet");
                    }
                }
                return true;
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    CompanyDetailsFragment fragment = (CompanyDetailsFragment) object2;
                    // Same flow as mode 1, but without analytics, and selections go to
                    // ObserverDispatcher mode 1 for the company fragment.
                    LocationCity locationCity = fragment.selectedCity;
                    if (locationCity == null) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            CommonUtilsKt.showContextSnackbar(context, fragment.getString(2132018043));
                        }
                    } else {
                        LocalityPickerDialog dialog = new LocalityPickerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_DATA", locationCity.id);
                        dialog.setArguments(bundle);
                        dialog.localitySelection.e(fragment.getViewLifecycleOwner(), new ObserverDispatcher(fragment, 1));
                        dialog.show(fragment.getParentFragmentManager(), "LocalityPickerBottomSheet");
                    }
                }
                return true;
            }
            default: {
                // The cast here runs before the action check, so a wrong owner fails on any touch,
                // not only on a lift.
                TapTracker tapTracker = (TapTracker) object2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Elapsed time since the previous lift; a negative value, such as after a
                    // clock change, is treated like a long gap.
                    long l = System.currentTimeMillis() - tapTracker.lastTapTime;
                    // Taps further apart than 300 ms do not form a double tap
                    int n = l >= 0L && l <= 300L ? 0 : 1;
                    // A long gap clears the pending flag before handleTap runs, so handleTap can
                    // tell whether the previous lift was recent. For example, lifts 200 ms apart
                    // keep the flag true, while lifts 400 ms apart clear it.
                    if (n != 0) {
                        tapTracker.doubleTapPending = false;
                    }
                    tapTracker.handleTap();
                    // After handling, the flag is set and the time stored, so the next lift is
                    // measured against this one.
                    tapTracker.doubleTapPending = true;
                    tapTracker.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        }
    }
}
