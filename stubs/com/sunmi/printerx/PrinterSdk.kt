// Stand-in for Sunmi printerx's PrinterSdk: reports one built-in printer (the device is not here; its
// LineApi writes each printed line to the log and to LineApi.printed).
package com.sunmi.printerx

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sunmi.printerx.api.LineApi

class PrinterSdk private constructor() {

    class Printer internal constructor(val name: String) {
        private val lineApi = LineApi()

        fun lineApi(): LineApi = lineApi
    }

    interface PrinterListen {
        fun onDefPrinter(printer: Printer)
        fun onPrinters(printers: List<Printer>)
    }

    private val builtIn = Printer("InnerPrinter")

    /** Answers on the main thread: first the default printer, then the list of all printers. */
    fun getPrinter(context: Context, listen: PrinterListen) {
        Handler(Looper.getMainLooper()).post {
            listen.onDefPrinter(builtIn)
            listen.onPrinters(listOf(builtIn))
        }
    }

    companion object {
        private val instance = PrinterSdk()

        @JvmStatic
        fun getInstance(): PrinterSdk = instance
    }
}
