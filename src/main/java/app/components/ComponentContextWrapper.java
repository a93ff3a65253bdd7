package app.components;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The context a Hilt fragment hands out: wraps Hilt's fragment context wrapper
 * (FragmentComponentManager.createContextWrapper), which gives inflaters bound to the fragment.
 * The owner is the fragment, passed by some callers as its GeneratedComponentManager type.
 */
public class ComponentContextWrapper extends ContextWrapper {
    public ComponentContextWrapper(Context base, Object fragment) {
        super(FragmentComponentManager.createContextWrapper(base, (Fragment) fragment));
    }

    public ComponentContextWrapper(LayoutInflater inflater, Object fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, (Fragment) fragment));
    }
}
