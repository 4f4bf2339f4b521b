/*
 * Builds the rows of the profile-editing screen for the current user. extraKeys supplies the row
 * labels from a string-array resource, and makeUserInfoItem turns the label at a given position
 * into a UserInfoItem bound to one field of viewModel.self, with a value type that sets how the
 * row shows and edits it. The page reports canUpdateToServer as false. It also colours the status
 * bar and the content background.
 */
package com.talberia.user.user.ui

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.user.model.Phone
import com.dorriza.user.model.UserInfoItem
import com.dorriza.user.model.UserValueType
import com.talberia.user.user.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@Route(path = "/user/user-edit-page")
@AndroidEntryPoint
class EditUserInfoFragment : Hilt_EditUserInfoFragment() {

    /**
     * The status bar colour is set in the initializer, so it is in place when the fragment is
     * built, and it uses backgroundSub while initContent gives the content root background.
     */
    init {
        statusBar {
            statusBarColor = colorOf(R.color.backgroundSub)
        }
    }

    override fun getTitle(): String? = getString(R.string.edit_user_info)
    override val canUpdateToServer: Boolean
        get() = false

    override fun initContent(parent: ViewGroup, arguments: Bundle?) {
        super.initContent(parent, arguments)
        parent.setBackgroundResource(R.color.background)
    }

    //获取扩展属性
    override fun extraKeys(): Array<String> =
        resources.getStringArray(R.array.edit_info_item)

    /**
     * Rows are chosen by position, not by label text, and the label is used only as the title, so
     * the order of edit_info_item must stay avatar, nickname, sex, birthday, phone, intro for
     * positions 0 to 5.
     */
    override fun makeUserInfoItem(index: Int, key: String): UserInfoItem? {
        return when (index) {
            0 -> {
                UserInfoItem(
                    title = key,
                    key = "avatar",
                    value = viewModel.self.avatar,
                    valueType = UserValueType.Image,
                    isGroup = true,
                )
            }
            1 -> {
                UserInfoItem(
                    title = key,
                    key = "nickname",
                    value = viewModel.self.nickname,
                    valueType = UserValueType.Content
                )
            }
            // The sex value is converted to an Int and used with the user_sex array, so position 0
            // of that array matches stored value 0; a null sex stays null.
            2 -> {
                //性别
                UserInfoItem(
                    title = key,
                    key = "sex",
                    value = viewModel.self.sex?.toInt(),
                    valueType = UserValueType.Int(arrayId = com.dorriza.user.R.array.user_sex),
                )
            }
            3 -> {
                UserInfoItem(
                    title = key,
                    key = "birthday",
                    value = viewModel.self.birthday,
                    valueType = UserValueType.Date("yyyy-MM-dd"),
                    isGroup = true,
                )
            }
            // A null phone becomes a Phone with an empty number, so the row always gets a value;
            // it is marked necessary but cannot be edited here.
            4 -> {
                //手机号
                UserInfoItem(
                    title = key,
                    key = "phone",
                    value = Phone(number = viewModel.self.phone ?: ""),
                    canEdit = false,
                    valueType = UserValueType.Phone,
                    necessary = true
                )
            }
            5 -> {
                //个人介绍
                UserInfoItem(
                    title = key,
                    key = "intro",
                    value = viewModel.self.intro,
                    valueType = UserValueType.Content,
                    isGroup = true
                )
            }
            else -> {
                // Any position past 5 gets a placeholder row with empty title, key and value,
                // never null, although the return type allows null.
                UserInfoItem(title = "", key = "", value = "")
            }

        }
    }
}
