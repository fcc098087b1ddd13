/*
 * Binds the presenter's user list to rows showing avatar, name, age, location, verification and
 * noble badges, and sends taps back to the presenter. The presenter owns the data: item count and
 * each row are read from it, so its list must change before the adapter is refreshed. Each row and
 * its say-hello button carry their position so the shared listener can recover it.
 */
package app.sayhello;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.sayhello.R;

import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;

/**
 * Say-hello user list. Row clicks and the say-hello button share one listener,
 * which tells them apart by the clicked view's id.
 */
public class UserListAdapter extends BaseAdapter2<BaseViewHolder> {

    public SayHelloPresenter presenter;
    public ImagePresenter imageLoader;

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position tag keyed by the clicked view's id; bindItem hands the position
            // to both listener setters.
            int pos = (int) v.getTag(v.getId());
            if (v.getId() == R.id.tv_say_hello) {
                presenter.sayHello(pos);
            } else {
                // getUser returns null for a stale position, and the click is then ignored.
                User user = presenter.getUser(pos);
                if (user == null) {
                    return;
                }
                // Only the user id and list position are carried to the detail screen; the other
                // two fields are empty strings.
                UserForm form = new UserForm(user.getId(), "", "");
                form.setPos(pos);
                presenter.getRouter().openUserDetail(form);
            }
        }
    };

    public UserListAdapter(SayHelloPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_say_hello_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter.getUserList().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getUser(position);
        if (user == null) {
            return;
        }
        AnsenTextView tvAge = (AnsenTextView) holder.findView(R.id.tv_age);
        holder.setTextOrHide(R.id.tv_age, user.getAge());
        // Selected for a man (the selected look), with the background rebuilt for it.
        tvAge.setSelected(user.isMan(),true);
        imageLoader.displayImageWithDefault(user.getAvatar_url(), holder.getImageView(R.id.iv_avatar), R.mipmap.icon_default_avatar);
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_age, user.getAge());
        // The verification badge is shown only when real_person_status equals 1.
        holder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_location, user.getCity_name());
        // The noble badge is hidden when no icon url is set, otherwise shown and loaded.
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }
        // Listeners are set again on every bind, so the stored position follows the row after it
        // is recycled for another item.
        holder.setItemClickListener(itemClickListener, position);
        holder.setTaggedClickListener(R.id.tv_say_hello, itemClickListener, position);
    }
}
