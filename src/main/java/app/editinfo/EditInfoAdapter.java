/*
 * Adapts the edit-profile rows held by EditInfoPresenter to a RecyclerView. A row's type picks
 * both its layout in getItemLayoutId and its branch in bindItem. A missing row reports type 0,
 * which falls back to the normal layout. Binding reads the row and the shared User from formData,
 * and reports finished rows through markScoreDone. Tapping an editable row returns its position
 * through selectPosition. Tapping the audio row downloads the clip and plays it through one lazily
 * created AudioPlayer, kept until releaseAudioPlayer clears it.
 */
package app.editinfo;

import app.image.ImagePresenter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.videocall.CallDialogManager;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserTag;
import com.app.util.BaseUtil;
import com.app.util.DownloadUtil;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.view.TagGroup;

import k.i.w.i.m.editinfo.R;

public class EditInfoAdapter extends BaseAdapter2 {
    /**
     * Supplies the rows and the user form data, and receives the score and selection callbacks.
     */
    private EditInfoPresenter host;
    /**
     * Loads avatar and tag icon images; it is built with the default avatar mipmap.
     */
    ImagePresenter avatarLoader;
    /**
     * Null until the first audio tap and again after releaseAudioPlayer; between those, one
     * instance is reused.
     */
    AudioPlayer audioPlayer;

    public EditInfoAdapter(EditInfoPresenter editInfoPresenter) {
        this.host = editInfoPresenter;
        avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);

    }

    @Override
    public int getItemViewType(int position) {
        // A null row yields type 0, which getItemLayoutId maps to the default normal layout.
        EditInfoB editInfoB = host.getItem(position);
        if (null == editInfoB)
            return 0;
        return editInfoB.getType();
    }

    @Override
    public int getItemCount() {
        // The count comes from the presenter's list, so it must match what getItem returns for
        // each position.
        return host.getItems().size();
    }

    /**
     * Stops playback and drops the player, so the next audio tap builds a new one; a second call
     * does nothing.
     */
    public void releaseAudioPlayer() {
        if (null != audioPlayer) {
            audioPlayer.stop();
            audioPlayer = null;
        }
    }

    private void playAudio(BaseViewHolder holder) {
        // A user with no audio URL gets no player and no download.
        if (TextUtils.isEmpty(host.formData().getAudio_url())) {
            return;
        }
        if (null == audioPlayer) {
            audioPlayer = new AudioPlayer();
        }
        downloadAudio(host.formData().getAudio_url(), audioPlayer, holder);
    }

    /**
     * Hands the URL to DownloadUtil; the callback, not this method, decides whether to play or
     * stop once a local path arrives.
     */
    private void downloadAudio(String url, final AudioPlayer player, final BaseViewHolder holder) {
        DownloadUtil.load(url, new AudioDownloadCallback(this, holder, player));
    }

    /**
     * Binds one row by type: 2 audio, 6 album, 1 subtitle, 5 avatar, 3 plain text, 4 tags, 7 cover
     * video. Every row then gets an item click.
     */
    @Override
    public void bindItem(final BaseViewHolder holder, final int position) {
        final EditInfoB b = host.getItem(position);
        // Audio row. Status -1 or 2 shows the empty state; status 0 shows the status text; status
        // 1 hides it. Statuses 0 and 1 also mark this row's score as done.
        if (2 == b.getType()) {
            // The duration text is rebuilt on every bind from the user's audio_duration; for
            // example 75 becomes 1′15″.
            holder.setText(R.id.tv_duration, formatAudioDuration());
            if (host.formData().getAudio_status() == -1 || host.formData().getAudio_status() == 2) {
                holder.setVisibility(R.id.tv_no_audio, View.VISIBLE);
                holder.setVisibility(R.id.rl_has_audio, View.GONE);
                holder.setVisibility(R.id.iv_audio_refresh, View.GONE);
                holder.setVisibility(R.id.tv_state, View.GONE);
            } else if (host.formData().getAudio_status() == 0) {
                holder.setVisibility(R.id.tv_no_audio, View.GONE);
                holder.setVisibility(R.id.rl_has_audio, View.VISIBLE);
                holder.setVisibility(R.id.tv_state, View.VISIBLE);
                holder.setVisibility(R.id.iv_audio_refresh, View.GONE);
                host.markScoreDone(b.getKey());
            } else if (host.formData().getAudio_status() == 1) {
                holder.setVisibility(R.id.tv_no_audio, View.GONE);
                holder.setVisibility(R.id.rl_has_audio, View.VISIBLE);
                holder.setVisibility(R.id.iv_audio_refresh, View.GONE);
                holder.setVisibility(R.id.tv_state, View.GONE);
                host.markScoreDone(b.getKey());
            }
            // The listener is set whatever the audio status. While CallDialogManager reports busy,
            // a tap does nothing.
            holder.setOnClickListener(R.id.rl_has_audio, new NormalClickListener() {
                @Override
                public void onNormalClick(View view) {
                    if (CallDialogManager.getInstance().isBusyNow()) {
                        return;
                    }
                    playAudio(holder);
                }
            });
        } else if (6 == b.getType()) {
            // Each bind sets a new horizontal LinearLayoutManager and a new AlbumAdapter built for
            // this row's position.
            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new AlbumAdapter(host, position));
        } else if (1 == b.getType()) {
            holder.setText(R.id.tv_title, b.getTitle());
            if (!TextUtils.isEmpty(b.getContent())) {
                // HTML content may hold an image. Its size is read from the URL when BaseUtil
                // returns one; otherwise 9 by 12 is used.
                HtmlTextView tvTip = (HtmlTextView) holder.findView(R.id.tv_task_des);
                if (!TextUtils.isEmpty(b.getContent())) {
                    Size size = BaseUtil.getImageSizeByUrl(b.getContent());
                    if (null != size) {
                        tvTip.setImageSize(size.getWidth(), size.getHeight());
                    } else {
                        tvTip.setImageSize(9, 12);
                    }
                }
                tvTip.setHtmlText(b.getContent());
                tvTip.setVisibility(View.VISIBLE);
            } else {
                // Without content, the description view is hidden and only the title shows.
                holder.setVisibility(R.id.tv_task_des, View.GONE);
            }

        } else if (5 == b.getType()) {
            // The avatar URL is the row's content. The HTML tip shows only for a real-auth user
            // and is hidden otherwise.
            avatarLoader.displayImageAsync(b.getContent(), holder.getImageView(R.id.iv_avatar));
            if (!host.formData().isRealAuthPerson()) {
                holder.setVisibility(R.id.tv_title_tips, View.GONE);
            } else {
                holder.setText(R.id.tv_title_tips, Html.fromHtml(getTextView(R.string.edit_avatar_tips)));
                holder.setVisibility(R.id.tv_title_tips, View.VISIBLE);
            }
        } else if (3 == b.getType()) {
            holder.setText(R.id.tv_title, b.getTitle());
            // Empty content, or content that is exactly one space, shows the not-set string
            // instead.
            if (TextUtils.isEmpty(b.getContent())||TextUtils.equals(" ", b.getContent()))
                holder.setText(R.id.tv_content, getTextView(R.string.has_not_setted));
            else
                holder.setText(R.id.tv_content, b.getContent());
            // The selected state follows whether the row has a value, before the nickname override
            // below can clear it.
            holder.setSelected(R.id.tv_content, b.isHasValue());
            // For the nickname row whose content equals the user's nickname, a non-empty guide
            // text replaces the content and clears the selected state.
            if (TextUtils.equals(b.getKey(), "nickname") && TextUtils.equals(host.formData().getNickname(), b.getContent())
                    && !TextUtils.isEmpty(host.formData().getNickname_guide())) {
                holder.setSelected(R.id.tv_content, false);
                holder.setText(R.id.tv_content, host.formData().getNickname_guide());
            }
            // The arrow shows only on editable rows.
            holder.setVisibleOrInvisible(R.id.iv_arrow, b.isEnableEdit());
            holder.setVisibility(R.id.view_top_gap, b.isTopTap() ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.view_bottom, b.isBottomLine() ? View.VISIBLE : View.GONE);
            AnsenRelativeLayout layout = (AnsenRelativeLayout) holder.findView(R.id.view_item_root);
            // Editable rows get the default pressed color and others plain white. applyShape is
            // called after it so the new color is applied.
            if (b.isEnableEdit())
                layout.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            else
                layout.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            layout.applyShape();
        } else if (4 == b.getType()) {
            // The tag icon loads from the tag URL when one exists; otherwise it uses the row's
            // fixed resource.
            if (null != b.getTagData() && !TextUtils.isEmpty(b.getTagData().getTag_url()))
                avatarLoader.displayImageAsync(b.getTagData().getTag_url(), holder.getImageView(R.id.iv_tag_icon));
            else
                holder.setImageResource(R.id.iv_tag_icon, b.getResId());
            TagGroup t = holder.itemView.findViewById(R.id.tag_grop);
            // Colors are applied before the tags are set; with null tag data the group's colors
            // are left unchanged.
            applyTagColors(t, b.getTagData());
            // With no tags, the plain content text shows in place of the tag group.
            if (b.isTagDataEmpty()) {
                holder.setText(R.id.tv_content, b.getContent());
                holder.setVisibility(R.id.tv_content, View.VISIBLE);
                holder.setVisibility(R.id.tag_grop, View.GONE);
            } else {
                t.setTags(b.getTagData().getList());
                holder.setVisibility(R.id.tv_content, View.GONE);
                holder.setVisibility(R.id.tag_grop, View.VISIBLE);
            }
            holder.setVisibleOrInvisible(R.id.iv_arrow, b.isEnableEdit());
            holder.setVisibility(R.id.view_bottom, b.isBottomLine() ? View.VISIBLE : View.GONE);
            AnsenRelativeLayout layout = (AnsenRelativeLayout) holder.findView(R.id.view_item_root);
            // The pressed color follows the same editable rule as the plain text row.
            if (b.isEnableEdit())
                layout.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            else
                layout.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            layout.applyShape();

        } else if (b.getType() == 7) {
            // The cover row reads its URL and tips from the shared User, not from the row. The
            // play icon's selected state tells whether a cover exists.
            User user = host.formData();
            if (TextUtils.isEmpty(user.getCover_url())) {
                holder.setVisibility(R.id.iv_cover_video, View.GONE);
                holder.setVisibility(R.id.tv_corver_upload, View.VISIBLE);
                holder.setSelected(R.id.iv_cover_video_play, false);
            } else {
                holder.setVisibility(R.id.iv_cover_video, View.VISIBLE);
                holder.loadImageDefault(R.id.iv_cover_video, user.getCover_url());
                holder.setVisibility(R.id.tv_corver_upload, View.GONE);
                holder.setSelected(R.id.iv_cover_video_play, true);
                // A cover URL counts as a finished step and marks this row's score as done.
                host.markScoreDone(b.getKey());
            }
            holder.setText(R.id.tv_content, user.getCover_tips());
        }
        // The listener captures this bind's row and position; a tap on a non-editable row does
        // nothing.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                if (b.isEnableEdit())
                    host.selectPosition(position);
            }
        });
    }

    /**
     * Both colors come from the tag's color strings through Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse. Border, background and pressed
     * background all use the back color.
     */
    private void applyTagColors(TagGroup tagGroup, UserTag userTag) {
        if (null != tagGroup && null != userTag) {
            int textColor = Color.parseColor(userTag.getText_color());
            int backColor = Color.parseColor(userTag.getBack_color());
            tagGroup.setTextColor(textColor);
            tagGroup.setBorderColor(backColor);
            tagGroup.setBackgroundColor(backColor);
            tagGroup.setPressedBackgroundColor(backColor);
        }
    }

    /**
     * Formats the duration value. Up to 60 it shows only the ″ unit, so 45 gives 45″ and 60 gives
     * 60″. Up to 3600 it shows both units, so 125 gives 2′5″, with the second part not
     * zero-padded. Anything above 3600 gives an empty string.
     */
    private String formatAudioDuration() {
        int duration = host.formData().getAudio_duration();
        if (duration <= 60)
            return duration + "″";
        else if (duration <= 3600) {
            return (duration / 60) + "′" + (duration % 60) + "″";
        } else {
            return "";
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Types outside 1 to 7, including 0 for a missing row, use the same normal layout as type
        // 3.
        switch (viewType) {
            case 1:
                return R.layout.item_editinfo_subtitle_kiwi;
            case 2:
                return R.layout.item_editinfo_audio_kiwi;
            case 3:
                return R.layout.item_editinfo_nomal_kiwi;
            case 4:
                return R.layout.item_editinfo_tag_kiwi;
            case 5:
                return R.layout.item_editinfo_avatar_kiwi;
            case 6:
                return R.layout.item_editinfo_album_kiwi;
            case 7:
                return R.layout.item_editinfo_cover_video_kiwi;
            default:
                return R.layout.item_editinfo_nomal_kiwi;
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return 0;
    }
}
