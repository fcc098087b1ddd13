package music;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.LocalMusic;
import com.app.util.BaseUtil;
import com.app.util.MusicManageUtil;

import k.i.w.i.m.selrilia.R;

import java.util.List;

/**
 * 背景音乐列表: 列出已保存的音乐, 标出正在播放的一首; 编辑模式下可删除
 */
public class MusicAdapter extends BaseAdapter2<BaseViewHolder> {

    public ItemActionListener itemListener;
    public boolean editMode;
    public int playingPosition = -1;

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

    public void clearPlayState() {
        playingPosition = -1;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public List<LocalMusic> getMusics() {
        return MusicManageUtil.Companion.getInstance().getLocalMusics();
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        LocalMusic music = getMusics().get(position);
        holder.setText(R.id.tv_name, music.getName());
        holder.setText(R.id.tv_duration, BaseUtil.getDuration(music.getDuration() / 1000));
        holder.setSelected(R.id.tv_name, position == playingPosition);
        holder.setVisible(R.id.iv_delete, editMode);
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (itemListener != null && !editMode) {
                    itemListener.onItemPlay(holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.iv_delete, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        List<LocalMusic> musics = getMusics();
        return musics == null ? 0 : musics.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_music_manage;
    }

    public interface ItemActionListener {
        void onItemPlay(int position);

        void onItemDelete(int position);
    }
}
