package io.agora.rtc.mediaio;

/** Stand-in for Agora's custom video source type (the served SDK loads Android-only native code). */
public interface IVideoSource {
}
