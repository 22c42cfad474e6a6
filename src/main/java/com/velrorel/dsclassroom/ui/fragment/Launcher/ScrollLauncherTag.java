/*
 * Its constant's name() is the preference key for the first-launch flag.
 */
package com.velrorel.dsclassroom.ui.fragment.Launcher;

public enum  ScrollLauncherTag {
    //第一次启动
    HAS_FIRST_LAUNCHER;
}
