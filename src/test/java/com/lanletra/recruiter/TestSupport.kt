package com.lanletra.recruiter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import stubs.server.StubServer

/** Starts the stub server and points the app's settings (`lanletra.api.baseUrl`, `lanletra.status.baseUrl`) at it. */
fun StubServer.startForApp(): String = start().also { url ->
    System.setProperty("lanletra.api.baseUrl", url)
    System.setProperty("lanletra.status.baseUrl", url)
}

/** The texts a screen shows, from its TextViews and its Compose nodes. */
fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}
