/*
 * Callbacks for play success, stop success, play failure and PTZ failure, plus four direction
 * codes.
 */
package com.dallefen.sdk3;

public interface OnPlayViewStateChangeListener {
  //播放画面伸缩部分定义
  public static final int left=5;
  public static final int right=4;
  public static final int up=6;
  public static final int down=7;

  //播放成功
  public void onPlayOk(long playHandleBean);
  //停止成功
  public void onStopOk();
  //播放失败
  public void onPlayFail(int errorCode,int errorMsgResId);
  //云台操作失败
  public void onYunTaiOperateFail(int errorMsgResId);

}
