/*
 * Runs one load on the injected repository, passing null, each time run is called.
 */
package app.auth2

import app.repository.Repository

class RepositoryCollector(private val repository: Repository) {

    suspend fun run() {
        repository.load(null)
    }
}
