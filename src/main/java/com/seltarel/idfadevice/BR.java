/*
 * Integer ids for bindable property names, numbered in alphabetical order of the names.
 */
package com.seltarel.idfadevice;

public class BR {
  /**
   * Id 0 stands for all properties at once; the named ones run from 1 to 14.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickListener = 2;

  public static final int code = 3;

  public static final int deviceInfo = 4;

  public static final int emptyTip = 5;

  public static final int fixInfo = 6;

  public static final int fixInfoBean = 7;

  public static final int info = 8;

  public static final int isChosed = 9;

  public static final int loginInfo = 10;

  public static final int name = 11;

  public static final int password = 12;

  public static final int title = 13;

  public static final int version = 14;
}
