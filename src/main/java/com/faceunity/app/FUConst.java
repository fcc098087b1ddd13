/*
 * Holds string keys for beauty settings as public constants, grouped as skin smoothing, whitening,
 * ruddiness, filter, face shaping, makeup, teeth and skin detection; the class has no methods or
 * state.
 */
package com.faceunity.app;

/**
 * 美颜参数对应key
 */

public class FUConst {

	// 磨皮
	public final static String BLUR_LEVEL = "blur_level";
	// 美白
	public final static String COLOR_LEVEL = "color_level";
	// 红润
	public final static String RED_LEVEL = "red_level";

	/**
	 * Each key is a compile-time constant, so callers get the literal copied in and must be
	 * recompiled when a value changes.
	 */
	public final static String FILTER = "filter";
	public final static String FILTER_LEVEL = "filter_level";
	public final static String INTENSITY_MOUTH = "intensity_mouth";

	// 美型
	public final static String CHEEK_THINNING = "cheek_thinning";
	// 美型
	public final static String EYE_ENLARGING = "eye_enlarging";
	// 美型
	public final static String INTENSITY_CHIN = "intensity_chin";
	// 美型
	public final static String INTENSITY_FOREHEAD = "intensity_forehead";
	// 美型
	public final static String INTENSITY_NOSE = "intensity_nose";
	// 美型
	public final static String CHEEK_NARROW = "cheek_narrow";
	// 美型
	public final static String CHEEK_SMALL = "cheek_small";
	// 美型
	public final static String CHEEK_V = "cheek_v";

	/**
	 * Each value is its constant's name in lower case, the pattern to keep when adding a key.
	 */
	public final static String MAKE_UP = "make_up";
	public final static String MAKE_UP_LEVEL = "make_up_level";
	public final static String EYE_BRIGHT = "eye_bright";
	// 美牙
	public final static String TOOTH_WHITEN = "tooth_whiten";

	// 清晰磨皮
	public final static String HEAVY_BLUR = "heavy_blur";
	// 清晰磨皮
	public final static String HEAVY_BLUR_LEVEL = "heavy_blur_level";
	// 美肤检测
	public final static String SKIN_DETECT = "skin_detect";
}
