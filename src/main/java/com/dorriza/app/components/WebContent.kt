/*
 * Wraps an HTML body fragment in a complete page for a WebView, styling it from the mutable font,
 * colour and padding settings held on this object. The page loads two asset scripts and calls
 * openDark() before the styles. The night colours only take effect when the body element carries
 * the night class.
 */
package com.dorriza.app.components

import com.dorriza.base.utils.screenWidth

object WebContent {

    fun buildHtml(body: String, title: String): String {
        // Settings are read on every call, so changing them affects only pages built afterwards.
        var fontSize: Int = fontSize
        var lineHeight: Int = lineHeight
        var nightBackgroundColor: String = nightBackgroundColor
        var nightTextColor: String = nightTextColor
        // A non-zero paddingOverride replaces all four sides: override 12 with paddingTop 5 yields
        // a top padding of 12.
        val paddingTop = if (paddingOverride == 0) paddingTop else paddingOverride
        val paddingRight = if (paddingOverride == 0) paddingRight else paddingOverride
        val paddingBottom = if (paddingOverride == 0) paddingBottom else paddingOverride
        val paddingLeft = if (paddingOverride == 0) paddingLeft else paddingOverride
        // body is inserted into the page as raw HTML without escaping.
        return """<html><head>
    <meta name="viewport" content="initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width">
    <meta charset="UTF-8">
    <title>$title</title>
    <script src="file:///android_asset/web/js/SearchWebView.js"></script>
    <script src="file:///android_asset/web/js/DarkStyle.js"></script>
    </head>
    <script>
    openDark();</script><style>
    body {
        font-size: ${fontSize}px;
        color: #222;        
        line-height: ${lineHeight}px; 
        margin: 0;
        padding: ${paddingTop}px ${paddingRight}px ${paddingBottom}px ${paddingLeft}px;
        box-sizing: border-box;
        text-align:justify;
　　     text-justify:inter-ideograph;
    }
    body.night{
        background-color: $nightBackgroundColor;
        color: $nightTextColor;
    }body.night img {
        filter: brightness(60%);
    }body.night span{
        color: #aaa;
    } 
    p{
     word-wrap:break-word; font-family:Arial/       
    }    
    img {
        max-width: 100%;
        width: ${screenWidth() - 28};
        height: auto;
    }
    
    video {
        display: block;
        max-width:100%;
        margin-top:10px;
        margin-bottom:10px;
        }
    </style>
    <body >
        ${body}
    </body>
    </html>""";
    }

    /**
     * 字号
     */
    var fontSize: Int = 16

    /**
     * 行间距
     */
    var lineHeight: Int = 26


    /**
     * 深色模式背景色
     */
    var nightBackgroundColor: String = "#0D1015"

    /**
     * 深色模式下字体的颜色
     */
    var nightTextColor: String = "#aaa"

    /**
     * 上边距
     */
    var paddingTop: Int = 0
    /**
     * Remaining side paddings in pixels, used only while paddingOverride is 0.
     */
    var paddingRight: Int = 0
    var paddingBottom: Int = 0
    var paddingLeft: Int = 0

    /**
     * 四边统一边距，不为0时覆盖上面单独设置的边距
     */
    var paddingOverride: Int = 0

}
