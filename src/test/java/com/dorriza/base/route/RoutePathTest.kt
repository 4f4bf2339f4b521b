/*
 * Checks how a RoutePath given as a "/pages/..." URL is resolved. The path resolves to the
 * "/project/page" container, and collectParams fills the Postcard with the inner detail path and
 * query values converted to typed extras.
 */
package com.dorriza.base.route

import com.alibaba.android.arouter.facade.Postcard
import com.dorriza.base.network.NetTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class RoutePathTest {

    @Test
    fun pagesPathOpensTheContainerPageWithTypedExtras() {
        // The value "9L" has a Long suffix, "1.5" is a decimal, "true" is a boolean, and "abc" is
        // plain text.
        val path = RoutePath("/pages/shop/temp/detail?id=12&count=3&flag=true&total=9L&rate=1.5&name=abc")

        assertEquals("/project/page", path.resolvePath())

        val postcard = Postcard("/project/page", "project")
        path.collectParams(postcard)
        val extras = postcard.extras
        // The segments "pages" and "temp" are dropped, so "/pages/shop/temp/detail" becomes
        // "/shop/detail".
        assertEquals("/shop/detail", extras.getString("detailPath"))
        // id=12 is expected as a Long, while count=3 is expected as an Int, and 9L as a Long.
        assertEquals(12L, extras.get("id"))
        assertEquals(3, extras.get("count"))
        assertEquals(true, extras.get("flag"))
        assertEquals(9L, extras.get("total"))
        assertEquals(1.5, extras.get("rate"))
        assertEquals("abc", extras.get("name"))
    }
}
