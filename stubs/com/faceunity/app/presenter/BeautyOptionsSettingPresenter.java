package com.faceunity.app.presenter;

import app.analytics.ApiFacade;
import app.image.BasePresenter;
import app.view.contract.BaseView;
import app.view.contract.CameraView;

import com.faceunity.app.iview.IBeautyOptionsSettingView;

/**
 * Stand-in for the FaceUnity module's presenter of the beauty settings screen (not served): it
 * hands out the beauty camera the Application set on the router.
 */
public class BeautyOptionsSettingPresenter extends BasePresenter {
    private final IBeautyOptionsSettingView view;

    public BeautyOptionsSettingPresenter(IBeautyOptionsSettingView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public CameraView getAnchorImp() {
        return ApiFacade.getAppHost().getCameraView();
    }
}
