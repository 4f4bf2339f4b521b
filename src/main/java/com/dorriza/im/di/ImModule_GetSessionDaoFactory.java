/*
 * Supplies a SessionDao from the ImModule singleton using the given Context, and fails fast if it
 * returns null.
 */
package com.dorriza.im.di;

import android.content.Context;

import com.dorriza.im.db.SessionDao;

import dagger.internal.Preconditions;

public final class ImModule_GetSessionDaoFactory {
  public static SessionDao getSessionDao(Context context) {
    SessionDao dao = ImModule.INSTANCE.provideSessionDao(context);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
