/*
 * Gives typed access to the views of the OTP layout: the pin entry, resend and message texts,
 * cancel and verify buttons, plus the company, city, locality and location-type inputs and list.
 * inflate inflates the layout unattached and passes the root to bind. bind casts the root and lets
 * the private constructor look up all eighteen views at once. The fields are final, so a binding
 * reflects the views as they were found at that moment.
 */
package app.databinding;

import com.lanletra.recruiter.utils.PinView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.otp (VerifyMobileBottomSheet), written in the generated form: every view the code looks
 * up, set once by bind().
 */
public final class OtpBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoCompleteTextView actvCity;
    @NonNull
    public final TextView buttonCancel;
    @NonNull
    public final TextView buttonVerify;
    @NonNull
    public final Chip chipLocality;
    @NonNull
    public final TextInputEditText etAboutCompany;
    @NonNull
    public final TextInputEditText etCompanyAddress;
    @NonNull
    public final TextInputEditText etCompanySize;
    @NonNull
    public final TextInputEditText etLocality;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final TextView inputField;
    @NonNull
    public final TextView jobLocationType;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PinView pinView;
    @NonNull
    public final TextView resendView;
    @NonNull
    public final RecyclerView rvLocationTypes;
    @NonNull
    public final TextView tvDetailJobLocationType;
    @NonNull
    public final TextView tvLocationTypeDescription;
    @NonNull
    public final TextView tvReSendOTP;

    /**
     * All lookups live in the constructor, so bind only has to cast the root. Each findViewById
     * call infers its type from the field it is assigned to, and a view of another class there
     * throws ClassCastException.
     */
    private OtpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.actvCity = rootView.findViewById(R.id.actvCity);
        this.buttonCancel = rootView.findViewById(R.id.buttonCancel);
        this.buttonVerify = rootView.findViewById(R.id.buttonVerify);
        this.chipLocality = rootView.findViewById(R.id.chipLocality);
        this.etAboutCompany = rootView.findViewById(R.id.etAboutCompany);
        this.etCompanyAddress = rootView.findViewById(R.id.etCompanyAddress);
        this.etCompanySize = rootView.findViewById(R.id.etCompanySize);
        this.etLocality = rootView.findViewById(R.id.etLocality);
        this.imageClose = rootView.findViewById(R.id.imageClose);
        this.inputField = rootView.findViewById(R.id.inputField);
        this.jobLocationType = rootView.findViewById(R.id.jobLocationType);
        this.messageText = rootView.findViewById(R.id.messageText);
        // pinView is the app's own PinView class, so the view with this id must be of that type.
        this.pinView = rootView.findViewById(R.id.pinView);
        this.resendView = rootView.findViewById(R.id.resendView);
        this.rvLocationTypes = rootView.findViewById(R.id.rvLocationTypes);
        this.tvDetailJobLocationType = rootView.findViewById(R.id.tvDetailJobLocationType);
        this.tvLocationTypeDescription = rootView.findViewById(R.id.tvLocationTypeDescription);
        this.tvReSendOTP = rootView.findViewById(R.id.tvReSendOTP);
    }

    /**
     * Not an override: unlike the other bindings, this class does not implement ViewBinding, so it
     * can't be passed where that interface is expected.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root take that parent's layout params while staying unattached.
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpBinding bind(@NonNull View rootView) {
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new OtpBinding((LinearLayout) rootView);
    }
}
