/*
 * Declares no members; all behaviour comes from WXBaseEnterActivity unchanged.
 */
package com.talberia.user.dev.wxapi

import com.dorriza.wechat.enter.WXBaseEnterActivity

class WXEntryActivity : WXBaseEnterActivity(){
}
