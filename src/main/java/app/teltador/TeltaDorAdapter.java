/*
 * Binds each row of the user list that TeltaDorPresenter holds and routes row taps back to it. The
 * adapter keeps no data of its own: the item count and each User are read from the presenter on
 * demand. One shared click listener serves every row and tells targets apart by view id, reading
 * the row position from a tag set at bind time.
 */
package app.teltador;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.teltador.R;

public class TeltaDorAdapter extends BaseAdapter2<BaseViewHolder> {
    public TeltaDorPresenter presenter;
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // The item position is stored as a tag keyed by the clicked view's id.
            int intValue = ((Integer) view.getTag(view.getId())).intValue();
            // The avatar and the relieve button have their own handlers; any other view, including
            // the whole row, opens the user detail.
            if (view.getId() == R.id.iv_avatar) {
                TeltaDorAdapter.this.presenter.onAvatarClick(intValue);
            } else if (view.getId() == R.id.tv_relieve) {
                TeltaDorAdapter.this.presenter.relieveUser(intValue);
            } else {
                TeltaDorAdapter.this.presenter.onUserClick(intValue);
            }
        }
    };

    public TeltaDorAdapter(Context context, TeltaDorPresenter teltaDorPresenter) {
        this.presenter = teltaDorPresenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_family_black_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int i2) {
        User user = this.presenter.getUser(i2);
        // getUser returns null for an out-of-range position, and the row is then left with
        // whatever it showed before.
        if (user == null) {
            return;
        }
        baseViewHolder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
        baseViewHolder.setText(R.id.tv_name, user.getNickname());
        // The age view is selected only when getSex() is 1 and cleared for any other value.
        baseViewHolder.setSelected(R.id.tv_age, user.getSex() == 1);
        baseViewHolder.setTextOrHide(R.id.tv_age, user.getAge());
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            // 8 and 0 are View.GONE and View.VISIBLE, so a recycled row that showed an icon is
            // hidden again when the user has none.
            baseViewHolder.setVisibility(R.id.iv_noble, 8);
        } else {
            baseViewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
            baseViewHolder.setVisibility(R.id.iv_noble, 0);
        }
        // The tags are rewritten on every bind, so a recycled holder always reports its current
        // position.
        baseViewHolder.setItemClickListener(this.clickListener, i2);
        baseViewHolder.setTaggedClickListener(R.id.iv_avatar, this.clickListener, i2);
        baseViewHolder.setTaggedClickListener(R.id.tv_relieve, this.clickListener, i2);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getUserList().size();
    }
}
