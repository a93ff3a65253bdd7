/*
 * Wraps a proceed action in a Serializable object so a Bundle can carry it.
 */
package app.credits.sheets

import java.io.Serializable

class ProceedCallback(val proceed: () -> Unit) : Serializable
