/*
 * Language names for display, each written in its own language's script.
 */
package com.ixvavan.newcode.utility

object SupportedLanguages {
    const val English = "English"
    const val Arabic = "عربي"
    const val Thai = "ไทย"
    const val Hindi = "हिन्दी"
    const val Spanish = "Español"
    const val French = "Français"
    const val Russian = "Русский"
    const val German = "Deutsch"
}
