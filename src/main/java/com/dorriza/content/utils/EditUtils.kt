/*
 * Helpers for rich text: regex lookups, wrapping an HTML fragment into a page, a two-line count
 * header, and turning HTML links into clickable spans. remodelHtml parses HTML with Html.fromHtml,
 * copies its plain text into a new SpannableString and re-attaches only each URLSpan range as a
 * ClickSpan that opens the link through openRoute. The insert functions share one path:
 * insertTopicMention and insertUserMention build a route and call insertUrl, which wraps it in an
 * underline-free URLSpan and hands it to insertSpan to place at the cursor.
 */
package com.dorriza.content.utils

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.openRoute
import com.dorriza.base.ktx.setForegroundColor
import com.dorriza.base.ktx.setTextSizeSpan
import com.dorriza.content.ContentConfig
import com.dorriza.content.R
import com.dorriza.content.model.Topic
import java.util.Locale
import java.util.regex.Pattern
import org.apache.commons.lang3.StringEscapeUtils

object EditUtils {

    //根据正则查找字符串，匹配一个就结束，不能匹配多个
    @JvmStatic
    fun findFirstMatch(pattern: String, input: String): String {
        // The pattern is compiled on every call and an invalid pattern throws
        // PatternSyntaxException; an empty string is returned when nothing matches.
        val r = Pattern.compile(pattern)
        val m = r.matcher(input)
        return if (m.find()) {
            m.group()
        } else {
            ""
        }
    }

    //根据正则查找字符串，列出所有能匹配上的字符
    @JvmStatic
    fun findAllMatches(pattern: String, input: String): List<String> {
        val r = Pattern.compile(pattern)
        val m = r.matcher(input)
        val matches = mutableListOf<String>()
        // Each find continues after the previous match, so matches never overlap; the list is
        // empty when none are found.
        while (m.find()) {
            val match = m.group()
            matches.add(match)
        }
        return matches
    }


    fun wrapHtml(localHtml: String): String {
        val content = String.format(
            Locale.getDefault(),
            "<html>\n" +
                    "<head>\n" +
                    "\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "%s\n" +
                    "</body>\n" +
                    "</html>", localHtml
        )
        // Unescaping runs after wrapping, so entities inside localHtml become literal characters
        // in the returned markup.
        var str = StringEscapeUtils.unescapeHtml3(content)
        str = str.replace("<p dir=\"ltr\">", "")

        // Only the first </p> is removed; for example <p dir="ltr">a</p><p>b</p> becomes a<p>b</p>
        // inside the body.
        val index = str.indexOf("</p>")

        if (index >= 0) {
            return str.replaceRange(index, index + 4, "").toString()

        }
        return str

    }

    fun setCountHeader(view: TextView, @StringRes res: Int, count: String) {
        val text = getString2(view.context, res)
        // The label ends with a newline so the count, colored and sized by the base extensions,
        // sits on a second line.
        val buffer = SpannableStringBuilder("$text\n")
        val ssb =
            count.setForegroundColor(getColor(view.context, R.color.primaryText)).setTextSizeSpan(15)


        buffer.append(ssb)
        view.text = buffer
        view.gravity = Gravity.CENTER
        //        设置增加的行距
        view.setLineSpacing(20f, 0.7f)
    }

    /**
     * 处理一些基础html
     *
     * 目前比较粗糙
     * */
    fun remodelHtml(html: String?, color: Int? = null): CharSequence {
        // Null or empty input returns an empty SpannableString, so callers always get a non-null
        // CharSequence.
        if (TextUtils.isEmpty(html)) {
            return SpannableString("")
        }

        val spanned = Html.fromHtml(html)
        if (TextUtils.isEmpty(spanned)) {
            return SpannableString("")
        }
        val length = spanned.length
        val urlSpans: Array<URLSpan> = spanned.getSpans(0, length, URLSpan::class.java)
        // Built from plain text, so every other span produced by Html.fromHtml, such as bold or
        // color, is dropped; only link ranges are restored below.
        val builder = SpannableString(spanned.toString())
        for (span in urlSpans) {
            val start: Int = spanned.getSpanStart(span)
            val end: Int = spanned.getSpanEnd(span)
            val item = span.url
            // Start and end come from the parsed Spanned, whose text equals the builder's, so the
            // offsets line up.
            builder.setSpan(
                object : ClickSpan(item) {
                    override fun onClick(widget: View) {
                        widget.context.openRoute(path)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // An explicit color wins; otherwise ContentConfig.color is parsed on each
                        // draw, and Color.parseColor throws if it is not a valid color string.
                        ds.color = color ?: Color.parseColor(ContentConfig.color)
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
    /**
     * Base for link spans that keeps the click behavior a subclass supplies but removes the
     * underline; path holds the route passed in.
     */
    abstract class ClickSpan(val path: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    //t插入一段
    fun insertSpan(text: EditText, s: String, span: ClickableSpan) {
        val start = text.selectionStart
        // The text is inserted even when empty; the span step is then skipped because it would
        // cover zero characters.
        text.text.insert(start, s)
        if (TextUtils.isEmpty(s)) {
            return
        }
        // A span range outside the text throws IndexOutOfBoundsException, which is swallowed,
        // leaving the inserted text without a span.
        try {
            text.text.setSpan(
                span, start, start + s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ignore: IndexOutOfBoundsException) {

        }
    }

    /**
     * @param content 显示的内容
     * @param route  跳转路由地址
     * */
    fun insertUrl(editText: EditText, content: String, route: String?) {
        // route may be null; URLSpan keeps it as the span's URL.
        insertSpan(editText, content, object : URLSpan(route) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        })
    }

    //插入话题
    fun insertTopicMention(editText: EditText, topic: Topic) {
        // Shown text is # plus the topic name, linked to the topic page route with the topic id as
        // the query value.
        insertUrl(
            editText, "#${topic.name}", "/content/topic-page".buildPagePath("topic") + "?id=" + topic.id
        )

    }

    //插入@功能
    fun insertUserMention(editText: EditText, content: String?, route: String?) {
        // content is shown after @ and route is used as the user id in the link; a null value
        // appears as the text null in either place.
        insertUrl(
            editText, "@${content}", "/content/user-page".buildPagePath("user") + "?id=" + route
        )

    }

}
