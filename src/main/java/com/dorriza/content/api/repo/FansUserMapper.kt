package com.dorriza.content.api.repo

import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.UserItemVO

// Copies the same-named properties of a ContentUser into a new UserItemVO.
val FansUserMapper = mapOfData<ContentUser, UserItemVO>()
