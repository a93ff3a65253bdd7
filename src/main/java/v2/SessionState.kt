package v2

/** The session state the Application creates once its dependencies are in place. */
class SessionState
