/*
 * Lists the partner pages from the stored settings by title and opens the first of them in
 * WebViewActivity. Its title must appear in the header, and the server's pages/about-us URL must
 * be the one loaded.
 */
package com.ixvavan.newcode.ui.profile.pages

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pages: the settings' static pages meant for partners, each opened in the web view. */
class PagesTest : AppTest() {

    @Test
    fun partnerPagesAreListedAndOpenInTheWebView() {
        storePartner()
        storeSettings()
        val screen = launch(PagesActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // single() requires each row to hold exactly one text, its page title.
        assertEquals(listOf("About us", "Terms and conditions"), rows.map { texts(it).single() })

        rows[0].tap()
        val web = next(screen, WebViewActivity::class.java)
        assertEquals("About us", texts(web.findViewById(R.id.headerWebView)).first())
        // The loaded address is read from the WebView shadow's lastLoadedUrl.
        assertEquals(server.apiUrl + "pages/about-us", shadowOf(web.findViewById<WebView>(R.id.webViewCommon)).lastLoadedUrl)
    }
}
