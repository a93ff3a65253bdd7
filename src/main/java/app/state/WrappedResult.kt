/*
 * A BaseResult that carries the single UiValue given at construction.
 */
package app.state

import app.util5.UiValue

class WrappedResult(val value: UiValue) : BaseResult()
