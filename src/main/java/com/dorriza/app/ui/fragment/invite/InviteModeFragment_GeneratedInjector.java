/*
 * Declares the method a component implements to inject an InviteModeFragment.
 */
package com.dorriza.app.ui.fragment.invite;

public interface InviteModeFragment_GeneratedInjector {
  void injectInviteModeFragment(InviteModeFragment inviteModeFragment);
}
