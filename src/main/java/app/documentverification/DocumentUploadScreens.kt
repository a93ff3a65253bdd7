/*
 * Compose screens for a document verification flow: a card that lists file names from an API
 * result, a bottom sheet that prints view model state, a form for the document number, and a
 * screen that opens the system document picker. Each composable keeps its own remembered state and
 * reports results only through its callbacks (picked name, typed number, chosen Uri, clear, next).
 * The sheet alone reads shared state, from a Hilt-provided DocumentViewModel whose uiState and
 * files streams it collects. On the upload screen the order is fixed: a file must be picked, then
 * the one-shot effect marks it uploaded, and only then does the enabled flag for the next step
 * turn true.
 */
package app.documentverification

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import Bb.ApiResult
import Bb.ApiResult.Success
import app.ui.button.ButtonType
import theme.BorderColor
import theme.ColorToken
import theme.ScreenBackground
import theme.colorOf
import app.ui.icons.UploadIcon
import theme.AppShapes
import app.ui.typography.TypeScale as TypographyTokens
import app.ui.typography.textStyle
import app.ui.widgets.showTextField
import com.bumptech.glide.c

/**
 * Filter for the OpenDocument picker, so the user can only choose PDF, JPEG or PNG files; it is an
 * array because OpenDocument's launch takes Array<String>.
 */
val allowedMimeTypes = arrayOf("application/pdf", "image/jpeg", "image/png")

/**
 * Draws the caller's content, then one clickable line per string in the result, and reports the
 * tapped name through onBack; any result other than Success shows the content alone.
 */
@Composable
fun DocumentScaffold(
    onBack: (String) -> Unit,
    content: @Composable () -> Unit,
    result: ApiResult<*>,
) {
    var filePath by remember { mutableStateOf("") }
    var uploadState: Boolean? by remember { mutableStateOf(null) }
    // Example: a Success holding listOf("id.pdf", "card.png") gives two rows, while a Success
    // whose data is null gives none through the elvis fallback.
    val files = if (result is Success<*>) {
        result.data as List<String>? ?: emptyList()
    } else {
        emptyList()
    }

    Surface(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = colorOf(ColorToken.BACKGROUND)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            content()
            // Rows follow list order under the content, and duplicate names produce duplicate
            // rows.
            files.forEach { file ->
                Text(
                    text = file,
                    modifier = Modifier.clickable {
                        // Local state is set before onBack runs, so it already holds the tapped
                        // name when the callback is invoked.
                        filePath = file
                        uploadState = true
                        onBack(file)
                    }
                )
            }
        }
    }
}


/**
 * Shows the view model's files and uiState as plain text in a modal sheet; the caller owns
 * sheetState and decides what dismissal does through onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowDismissibleSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {

    val context = LocalContext.current
    // hiltViewModel scopes the instance to the current navigation entry or owner, so other screens
    // in that scope share the same DocumentViewModel.
    val viewModel: DocumentViewModel = hiltViewModel()

    // collectAsState recomposes the sheet each time either stream emits, so both texts always show
    // the latest values.
    val uiState by viewModel.uiState.collectAsState()
    val files by viewModel.files.collectAsState()

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorOf(ColorToken.WHITE),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Text(text = files.toString())

        Text(text = uiState.toString())
    }


}

/**
 * Collects a document number for the certificate in uiState and hands it to onNext; the label and
 * hint are built from certificate?.label.
 */
@Composable
fun DocumentNumberForm(uiState: DocumentVerificationUiState, onNext: (String) -> Unit) {
    var number by remember { mutableStateOf("") }
    var isNumberFieldError by remember { mutableStateOf(false) }
    // Starts false, so the enabled flag below is false until the user types a non-blank value
    // while a certificate is present.
    var hasPendingUpload by remember { mutableStateOf(false) }
    val certificate = uiState.certificate
    // The error text appears only after an edit leaves the field blank; on first display
    // isNumberFieldError is false, so an empty field shows no error.
    val errorMessage = if (isNumberFieldError) "Please provide valid id" else null

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(ScreenBackground)
                .fillMaxSize()
                .padding(top = 36.dp)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            Text(
                text = "Document Number",
                modifier = Modifier.padding(bottom = 4.dp),
                style = textStyle(TypographyTokens.EMPHASIS_2)
            )
            Text(
                text = "This document number is crucial and should be correct",
                modifier = Modifier.padding(bottom = 24.dp),
                color = colorOf(ColorToken.MUTED_FOREGROUND),
                style = textStyle(TypographyTokens.CAPTION_2)
            )
            // Example: typing "  " sets the error and clears hasPendingUpload; typing "A12" with a
            // certificate present clears the error and sets hasPendingUpload, which enables the
            // call below.
            showTextField(
                label = "${certificate?.label}",
                value = number,
                hint = "Enter ${certificate?.label} number",
                onValueChange = {
                    number = it
                    hasPendingUpload = certificate != null && it.isNotBlank()
                    isNumberFieldError = it.isBlank()
                },
                imeAction = ImeAction.Next,
                error = errorMessage,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // enabled needs both no error and a pending value, and onClick passes the current number
        // as typed, without trimming.
        c(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .padding(10.dp),
            height = 44.dp,
            text = "Next",
            type = ButtonType.PRIMARY,
            textStyle = textStyle(TypographyTokens.SUBTITLE_3),
            enabled = !isNumberFieldError && hasPendingUpload,
            onClick = { onNext(number) },
            fullWidth = true,
        )
    }

}

/**
 * Lets the user pick one document, passes context and Uri to onFileSelection, shows a progress
 * panel, then switches to an uploaded state that clearSelectedFile can undo; onNexClicked is
 * reachable only while that state holds.
 */
@Composable
fun DocumentUploadContent(
    uiState: DocumentVerificationUiState,
    onFileSelection: (Context, Uri) -> Unit,
    clearSelectedFile: () -> Unit,
    onNexClicked: () -> Unit
) {
    var isUploading by remember { mutableStateOf(false) }
    var hasUploaded by remember { mutableStateOf(false) }
    var buttonState by remember { mutableStateOf("Upload") }
    val context = LocalContext.current
    // The picker returns null when the user cancels, and in that case no state changes.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            onFileSelection(context, uri)
            // Set after onFileSelection returns, so the caller's handling starts before the
            // progress panel is composed.
            isUploading = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .border(1.dp, BorderColor, AppShapes.iconBoxShape())
                    .background(colorOf(ColorToken.MUTED), AppShapes.iconBoxShape()),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = UploadIcon,
                    contentDescription = "Upload document",
                    modifier = Modifier.size(16.dp),
                    tint = colorOf(ColorToken.PRIMARY)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            Text(text = "Upload your document", style = textStyle(TypographyTokens.SUBTITLE_4))
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "File size should not exceed 5 MB",
                color = colorOf(ColorToken.MUTED_FOREGROUND),
                style = textStyle(TypographyTokens.CAPTION_2)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Each tap opens the picker again with the same MIME filter; a new pick repeats the
            // whole progress sequence.
            c(
                modifier = Modifier.width(194.dp),
                height = 44.dp,
                text = buttonState,
                type = ButtonType.PRIMARY,
                onClick = { launcher.launch(allowedMimeTypes) },
                icon = UploadIcon,
            )
        }

        // progress is remembered only while this branch is composed, so once isUploading turns
        // false it is dropped and the next pick starts again from 0.
        if (isUploading) {
            var progress by remember { mutableFloatStateOf(0f) }
            // Only the percent text uses this animated value: it moves from 0 toward progress, and
            // at 0.5 the text reads (0.5 * 100).toInt() = 50, "50% uploaded".
            val animatedProgress by animateFloatAsState(targetValue = progress, label = "progress")

            Column(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .border(1.dp, BorderColor, AppShapes.iconBoxShape())
                        .background(colorOf(ColorToken.MUTED), AppShapes.iconBoxShape()),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = UploadIcon,
                        contentDescription = "Upload document",
                        modifier = Modifier.size(16.dp),
                        tint = colorOf(ColorToken.PRIMARY)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "${(animatedProgress * 100).toInt()}% uploaded",
                    style = textStyle(TypographyTokens.CAPTION_1)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The bar reads progress directly, so it jumps to the target at once while the
                // text above animates toward it.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .width(194.dp),
                    color = colorOf(ColorToken.PRIMARY),
                    trackColor = colorOf(ColorToken.MUTED),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }

            // The Unit key makes this run once each time the branch enters composition. It sets
            // hasUploaded before clearing isUploading, so the uploaded row and enabled flag are
            // already true when the panel leaves.
            LaunchedEffect(Unit) {
                progress = 1f
                hasUploaded = true
                isUploading = false
            }
        }

        // Always composed and pinned to the bottom; only the label row inside depends on
        // hasUploaded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // Fades the selected-document row in after the effect sets hasUploaded, and out again
            // when the close icon clears it.
            AnimatedVisibility(
                visible = hasUploaded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "${uiState.certificate?.label}")
                    // clearSelectedFile runs before hasUploaded is reset, so the caller clears its
                    // selection while this screen still shows the uploaded state.
                    IconButton(onClick = {
                        clearSelectedFile()
                        hasUploaded = false
                    }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            // enabled follows hasUploaded, so onNexClicked can only fire between a finished pick
            // and a clear.
            c(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(10.dp),
                height = 44.dp,
                text = "Next",
                type = ButtonType.PRIMARY,
                textStyle = textStyle(TypographyTokens.SUBTITLE_3),
                enabled = hasUploaded,
                onClick = onNexClicked,
                fullWidth = true,
            )
        }
    }


}
