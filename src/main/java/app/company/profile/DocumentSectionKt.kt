/*
 * Renders the company-document card on a profile screen. DocumentCard reads the stored recruiter
 * record and document file size from RecruiterDataStore as lifecycle-aware state. From these it
 * derives the display values (masked document number, size in KB, banner texts and edit
 * permission) and packs them with the caller's callbacks into a CompanyDocumentInfo.
 * DocumentStatusContent then branches on the DocumentStatus to choose which rows, banners, upload
 * prompts and uploaded-item rows appear, using the small composables below it. The only local
 * state is the flag that keeps the document options sheet open: the uploaded item's more-options
 * button sets it, and every sheet callback clears it.
 */
package app.company.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import borders.dashedBorder
import app.ui.buttons.ButtonVariant
import theme.ColorToken
import theme.colorOf
import com.bumptech.glide.d_2
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.enums.DocumentStatus
import app.datastore.RecruiterDataStore
import icons.QuestionIcon
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import symbols.EditIcon
import theme.AppShapes
import app.ui.typography.TypeScale
import theme.bannerShape
import theme.buttonShape
import theme.cardShape
import theme.itemShape
import app.ui.typography.textStyle
import vectors.UploadIcon

/**
 * Data class to pass all necessary document information to the DocumentStatusContent composable.
 *
 * @property status The current DocumentStatus enum.
 */
data class CompanyDocumentInfo(
    val status: DocumentStatus,
    val documentType: String,
    val documentNumber: String?,
    val uploadedFileName: String,
    val fileSize: String?,
    val rejectionReasonTitle: String?,
    val rejectionReasonDescription: String?,
    val documentIssueMessage: String?,
    val canEdit: Boolean, // True for Recruiter
    val onEditClick: () -> Unit,
    val onUploadClick: () -> Unit,
    val onPreviewClick: () -> Unit,
    val onUploadedItemMoreOptionsClick: () -> Unit,
    val onUpdateCompanyName: () -> Unit
)

/**
 * Collects the user record and the file size as state, so the card recomposes whenever either
 * stored value changes. Nothing at all is drawn when the company's status string does not map to a
 * DocumentStatus, because of the early return on docStatus. onEditClick, onUploadClick and
 * onUpdateCompanyName go into CompanyDocumentInfo unchanged. onClickChange is reached only through
 * the options sheet, and onClickPreview through both the sheet and the card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentCard(
    onEditClick: () -> Unit,
    onClickPreview: () -> Unit,
    onClickChange: () -> Unit,
    onUploadClick: () -> Unit,
    onUpdateCompanyName: () -> Unit,
) {
    /**
     * With initialValue 0L, the first composition sees a size of zero, so the size label stays
     * empty until the store emits a positive value.
     */
    val companyDocSize =
        RecruiterDataStore.dataStoreManager.observe(0L, "DOC_FILE_SIZE")
            .collectAsStateWithLifecycle(initialValue = 0L)

    val dataStoreManager = RecruiterDataStore.dataStoreManager

    /**
     * The user is held as a JSON string. Each emission is decoded with the nullable User
     * serializer, so a stored JSON null gives a null user, and every value derived below falls
     * back to its default. Until the first emission, the initial null has the same effect.
     */
    val user = dataStoreManager.observe(
        Json.encodeToString(User.serializer().nullable, null),
        "recruiter_details_v1"
    )
        .map { Json.decodeFromString(User.serializer().nullable, it) }
        .collectAsStateWithLifecycle(initialValue = null)
    /**
     * Reads the state once, so every derivation in this composition uses the same user snapshot.
     */
    val user1 = user.value
    /**
     * currentCompany is null when there is no user or the user has no company, which sends the
     * document fields below to their "None" defaults.
     */
    val currentCompany = user1
        ?.company
    /**
     * True only when isCompanyNameChanged is exactly true; a null user or a null flag counts as
     * false. This flag decides all three banner texts below.
     */
    val uploadedFile = user1?.isCompanyNameChanged == true
    val companyNameChange = user1?.companyNameChangedObject
    // controls the document options sheet
    var showVerification by remember { mutableStateOf(false) }

    /**
     * Worked cases: flag true gives null; flag false with a companyNameChangedObject gives its
     * message as a string; flag false without the object gives null. The result becomes the reason
     * banner in the in_progress and rejected branches.
     */
    val typedReason =
        if (uploadedFile) null
        else if (companyNameChange != null) companyNameChange.message.toString()
        else null

    /**
     * With the flag set, this becomes the invalid branch's banner title; otherwise that banner
     * falls back to "Action Required".
     */
    val invalidDocumentReason =
        if (uploadedFile) "Your previously uploaded document is invalid"
        else null

    /**
     * With the flag set, this becomes the invalid banner's second line; when it is null,
     * WarningBanner draws no details text.
     */
    val documentIssueMessage =
        if (uploadedFile) "As your company name has changed, please re-verification is required."
        else null

    val docType = currentCompany?.documentType ?: "None"
    val documentId = currentCompany?.documentId
    /**
     * Masking example: "AB1234567" (9 characters) becomes "xxxx34567". A value of five or fewer
     * characters keeps all of them, because coerceAtLeast(0) stops a negative repeat count, so a
     * missing number stays "None".
     */
    val docNumberRaw = currentCompany?.documentNumber ?: "None"

    // Only the last five characters stay readable
    val maskedDocNumber = docNumberRaw.takeLast(5).let { last5 ->
        "x".repeat((docNumberRaw.length - 5).coerceAtLeast(0)) + last5
    }


    // Convert bytes to KB safely
    val docFileSize = companyDocSize.value
    /**
     * Integer division truncates. 1536 bytes gives 1 and 900 bytes gives 0, shown as "0 KB". Zero
     * or a negative size gives null, which becomes an empty label.
     */
    val sizeKb = if (docFileSize > 0) docFileSize / 1024 else null

    // Map Company object fields to CompanyDocumentInfo

    val docStatus =
        DocumentStatus.fromString(currentCompany?.documentStatus) ?: return

    /**
     * canEdit is true only for the exact role string "RECRUITER". A null user or any other role
     * hides the edit button and every recruiter-only upload and update section.
     */
    val role = user1?.role
    /**
     * An empty string rather than null, so DocumentItemRow's isNotBlank check hides the
     * description line when no size is known.
     */
    val sizeKbStr = if (sizeKb != null) "$sizeKb KB" else ""

    /**
     * fileSize is never null here. The more-options callback is kept local rather than forwarded,
     * so pressing it only sets showVerification and opens the sheet block below.
     */
    val companyInfo = CompanyDocumentInfo(
        status = docStatus,
        documentType = docType,
        documentNumber = maskedDocNumber,
        uploadedFileName = currentCompany?.documentFileName ?: "None",
        fileSize = sizeKbStr,
        rejectionReasonTitle = typedReason,
        rejectionReasonDescription = invalidDocumentReason,
        documentIssueMessage = documentIssueMessage,
        canEdit = role in arrayOf("RECRUITER"),
        onEditClick = onEditClick,
        onUploadClick = onUploadClick,
        onPreviewClick = onClickPreview,
        onUploadedItemMoreOptionsClick = { showVerification = true },
        onUpdateCompanyName = onUpdateCompanyName

    )


    /**
     * The card is emitted before the sheet block, so the sheet composes after it in the same pass.
     */
    DocumentStatusContent(companyInfo)

    // Document options sheet
    if (showVerification) {
        // The role check here also admits "ADMIN", which is wider than canEdit. The flag is passed
        // to d_2.d as its second argument.
        val role = user1?.role
        val isAdminOrRecruiterAllowed = role in arrayOf("ADMIN", "RECRUITER")
        // skipPartiallyExpanded = true gives the state no half-expanded stop. Because it is
        // remembered inside the if, the state is discarded whenever the flag turns false, so each
        // opening starts fresh.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The three lambdas each clear showVerification first, so the block leaves composition
        // after any of them. The second then forwards to preview and the third to change.
        d_2.d(
            sheetState,
            isAdminOrRecruiterAllowed,
            { showVerification = false },
            {
                // Without this reset, the flag would stay true after choosing preview, and the
                // block would stay composed.
                showVerification = false
                onClickPreview()
            },
            {
                // Same reset before handing control to the caller's change action.
                showVerification = false
                onClickChange()
            }
        )
    }
}

// --- Main Composable for Company Document Status ---

@Composable
fun DocumentStatusContent(
    info: CompanyDocumentInfo,
) {
    // Clipping comes before background and border, so both follow cardShape. The 12dp padding is
    // applied last and insets all the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.cardShape)
            .background(colorOf(ColorToken.WHITE))
            .border(1.dp, colorOf(ColorToken.BORDER), AppShapes.cardShape)
            .padding(12.dp)
    ) {
        // The header row is always drawn. The edit button inside it appears only when canEdit is
        // true.
        EditDocumentButton(info.canEdit, onEdit = info.onEditClick)

        // The 16dp spacing separates each row, banner and section that the status branches below
        // emit.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

            val status = info.status
            val typeOfDocument = info.documentType
            val documentNumber = info.documentNumber

            // The invalid status skips these rows because the invalid branch further down draws
            // its own rows with "None" values. Every other status shows the stored type and the
            // masked number.
            when (status) {
                DocumentStatus.invalid -> Unit
                else -> {// Document Type and Number
                    VerificationStatusRow(
                        label = "Document Type",
                        value = typeOfDocument
                    )

                    VerificationStatusRow(
                        label = "Document Number",
                        value = documentNumber ?: "None" // Default to None if missing
                    )
                }
            }


            // statusText is null for no_document, invalid and any other value that falls to else,
            // so the status row appears only for the four named statuses.
            val statusText = when (status) {
                DocumentStatus.under_review -> "Document Under Review"
                DocumentStatus.in_progress -> "In Progress"
                DocumentStatus.rejected -> "Document Rejected"
                DocumentStatus.verified -> "Verified"
                else -> null
            }

            // Maps the status to a text color: destructive for rejected, success for verified, and
            // the plain foreground for everything else.
            val statusColor = when (status) {
                DocumentStatus.under_review, DocumentStatus.in_progress -> ColorToken.FOREGROUND
                DocumentStatus.rejected -> ColorToken.DESTRUCTIVE
                DocumentStatus.verified -> ColorToken.SUCCESS_FOREGROUND
                else -> ColorToken.FOREGROUND
            }

            // Passing status lets VerificationStatusRow add the check icon when the status is
            // verified. The type and number rows above pass no status, so they never get the icon.
            if (statusText != null && status !in listOf(DocumentStatus.no_document, DocumentStatus.invalid)) {
                VerificationStatusRow(
                    label = "Verification status",
                    value = statusText,
                    color = statusColor,
                    status = status
                )
            }

            val fileSize = info.fileSize
            val rejectionReason = info.rejectionReasonTitle

            // Chooses the body of the card. under_review and verified always show the uploaded
            // item, whatever the role. The other branches show their main action only when canEdit
            // is true.
            when (status) {
                DocumentStatus.under_review, DocumentStatus.verified -> {
                    // Uploaded document with its options
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The documentType argument is accepted here, but DocumentCaption draws
                        // only docCaption.
                        DocumentCaption(
                            docCaption = "Upload",
                            documentType = typeOfDocument
                        )
                        // When the size is unknown, description is "", so the row shows the title
                        // alone. Its non-null more-options callback shows the kebab button, which
                        // opens the sheet in DocumentCard.
                        DocumentItemRow(
                            title = typeOfDocument,
                            description = fileSize ?: "",
                            onActionClick = { info.onPreviewClick() },
                            onMoreOptionsClick = info.onUploadedItemMoreOptionsClick
                        )
                    }
                }

                // in_progress shows an optional reason banner. For editors it also shows a Confirm
                // banner wired to onUpdateCompanyName and the uploaded item row.
                DocumentStatus.in_progress -> {

                    // The banner is shown only for a non-empty title. In practice the title is the
                    // companyNameChangedObject message, present only when isCompanyNameChanged is
                    // not true.
                    if (!rejectionReason.isNullOrEmpty()) {
                        WarningBanner(
                            title = rejectionReason ?: "Document was rejected",
                            details = null,
                            icon = QuestionIcon(),
                            messageColor = colorOf(ColorToken.WARNING),
                            onConfirm = null
                        )
                    }

                    // Company name update and the uploaded document (Recruiter only)
                    if (info.canEdit) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Passing onConfirm makes WarningBanner add its Confirm control, which
                            // runs the caller's company-name update.
                            WarningBanner(
                                title = "Please update your company name to complete verification.",
                                details = null,
                                icon = QuestionIcon(),
                                messageColor = colorOf(ColorToken.WARNING),
                                onConfirm = info.onUpdateCompanyName
                            )
                            // Same uploaded item row as in the under_review branch, so its options
                            // button opens the same sheet.
                            DocumentItemRow(
                                title = typeOfDocument,
                                description = fileSize.toString(),
                                onActionClick = { info.onPreviewClick() },
                                onMoreOptionsClick = if (status != DocumentStatus.verified) info.onUploadedItemMoreOptionsClick else null
                            )
                        }
                    }
                }

                // rejected shows the reason banner and, for editors, a re-upload prompt. There is
                // no uploaded item row here, so the options sheet cannot be opened from this
                // state.
                DocumentStatus.rejected -> {

                    if (!rejectionReason.isNullOrEmpty()) {
                        WarningBanner(
                            title = rejectionReason ?: "Document was rejected",
                            details = null,
                            icon = QuestionIcon(),
                            messageColor = colorOf(ColorToken.WARNING),
                            onConfirm = null
                        )
                    }

                    // Re-upload section (Recruiter only)
                    if (info.canEdit) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The caption text differs from the no_document branch; the prompt
                            // below is identical.
                            DocumentCaption(
                                docCaption = "Re-upload Document",
                                documentType = "Document"
                            )
                            UploadPrompt(
                                dashed = true,
                                onUploadClick = info.onUploadClick,
                                subtitle = "File size should not exceed 5 mb",
                                title = "Upload"
                            )
                        }
                    }
                }

                // For no_document, a non-editor sees only the type and number rows from the first
                // branch, with no status row and no body.
                DocumentStatus.no_document -> {
                    // Upload prompt (Recruiter only)
                    if (info.canEdit) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            DocumentCaption(
                                docCaption = "Upload",
                                documentType = "Document"
                            )
                            UploadPrompt(
                                dashed = true,
                                onUploadClick = info.onUploadClick,
                                subtitle = "File size should not exceed 5 mb",
                                title = "Upload"
                            )
                        }
                    }
                }

                // For invalid, these rows always show "None", whatever is stored. The banner takes
                // its title and details from the texts DocumentCard sets when isCompanyNameChanged
                // is true.
                DocumentStatus.invalid -> {
                    VerificationStatusRow(
                        label = "Document Type",
                        value = "None"
                    )
                    VerificationStatusRow(
                        label = "Document Number",
                        value = "None"
                    )
                    // With both texts null, the banner shows only "Action Required" and no second
                    // line.
                    WarningBanner(
                        title = info.rejectionReasonDescription ?: "Action Required",
                        details = info.documentIssueMessage,
                        icon = QuestionIcon(),
                        messageColor = colorOf(ColorToken.WARNING),
                        onConfirm = null
                    )
                    // Re-upload section (Recruiter only)
                    if (info.canEdit) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            DocumentCaption(
                                docCaption = "Re-upload Document",
                                documentType = "Document"
                            )
                            UploadPrompt(
                                dashed = true,
                                onUploadClick = info.onUploadClick,
                                subtitle = "File size should not exceed 5 mb",
                                title = "Upload"
                            )
                        }
                    }
                }
            }
        }
    }
}

// --- Supporting Small Composables ---

@Composable
fun DocumentCaption(docCaption: String, documentType: String) {
    // Draws the caption in muted CAPTION_1 style.
    Text(
        text = docCaption,
        color = colorOf(ColorToken.MUTED_FOREGROUND),
        style = textStyle(TypeScale.CAPTION_1)
    )
}

/**
 * Header row with the title on the left and either the edit button or a blank space on the right.
 */
@Composable
fun EditDocumentButton(buttonEnable: Boolean, onEdit: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "Company Document",
            color = colorOf(ColorToken.FOREGROUND),
            style = textStyle(TypeScale.EMPHASIS_3)
        )

        if (buttonEnable) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(AppShapes.buttonShape)
                    .border(1.dp, colorOf(ColorToken.BORDER), AppShapes.buttonShape)
                    .clickable(onClick = onEdit),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = EditIcon(),
                    contentDescription = "Edit",
                    modifier = Modifier.size(14.dp),
                    tint = colorOf(ColorToken.PRIMARY)
                )
            }
        } else {
            // This 36dp spacer matches the button's size, so the header keeps the same height
            // whether or not the button is shown.
            Spacer(modifier = Modifier.size(36.dp))
        }
    }
}

/**
 * A label over a value. The value takes the color token passed in, defaulting to FOREGROUND.
 */
@Composable
fun VerificationStatusRow(
    label: String,
    value: String,
    color: ColorToken = ColorToken.FOREGROUND,
    status: DocumentStatus? = null
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = label,
            color = colorOf(ColorToken.MUTED_FOREGROUND),
            style = textStyle(TypeScale.CAPTION_2)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon is drawn only for the verified status; any other status or null shows
            // the text alone.
            if (status == DocumentStatus.verified) {
                Icon(
                    imageVector = CircleCheckBig,
                    contentDescription = "Verified",
                    modifier = Modifier.size(14.dp),
                    tint = colorOf(ColorToken.SUCCESS_FOREGROUND)
                )
            }
            Text(
                text = value,
                color = colorOf(color),
                style = textStyle(TypeScale.SUBTITLE_4)
            )
        }
    }
}

/**
 * An upload target that runs onUploadClick when tapped anywhere in it. dashed chooses between the
 * dashedBorder helper (called with two extra 2dp values) and a solid 1dp border, and both variants
 * are clipped to itemShape.
 */
@Composable
fun UploadPrompt(
    dashed: Boolean = false,
    onUploadClick: () -> Unit,
    subtitle: String,
    title: String,
) {
    val borderModifier = if (dashed) {
        Modifier
            .fillMaxWidth()
            .clip(AppShapes.itemShape)
            .dashedBorder(1.dp, colorOf(ColorToken.BORDER), AppShapes.itemShape, 2.dp, 2.dp)
    } else {
        Modifier
            .fillMaxWidth()
            .clip(AppShapes.itemShape)
            .border(BorderStroke(1.dp, colorOf(ColorToken.BORDER)), AppShapes.itemShape)
    }

    // clickable is applied before padding, so the 8dp padding is part of the touch area.
    Box(
        modifier = borderModifier
            .clickable(onClick = onUploadClick)
            .padding(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .background(colorOf(ColorToken.MUTED), AppShapes.itemShape)
                    .size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // The title doubles as the icon's content description.
                Icon(
                    imageVector = UploadIcon(),
                    contentDescription = title,
                    modifier = Modifier.size(16.dp),
                    tint = colorOf(ColorToken.PRIMARY)
                )
            }

            Column {
                Text(
                    text = title,
                    color = colorOf(ColorToken.FOREGROUND),
                    style = textStyle(TypeScale.SUBTITLE_4)
                )
                Text(
                    text = subtitle,
                    color = colorOf(ColorToken.MUTED_FOREGROUND),
                    style = textStyle(TypeScale.CAPTION_2)
                )
            }
        }
    }
}

/**
 * Runs onActionClick when the row is tapped anywhere outside the options button. The more-options
 * IconButton is added only when onMoreOptionsClick is non-null. actionIcon defaults to the cached
 * FileText vector.
 */
@Composable
fun DocumentItemRow(
    title: String,
    description: String,
    onActionClick: () -> Unit,
    actionIcon: ImageVector = FileText,
    onMoreOptionsClick: (() -> Unit)?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.itemShape)
            .border(1.dp, colorOf(ColorToken.BORDER), AppShapes.itemShape)
            .clickable(onClick = onActionClick)
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon and text the remaining width, so the options button keeps
            // its 24dp at the right edge and a long title is cut to one line with an ellipsis.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .background(colorOf(ColorToken.MUTED2), AppShapes.itemShape)
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = actionIcon,
                        contentDescription = title,
                        modifier = Modifier.size(16.dp),
                        tint = colorOf(ColorToken.PRIMARY)
                    )
                }

                Column {
                    Text(
                        text = title,
                        color = colorOf(ColorToken.FOREGROUND),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle(TypeScale.SUBTITLE_4)
                    )
                    // A blank description, such as the empty size label, drops this line entirely.
                    if (description.isNotBlank()) {
                        Text(
                            text = description,
                            color = colorOf(ColorToken.MUTED_FOREGROUND),
                            style = textStyle(TypeScale.CAPTION_1)
                        )
                    }
                }
            }

            onMoreOptionsClick?.let {
                // This button handles its own clicks, so pressing it runs only the options
                // callback and not the row's onActionClick.
                IconButton(
                    onClick = it,
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
    }

}

/**
 * The background comes from messageColor, while the icon tint is fixed to WARNING_FOREGROUND. A
 * trailing Confirm control is added only when onConfirm is non-null.
 */
@Composable
fun WarningBanner(
    title: String,
    details: String?,
    icon: ImageVector,
    messageColor: Color,
    onConfirm: (() -> Unit)? = null
) {
    val iconTint = ColorToken.WARNING_FOREGROUND

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.bannerShape)
            .background(messageColor)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the text column wrap within the remaining width and leaves room for the
        // trailing control.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorOf(iconTint)
            )

            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = title,
                    color = colorOf(ColorToken.FOREGROUND),
                    style = textStyle(TypeScale.CAPTION_1)
                )

                // Description (if available)
                if (details != null) {
                    Text(
                        text = details,
                        color = colorOf(ColorToken.MUTED_FOREGROUND),
                        style = textStyle(TypeScale.CAPTION_2)
                    )
                }
            }
        }

        // The control is a d_2.c call labelled "Confirm" with the OUTLINE variant; its click
        // invokes onConfirm.
        if (onConfirm != null) {
            d_2.c(
                text = "Confirm",
                varient = ButtonVariant.OUTLINE,
                onClick = { onConfirm() }
            )
        }
    }
}

// --- Vector icons, built once and cached ---

private var circleCheckBigVector: ImageVector? = null

/**
 * Built on first read and stored in circleCheckBigVector, and the stored instance is returned on
 * later reads. The icon is two stroked paths in a 24 by 24 viewport.
 */
private val CircleCheckBig: ImageVector
    get() {
        // Returns the stored vector as soon as one exists, so the builder below runs only while
        // the cache is still null.
        circleCheckBigVector?.let { return it }
        val builder = ImageVector.Builder(
            name = "CircleCheckBig",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // Both paths use an alpha-zero fill, so only the 2-unit round-capped stroke draws. Icon's
        // tint recolors that stroke.
        builder.addPath(
            pathData = listOf(
                PathNode.MoveTo(21.801f, 10f),
                PathNode.ArcTo(10f, 10f, 0f, true, true, 17f, 3.335f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        builder.addPath(
            pathData = listOf(
                PathNode.RelativeMoveTo(9f, 11f),
                PathNode.RelativeLineTo(3f, 3f),
                PathNode.LineTo(22f, 4f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        // The built vector is stored before it is returned, so the next read takes the early
        // return.
        return builder.build().also { circleCheckBigVector = it }
    }

/**
 * Holds the built FileText vector; it stays null until FileText is first read.
 */
private var fileTextVector: ImageVector? = null

/**
 * Uses the same cache pattern as CircleCheckBig, with five stroked paths.
 */
private val FileText: ImageVector
    get() {
        fileTextVector?.let { return it }
        val builder = ImageVector.Builder(
            name = "FileText",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // The outline is assembled with PathBuilder and its nodes passed to addPath. The other
        // paths are given as PathNode lists directly, and both forms yield the same kind of node
        // list.
        val outline = PathBuilder().apply {
            moveTo(15f, 2f)
            horizontalLineTo(6f)
            arcToRelative(2f, 2f, 0f, false, false, -2f, 2f)
            verticalLineToRelative(16f)
            arcToRelative(2f, 2f, 0f, false, false, 2f, 2f)
            horizontalLineToRelative(12f)
            arcToRelative(2f, 2f, 0f, false, false, 2f, -2f)
            verticalLineTo(7f)
            // close() joins the last point back to the starting moveTo.
            close()
        }
        builder.addPath(
            pathData = outline.nodes,
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        // A second path drawn over the outline with the same stroke settings.
        builder.addPath(
            pathData = listOf(
                PathNode.MoveTo(14f, 2f),
                PathNode.RelativeVerticalTo(4f),
                PathNode.RelativeArcTo(2f, 2f, 0f, false, false, 2f, 2f),
                PathNode.RelativeHorizontalTo(4f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        // The last three paths are single horizontal strokes that all end at x 8.
        builder.addPath(
            pathData = listOf(
                PathNode.MoveTo(10f, 9f),
                PathNode.HorizontalTo(8f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        builder.addPath(
            pathData = listOf(
                PathNode.MoveTo(16f, 13f),
                PathNode.HorizontalTo(8f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        builder.addPath(
            pathData = listOf(
                PathNode.MoveTo(16f, 17f),
                PathNode.HorizontalTo(8f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        )
        // As with the other icon, the vector is stored before it is returned, so later reads reuse
        // this instance.
        return builder.build().also { fileTextVector = it }
    }
