package com.dorriza.content;

/**
 * Binding variable ids. Names that com.dorriza.base and com.dorriza.ui also define keep their values
 * (their adapters, tab mediators and cells set this module's layouts with their own ids); this
 * module's other names follow after theirs, each id used once.
 */
public class BR {
  public static final int _all = 0;

  public static final int article = 20;

  public static final int checked = 21;

  public static final int comment = 22;

  public static final int content = 23;

  public static final int count = 24;

  public static final int data = com.dorriza.base.BR.data;

  public static final int date = 25;

  public static final int description = 26;

  public static final int flag = 27;

  public static final int followed = 28;

  public static final int following = 29;

  public static final int followState = 30;

  public static final int followStyle = 31;

  public static final int followVisible = 32;

  public static final int from = 33;

  public static final int h = 34;

  public static final int isFollowing = 35;

  public static final int isSelf = 36;

  public static final int item = com.dorriza.base.BR.item;

  public static final int j = 37;

  public static final int k = 38;

  public static final int model = com.dorriza.ui.BR.model;

  /** The tab row's height that TabAppBarCell sets as ui's tabIndex: its tab cells' bindings name it position. */
  public static final int position = com.dorriza.ui.BR.tabIndex;

  public static final int publishTime = 40;

  public static final int q = 41;

  public static final int remark = 42;

  public static final int selected = com.dorriza.ui.BR.selected;

  public static final int selfFlag = 48;

  public static final int showFollow = 43;

  public static final int square = 44;

  public static final int tabIndex = com.dorriza.ui.BR.tabIndex;

  public static final int text = 45;

  public static final int topic = 46;

  public static final int user = 47;

  public static final int viewModel = com.dorriza.ui.BR.viewModel;
}
