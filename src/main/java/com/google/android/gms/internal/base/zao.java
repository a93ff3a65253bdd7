/*
 * Registers the given receiver for the given filter through Context.registerReceiver and returns
 * its Intent result; when zan.zaa() is true the overload taking a flags argument is used,
 * otherwise the two-argument overload.
 */
package com.google.android.gms.internal.base;

import compat.ContextColors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ContextColors {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 registers the receiver as exported.
        return zan.zaa() ? context.registerReceiver(broadcastReceiver, intentFilter, zan.zaa() ? 2 : 0) : context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
