package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import app.ui.common.AppFonts
/**
 * Text styles of the sheets and cards. The typography argument is not read.
 */
object TextStyles {
    private fun style(size: TextUnit, weight: FontWeight) =
        TextStyle(fontSize = size, fontWeight = weight, fontFamily = AppFonts.primary)

    fun headingStyle(typography: Any?, composer: Composer): TextStyle = style(18.sp, FontWeight.Bold)
    fun headerStyle(typography: Any?, composer: Composer): TextStyle = style(18.sp, FontWeight.Bold)
    fun sheetTitle(typography: Any?, composer: Composer): TextStyle = style(18.sp, FontWeight.SemiBold)
    fun titleStyle(typography: Any?, composer: Composer): TextStyle = style(16.sp, FontWeight.SemiBold)
    fun subtitleStyle(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.Medium)
    fun bodyStyle(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.Normal)
    fun buttonStyle(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.SemiBold)
    fun linkStyle(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.SemiBold).copy(color = AppColors.link)
    fun summaryValue(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.SemiBold)
    fun summaryLabel(typography: Any?, composer: Composer): TextStyle = style(14.sp, FontWeight.Normal)
    fun summaryHint(typography: Any?, composer: Composer): TextStyle = style(12.sp, FontWeight.Normal)
    fun labelStyle(typography: Any?, composer: Composer): TextStyle = style(12.sp, FontWeight.Medium)
    fun chipStyle(typography: Any?, composer: Composer): TextStyle = style(12.sp, FontWeight.Medium)
    fun captionStyle(typography: Any?, composer: Composer): TextStyle = style(12.sp, FontWeight.Normal)
    fun smallStyle(typography: Any?, composer: Composer): TextStyle = style(12.sp, FontWeight.Normal)
}
