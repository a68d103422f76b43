/*
 * Language codes, in the same order as the display names in SupportedLanguages.
 */
package com.ixvavan.newcode.utility

object SupportedLanguagesCode {
    const val en = "en"
    const val ar = "ar"
    const val th = "th"
    const val hi = "hi"
    const val es = "es"
    const val fr = "fr"
    const val ru = "ru"
    const val de = "de"
}
