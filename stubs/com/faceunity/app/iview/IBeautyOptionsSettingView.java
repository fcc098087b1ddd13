package com.faceunity.app.iview;

import app.view.contract.BaseView;

/**
 * Stand-in for the FaceUnity module's view contract of the beauty settings screen (not served).
 */
public interface IBeautyOptionsSettingView extends BaseView {
}
