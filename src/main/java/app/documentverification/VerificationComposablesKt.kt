/*
 * Renders the document-verification flow in Jetpack Compose: a screen holding a two-page pager
 * whose first page lists selectable certificates, plus full-screen overlays driven by view-model
 * events. VerificationScreen collects uiState and uiEvent from DocumentVerificationViewModel and
 * passes the state into OptionSelector. It also turns row clicks into SelectDocument events sent
 * back to the view model. OptionSelector draws a spinner, an error message or a list of
 * CertificateItem rows, and its Next action moves the pager forward. Upload events flip two local
 * flags that choose which overlay is drawn, and a Close event pops the navigation back stack.
 */
package app.documentverification

import Bb.VerificationUiEvent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import theme.CertificateBorder
import theme.ColorToken as ColorTokens
import theme.OverlayBackground
import theme.ProgressIndicatorColor
import theme.SelectedCertificateBackground
import theme.colorOf
import cb.ButtonVariant
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bumptech.glide.d_2
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.verification.Certificate
import app.ui.theme.AppTheme
import app.ui.typography.TypeScale as TypographyTokens
import app.ui.typography.textStyleOf
import kotlinx.coroutines.launch

/**
 * Twelve fixed sample certificates with placeholder strings; the first seven pass an explicit
 * null, an empty validation list and a boolean flag, while the last five give only the four
 * leading strings and take Certificate's defaults for the rest.
 */
val certificates = listOf(
    Certificate(
        "type1",
        "label1",
        "title1",
        "image1",
        null,
        validation = listOf(),
        true
    ),
    Certificate(
        "type2",
        "label2",
        "title2",
        "image2",
        null,
        validation = listOf(),
        true
    ),
    Certificate(
        "type3",
        "label3",
        "title3",
        "image3",
        null,
        validation = listOf(),
        false
    ),
    Certificate(
        "type4",
        "label4",
        "title4",
        "image4",
        null,
        validation = listOf(),
        true
    ),
    Certificate(
        "type5",
        "label5",
        "title5",
        "image5",
        null,
        validation = listOf(),
        false
    ),
    Certificate(
        "type6",
        "label6",
        "title6",
        "image6",
        null,
        validation = listOf(),
        false
    ),
    Certificate(
        "type7",
        "label7",
        "title7",
        "image7",
        null,
        validation = listOf(),
        true
    ),
    Certificate(
        "type8",
        "label8",
        "title8",
        "image8"
    ),
    Certificate(
        "type9",
        "label9",
        "title9",
        "image9"
    ),
    Certificate(
        "type10",
        "label10",
        "title10",
        "image10"
    ),
    Certificate(
        "type11",
        "label11",
        "title11",
        "image11"
    ),
    Certificate(
        "type12",
        "label12",
        "title12",
        "image12"
    ),
)

/**
 * One selectable row: the whole column is clickable and reports the click through onOptionSelected
 * without changing anything itself, so the caller must feed the new selection back through
 * isSelected before the background and icon change.
 */
@Composable
fun CertificateItem(
    certificateOptions: Certificate, isSelected: Boolean, onOptionSelected: () -> Unit
) {
    // Captured so the edit-mode check below can choose a bundled drawable instead of a network
    // load.
    val view = LocalView.current
    Column(
        modifier = Modifier
            .background(if (isSelected) SelectedCertificateBackground else Color.White)
            .fillMaxWidth()
            .clickable(onClick = onOptionSelected)
    ) {
        // The border comes before the padding in the modifier chain, so the 1 dp outline sits at
        // the row's outer edge and the 10 dp padding lies inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, CertificateBorder, AppTheme.cardShape)
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon swaps between the selected and unselected drawables, following the
            // same isSelected flag as the background.
            Image(
                painter = painterResource(
                    if (isSelected) R.drawable.icon_selected else R.drawable.icon_unselected
                ), contentDescription = "${certificateOptions.label} icon"
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Remote images cannot be loaded in the layout preview
                if (view.isInEditMode) {
                    Image(
                        painter = painterResource(R.drawable.preview_image),
                        contentDescription = "${certificateOptions.label} icon",
                        modifier = Modifier.size(40.dp)
                    )
                } else {
                    // imagev2 wins only when it has non-whitespace text; for example imagev2 = "
                    // " or null falls back to image.
                    val imageUrl = if (!certificateOptions.imagev2.isNullOrBlank()) certificateOptions.imagev2 else certificateOptions.image
                    // The bundled preview drawable is shown while loading and after a failed load,
                    // so the slot is not left empty; the height is fixed at 40 dp while the width
                    // wraps the drawn content.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .placeholder(R.drawable.preview_image)
                            .error(R.drawable.preview_image)
                            .build(),
                        contentDescription = "${certificateOptions.label} icon",
                        modifier = Modifier
                            .height(40.dp)
                            .wrapContentWidth()
                    )
                }
                Text(
                    text = certificateOptions.label.toString(),
                    style = textStyleOf(TypographyTokens.CAPTION_2)
                )
            }
        }
    }
}

/**
 * Hosts the verification flow; verifyCompanyName is called once per Uploaded event after the
 * document overlay is turned on, and navController is used only to pop back on Close.
 */
@Composable
fun VerificationScreen(
    viewModel: DocumentVerificationViewModel = hiltViewModel(),
    verifyCompanyName: () -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Both overlay flags are local UI state that only the event handler at the end of this
    // function changes.
    var showDocument by remember { mutableStateOf(false) }
    var showProgress by remember { mutableStateOf(false) }

    val uiState by viewModel.uiState.collectAsState()
    // The event starts as null until the first emission, and null falls into the handler's else
    // branch, doing nothing.
    val event by viewModel.uiEvent.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    // User swiping is disabled on the pager below, so pages change only through the Next callback
    // and the back handler.
    val pagerState = rememberPagerState(pageCount = { 2 })

    // Back steps to the previous page instead of leaving the screen
    BackHandler(enabled = pagerState.currentPage > 0) {
        // Launched in the remembered scope because animateScrollToPage suspends; on page 1 back
        // animates to page 0, while on page 0 the handler is disabled and back is handled
        // normally.
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }

    Box {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false
        ) { page ->
            if (page == 0) {
                // Selecting a row only sends SelectDocument to the view model; the highlight
                // changes once the resulting uiState comes back.
                OptionSelector(
                    state = uiState,
                    onSelect = { certificate ->
                        viewModel.onEvent(VerificationEvent.SelectDocument(certificate))
                    },
                    onNext = {
                        scope.launch { pagerState.animateScrollToPage(1) }
                    }
                )
            }
        }
        // The overlays are later children of the Box, so they draw over the pager; progress is
        // checked first, so when both flags are true only the progress overlay shows.
        if (showProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OverlayBackground),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    Text(
                        text = "Please wait...",
                        color = colorOf(ColorTokens.PRIMARY_FOREGROUND),
                        style = textStyleOf(TypographyTokens.SUBTITLE_3)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    LinearProgressIndicator(
                        modifier = Modifier
                            .width(194.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = ProgressIndicatorColor,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
        } else if (showDocument) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OverlayBackground),
                contentAlignment = Alignment.Center
            ) {
                val imageSize = 134.dp
                // Converting the 134 dp size to pixels lets Coil decode the drawable at the
                // displayed size; at density 2.0 that is 268 × 268 px.
                val imageSizePx = with(density) { imageSize.roundToPx() }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .size(imageSizePx, imageSizePx)
                        .data(R.drawable.document)
                        .build(),
                    contentDescription = "document",
                    modifier = Modifier.size(imageSize),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    // Keyed on the event, so the effect runs again each time a different event value arrives; an
    // event equal to the previous one does not run it again.
    LaunchedEffect(event) {
        when (val current = event) {
            is VerificationUiEvent.Uploading -> showProgress = true
            is VerificationUiEvent.Uploaded -> {
                // Uploaded hides the progress overlay, shows the document overlay, and only then
                // notifies the caller through verifyCompanyName.
                showProgress = false
                showDocument = true
                verifyCompanyName()
            }
            is VerificationUiEvent.Error -> {
                showProgress = false
                // Error clears the progress overlay but leaves showDocument as it was, and shows
                // the message as a short toast.
                Toast.makeText(context, current.message, Toast.LENGTH_SHORT).show()
            }
            is VerificationUiEvent.Close -> navController.popBackStack()
            else -> Unit
        }
    }
}

/**
 * Stateless picker: everything it draws comes from state, and choices leave only through onSelect
 * and onNext, so it changes only when the caller passes a new state.
 */
@Composable
fun OptionSelector(
    state: DocumentVerificationUiState,
    onSelect: (Certificate) -> Unit,
    onNext: (Certificate) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) gives this column the height left after the spacer and button below, which
        // keeps the button pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = "Select any one",
                color = colorOf(ColorTokens.MUTED_FOREGROUND),
                style = textStyleOf(TypographyTokens.CAPTION_2)
            )
            // Read once into a local so the null check and the shown message use the same value.
            val error = state.error
            // Loading is checked before error, so a state with both set shows only the spinner.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = colorOf(ColorTokens.PRIMARY))
                }
            } else if (error != null) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "Error: $error",
                        color = colorOf(ColorTokens.DESTRUCTIVE),
                        style = textStyleOf(TypographyTokens.BODY_1)
                    )
                }
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Rows are matched to the selection with ==, so Certificate's equals decides
                    // which row is highlighted, and equal documents would all be highlighted.
                    items(state.documents) { document ->
                        CertificateItem(
                            certificateOptions = document,
                            isSelected = document == state.selectedDocument,
                            onOptionSelected = { onSelect(document) }
                        )
                    }
                }
            }
        }
        // The Next click lambda passes the selected document itself to onNext and calls it only
        // when selectedDocument is non-null, so a click without a selection does nothing.
        Spacer(modifier = Modifier.height(10.dp))
        // Next is enabled only once a document is selected and nothing is loading
        d_2.c(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(10.dp),
            44.dp,
            "Next",
            ButtonVariant.PRIMARY,
            textStyleOf(TypographyTokens.SUBTITLE_3),
            state.selectedDocument != null && !state.isLoading,
            { state.selectedDocument?.let { onNext(it) } },
            true
        )
    }
}
