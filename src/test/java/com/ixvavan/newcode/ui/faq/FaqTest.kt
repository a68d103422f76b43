/*
 * Checks the FAQ list: three questions appear, a tap on one row shows its answer and turns its
 * arrow, and a second tap hides it again. A second test binds one view holder to two positions in
 * turn, to show that a reused row does not carry over the expanded state.
 */
package com.ixvavan.newcode.ui.faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.faq.adapter.FAQAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** FAQ: get_faq_all of type "store"; a tap shows a question's answer, a second tap hides it. */
class FaqTest : AppTest() {

    @Test
    fun storeQuestionsAreListedAndAnswersExpand() {
        storePartner()
        val screen = launch(FaqActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Rows are read from the RecyclerView's attached children, so all three must be laid out
        // on screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf(listOf("How do I turn my store off?"), listOf("When are earnings paid?"),
            listOf("How do I change an item's price?")), rows.map { texts(it) })

        rows[1].performClick()
        assertEquals(listOf("When are earnings paid?", "Every Monday for the week before."), texts(rows[1]))
        // An expanded row's arrow is rotated 90 degrees, and the first row still shows only its
        // question.
        assertEquals(90f, rows[1].findViewById<View>(R.id.ib_arrow).rotation)
        assertEquals(1, texts(rows[0]).size)
        rows[1].performClick()
        assertEquals(listOf("When are earnings paid?"), texts(rows[1]))
    }

    @Test
    fun aRecycledRowStartsCollapsed() {
        storePartner()
        val list = launch(FaqActivity::class.java).get().findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as FAQAdapter
        val holder = adapter.onCreateViewHolder(list, 0)
        val row = holder.itemView
        // The holder is bound to position 1 and expanded by a click.
        adapter.onBindViewHolder(holder, 1)
        row.performClick()

        // Rebinding the same holder to position 2 must show only the question, with the arrow back
        // at 0.
        adapter.onBindViewHolder(holder, 2)
        assertEquals(listOf("How do I change an item's price?"), texts(row))
        assertEquals(0f, row.findViewById<View>(R.id.ib_arrow).rotation)
    }
}
