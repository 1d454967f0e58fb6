/*
 * Carries the chosen MusicBean in a public field set at construction.
 */
package com.briririx.ui.event;

import com.briririx.ui.bean.MusicBean;

public class MusicSelectEvent {
    public MusicBean musicBean;

    public MusicSelectEvent(MusicBean musicBean) {
        this.musicBean = musicBean;
    }
}
