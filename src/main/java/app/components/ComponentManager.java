package app.components;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A Hilt fragment's component manager (Hilt's FragmentComponentManager). The fragment component
 * is the app's hand-expanded LocationComponent, built once over the host activity's component.
 */
public class ComponentManager extends FragmentComponentManager {
    private final Fragment fragment;
    private final Object componentLock = new Object();
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Activity activity = fragment.requireActivity();
                    ViewModelComponent activityComponent =
                            (ViewModelComponent) ((GeneratedComponentManager<?>) activity).generatedComponent();
                    component = new LocationComponent(activityComponent.appComponent, activityComponent);
                }
            }
        }
        return component;
    }

    /** The activity a fragment's wrapped context belongs to (Hilt's findActivity). */
    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapContext(Context context) {
        return findActivity(context);
    }
}
