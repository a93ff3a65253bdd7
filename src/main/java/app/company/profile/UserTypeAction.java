/*
 * Holds the arguments for one ProfileCard call (a user type, strings, two lists, a flag and a
 * callback) and forwards them with a Composer when invoked. invoke passes every stored value in
 * the same order the constructor takes them, followed by the composer and C of changed OR 1.
 */
package app.company.profile;

import com.lanletra.recruiter.base.enums.UserType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserTypeAction implements Function2 {
    public final List secondaryList;
    public final String title;
    public final Function0 onClick;
    public final String subtitle;
    public final List primaryList;
    public final boolean enabled;
    public final String footer;
    public final UserType userType;
    public final String actionLabel;
    public final int changed;

    public UserTypeAction(UserType userType, String str, String str2, List list, List list2, boolean z, String str3, String str4, Function0 function0, int i) {
        this.userType = userType;
        this.title = str;
        this.subtitle = str2;
        this.primaryList = list;
        this.secondaryList = list2;
        this.enabled = z;
        this.footer = str3;
        this.actionLabel = str4;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer, so anything else throws; its value is not
        // used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        TeamProfileKt.ProfileCard(this.userType, this.title, this.subtitle, this.primaryList, this.secondaryList, this.enabled, this.footer, this.actionLabel, this.onClick, composer, f0.b_2.C(this.changed | 1));
        return Unit.INSTANCE;
    }
}
