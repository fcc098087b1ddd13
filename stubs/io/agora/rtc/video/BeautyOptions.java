package io.agora.rtc.video;

/** Stand-in for Agora's BeautyOptions (the served SDK loads Android-only native code). */
public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
}
