/*
 * Holds sixteen row views in final fields, fixed for the object's life. Nothing here inflates or
 * looks up views: the caller finds each one and passes it in constructor order, and later code
 * reaches the views through these fields instead of calling findViewById again.
 */
package app.inapp.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.lanletra.recruiter.utils.TextViewDrawable;

/**
 * Views of the rejected-job row (dashboard_rejected_job_item_layout), bound by JobItemViewHolder
 * in layout id order.
 */
public final class CreditJobItemBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final FrameLayout line;
    @NonNull public final LinearLayoutCompat llCreditReserved;
    @NonNull public final LinearLayout llPostedBy;
    @NonNull public final TextView address;
    @NonNull public final TextView clientName;
    @NonNull public final TextView createdOnText;
    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields around it, so the view passed
     * here must be that class or a subclass.
     */
    @NonNull public final AppCompatTextView creditReservedText;
    @NonNull public final TextView hiredText;
    @NonNull public final TextView openingsText;
    @NonNull public final TextView postedByInitial;
    @NonNull public final TextView postedByName;
    @NonNull public final TextView reasonText;
    @NonNull public final TextView salaryText;
    @NonNull public final TextView subtitleText;
    /**
     * Needs the app's TextViewDrawable, so a plain TextView passed here will not compile.
     */
    @NonNull public final TextViewDrawable willCallText;

    /**
     * Many parameters share the TextView type, so passing two in swapped order still compiles and
     * only shows up as text landing in the wrong view. The NonNull marks are checked by tooling,
     * not at run time, so a null passed in is stored as is.
     */
    public CreditJobItemBinding(@NonNull MaterialCardView card, @NonNull FrameLayout line,
            @NonNull LinearLayoutCompat llCreditReserved, @NonNull LinearLayout llPostedBy,
            @NonNull TextView address, @NonNull TextView clientName, @NonNull TextView createdOnText,
            @NonNull AppCompatTextView creditReservedText, @NonNull TextView hiredText,
            @NonNull TextView openingsText, @NonNull TextView postedByInitial,
            @NonNull TextView postedByName, @NonNull TextView reasonText, @NonNull TextView salaryText,
            @NonNull TextView subtitleText, @NonNull TextViewDrawable willCallText) {
        this.card = card;
        this.line = line;
        this.llCreditReserved = llCreditReserved;
        this.llPostedBy = llPostedBy;
        this.address = address;
        this.clientName = clientName;
        this.createdOnText = createdOnText;
        this.creditReservedText = creditReservedText;
        this.hiredText = hiredText;
        this.openingsText = openingsText;
        this.postedByInitial = postedByInitial;
        this.postedByName = postedByName;
        this.reasonText = reasonText;
        this.salaryText = salaryText;
        this.subtitleText = subtitleText;
        this.willCallText = willCallText;
    }
}
