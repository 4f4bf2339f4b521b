/*
 * Editor action that writes the user as JSON under two keys, along with the repo's current userId.
 * It only stages the edits, so the caller must apply or commit.
 */
package com.dorriza.user.api.repo

import android.content.SharedPreferences
import com.dorriza.base.model.BaseUser
import com.dorriza.base.utils.jsonMapper

class SaveUserWriter(
    private val user: BaseUser,
    private val repo: AuthorRepo,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("login_user", jsonMapper().toJson(user))
        editor.putLong("userId", repo.userId)
        editor.putString("user", jsonMapper().toJson(user))
    }
}
