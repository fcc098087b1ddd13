package callrecord;

import android.content.Context;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import click.NormalClickListener;
import k.i.w.i.m.callrecord.R;

/**
 * One row per call: the other party's avatar and name, whether the call went out or came in, and
 * a button that calls back with the same type.
 */
public class CallRecordAdapter extends BaseAdapter2<BaseViewHolder> {
    public CallRecordPresenter presenter;

    public CallRecordAdapter(Context context, CallRecordPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        CallRecord record = presenter.getCallRecord(position);
        if (record == null || record.getSender() == null || record.getReceiver() == null) {
            return;
        }
        boolean outgoing = record.getSender().getId() == presenter.getCurrentUser().getId();
        User other = outgoing ? record.getReceiver() : record.getSender();
        holder.loadImageWithPlaceholder(R.id.iv_avatar, other.getAvatar_url(), BaseUtil.getDefaultAvatar(other.getSex()));
        holder.setText(R.id.tv_nickname, other.getNickname());
        holder.setImageResource(R.id.iv_direction, outgoing ? R.mipmap.icon_call_record_out : R.mipmap.icon_call_record_in);
        holder.setImageResource(R.id.iv_call, "video".equals(record.getType()) ? R.mipmap.icon_call_record_video : R.mipmap.icon_call_record_audio);
        holder.setTaggedClickListener(R.id.iv_avatar, clickListener, position);
        holder.setTaggedClickListener(R.id.iv_call, clickListener, position);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int position = (int) view.getTag(view.getId());
            if (view.getId() == R.id.iv_call) {
                presenter.view.onCallClick(position);
            } else {
                presenter.view.onAvatarClick(position);
            }
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getRecords().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_call_record_kiwi;
    }
}
