// Stand-in for the Qupai SDK's editor page enum (no registry serves the SDK): the pages UIEditorPageProxy maps.
package com.duanqu.qupai.project;

public enum UIEditorPage {
    FILTER_EFFECT, OVERLAY_DECORATE, OVERLAY_PHIZ, OVERLAY_TEXT, AUDIO_MIX, MV
}
