/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the sync
 * job the tree's copy of SDK code schedules. It syncs nothing and finishes at once.
 */
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class PushAmpSyncJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
