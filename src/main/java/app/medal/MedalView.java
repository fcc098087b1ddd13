/*
 * View callbacks for the medal list and the single-medal dialog.
 */
package app.medal;

import app.view.contract.BaseView;

import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.Medals;

/**
 * 勋章视图回调
 */
public interface MedalView extends BaseView {

    void onMedalListLoaded(MedalsListP medalList);

    void showMedalDialog(Medals medal);
}
