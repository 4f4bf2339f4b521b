package com.talberia.user.api.repo

import com.dorriza.base.network.repo.BaseRepo

/**
 * The constructor is protected, so instances come only from subclasses; it passes no context to
 * BaseRepo.
 */
class TwRepo protected constructor() : BaseRepo(null) {

}
