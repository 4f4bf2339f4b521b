// Stand-in for Umeng one-click verify's token result (com.umeng.umverify.model.UMTokenRet), parsed
// from the JSON the SDK answers.
package com.umeng.umverify.model

class UMTokenRet {
    var code: String? = null
    var msg: String? = null
    var token: String? = null
}
