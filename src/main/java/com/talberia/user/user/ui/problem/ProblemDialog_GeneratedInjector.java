package com.talberia.user.user.ui.problem;

/**
 * Declares the one method through which the component fills a ProblemDialog.
 */
public interface ProblemDialog_GeneratedInjector {
  void inject(ProblemDialog problemDialog);
}
