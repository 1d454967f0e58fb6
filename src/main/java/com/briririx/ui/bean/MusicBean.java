package com.briririx.ui.bean;

/**
 * 背景音乐 (MusicSelectEvent 携带)
 */
public class MusicBean {
}
