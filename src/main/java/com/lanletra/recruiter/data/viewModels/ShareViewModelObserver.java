/*
 * Adapts one AndroidX Observer to two ShareViewModel callbacks, picking one by the type given at
 * construction and passing along the wrapped observer and view model with each value.
 */
package com.lanletra.recruiter.data.viewModels;

import androidx.lifecycle.Observer;

public final class ShareViewModelObserver implements Observer {

    public final int type;

    public final Observer observer;

    public final ShareViewModel shareViewModel;

    // type selects which ShareViewModel callback receives the value
    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            // Type 0 needs a non-null Boolean, since the value is cast and unboxed.
            case 0: {
                boolean needsToWait = (Boolean) obj;
                ShareViewModel.loadProfilesCallback(observer, shareViewModel, needsToWait);
                break;
            }
            // Every other type, negative ones included, treats the value as a String screen name.
            default: {
                String screenName = (String) obj;
                ShareViewModel.deepNavigationCallback(observer, shareViewModel, screenName);
                break;
            }
        }
    }

    public ShareViewModelObserver(Observer func, ShareViewModel viewModel, int type) {
        this.type = type;
        this.observer = func;
        this.shareViewModel = viewModel;
    }
}
