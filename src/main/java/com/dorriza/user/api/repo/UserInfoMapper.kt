package com.dorriza.user.api.repo

import com.dorriza.base.model.BaseUser
import com.dorriza.base.utils.fromMap
import com.dorriza.base.utils.gson

// Turns the response map into a user and caches it as JSON under "user".
class UserInfoMapper(val repo: AuthorRepo) : Function1<Map<String, Any>, BaseUser>{

    override fun invoke(p1: Map<String, Any>): BaseUser {
        // The parsed user is saved before being returned, so the cached JSON always matches what
        // the caller receives.
        return gson().fromMap<BaseUser>(p1, BaseUser::class.java)!!.apply { repo.saveString(repo.spf, "user", gson().toJson(this)) }
    }
}
