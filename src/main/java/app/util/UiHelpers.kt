/*
 * Provides static UI helpers: it finds a NavController for a fragment, maps Android key events to
 * Int and Long codes, renders a login error text, and builds Compose vector icons. Each icon
 * function checks its companion field first. On the first call it builds the icon, stores it and
 * returns it. Later calls return that same stored instance.
 */
package app.util

import android.app.Application
import android.content.Context
import android.view.KeyEvent
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.graphics.vector.PathNode
abstract class UiHelpers {

    companion object {
        /** Hilt's Contexts.getApplication: the Application behind the context. */
        @JvmStatic
        fun getApplication(context: android.content.Context): android.app.Application =
            dagger.hilt.android.internal.Contexts.getApplication(context)

        @JvmField
        var cachedIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Cache for checkVector; it stays null until that function's first call.
         */
        @JvmField
        var checkIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Cache for circleVector; it stays null until that function's first call.
         */
        @JvmField
        var circleIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedIconSecond: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Cache for penVector; it stays null until that function's first call.
         */
        @JvmField
        var penIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Cache for usersRoundVector; it stays null until that function's first call.
         */
        @JvmField
        var usersRoundIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Both elements are typed Any?, so callers must cast each one back.
         */
        @JvmStatic
        fun pairOf(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)

        /**
         * The message shown under the login form after a forced log-out (LogOutMessage): the text
         * in the destructive colour, at the body size (14 sp), padded from the form above it.
         */
        @JvmStatic
        fun ErrorText(errorMessage: String, composer: androidx.compose.runtime.Composer, changed: Int) =
            V.ComposeCalls.run(composer) {
                androidx.compose.material3.Text(
                    text = errorMessage,
                    modifier = androidx.compose.ui.Modifier.padding(top = 8.dp),
                    color = theme.ColorToken.DESTRUCTIVE.color,
                    fontSize = 14.sp,
                )
            }

        /**
         * Searches upward from the fragment, then falls back to the fragment's view or dialog
         * window, and throws if none of these yields a controller.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): androidx.navigation.NavController {
            var current: Fragment? = fragment
            while (current != null) {
                // A fragment that is itself a NavHostFragment returns its own controller first.
                val candidate = current as? NavHostFragment
                if (candidate != null) return candidate.navController

                // The primary navigation fragment of the manager holding current can be a
                // NavHostFragment that is not an ancestor. parentFragmentManager throws if current
                // is not attached.
                val primary = current.parentFragmentManager.primaryNavigationFragment
                val navFragment = primary as? NavHostFragment
                if (navFragment != null) return navFragment.navController

                // Climbs one level; the loop ends after the top-level fragment, whose
                // parentFragment is null.
                current = current.parentFragment
            }

            // This is reached only when no level yielded a NavHostFragment. It tries the
            // Navigation lookup from the fragment's view if one exists, and after that the decor
            // view of a DialogFragment's window.
            fragment.view?.let { return androidx.navigation.Navigation.findNavController(it) }
            (fragment as? DialogFragment)?.dialog?.window?.let { return androidx.navigation.Navigation.findNavController(it.decorView) }

            // Thrown when the fragment has no view and no dialog window.
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }

        @JvmStatic
        fun checkVector(): androidx.compose.ui.graphics.vector.ImageVector {
            // A cache hit returns the stored icon without building anything.
            checkIcon?.let { return it }
            val builder = E0.ImageVectorBuilder("Filled.Check", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = y0.solidColorOf(y0.q_2.b)
            val nodes = ArrayList<Any>(32)
            // The traced check mark runs from (9,16.17) to (4.83,12), then relatively to
            // (3.41,13.41), then to (9,19). It climbs to (21,7) and steps back relatively to
            // (19.59,5.59) inside the 24 by 24 viewport.
            nodes.add(PathNode.MoveTo(9f, 16.17f))
            nodes.add(PathNode.LineTo(4.83f, 12f))
            nodes.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
            nodes.add(PathNode.LineTo(9f, 19f))
            nodes.add(PathNode.LineTo(21f, 7f))
            nodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
            nodes.add(E0.k_2.c)
            E0.ImageVectorBuilder.a(builder, nodes, fill, null, 1f, 0, 2, 1f)
            val icon = builder.b()
            // Storing the icon here makes later calls return this instance.
            checkIcon = icon
            return icon
        }

        @JvmStatic
        fun circleVector(): androidx.compose.ui.graphics.vector.ImageVector {
            circleIcon?.let { return it }
            val builder = E0.ImageVectorBuilder("Rounded.Circle", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = y0.solidColorOf(y0.q_2.b)
            val nodes = ArrayList<Any>(32)
            // The curves trace a circle of radius 10 centred at (12,12). They go from the top
            // (12,2) to (2,12), then relatively to (12,22), then to (22,12), and back to (12,2).
            nodes.add(PathNode.MoveTo(12f, 2f))
            nodes.add(PathNode.CurveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f))
            nodes.add(PathNode.RelativeReflectiveCurveTo(4.47f, 10f, 10f, 10f))
            nodes.add(PathNode.RelativeReflectiveCurveTo(10f, -4.47f, 10f, -10f))
            nodes.add(PathNode.ReflectiveCurveTo(17.53f, 2f, 12f, 2f))
            nodes.add(E0.k_2.c)
            E0.ImageVectorBuilder.a(builder, nodes, fill, null, 1f, 0, 2, 1f)
            val icon = builder.b()
            circleIcon = icon
            return icon
        }

        @JvmStatic
        fun getKeyActionType(event: android.view.KeyEvent): Int =
            when (event.action) {
                // KeyEvent.ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1. ACTION_MULTIPLE
                // and any other action map to 0.
                0 -> 2
                1 -> 1
                else -> 0
            }

        /**
         * Wraps the Android Int key code in Compose's Key and returns that Key's Long keyCode.
         */
        @JvmStatic
        fun toKeyCodeId(event: android.view.KeyEvent): Long = androidx.compose.ui.input.key.Key(event.keyCode).keyCode

        @JvmStatic
        fun penVector(): androidx.compose.ui.graphics.vector.ImageVector {
            penIcon?.let { return it }
            val builder = E0.ImageVectorBuilder("Pen", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
            // Unlike checkVector and circleVector, pen and usersRound pass a stroke brush and 2f
            // in the slots where those pass null and 1f.
            val fill = y0.solidColorOf(y0.I_2.c(0))
            val stroke = y0.solidColorOf(y0.I_2.e(4278190080L))
            // Unlike the other icons, this outline is built through pathBuilder and then handed
            // over as pathBuilder.b.
            val pathBuilder = E0.PathBuilderCalls(0)
            pathBuilder.l(21.174f, 6.812f)
            pathBuilder.d(1f, 1f, false, false, -3.986f, -3.987f)
            pathBuilder.j(3.842f, 16.174f)
            pathBuilder.d(2f, 2f, false, false, -0.5f, 0.83f)
            pathBuilder.k(-1.321f, 4.352f)
            pathBuilder.d(0.5f, 0.5f, false, false, 0.623f, 0.622f)
            pathBuilder.k(4.353f, -1.32f)
            pathBuilder.d(2f, 2f, false, false, 0.83f, -0.497f)
            pathBuilder.e()
            E0.ImageVectorBuilder.a(builder, pathBuilder.b, fill, stroke, 2f, 1, 1, 4f)
            val icon = builder.b()
            // Storing the icon here makes later calls return this instance.
            penIcon = icon
            return icon
        }

        @JvmStatic
        fun usersRoundVector(): androidx.compose.ui.graphics.vector.ImageVector {
            usersRoundIcon?.let { return it }
            // Three separate paths are each added to the same builder before builder.b() produces
            // the single icon.
            val builder = E0.ImageVectorBuilder("UsersRound", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
            val firstFill = y0.solidColorOf(y0.I_2.c(0))
            val firstStroke = y0.solidColorOf(y0.I_2.e(4278190080L))
            val firstNodes = ArrayList<Any>(32)
            // The first path is an arc of radius 8 from (18,21) to (2,21), drawn 16 units to the
            // left.
            firstNodes.add(PathNode.MoveTo(18f, 21f))
            firstNodes.add(PathNode.RelativeArcTo(8f, 8f, 0f, false, false, -16f, 0f))
            E0.ImageVectorBuilder.a(builder, firstNodes, firstFill, firstStroke, 2f, 1, 1, 4f)
            val secondFill = y0.solidColorOf(y0.I_2.c(0))
            val secondStroke = y0.solidColorOf(y0.I_2.e(4278190080L))
            val secondNodes = ArrayList<Any>(32)
            // The move lands on (5,8). The two half-circle arcs go to (15,8) and back, forming a
            // circle of radius 5 centred at (10,8).
            secondNodes.add(PathNode.MoveTo(10f, 8f))
            secondNodes.add(PathNode.RelativeMoveTo(-5f, 0f))
            secondNodes.add(PathNode.RelativeArcTo(5f, 5f, 0f, true, true, 10f, 0f))
            secondNodes.add(PathNode.RelativeArcTo(5f, 5f, 0f, true, true, -10f, 0f))
            E0.ImageVectorBuilder.a(builder, secondNodes, secondFill, secondStroke, 2f, 1, 1, 4f)
            val thirdFill = y0.solidColorOf(y0.I_2.c(0))
            val thirdStroke = y0.solidColorOf(y0.I_2.e(4278190080L))
            val thirdNodes = ArrayList<Any>(32)
            // The third path curves from (22,20) to (18,12), then arcs to (17.55,3.7).
            thirdNodes.add(PathNode.MoveTo(22f, 20f))
            thirdNodes.add(PathNode.RelativeCurveTo(0f, -3.37f, -2f, -6.5f, -4f, -8f))
            thirdNodes.add(PathNode.RelativeArcTo(5f, 5f, 0f, false, false, -0.45f, -8.3f))
            E0.ImageVectorBuilder.a(builder, thirdNodes, thirdFill, thirdStroke, 2f, 1, 1, 4f)
            val icon = builder.b()
            // Storing the icon here makes later calls return this instance.
            usersRoundIcon = icon
            return icon
        }

    }
}
