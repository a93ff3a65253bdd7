package a3

import com.lanletra.base.utils.isValidMobile

/** The old phone screen's check of the number typed. */
object PhoneValidator {
    @JvmStatic
    fun isValid(phone: String): Boolean = phone.isValidMobile()
}
