// Stand-in for Sunmi printerx's LineApi on a 58 mm paper roll of 32 characters a line: each printed line
// is written to the log (tag "SunmiPrinter") and appended to [printed]. Texts added with addText make up
// the current line until a print call or autoOut ends it; a "\n" inside a text ends the line at once.
package com.sunmi.printerx.api

import android.graphics.Bitmap
import android.util.Log
import com.sunmi.printerx.enums.Align
import com.sunmi.printerx.enums.DividingLine
import com.sunmi.printerx.style.BitmapStyle
import com.sunmi.printerx.style.TextStyle
import java.util.Collections

class LineApi internal constructor() {
    private val pending = StringBuilder()
    private var pendingAlign = Align.DEFAULT

    fun addText(text: String, style: TextStyle) {
        synchronized(printed) {
            if (pending.isEmpty()) pendingAlign = style.align
            var rest = text
            var newline = rest.indexOf('\n')
            while (newline >= 0) {
                pending.append(rest, 0, newline)
                emitPending(force = true)
                pendingAlign = style.align
                rest = rest.substring(newline + 1)
                newline = rest.indexOf('\n')
            }
            pending.append(rest)
        }
    }

    /** Each column gets a share of the line by its weight; text longer than its share pushes the next columns right. */
    fun printTexts(texts: Array<String?>, colsWidth: IntArray, styles: Array<TextStyle>) {
        synchronized(printed) {
            emitPending(force = false)
            val total = colsWidth.take(texts.size).sum().coerceAtLeast(1)
            val line = StringBuilder()
            var used = 0
            for (i in texts.indices) {
                val width = if (i == texts.size - 1) LINE_WIDTH - used else LINE_WIDTH * colsWidth.getOrElse(i) { 1 } / total
                used += width
                line.append(align(texts[i] ?: "", width, styles.getOrNull(i)?.align ?: Align.LEFT))
            }
            emit(line.toString())
        }
    }

    fun printDividingLine(style: DividingLine, height: Int) {
        synchronized(printed) {
            emitPending(force = false)
            when (style) {
                DividingLine.EMPTY -> repeat(((height + DOTS_PER_LINE - 1) / DOTS_PER_LINE).coerceAtLeast(1)) { emit("") }
                DividingLine.SOLID -> emit("-".repeat(LINE_WIDTH))
                DividingLine.DOTTED -> emit(".".repeat(LINE_WIDTH))
            }
        }
    }

    fun printBitmap(bitmap: Bitmap, style: BitmapStyle) {
        synchronized(printed) {
            emitPending(force = false)
            emit(align("[bitmap ${bitmap.width}x${bitmap.height}]", LINE_WIDTH, style.align))
        }
    }

    /** Ends the current line and feeds the paper out to the cutter. */
    fun autoOut() {
        synchronized(printed) {
            emitPending(force = false)
            Log.i(TAG, "[paper out]")
        }
    }

    private fun emitPending(force: Boolean) {
        if (pending.isEmpty() && !force) return
        emit(align(pending.toString(), LINE_WIDTH, pendingAlign))
        pending.setLength(0)
    }

    private fun emit(line: String) {
        val trimmed = line.trimEnd()
        printed.add(trimmed)
        Log.i(TAG, trimmed)
    }

    private fun align(text: String, width: Int, align: Align): String {
        if (text.length >= width) return text
        return when (align) {
            Align.RIGHT -> text.padStart(width)
            Align.CENTER -> (" ".repeat((width - text.length) / 2) + text).padEnd(width)
            Align.LEFT, Align.DEFAULT -> text.padEnd(width)
        }
    }

    companion object {
        const val TAG = "SunmiPrinter"
        const val LINE_WIDTH = 32
        private const val DOTS_PER_LINE = 24

        /** Every line printed in this process, oldest first. */
        @JvmField
        val printed: MutableList<String> = Collections.synchronizedList(ArrayList())
    }
}
