package app.profile;

import app.view.contract.BaseView;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

/**
 * 描述：我的个人信息相关接口
 */
public interface ProfileView extends BaseView {
    /**
     * 处理用户信息
     *
     * @param user 用户信息
     */
    void onUserLoaded(User user);

    /**
     * 处理提交女神结果
     *
     * @param protocol 提交女神结果
     */
    void onApplySubmitted(BaseProtocol protocol);

    /**
     * 处理修改头像结果
     */
    void onAvatarUpdated();
}
