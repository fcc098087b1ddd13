/*
 * Renders each "liked your post" notice held by the presenter into a list row and routes taps on
 * it. bindItem reads the presenter's notice list by position and fills avatar, message and time.
 * It shows the post thumbnail only when an image URL exists. One shared click listener goes on the
 * avatar and on the whole row, tagged with the notice: the avatar opens the user's profile and any
 * other tagged view opens the post detail. getItemCount reads the same list, so positions passed
 * to bindItem stay within it.
 */
package app.notice.auth;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.DynamicComment;

import f.i.w.i.m.auth.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

public class DynamicNoticeAdapter extends BaseAdapter2<BaseViewHolder> {
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // The notice is stored as a tag keyed by the view's own id, so views without a
            // DynamicComment tag under that key are ignored.
            if (view.getTag(view.getId()) instanceof DynamicComment) {
                DynamicComment model = (DynamicComment) view.getTag(view.getId());
                if (view.getId() == R.id.iv_dynamic_avatar) {
                    owner.getRuntimeData().openUserDetail(model.getUser_id());
                } else {
                    owner.getRuntimeData().openDynamicDetail(model.getFeed_id());
                }
            }
        }
    };
    public DynamicNoticePresenter owner;

    public DynamicNoticeAdapter(DynamicNoticePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // The cast expects every entry to be a DynamicComment, and position is bounded by
        // getItemCount.
        DynamicComment model = (DynamicComment) owner.getNotices().get(position);
        int id = R.id.iv_dynamic_avatar;
        viewHolder.loadImageDefault(id, model.getAvatar_url());
        int id2 = R.id.tv_dynamic_like;
        viewHolder.setText(id2, model.getNickname() + "点赞了你的动态");
        viewHolder.setText(R.id.tv_dynamic_time, model.getShow_at_text());
        if (!TextUtils.isEmpty(model.getImage_url())) {
            int id3 = R.id.iv_dynamic;
            viewHolder.loadImageDefault(id3, model.getImage_url());
            viewHolder.setVisibility(id3, View.VISIBLE);
            // The video marker is toggled only in this branch, where a thumbnail exists.
            viewHolder.setVisibility(R.id.iv_dynamic_video, model.isVideo() ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_dynamic, View.GONE);
        }
        viewHolder.setTaggedClickListener(id, this.clickListener, model);
        viewHolder.setItemClickListener(this.clickListener, model);
    }

    @Override
    public int getItemCount() {
        DynamicNoticePresenter presenter = this.owner;
        // Without a presenter the list reports zero rows instead of failing.
        return presenter != null ? presenter.getNotices().size() : 0;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_notify_auth;
    }
}
