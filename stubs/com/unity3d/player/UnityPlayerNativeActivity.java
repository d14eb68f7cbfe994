/*
 * Stand-in for the Unity engine's player activity, which the engine supplies in a real build. The
 * engine is not rebuilt here: this plain Activity only lets the game be started.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's class, which creates and shows the player.
 */
public class UnityPlayerNativeActivity extends Activity {
}
