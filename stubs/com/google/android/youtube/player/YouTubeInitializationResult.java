// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// serves: the reason a player could not start. This stand-in always starts, so it names none.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
