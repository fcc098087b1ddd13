package familydetail;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;
import com.draviria.family.R;

/**
 * 家族详情页的成员头像横向列表
 */
public class MembersAdapter extends BaseAdapter2<BaseViewHolder> {

    public FamilyDetailPresenter presenter;

    public MembersAdapter(FamilyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getMembers().get(position);
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
    }

    @Override
    public int getItemCount() {
        return presenter.getMembers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_family_detail_member;
    }
}
