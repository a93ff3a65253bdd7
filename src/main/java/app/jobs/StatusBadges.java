/*
 * Static catalog of eight job status badges, each pairing a label, a BadgeVisual and a long color
 * taken from AppColor through ColorUtils.toLong. Live, Under Review and Rejected use ColorDot
 * visuals. Boosted and Premium use IconIndicator. Closed, Expired and Draft use NoIndicator. The
 * values are built once at class initialization and shared by every reader.
 */
package app.jobs;

import app.ui.common.AppColor;
import app.ui.common.ColorUtils;

public abstract class StatusBadges {

    public static final ClosedJobsCallback liveBadge = new ClosedJobsCallback("Live", new ColorDot(ColorUtils.toLong(AppColor.SUCCESS_FOREGROUND)), ColorUtils.toLong(AppColor.FOREGROUND));

    public static final ClosedJobsCallback boostedBadge = new ClosedJobsCallback("Boosted", new IconIndicator(2131231748, new y0.q_2(ColorUtils.toLong(AppColor.INFO_FOREGROUND))), ColorUtils.toLong(AppColor.FOREGROUND));

    /**
     * Unlike Boosted, the Premium icon's tint comes from the y0.q_2.k constant rather than from an
     * AppColor.
     */
    public static final ClosedJobsCallback premiumBadge = new ClosedJobsCallback("Premium", new IconIndicator(2131231596, new y0.q_2(y0.q_2.k)), ColorUtils.toLong(AppColor.FOREGROUND));

    public static final ClosedJobsCallback underReviewBadge = new ClosedJobsCallback("Under Review", new ColorDot(ColorUtils.toLong(AppColor.WARNING_FOREGROUND)), ColorUtils.toLong(AppColor.FOREGROUND));

    public static final ClosedJobsCallback closedBadge = new ClosedJobsCallback("Closed 22d ago", NoIndicator.INSTANCE, ColorUtils.toLong(AppColor.MUTED3));

    public static final ClosedJobsCallback expiredBadge = new ClosedJobsCallback("Expired 22d ago", NoIndicator.INSTANCE, ColorUtils.toLong(AppColor.MUTED3));

    public static final ClosedJobsCallback rejectedBadge = new ClosedJobsCallback("Rejected 21d ago", new ColorDot(ColorUtils.toLong(AppColor.DESTRUCTIVE)), ColorUtils.toLong(AppColor.FOREGROUND));

    public static final ClosedJobsCallback draftBadge = new ClosedJobsCallback("Draft", NoIndicator.INSTANCE, ColorUtils.toLong(AppColor.MUTED_FOREGROUND));
}
