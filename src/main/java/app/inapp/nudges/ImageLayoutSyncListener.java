/*
 * Keeps an image view the same size as the view this listener is attached to. On each layout
 * change of that view, the image view's layout params take its width and height, and the update is
 * posted to the image view instead of being applied inside the layout pass.
 */
package app.inapp.nudges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.state.DispatchTask;

public final class ImageLayoutSyncListener implements View.OnLayoutChangeListener {
    public final NativeViewBuilder inAppView;
    public final ImageView imageView;

    public ImageLayoutSyncListener(NativeViewBuilder inAppView, ImageView imageView) {
        this.inAppView = inAppView;
        this.imageView = imageView;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final ViewGroup.LayoutParams layoutParams2 = this.imageView.getLayoutParams();
        // Copies the requested layout size, which may be a MATCH_PARENT or WRAP_CONTENT constant,
        // and ignores the bounds passed in the eight int arguments.
        layoutParams2.height = layoutParams.height;
        layoutParams2.width = layoutParams.width;
        // Posting delays the work until the current layout pass ends; the builder, image view and
        // updated params go to a DispatchTask with kind 10, which runs on the UI thread.
        this.imageView.post((Runnable) new DispatchTask(this.inAppView, this.imageView, layoutParams2, 10));
    }
}
