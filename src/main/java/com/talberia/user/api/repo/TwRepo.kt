package com.talberia.user.api.repo

import android.content.Context
import com.dorriza.base.network.repo.BaseRepo

/**
 * The constructor is protected, so instances come only from subclasses.
 */
class TwRepo protected constructor(context: Context) : BaseRepo(context) {

}
