package com.didi.sdk.tools.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text at the given size, centred vertically on the line.
 */
class VerticalCenterAlignSpan(private val fontSizePx: Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return sizedPaint(paint).measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = sizedPaint(paint)
        val fm = p.fontMetricsInt
        // baseline that puts the text's middle on the line's middle
        val baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f
        canvas.drawText(text, start, end, x, baseline, p)
    }

    private fun sizedPaint(paint: Paint) = Paint(paint).apply { textSize = fontSizePx }
}
