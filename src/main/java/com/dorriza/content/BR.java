package com.dorriza.content;

public class BR {
  public static final int _all = 0;
  public static final int article = 1;  // no literal id: free id
  public static final int checked = 2;  // no literal id: free id
  public static final int comment = 3;  // no literal id: free id
  public static final int content = 4;  // no literal id: free id
  public static final int count = 5;  // no literal id: free id
  public static final int date = 6;  // no literal id: free id
  public static final int description = 7;  // no literal id: free id
  public static final int flag = 8;  // no literal id: free id
  public static final int followState = 9;  // no literal id: free id
  public static final int followStyle = 10;  // no literal id: free id
  public static final int followVisible = 11;  // no literal id: free id
  public static final int followed = 12;  // no literal id: free id
  public static final int following = 13;  // no literal id: free id
  public static final int from = 14;  // no literal id: free id
  public static final int h = 15;  // no literal id: free id
  public static final int isFollowing = 16;  // no literal id: free id
  public static final int isSelf = 17;  // no literal id: free id
  public static final int item = 18;  // no literal id: free id
  public static final int j = 19;  // no literal id: free id
  public static final int k = 20;  // no literal id: free id
  public static final int model = 21;  // no literal id: free id
  public static final int position = 22;  // no literal id: free id
  public static final int publishTime = 23;  // no literal id: free id
  public static final int q = 24;  // no literal id: free id
  public static final int remark = 25;  // no literal id: free id
  public static final int selected = 26;  // no literal id: free id
  public static final int selfFlag = 27;  // no literal id: free id
  public static final int showFollow = 28;  // no literal id: free id
  public static final int square = 29;  // no literal id: free id
  public static final int text = 30;  // no literal id: free id
  public static final int topic = 31;  // no literal id: free id
  public static final int user = 32;  // no literal id: free id
  public static final int viewModel = 33;  // no literal id: free id
}
