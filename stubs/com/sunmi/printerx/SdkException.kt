// Stand-in for Sunmi printerx's SdkException.
package com.sunmi.printerx

class SdkException(message: String) : Exception(message)
