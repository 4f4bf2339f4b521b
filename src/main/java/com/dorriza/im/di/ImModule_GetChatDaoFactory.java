/*
 * Supplies a ChatDao by asking the ImModule singleton for one built from the given Context, and
 * rejects a null result.
 */
package com.dorriza.im.di;

import android.content.Context;

import com.dorriza.im.db.ChatDao;

import dagger.internal.Preconditions;

public final class ImModule_GetChatDaoFactory {
  public static ChatDao getChatDao(Context context) {
    ChatDao dao = ImModule.INSTANCE.provideChatDao(context);
    // Throws if the module handed back null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
