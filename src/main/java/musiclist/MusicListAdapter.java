package musiclist;

import android.view.View;

import app.selrilia.R;
import app.selrilia.activity.MusicSelectPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.LocalMusic;
import com.app.util.BaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的本地音乐, 点击一行选中或取消选中
 */
public class MusicListAdapter extends BaseAdapter2<BaseViewHolder> {

    public MusicSelectPresenter presenter;
    public List<LocalMusic> musics = new ArrayList<>();

    public MusicListAdapter(MusicSelectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 换成新的扫描结果
     */
    public void submitToken(List<LocalMusic> list) {
        musics = list == null ? new ArrayList<LocalMusic>() : list;
    }

    /**
     * 刷新一行(行存在时)
     */
    public void notifyDynamicChanged(int position) {
        if (position >= 0 && position < musics.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final LocalMusic music = musics.get(position);
        holder.setText(R.id.tv_name, music.getName());
        holder.setText(R.id.tv_duration, BaseUtil.getDuration(music.getDuration() / 1000));
        holder.setSelected(R.id.iv_check, presenter.selectedMusics.containsKey(music.getPath()));
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (presenter.selectedMusics.containsKey(music.getPath())) {
                    presenter.removeMusic(music);
                } else {
                    presenter.selectMusic(music);
                }
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_music_select;
    }
}
