/*
 * Exposes the CommentBottomModel key as a Dagger Provider; get() delegates to the static method,
 * which fetches the key module's constant and null-checks it.
 */
package com.dorriza.content.ui.cell.comment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentBottomModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideCommentBottomModelKey();
  }

  public static String provideCommentBottomModelKey() {
    String key = CommentBottomModel_HiltModules$KeyModule.getCommentBottomModelKey();
    // A null key fails here at provision time rather than surfacing later as a missing map entry.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
