/*
 * Runs one callback per object with a single argument: each class keeps an id and an integer type
 * fixed at construction, and invoke(param) picks a branch by type, casts id and param to what that
 * branch needs, and returns a value or Unit. CallbackDispatcherLibraryCases fills serialization
 * descriptors, formats element names, loads CDN assets and fonts, and throws
 * IllegalArgumentException for unknown types. CallbackDispatcherUnreachedCases holds UI work:
 * tiled image drawing, sheet and dialog button handling, avatar placeholders, URL opening, form
 * validation with a profile update, back handling and a compare-and-set update of a state flow.
 * Any type it does not list shows param as an error dialog. A wrong id or param type fails at the
 * cast.
 */
package app.dispatch2

// Cases of CallbackDispatcher that only library internals reach (the real library does this work);
// kept aside, out of the build.

import com.lanletra.recruiter.R
import o6.UiHelper
import app.serialization.PolymorphicHolder
import app.serialization.builtins.SerializerFactory
import app.serialization.descriptors.DescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import app.serialization.internal.ListHolder
import app.serialization.internal.SerializerTriple
import kotlinx.serialization.internal.StringSerializer
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.fonts.FontHelper
import app.rive.runtime.kotlin.fonts.Fonts
import kotlin.jvm.internal.N_2
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.solrobex.CompanyInfoBottomSheet
import app.util.MapUtils
import app.common2.GeometryUtils
import app.common2.WidgetHelper
import androidx.compose.runtime.internal.ComposableLambda
import app.credit.CreditPlanBottomSheet
import app.dashboard.actions.BackCallbackScope
import app.dashboard2.DashboardFragment2
import app.dialogs.ErrorDialogHelper
import app.dispatch.ContextCallbackDispatcher
import app.dispatch.ShadowSpec
import app.documentverification.DocumentVerificationUiState
import app.documentverification.DocumentVerificationViewModel
import app.draw.DrawScopeHelpers
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.image.ImageLoadSuccess
import app.image.RemoteImagePainter
import app.lists.ChainHelper
import app.navigation.NavActionDirections
import app.navutil.NavigationUtils
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.observers.ObserverDispatcher
import app.otp.OtpSubmitAction
import app.postjob.ui.CityInputDialog
import app.postjob.ui.ResultHandler
import app.profile.BasicDetailsFragment
import app.profile.JoinCompanyFragment
import app.startup.CertificateAction
import app.startup.ConditionalCircleDraw
import app.ui.common.AppColors
import app.ui.credits.CommonUtils
import app.ui.fragments.CardSource
import app.ui.fragments.UnderReviewRecoVerifyViewHolder
import androidx.compose.foundation.lazy.LazyListScope
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.session.ScreenState
import app.ui2.QuickWebViewLauncher
import app.ui2.WebViewDialog
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.data.entities.responsemanager.Query
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.viewModels.ApplicantVM
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.loginv2.OnBoardingFragmentv2
import com.lanletra.recruiter.ui.verification.DocumentViewerFragment
import image.attach.ImageRequestBuilder
import java.lang.ref.WeakReference

/**
 * A one-argument function object; id is fixed per instance and param varies per call.
 */
class CallbackDispatcherLibraryCases(
    @JvmField val id: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {
    /**
     * Types 1, 14, 16, 17, 18 and 19 are handled; anything else throws IllegalArgumentException
     * naming the type.
     */
    override fun invoke(param: Any?): Any? {
        return when (type) {
            1 ->
                CDNAssetLoader.c(id as FileAsset, param as ByteArray)

            14 -> {
                val builder = param as DescriptorBuilder
                // The serializer this returns is not kept.
                SerializerFactory.serializer(N_2.a)
                // Element order is fixed: "type" becomes index 0 and "value" index 1.
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
                val holder = id as PolymorphicHolder
                DescriptorBuilder.element(
                    builder,
                    "value",
                    UiHelper.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        emptyArray<SerialDescriptor>()
                    )
                )
                // Annotations are copied after both elements are added, onto the descriptor as a
                // whole.
                builder.annotations = holder.annotations
                Unit
            }

            16 -> {
                val builder = param as DescriptorBuilder
                val holder = id as ListHolder
                // Adds no elements and only copies the holder's annotations.
                builder.annotations = holder.annotations
                Unit
            }

            17 -> {
                val index = param as Int
                val descriptor = id as SerialDescriptor
                // Returns "name: serialName" for one element, so index 0 of a descriptor whose
                // element "id" is an Int gives "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName()
            }

            18 -> {
                val builder = param as DescriptorBuilder
                val triple = id as SerializerTriple
                // The three elements take indices 0, 1 and 2 in this order, each using the
                // matching serializer's descriptor.
                DescriptorBuilder.element(builder, "first", triple.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", triple.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", triple.thirdSerializer.descriptor)
                Unit
            }

            19 ->
                FontHelper.Companion.b(id as Fonts.Font, param as String)

            else -> throw IllegalArgumentException("CallbackDispatcherLibraryCases: no case $type")
        }
    }
}

// Cases of CallbackDispatcher that no code builds: app code whose creators are missing from this
// code base (nothing constructs these types); kept aside, out of the build.
class CallbackDispatcherUnreachedCases(
    @JvmField val id: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {
    /**
     * Types 0, 3-13, 15, 20-22 and 26-28 run their own branch; every other type, including 1, 2,
     * 14, 16-19 and 23-25, reaches the error-dialog branch.
     */
    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> {
                val scope = param as ContentDrawScope
                val painter = id as RemoteImagePainter
                val state = painter.state.value
                // Nothing is drawn unless the painter's state is a successful load; in any other
                // state the branch just returns Unit.
                if (state is ImageLoadSuccess) {
                    val drawable = state.result.drawable
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    val bitmap: Bitmap
                    if (drawable is BitmapDrawable) {
                        // A bitmap drawable without a bitmap fails with IllegalArgumentException.
                        if (drawable.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }
                        // The bitmap is reused only when it matches the intrinsic size; for
                        // example, 96x96 pixels with a 48x48 intrinsic size are scaled with
                        // filtering to 48x48.
                        bitmap = if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                            drawable.bitmap
                        } else {
                            Bitmap.createScaledBitmap(
                                drawable.bitmap,
                                intrinsicWidth,
                                intrinsicHeight,
                                true
                            )
                        }
                    } else {
                        // The old bounds are saved because setBounds changes the shared drawable;
                        // they are put back after rendering.
                        val oldBounds = drawable.bounds
                        val oldLeft = oldBounds.left
                        val oldTop = oldBounds.top
                        val oldRight = oldBounds.right
                        val oldBottom = oldBounds.bottom

                        // A drawable reporting a non-positive intrinsic size, such as -1, makes
                        // createBitmap throw.
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        drawable.draw(Canvas(bitmap))
                        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
                    }
                    val singleBitmapPainter = BitmapPainter(bitmap)
                    // Draw sizes are packed into a Long: width float bits in the high 32 bits and
                    // height in the low 32, so 100x50 unpacks here to 100f and 50f.
                    val width = Float.fromBits((scope.canvasScope.drawContext.packedSize() shr 32).toInt())
                    val canvasScope = scope.canvasScope
                    val height = Float.fromBits((canvasScope.drawContext.packedSize() and 0xffffffffL).toInt())
                    // Repacks the same width and height into one value, which sets both the clip
                    // and the loop limits.
                    val size = (width.toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL)
                    val rect = GeometryUtils.rectOf(0L, size)

                    val canvas = canvasScope.drawContext.canvas()
                    // Clipping to the draw area cuts the last tiles on the right and bottom, and
                    // restore() at the end undoes both the clip and this save.
                    canvas.save()
                    canvas.clipRect(rect)

                    // Repeats the bitmap in cells of the painter's intrinsic size over the whole draw area
                    var y = 0f
                    // With a 100x50 area and a 40x40 intrinsic size, x takes 0, 40 and 80 and y
                    // takes 0 and 40, giving six tiles, clipped at the edges.
                    while (y < Float.fromBits((size and 0xffffffffL).toInt())) {
                        var x = 0f
                        while (x < Float.fromBits((size shr 32).toInt())) {
                            DrawScopeHelpers.drawImage(
                                scope,
                                singleBitmapPainter,
                                (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32),
                                null,
                                60
                            )
                            // Steps use the painter's intrinsic size, not the pixel size of the
                            // bitmap drawn.
                            x += Float.fromBits((painter.intrinsicSize() shr 32).toInt())
                        }
                        y += Float.fromBits((painter.intrinsicSize() and 0xffffffffL).toInt())
                    }

                    canvas.restore()
                }
                Unit
            }

            3 -> {
                val action = param as CertificateAction
                // The action is compared by ordinal, so reordering CertificateAction constants
                // changes the result; ordinals other than 5 and 6 leave the sheet open and
                // untracked.
                val ordinal = action.ordinal
                val sheet = id as CompanyInfoBottomSheet
                // Ordinal 6 tracks the click and runs the verify callback, ordinal 5 only closes the sheet
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        CommonUtils.trackFragmentEvent(
                            sheet,
                            AnalyticsEvent.UNDER_REVIEW_CMP_INFO_BOTTOM_VERIFY_CLICKED,
                            null
                        )
                        // The verify callback runs before the sheet is dismissed and is skipped
                        // when null.
                        sheet.onVerifyClicked?.invoke()
                        sheet.dismiss()
                    }
                } else {
                    sheet.dismiss()
                }
                Unit
            }

            4 -> {
                val builder = param as ImageRequestBuilder
                val gender = (id as ApplicantProfile).gender
                // The match is case-sensitive, so "female" in lower case or a null gender gets the
                // male avatar.
                val placeholderRes = if (gender != null && gender.contains("Female", false)) {
                    R.drawable.ic_avatar_female
                } else {
                    R.drawable.ic_avatar_male
                }
                builder.placeholder(placeholderRes)
                // The same avatar serves as both the loading placeholder and the error image.
                builder.error(placeholderRes)
                Unit
            }

            5 -> {
                val holder = id as UnderReviewRecoVerifyViewHolder
                val context = holder.itemView.context
                CommonUtils.trackContextEvent(
                    context,
                    AnalyticsEvent.UNDER_REVIEW_CMP_BELLY_VERIFY_CARD_CTA_CLICKED,
                    null
                )
                // The click is tracked even when no verify callback is set; the callback is told
                // the click came from the card.
                holder.onVerifyClick?.invoke(CardSource.FromCard)
                Unit
            }

            6 -> {
                val selectedId = param as Int
                val field = id as JobPostField?
                field?.languageField?.options
                    ?.firstOrNull { it.id == selectedId }
                    ?.label ?: ""
            }

            7 -> {
                val context = id as Context
                val url = param as String
                try {
                    // Uri.parse does not validate, and any failure to start the activity, such as
                    // no app handling the URL, is printed and not rethrown.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }

            8 -> {
                val scope = param as ContentDrawScope
                // The border is drawn before drawContent, so the content is painted on top of it.
                DrawScopeHelpers.drawRoundRect(
                    scope,
                    AppColors.borderBrush,
                    0L,
                    0L,
                    (6f.toRawBits().toLong() shl 32) or (0xffffffffL and 6f.toRawBits().toLong()),
                    id as ShadowSpec,
                    230
                )
                scope.drawContent()
                Unit
            }

            9 -> {
                val action = param as CertificateAction
                val fragment = id as OnBoardingFragmentv2
                // StartHiringNow and GetJobNow each track their own event; ChangeBaseUrl does
                // nothing, and any other action shows the ids.
                if (action == CertificateAction.StartHiringNow) {
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.LOGIN_HIRE_CANDIDATES_CLICKED,
                        null
                    )
                    val directions = NavActionDirections(2131361924)
                    NavigationUtils.navigateSafely(fragment, directions)
                } else if (action == CertificateAction.GetJobNow) {
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.LOGIN_LOOKING_JOB,
                        MapUtils.mapOf(Pair("login_by", "LOGIN_LOOKING_JOB"))
                    )
                    // A missing context skips opening the store, and ActivityNotFoundException is
                    // logged instead of thrown.
                    try {
                        val context = fragment.context
                        if (context != null) {
                            AppUtils.openAppInStore(context, "com.lanletra.jobs")
                        }
                    } catch (e: ActivityNotFoundException) {
                        CommonUtils.debugLog(e.message)
                    }
                } else if (action != CertificateAction.ChangeBaseUrl) {
                    // Missing preferences fall back to "", so the message still has both labels.
                    val deviceId = AppPrefs.preferences.getString("device-id", "")
                    val deviceInfo = "Device Id - " + deviceId + " \n Android Id - " +
                        AppPrefs.preferences.getString("hardware-id", "")
                    val activity = fragment.requireActivity()
                    WidgetHelper.showMessage(activity, deviceInfo)
                    val clipboard = fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
                    // The same text is both the clip label and its content.
                    clipboard.setPrimaryClip(ClipData.newPlainText(deviceInfo, deviceInfo))
                }
                Unit
            }

            10 -> {
                val dialog = id as CityInputDialog
                // Reports an empty result with two nulls before the dialog closes.
                dialog.onResult?.invoke(null, null)
                dialog.dismiss()
                Unit
            }

            11 -> {
                val result = param as ApiResult
                val fragment = id as JoinCompanyFragment
                // Errors show a snackbar with the error message and keep the fragment open;
                // success dismisses it; any other result does nothing.
                if (result is ErrorResult) {
                    val activity = fragment.requireActivity()
                    WidgetHelper.showErrorSnackbar(
                        activity,
                        CommonUtils.getErrorMessage(result.throwable),
                        0,
                        6
                    )
                } else if (result is Success) {
                    fragment.dismiss()
                }
                Unit
            }

            12 -> {
                val fragment = id as BasicDetailsFragment
                // Checks run in order city, locality, company, and the first one missing shows its
                // error and stops; each check that passes hides its own error.
                if (fragment.selectedCity == null) {
                    AppUtils.show(fragment.binding.tvCityError)
                } else {
                    AppUtils.hide(fragment.binding.tvCityError)
                    if (fragment.selectedLocality == null) {
                        AppUtils.show(fragment.binding.tvLocalityError as AppCompatTextView)
                    } else {
                        AppUtils.hide(fragment.binding.tvLocalityError as AppCompatTextView)
                        val companyText: CharSequence? = (fragment.binding.etCompany as EditText).text
                        // Only empty or missing text counts as a missing company, so text made
                        // only of spaces passes.
                        if (companyText != null && companyText.length != 0) {
                            AppUtils.hide(fragment.binding.tvCompanyError as AppCompatTextView)
                            val fragmentManager: FragmentManager? = fragment.parentFragmentManager
                            val progressDialog: DialogFragment = ProgressDialogFragment()
                            // The progress dialog is shown only when a fragment manager is
                            // available, but the request is sent either way.
                            if (fragmentManager != null) {
                                progressDialog.show(fragmentManager, "ProgressDialogFragment")
                            }
                            // A WeakReference lets the result handler reach the dialog without
                            // keeping it alive on its own.
                            val reference = WeakReference(progressDialog)
                            val profileVM = fragment.profileVM
                            val name = (fragment.binding.etName as EditText).text.toString()
                            // Text that is empty, not a number or outside the Int range gives 0.
                            val number = (fragment.binding.etNumber as EditText).text.toString().toIntOrNull() ?: 0
                            val company = (fragment.binding.etCompany as EditText).text.toString()
                            val cityId = fragment.selectedCity?.id
                            val localityId = fragment.selectedLocality?.id
                            // Arguments are passed by position: name second, company third, city
                            // fourth, locality sixth, number last, and the rest null.
                            val liveData = profileVM.createUpdateUser(
                                null,
                                name,
                                company,
                                cityId,
                                null,
                                localityId,
                                null,
                                null,
                                number
                            )
                            val viewLifecycleOwner = fragment.viewLifecycleOwner
                            val resultHandler = ResultHandler(15, fragment, reference)
                            // The result is observed through the view lifecycle owner, so
                            // observation ends with the fragment's view.
                            liveData.observe(viewLifecycleOwner, ObserverDispatcher(resultHandler, 14))
                        } else {
                            AppUtils.show(fragment.binding.tvCompanyError as AppCompatTextView)
                        }
                    }
                }
                Unit
            }

            13 -> {
                // Only Back hides the screen by setting isShown to false; other actions are
                // ignored.
                if (param as CertificateAction == CertificateAction.Back) {
                    val state = id as ScreenState
                    state.isShown.updateState(null, false)
                }
                Unit
            }

            15 -> {
                (id as OtpSubmitAction).invoke()
                Unit
            }

            20 ->
                ApplicantVM.handleQuery(id as ApplicantVM, param as Query)

            21 -> {
                param as BackCallbackScope
                val dialog = id as WebViewDialog
                // Back first moves through the web view's history; the dialog is dismissed only
                // when there is no history and it is cancelable, otherwise the press has no
                // effect.
                if ((dialog.binding().webView as WebView).canGoBack()) {
                    (dialog.binding().webView as WebView).goBack()
                } else if (dialog.isCancelable) {
                    dialog.dismiss()
                }
                Unit
            }

            22 -> {
                val scope = param as ContentDrawScope
                // Content is drawn first, so the circle is painted over it.
                scope.drawContent()
                (id as ConditionalCircleDraw).invoke(scope)
                Unit
            }

            26 -> {
                val scope = param as LazyListScope
                val list = id as List<*>
                val size = list.size
                val itemContent = ItemContentDispatcher(list, 2)
                // Registers one lazy item per list element, each drawn by a dispatcher that holds
                // the whole list.
                ChainHelper.items(scope, size, ComposableLambda(itemContent, -564700289, true))
                Unit
            }

            27 -> {
                val certificate = param as Certificate
                val documentType = certificate.type
                val viewModel = id as DocumentVerificationViewModel
                // Reads the current state, works out the new one and retries if compareAndSet
                // fails because another writer changed the value in between.
                do {
                    val flow = viewModel.uiState
                    val previous = flow.value
                    var state = previous as DocumentVerificationUiState
                    // The first certificate with the same type is selected, or null when none
                    // matches; for example, types A and B with param type B select the B
                    // certificate.
                    val match = state.certificates.firstOrNull { it.type == documentType }
                    // When the selection is already right, the unchanged state is written back.
                    if (state.selectedCertificate != match) {
                        state = state.copy(selectedCertificate = match)
                    }
                } while (!flow.compareAndSet(previous, state))
                Unit
            }

            28 -> {
                @Suppress("UNCHECKED_CAST")
                val list = param as List<Certificate>
                val fragment = id as DocumentViewerFragment
                // The list is cleared and refilled in place, keeping its order, so code holding
                // the same list object sees the new contents.
                fragment.documents.clear()
                fragment.documents.addAll(list)
                Unit
            }

            else -> {
                // Any unlisted type treats param as a Throwable and id as the credit-plan sheet,
                // showing the error message in a dialog on the parent fragment manager.
                val error = param as Throwable
                val parentFragmentManager = (id as CreditPlanBottomSheet).parentFragmentManager
                ErrorDialogHelper.showErrorDialog(parentFragmentManager, CommonUtils.getErrorMessage(error))
                Unit
            }
        }
    }
}
