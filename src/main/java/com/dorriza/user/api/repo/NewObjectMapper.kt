/*
 * Maps any BaseUser to a new, empty Any, reading none of its fields.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.BaseUser

/**
 * 对象映射
 */
internal object NewObjectMapper : Function1<BaseUser, Any> {
    override operator fun invoke(user: BaseUser): Any {
        return kotlin.Any()
    }
}
