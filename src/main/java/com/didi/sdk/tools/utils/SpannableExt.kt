package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.VerticalCenterAlignSpan

/**
 * 判空
 */
fun CharSequence?.isNullOrEmpty(): Boolean {
    return TextUtil.isEmpty(this)
}

/**
 * 放大显示
 * @param startIndex 开始字符
 * @param endIndex 结束字符
 * @param scale   放大倍数
 */
fun SpannableString.applyScaleStyle(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    // endIndex is exclusive. With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at startIndex
    // takes the style and text inserted at endIndex does not. Returns this so calls can be
    // chained.
    setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 图标符号单独修改大小的样式, 默认修改为px单位
 * @param startIndex 开始字符
 * @param endIndex 结束字符
 * @param symbolFontSize   字体大小
 * @param isDp   是否是dp单位，默认为px单位
 *
 */
fun SpannableString.applyFontSizeStyle(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    // isDp false means symbolFontSize is read as pixels. true means dp.
    setSpan(AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 设置文字的加粗样式
 * @param startIndex 开始字符
 * @param endIndex 结束字符
 */
fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int): SpannableString {
    // Indices outside the text, or startIndex greater than endIndex, make setSpan throw.
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 图标单独修改居中显示的样式
 * @param startIndex 开始字符
 * @param endIndex 结束字符
 * @param symbolFontSizeInPx   文字大小
 */
fun SpannableString.applyVerticalCenterAlignStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    setSpan(VerticalCenterAlignSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 设置文字高亮样式
 * @param startIndex 开始字符
 * @param endIndex   结束字符
 * @param color   颜色
 */
fun SpannableString.applyHighLightStyle(startIndex: Int, endIndex: Int, color: Int): SpannableString {
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
