package server

/** The backend stand-in that every test of the JVM shares: started once, outside the sandbox. */
object SharedServer {
    /**
     * Lazy starts the server on first use, and only once even when threads race.
     */
    val instance: BackendServer by lazy { BackendServer().apply { start() } }
}
