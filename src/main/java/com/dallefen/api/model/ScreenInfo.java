package com.dallefen.api.model;

//电视墙下的大屏
public class ScreenInfo {
}
