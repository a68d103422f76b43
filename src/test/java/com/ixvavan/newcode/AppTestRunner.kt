package com.ixvavan.newcode

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import server.SharedServer

/**
 * Robolectric with the backend stand-in loaded outside the sandbox (one server for the JVM) and the
 * app pointed at it before any application is created.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * System properties are JVM-wide, so the app inside each sandbox reads these URLs.
     */
    init {
        System.setProperty("api.url", SharedServer.instance.apiUrl)
        System.setProperty("socket.url", SharedServer.instance.socketUrl)
    }

    /**
     * These packages load outside the sandbox, so the server and its Netty, socket.io and HTTP
     * classes exist once rather than per test.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("server.")
            .doNotAcquirePackage("io.netty.")
            .doNotAcquirePackage("com.corundumstudio.")
            .doNotAcquirePackage("com.sun.net.httpserver.")
            .build()
}
