/*
 * Returns one of many unrelated values chosen by caseIndex, typed as Any?, so each caller must
 * cast to whatever its index yields. The low indexes give log texts for database upgrades. The
 * middle ones build serializers for the Screen hierarchy and Compose state holders, and the rest
 * give utility log texts or Unit. Nothing is cached, so each call builds a new serializer or state
 * object.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package database

import runtime.ComposerUtils
import app.documentverification.certificates
import com.lanletra.recruiter.ui.EmptyScreen
import com.lanletra.recruiter.ui.GtmFlow
import com.lanletra.recruiter.ui.Screen
import app.dashboard3.TeamJoinFlow
import app.dashboard3.TeamJoinFlowSerializer
import core.utils.MoEUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

class MoEDatabaseLogMessage(
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Indexes 0 to 4 first read the helper's TAG and then yield a fixed text. Cases 1 to 4
        // join two literals with no space between them.
        return when (caseIndex) {
            0 -> {
                val tag = MoEDatabaseHelper.TAG
                "Core_MoEDatabaseHelper failed to add columns to MESSAGES"
            }
            1 -> {
                val tag = MoEDatabaseHelper.TAG
                "Core_MoEDatabaseHelper" + "onUpgrade() Upgrading to version 14"
            }
            2 -> {
                val tag = MoEDatabaseHelper.TAG
                "Core_MoEDatabaseHelper" + "onUpgrade() Upgrading to version 15"
            }
            3 -> {
                val tag = MoEDatabaseHelper.TAG
                "Core_MoEDatabaseHelper" + "onUpgrade() Upgrading to version 16"
            }
            4 -> {
                val tag = MoEDatabaseHelper.TAG
                "Core_MoEDatabaseHelper" + "onUpgrade() Upgrading to version 17"
            }
            // Object serializers take the serial name, the single instance and an empty annotation
            // array.
            5 -> {
                ObjectSerializer("com.lanletra.recruiter.ui.EmptyScreen", EmptyScreen.INSTANCE, emptyArray())
            }

            6 -> {
                ObjectSerializer<GtmFlow>("com.lanletra.recruiter.ui.GtmFlow",
                    GtmFlow.INSTANCE, emptyArray())
            }
            7 ->
             {
                // The subclass array and the serializer array are paired by position, so
                // EmptyScreen, GtmFlow and TeamJoinFlow must stay in the same order in both.
                SealedClassSerializer<Screen>(
                    "com.lanletra.recruiter.ui.Screen",
                    Screen::class,
                    arrayOf<KClass<out Screen>>(
                        EmptyScreen::class,
                        GtmFlow::class,
                        TeamJoinFlow::class
                    ),
                    arrayOf<KSerializer<out Screen>>(
                        ObjectSerializer("com.lanletra.recruiter.ui.EmptyScreen", EmptyScreen.INSTANCE, emptyArray()),
                        ObjectSerializer<GtmFlow>("com.lanletra.recruiter.ui.GtmFlow", GtmFlow.INSTANCE, emptyArray()),
                        TeamJoinFlowSerializer
                    ), emptyArray()
                )
            }
            // Indexes 8 to 10 give fresh state holders starting at false, and index 11 gives one
            // starting at null.
            8 -> ComposerUtils.mutableStateOf(false)
            9 -> ComposerUtils.mutableStateOf(false)
            10 -> ComposerUtils.mutableStateOf(false)
            11 -> ComposerUtils.mutableStateOf(null)
            12 -> Unit
            13 -> Unit
            14 -> Unit
            // Reads certificates and then yields the constant 3, whatever the list holds.
            15 -> {
                val list = certificates
                3
            }
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> {
                // Indexes 23 to 26 return from invoke directly with a fixed text; 24 to 26 read
                // MoEUtils.characters first.
                return "PushBase_7.0.1_NavigationAction writeToParcel()"
            }
            24 -> {
                val TAG: CharArray = MoEUtils.characters
                return "Core_MoEUtils jsonToMap()"
            }
            25 -> {
                val TAG: CharArray = MoEUtils.characters
                return "Core_MoEUtils" + "getSha1ForString()"
            }
            26 -> {
                val TAG: CharArray = MoEUtils.characters
                return "Core_MoEUtils" + " hasGlideSupport() Glide library not found"
            }
            // Indexes 27 and 28 yield Unit, and so does every unlisted index, negative ones
            // included.
            27 -> Unit

            28 -> Unit

            else -> Unit
        }
    }
}
