/*
 * Describes the global screening-questions navigation action with three optional string arguments,
 * set through chained setters. getArguments always writes all three keys. For an absent key it
 * writes null for jobId and source, and an empty string for categoryId. Equality checks both which
 * keys were set and their values, while the hash uses the values only.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;
import java.util.HashMap;

public final class ScreeningQuestionsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("jobId")) {
            bundle.putString("jobId", (String) this.arguments.get("jobId"));
        } else {
            bundle.putString("jobId", null);
        }
        if (this.arguments.containsKey("categoryId")) {
            bundle.putString("categoryId", (String) this.arguments.get("categoryId"));
        } else {
            bundle.putString("categoryId", "");
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        } else {
            bundle.putString("source", null);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_screeningQuestions;
    }

    /**
     * Returns null when setCategoryId was never called, because the empty-string default is
     * applied only inside getArguments.
     */
    public final String getCategoryId() {
        return (String) this.arguments.get("categoryId");
    }

    public final String getJobId() {
        return (String) this.arguments.get("jobId");
    }

    public final String getSource() {
        return (String) this.arguments.get("source");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScreeningQuestionsDirections.class != obj.getClass()) {
            return false;
        }
        ScreeningQuestionsDirections screeningQuestionsDirections = (ScreeningQuestionsDirections) obj;
        // Each argument is compared first by key presence and then by value. A setter called with
        // null therefore differs from a setter never called.
        if (this.arguments.containsKey("jobId") != screeningQuestionsDirections.arguments.containsKey("jobId")) {
            return false;
        }
        if (getJobId() == null ? screeningQuestionsDirections.getJobId() != null : !getJobId().equals(screeningQuestionsDirections.getJobId())) {
            return false;
        }
        if (this.arguments.containsKey("categoryId") != screeningQuestionsDirections.arguments.containsKey("categoryId")) {
            return false;
        }
        if (getCategoryId() == null ? screeningQuestionsDirections.getCategoryId() != null : !getCategoryId().equals(screeningQuestionsDirections.getCategoryId())) {
            return false;
        }
        if (this.arguments.containsKey("source") != screeningQuestionsDirections.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? screeningQuestionsDirections.getSource() != null : !getSource().equals(screeningQuestionsDirections.getSource())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // jobId, categoryId and source are folded with factor 31, and the action id is added last.
        // With all three null: (0 + 31) * 31 = 961, then 961 * 31 = 29791, then 29791 * 31 =
        // 923521, plus the action id.
        return ((((((getJobId() != null ? getJobId().hashCode() : 0) + 31) * 31) + (getCategoryId() != null ? getCategoryId().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31 + R.id.action_global_screeningQuestions;
    }

    public final String toString() {
        return "ActionGlobalScreeningQuestions(actionId=2131361913){jobId=" + getJobId() + ", categoryId=" + getCategoryId() + ", source=" + getSource() + "}";
    }

    /**
     * Accepts null and still marks the key as present. That changes equality, yet writes the same
     * null into the Bundle as leaving the key unset.
     */
    @SuppressWarnings("unchecked")
    public final ScreeningQuestionsDirections setJobId(String jobId) {
        this.arguments.put("jobId", jobId);
        return this;
    }

    /**
     * A null passed here replaces the empty-string default, because getArguments then finds the
     * key and writes null.
     */
    @SuppressWarnings("unchecked")
    public final ScreeningQuestionsDirections setCategoryId(String categoryId) {
        this.arguments.put("categoryId", categoryId);
        return this;
    }

    /**
     * Same pattern as setJobId: accepts null, marks the key as present and returns this for
     * chaining.
     */
    @SuppressWarnings("unchecked")
    public final ScreeningQuestionsDirections setSource(String source) {
        this.arguments.put("source", source);
        return this;
    }
}
