/*
 * Builds the upload sheet's Compose UI inside AppTheme: a close icon pinned to the top-end corner,
 * drawn over UploadDocumentScreen. Each callback is wrapped in remember keyed on fragment, so the
 * same object survives recomposition and is rebuilt only when a different fragment is passed. The
 * last argument is true only when the user is non-null and has a non-blank documentUrl.
 */
package app.doc.upload

import R9.UploadDocumentScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.theme.AppTheme
import com.lanletra.recruiter.R
@Composable
fun PhotoScreenContent(fragment: UploadDocumentSheet) {
    AppTheme {
        Box {
            // Clicks on the close icon's 20dp padding count too, because clickable comes after
            // padding.
            val onIconClick = remember(fragment) { SheetClickAction(fragment, 0) }
            Image(
                painter = painterResource(R.drawable.ic_sheet_close),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(20.dp)
                    .clickable(onClick = onIconClick),
            )
            val onValue = remember(fragment) { SheetValueAction(fragment, 2) }
            val onCall = remember(fragment) { PhotoActionRef(0, fragment) }
            val onSecondAction = remember(fragment) { SheetClickAction(fragment, 1) }
            val onGallery = remember(fragment) { PhotoActionRef(1, fragment) }
            val onOther = remember(fragment) { Lh.m_2(fragment, 4) }
            val onTakePhoto = remember(fragment) { PhotoActionRef(2, fragment) }
            val onThirdAction = remember(fragment) { SheetClickAction(fragment, 2) }
            // The arguments are positional and several callbacks share a type, so swapping two of
            // them silently swaps what those buttons do.
            UploadDocumentScreen(
                fragment.viewModel,
                onValue,
                onCall,
                onSecondAction,
                onGallery,
                onOther,
                onTakePhoto,
                onThirdAction,
                !fragment.user?.documentUrl.isNullOrBlank(),
            )
        }
    }
}
