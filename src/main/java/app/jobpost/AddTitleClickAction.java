/*
 * Click handler with two variants chosen by kind. Both put the title input into ADD_NEW_TITLE mode
 * and set the title text to "Add Job Title", and they differ only in which analytics event is
 * logged first.
 */
package app.jobpost;

import android.content.Context;

import app.user.prefs.AnalyticsEvent;

import androidx.compose.runtime.MutableState;

import app.ui.credits.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddTitleClickAction implements Function0 {
    /**
     * A value of 0 logs the not-finding-job title click, and any other value logs the
     * add-new-title click.
     */
    public final int kind;
    public final Context context;
    public final MutableState state;
    public final MutableState titleText;

    public AddTitleClickAction(Context context, MutableState state, MutableState titleText, int i2) {
        this.kind = i2;
        this.context = context;
        this.state = state;
        this.titleText = titleText;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                CommonUtils.logEvent(this.context, AnalyticsEvent.POST_PAGEONE_NOTFINDINGJOB_TITLE_CLICK, null);
                // Both branches write the same two states with the same values, so after a click
                // the UI state looks the same whichever variant ran.
                this.state.setValue(TitleInputMode.ADD_NEW_TITLE);
                MutableState titleState = this.titleText;
                String title = "Add Job Title";
                titleState.setValue(title);
                return Unit.INSTANCE;
            default:
                CommonUtils.logEvent(this.context, AnalyticsEvent.POST_PAGEONE_ADD_NEW_TITLE_CLICKED, null);
                this.state.setValue(TitleInputMode.ADD_NEW_TITLE);
                this.titleText.setValue("Add Job Title");
                return Unit.INSTANCE;
        }
    }
}
