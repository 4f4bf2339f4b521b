/*
 * Writes a per-user register date into a preferences editor, keeping it only when the time is
 * within one minute.
 */
package com.dorriza.user.api.repo

import android.content.SharedPreferences
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Result
import com.dorriza.base.power.buriedPoint.BuriedPoint

internal class SaveRegisterTimeEditor(
    private val time: Long,
    private val repo: AuthorRepo,
    private val result: Result<BaseUser>,
    private val userId: Long?
) : Function1<SharedPreferences.Editor, Unit> {
    override operator fun invoke(editor: SharedPreferences.Editor) {
        // 注册一分钟内的数据同步过来，才能更正
        if (time > 60 * 1000 || time < 0) { //大于一分钟的则清除本地的正确注册日期
            editor.putLong("register_$userId", 0)
        } else {

            // 第一次登陆的埋点
            if (repo.roleSpf.getLong("register_${result.data?.id}", 0) == 0L) {
                BuriedPoint.trackEvent(repo.context, eventName = "__register", map = mapOf("userid" to (userId ?: 0L)))
            }
            editor.putLong(
                "register_$userId",
                result.data?.createTime?.time ?: 0
            )
        }
    }
}
