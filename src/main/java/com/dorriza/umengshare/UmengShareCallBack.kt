/*
 * Adapts Umeng's UMShareListener to one optional ShareResult lambda by mapping each event to a
 * code. The codes are "0" for start, "1" for success, "2" for error with the throwable's message
 * appended, and "3" for cancel.
 */
package com.dorriza.umengshare

import com.dorriza.base.model.share.ShareResult
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengShareCallBack(val callback: ((ShareResult) -> Unit)?) : UMShareListener {

    override fun onCancel(p0: SHARE_MEDIA?) {
        callback?.invoke(ShareResult("3", "分享拒绝"))
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        callback?.invoke(ShareResult("2", "分享失败  ${p1?.message}"))
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        callback?.invoke(ShareResult("1", "分享成功"))
    }

    override fun onStart(p0: SHARE_MEDIA?) {
        callback?.invoke(ShareResult("0", "分享开始"))
    }

}
