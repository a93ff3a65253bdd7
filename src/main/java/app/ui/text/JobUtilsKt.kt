/*
 * Stateless top-level helpers: fixed picker option lists, a pricing table, a job-type classifier,
 * US number grouping, bottom-sheet expansion, SHA-256 hex hashing and decryption of Base64
 * payloads. In decrypt, the decoded bytes are split into salt and ciphertext, an AES key and IV
 * are derived from a native-supplied secret and the salt by chained MD5, and the ciphertext is
 * then run through AES/CBC/PKCS5Padding.
 */
package app.ui.text

import android.app.Dialog
import android.widget.FrameLayout
import app.dialog.DialogBottomSheetCallback
import app.ui.credits.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanletra.recruiter.data.entities.Data
import com.lanletra.recruiter.nativecore.LanleTraLib
import java.security.DigestException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

val pricingOptions: Array<Pair<String, Boolean>> = arrayOf(
    "Fixed" to false,
    "Fixed + Incentives" to true,
)

/**
 * Does nothing when the dialog is null or has no Material bottom-sheet container. Peek height 0
 * with hideable set leaves no visible collapsed strip.
 */
fun expandBottomSheet(dialog: Dialog?) {
    val sheet =
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    if (sheet != null) {
        val bottomSheetBehaviour = BottomSheetBehavior.from(sheet)
        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehaviour.setHideable(true)
        bottomSheetBehaviour.setPeekHeight(0)
        bottomSheetBehaviour.setBottomSheetCallback(
            DialogBottomSheetCallback(dialog, 2)
        )
    }
}

/**
 * Values are joined with no separator, so ("ab", "c") and ("a", "bc") hash alike; the 32-byte
 * digest comes back as 64 lowercase hex characters.
 */
fun hashOf(vararg values: Any): String {
    val stringBuilder = StringBuilder()
    for (field in values) {
        stringBuilder.append(field.toString())
    }

    val messageDigest = MessageDigest.getInstance("SHA-256")
    return messageDigest.digest(stringBuilder.toString().toByteArray()).joinToString("") {
        "%02x".format(it)
    }
}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun decrypt(encString: String): String {
    if (encString.isEmpty()) return ""
    val decryptedByte =
        android.util.Base64.decode(encString, android.util.Base64.DEFAULT)

    // Decoded layout: bytes 0–7 are skipped, 8–15 are the salt and 16 onward is the ciphertext.
    // Under 8 bytes the copy throws, salt stays null and the key comes from the secret alone.
    var salt: ByteArray? = null

    try {
        salt = Arrays.copyOfRange(decryptedByte, 8, 16)
    } catch (e: Exception) {
        CommonUtils.debugLog(e.message)
    }

    val md5 = MessageDigest.getInstance("MD5")
    val pwd = LanleTraLib.getSecretSauce().toByteArray(Charsets.UTF_8)
    val digestLength = md5.digestLength
    val targetKeySize = 32
    val targetIvSize = 16
    // For MD5's 16-byte digest: (32 + 16 + 16 − 1) / 16 = 3, times 16 = 48 bytes, so the loop runs
    // three rounds.
    val requiredLength = ((targetKeySize + targetIvSize + digestLength - 1) / digestLength) * digestLength
    val generatedData = ByteArray(requiredLength)
    var generatedLength = 0
    val key: ByteArray?
    val iv: ByteArray?

    // Key and IV are derived from the secret and salt by chained MD5 digests
    try {
        md5.reset()

        // Rounds chain as D1 = MD5(secret‖salt), D2 = MD5(D1‖secret‖salt), D3 =
        // MD5(D2‖secret‖salt); the key is D1‖D2 and the IV is D3. digest() also resets md5 for the
        // next round.
        while (generatedLength < targetKeySize + targetIvSize) {
            if (generatedLength > 0) {
                md5.update(
                    generatedData,
                    generatedLength - digestLength,
                    digestLength
                )
            }

            md5.update(pwd)

            if (salt != null) {
                md5.update(salt, 0, 8)
            }

            md5.digest(generatedData, generatedLength, digestLength)
            generatedLength += digestLength
        }

        key = generatedData.copyOfRange(0, targetKeySize)
        iv = generatedData.copyOfRange(
            targetKeySize,
            targetKeySize + targetIvSize
        )
    } catch (e: DigestException) {
        throw RuntimeException(e)
    } finally {
        // Zeroed even on failure; key and iv are separate copies, so they are not affected.
        Arrays.fill(generatedData, 0.toByte())
    }

    val skeySpec = SecretKeySpec(key, "AES")
    val iv1spec = IvParameterSpec(iv)
    // With fewer than 16 decoded bytes this copy throws, input stays null and the function returns
    // "" without calling doFinal.
    var input: ByteArray? = try {
        decryptedByte.copyOfRange(16, decryptedByte.size)
    } catch (e: Exception) {
        null
    }

    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1spec)

    return if (null != input) {
        String(cipher.doFinal(input), Charsets.UTF_8)
    } else {
        ""
    }
}

/**
 * The first entry carries the caller's label and 0. The third argument then runs 0, 6, 12 … 60,
 * and the final "years+" entry has 73 under the label "6".
 */
fun buildDurationOptions(start: String): ArrayList<Data> {
    val list = ArrayList<Data>()
    list.add(Data(0, start, 0))
    list.add(Data(1, "0", 0, "month"))
    list.add(Data(2, "6", 6, "months"))
    list.add(Data(3, "1", 12, "year"))
    list.add(Data(4, "2", 24, "years"))
    list.add(Data(5, "3", 36, "years"))
    list.add(Data(6, "4", 48, "years"))
    list.add(Data(7, "5", 60, "years"))
    list.add(Data(8, "6", 73, "years+"))
    return list
}

/**
 * "extra" or "paid" wins over a repost: ("paid", true) gives "paid", ("basic", true) gives
 * "repost", ("basic", false) gives "free".
 */
fun classifyJobType(jobDistinction: String, isRepost: Boolean): String = when {
    jobDistinction == "extra" || jobDistinction == "paid" -> "paid"
    isRepost -> "repost"
    else -> "free"
}

/**
 * Matches buildDurationOptions but inserts a plain "years" entry with 72 ahead of "years+", which
 * moves to id 9.
 */
fun buildExtendedDurationOptions(start: String): ArrayList<Data> {
    val list = ArrayList<Data>()
    list.add(Data(0, start, 0))
    list.add(Data(1, "0", 0, "month"))
    list.add(Data(2, "6", 6, "months"))
    list.add(Data(3, "1", 12, "year"))
    list.add(Data(4, "2", 24, "years"))
    list.add(Data(5, "3", 36, "years"))
    list.add(Data(6, "4", 48, "years"))
    list.add(Data(7, "5", 60, "years"))
    list.add(Data(8, "6", 72, "years"))
    list.add(Data(9, "6", 73, "years+"))
    return list
}

/**
 * Null gives ""; 1234567 gives "1,234,567" and -4500 gives "-4,500".
 */
fun formatThousands(value: Int?): String =
    if (value == null) "" else (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply { applyPattern("##,###") }
        .format(value)
