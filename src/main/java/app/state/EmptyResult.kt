/*
 * A BaseResult that carries a freshly built default UiState, one per instance.
 */
package app.state

import app.util5.UiState

class EmptyResult : BaseResult() {
  val state: UiState = UiState()
}
