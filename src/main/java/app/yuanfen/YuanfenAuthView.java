package app.yuanfen;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Banner;

import java.util.List;

/**
 * Screen contract for the banners and the state of the user list.
 */
public interface YuanfenAuthView extends BaseView {

    /**
     * 加载banner
     *
     * @param banners banner的数据
     */
    void showBanners(List<Banner> banners);

    /**
     * 设置空状态显示
     *
     * @param empty 是否为空
     */
    void setEmptyState(boolean empty);
}
