/*
 * Holds references to fifteen views of one screen as public final fields, filled by either of two
 * constructors that take views the caller has already found. The fields are typed View or TextView
 * so that both constructors, whose parameters use different concrete widget types, can store into
 * the same fields. Nothing here inflates a layout or looks up ids.
 */
package app.inapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

public final class CardFormBinding {
    /**
     * The first four fields are plain View because the two constructors pass different kinds here.
     * mainLayout gets a NestedScrollView or an AppCompatImageView, materialCard an ImageView or a
     * MaterialCardView, scrollView an EditText or a ConstraintLayout, and card an EditText or a
     * LinearLayout, so a field's name does not tell its widget type.
     */
    public final View mainLayout;
    public final View materialCard;
    public final View scrollView;
    public final View card;
    public final TextView titleText;
    public final TextView emptyHintText;
    public final AppCompatTextView statusText;
    public final TextView titleTextField;
    public final TextView dateField;
    public final TextView statusField;
    public final TextView bodyLayout;
    public final TextView footerText;
    public final TextView iconText;
    public final TextView dateText;
    public final TextView titleField;

    /**
     * Parameters come in a different order from the field declarations and from the other
     * constructor (footerText is fourth here, card fifth). Most are TextView subtypes, so passing
     * two in each other's slot compiles and silently binds the wrong view.
     */
    public CardFormBinding(NestedScrollView mainLayout, ImageView materialCard, EditText scrollView,
            AppCompatAutoCompleteTextView footerText, EditText card, EditText bodyLayout,
            AppCompatAutoCompleteTextView iconText, TextView titleText, AppCompatTextView statusText,
            AppCompatTextView dateText, TextView emptyHintText, TextView titleTextField,
            AppCompatTextView titleField, TextView dateField, TextView statusField) {
        this.mainLayout = mainLayout;
        this.materialCard = materialCard;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.card = card;
        this.bodyLayout = bodyLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.emptyHintText = emptyHintText;
        this.titleTextField = titleTextField;
        this.titleField = titleField;
        this.dateField = dateField;
        this.statusField = statusField;
    }

    /**
     * Takes its parameters in the same order as the fields are declared, so each argument can be
     * matched to its field line by line.
     */
    public CardFormBinding(AppCompatImageView mainLayout, MaterialCardView materialCard, ConstraintLayout scrollView,
            LinearLayout card, TextView titleText, TextView emptyHintText, AppCompatTextView statusText,
            TextView titleTextField, TextView dateField, TextView statusField, TextView bodyLayout,
            TextView footerText, TextView iconText, TextView dateText, TextView titleField) {
        this.mainLayout = mainLayout;
        this.materialCard = materialCard;
        this.scrollView = scrollView;
        this.card = card;
        this.titleText = titleText;
        this.emptyHintText = emptyHintText;
        this.statusText = statusText;
        this.titleTextField = titleTextField;
        this.dateField = dateField;
        this.statusField = statusField;
        this.bodyLayout = bodyLayout;
        this.footerText = footerText;
        this.iconText = iconText;
        this.dateText = dateText;
        this.titleField = titleField;
    }
}
