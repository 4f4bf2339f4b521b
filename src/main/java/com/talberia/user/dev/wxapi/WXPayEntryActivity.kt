/*
 * Another empty WXBaseEnterActivity subclass, like WXEntryActivity, under the pay-entry name.
 */
package com.talberia.user.dev.wxapi

import com.dorriza.wechat.enter.WXBaseEnterActivity

class WXPayEntryActivity : WXBaseEnterActivity() {
}
