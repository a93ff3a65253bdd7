/*
 * Maps an index from 0 to 28 to the serializer of one route type and returns it from invoke as an
 * Object. The routes are numbered in alphabetical order of their names. Any index outside that
 * range returns Unit instead of throwing. Callers must therefore pass a valid index, or check the
 * result's type before treating it as a serializer.
 */
package app.routes;

import com.lanletra.recruiter.base.enums.BuyCredit;
import com.lanletra.recruiter.base.enums.Candidate;
import com.lanletra.recruiter.base.enums.CompanyDetailsFirst;
import com.lanletra.recruiter.base.enums.CompanyDetailsSecond;
import com.lanletra.recruiter.base.enums.CompanyProfile;
import com.lanletra.recruiter.base.enums.ConfirmCompanyName;
import com.lanletra.recruiter.base.enums.ContactSales;
import com.lanletra.recruiter.base.enums.Database;
import com.lanletra.recruiter.base.enums.DocumentPreview;
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection;
import com.lanletra.recruiter.base.enums.EditPersonalDetails;
import com.lanletra.recruiter.base.enums.EmailVerification;
import com.lanletra.recruiter.base.enums.ExitTeams;
import com.lanletra.recruiter.base.enums.FAQ;
import com.lanletra.recruiter.base.enums.Gtm;
import com.lanletra.recruiter.base.enums.HelpCenter;
import com.lanletra.recruiter.base.enums.Jobs;
import com.lanletra.recruiter.base.enums.Logout;
import com.lanletra.recruiter.base.enums.LogoutAll;
import com.lanletra.recruiter.base.enums.More;
import com.lanletra.recruiter.base.enums.PostJob;
import com.lanletra.recruiter.base.enums.Profile;
import com.lanletra.recruiter.base.enums.RateUs;
import com.lanletra.recruiter.base.enums.RecruiterRoute;
import com.lanletra.recruiter.base.enums.ReferUs;
import com.lanletra.recruiter.base.enums.Settings;
import com.lanletra.recruiter.base.enums.Team;
import com.lanletra.recruiter.base.enums.TransactionHistory;
import com.lanletra.recruiter.base.enums.UserDashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteProvider implements Function0 {
    /**
     * Set once at construction, so an instance always yields the same route's serializer. For
     * example, index 14 returns Gtm.buildSerializer().
     */
    public final int index;

    /**
     * No range check happens here. A bad index shows up only later, as a Unit result from invoke.
     */
    public RouteProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Only the selected route's factory runs on each call; the other route types are not
        // touched.
        switch (this.index) {
            case 0:
                // Indices 0 to 9 call numbered createSerializer methods, from createSerializer2
                // through createSerializer11. Indices 10 to 28 call buildSerializer, except index
                // 23.
                return BuyCredit.createSerializer2();
            case 1:
                return Candidate.createSerializer3();
            case 2:
                return CompanyDetailsFirst.createSerializer4();
            case 3:
                return CompanyDetailsSecond.createSerializer5();
            case 4:
                return CompanyProfile.createSerializer6();
            case 5:
                return ConfirmCompanyName.createSerializer7();
            case 6:
                return ContactSales.createSerializer8();
            case 7:
                return Database.createSerializer9();
            case 8:
                return DocumentPreview.createSerializer10();
            case 9:
                return DocumentVerificationSelection.createSerializer11();
            case 10:
                return EditPersonalDetails.buildSerializer();
            case 11:
                return EmailVerification.buildSerializer();
            case 12:
                return ExitTeams.buildSerializer();
            case 13:
                return FAQ.buildSerializer();
            case 14:
                return Gtm.buildSerializer();
            case 15:
                return HelpCenter.buildSerializer();
            case 16:
                return Jobs.buildSerializer();
            case 17:
                return Logout.buildSerializer();
            case 18:
                return LogoutAll.buildSerializer();
            case 19:
                return More.buildSerializer();
            case 20:
                return PostJob.buildSerializer();
            case 21:
                return Profile.buildSerializer();
            case 22:
                return RateUs.buildSerializer();
            case 23:
                // RecruiterRoute sits at index 23, between RateUs and ReferUs in alphabetical
                // order. It is reached through createSerializer rather than buildSerializer.
                return RecruiterRoute.createSerializer();
            case 24:
                return ReferUs.buildSerializer();
            case 25:
                return Settings.buildSerializer();
            case 26:
                return Team.buildSerializer();
            case 27:
                return TransactionHistory.buildSerializer();
            case 28:
                return UserDashboard.buildSerializer();
            // Every other index, including negatives and 29 or higher, returns Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
