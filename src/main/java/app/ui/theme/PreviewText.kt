package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lanletra.recruiter.R

/** The medium app font, as the document preview's info line names it. */
val PoppinsMedium: FontFamily = FontFamily(Font(R.font.jo_hai_medium_1, FontWeight.Medium))

/** Dark yellow of the document preview's info line. */
val ColorDeepCorn = Color(0xFFB88A00)
