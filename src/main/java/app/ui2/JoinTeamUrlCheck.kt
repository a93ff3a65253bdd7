/*
 * Reports true for join-recruiter URLs and false for fetch-data URLs; any other URL leaves
 * onJoinResult uncalled.
 */
package app.ui2

import android.webkit.WebResourceRequest

suspend fun JoinTeamUrlCheck(request: WebResourceRequest, onJoinResult: (Boolean) -> Unit) {
    if (request.url.toString().contains("/recruiter/teams/join-recruiter")) {
        onJoinResult(true)
        return
    }
    if (request.url.toString().contains("recruiter/teams/request/fetch-data")) {
        onJoinResult(false)
        return
    }
}
