/*
 * Screen contract for ads: a floating ad, a banner list and a dialog, each as Fish.
 */
package app.view.contract;

import com.app.model.protocol.bean.Fish;

import java.util.List;

public interface AdView extends BaseView {
    void onAdFloat(Fish fish);

    void onAdBanner(List<Fish> bannerAdList);

    void onAdDialog(Fish fish);
}
