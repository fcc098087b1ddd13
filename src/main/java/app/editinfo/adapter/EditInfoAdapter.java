/*
 * Renders the edit-profile list. Each row's EditInfoB item comes from the EditInfoPresenter by
 * position, and its numeric type picks both the layout and the binding branch in bindItem. Rows
 * read the shared User form data from the presenter and report filled fields back through
 * completeField or changeScore. Tapping an editable row asks the presenter to select that
 * position. The audio row creates one AudioPlayer lazily, downloads the recording through
 * DownloadUtil and toggles playback through AudioDownloadCallback, and releaseAudio stops and
 * drops that player.
 */
package app.editinfo.adapter;

import app.audio.AudioPlayer;
import click.NormalClickListener;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.videocall.CallDialogManager;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bear.editinfo.auth.R;

import com.braletia.shape.AnsenEditText;
import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserTag;
import com.app.util.BaseUtil;
import com.app.util.DownloadUtil;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.view.TagGroup;

public class EditInfoAdapter extends BaseAdapter2 {
    /**
     * Source of the items, the item count and the User form data; every bind reads through it.
     */
    public EditInfoPresenter holder;
    /**
     * Built with the default avatar mipmap and reused for both avatar rows and tag icons.
     */
    public ImagePresenter avatarLoader;
    /**
     * Null until the first audio tap, and cleared again by releaseAudio.
     */
    public AudioPlayer audioPlayer;

    public EditInfoAdapter(EditInfoPresenter holder) {
        this.holder = holder;
        this.avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
    }


    @Override
    public void bindItem(final BaseViewHolder viewHolder, final int position) {
        final EditInfoB item = holder.getItem(position);
        if (2 == item.getType()) {
            // Duration text comes from the form's audio duration; for example, 75 seconds shows as
            // 1′15″.
            viewHolder.setText(R.id.tv_duration, getAudioDurationText());

            // Status -1 or 2 shows the no-audio prompt. Status 0 shows the recording with the
            // state label, and status 1 shows it with the refresh icon. Any other value leaves the
            // visibilities as the reused view already had them.
            if (holder.formData().getAudio_status() == -1 || holder.formData().getAudio_status() == 2) {
                viewHolder.setVisibility(R.id.tv_no_audio, View.VISIBLE);
                viewHolder.setVisibility(R.id.rl_has_audio, View.GONE);
                viewHolder.setVisibility(R.id.iv_audio_refresh, View.GONE);
                viewHolder.setVisibility(R.id.tv_state, View.GONE);
            } else if (holder.formData().getAudio_status() == 0) {
                viewHolder.setVisibility(R.id.tv_no_audio, View.GONE);
                viewHolder.setVisibility(R.id.rl_has_audio, View.VISIBLE);
                viewHolder.setVisibility(R.id.tv_state, View.VISIBLE);
                viewHolder.setVisibility(R.id.iv_audio_refresh, View.GONE);
                // A recording in status 0 or 1 counts as a completed field.
                holder.completeField(item.getKey());
            } else if (holder.formData().getAudio_status() == 1) {
                viewHolder.setVisibility(R.id.tv_no_audio, View.GONE);
                viewHolder.setVisibility(R.id.rl_has_audio, View.VISIBLE);
                viewHolder.setVisibility(R.id.iv_audio_refresh, View.VISIBLE);
                viewHolder.setVisibility(R.id.tv_state, View.GONE);
                holder.completeField(item.getKey());
            }
            viewHolder.setOnClickListener(R.id.rl_has_audio, new NormalClickListener() {
                @Override
                public void onNormalClick(View view) {
                    // Taps are ignored while CallDialogManager reports busy, so playback does not
                    // start at that time.
                    if (CallDialogManager.getInstance().isBusyNow()) {
                        return;
                    }
                    loadAudio(viewHolder);
                }
            });

        } else if (6 == item.getType()) {
            // Album row: a new horizontal layout manager and a new EditAlbumAdapter are attached
            // on every bind, so the album list is rebuilt each time this row binds.
            RecyclerView rv = (RecyclerView) viewHolder.findView(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(new EditAlbumAdapter(holder));
        } else if (1 == item.getType()) {
            viewHolder.setText(R.id.tv_title, item.getTitle());
            if (!TextUtils.isEmpty(item.getContent())) {
                HtmlTextView tvTaskDes = (HtmlTextView) viewHolder.findView(R.id.tv_task_des);

                if (!TextUtils.isEmpty(item.getContent())) {
                    // If a size can be read from the content URL, it sets the inline image size;
                    // otherwise the size falls back to 9 by 12.
                    Size size = BaseUtil.getImageSizeByUrl(item.getContent());
                    if (null != size) {
                        tvTaskDes.setImageSize(size.getWidth(), size.getHeight());
                    } else {
                        tvTaskDes.setImageSize(9, 12);
                    }
                }

                tvTaskDes.setHtmlText(item.getContent());
                tvTaskDes.setVisibility(View.VISIBLE);
            } else {
                // Empty content hides the description entirely.
                viewHolder.setVisibility(R.id.tv_task_des, View.GONE);
            }
        } else if (5 == item.getType()) {
            avatarLoader.displayImageAsync(item.getContent(), viewHolder.getImageView(R.id.iv_avatar));
        } else if (3 == item.getType()) {
            viewHolder.setText(R.id.tv_title, item.getTitle());
            // Content that is a single space counts as unset, the same as empty content, and shows
            // the has_not_setted text.
            if (!TextUtils.isEmpty(item.getContent()) && !TextUtils.equals(" ", item.getContent())) {
                viewHolder.setText(R.id.tv_content, item.getContent());
            } else {
                viewHolder.setText(R.id.tv_content, getTextView(R.string.has_not_setted));
            }
            // The selected state mirrors whether the item has a value.
            viewHolder.setSelected(R.id.tv_content, item.isHasValue());
            if (TextUtils.equals(item.getKey(), "nickname")) {
                // For the nickname row, when the shown content equals the form's nickname and a
                // nickname guide exists, the guide text replaces the content and the row is
                // unselected.
                if (TextUtils.equals(holder.formData().getNickname(), item.getContent()) && !TextUtils.isEmpty(holder.formData().getNickname_guide())) {
                    viewHolder.setSelected(R.id.tv_content, false);
                    viewHolder.setText(R.id.tv_content, holder.formData().getNickname_guide());
                }
            }
            viewHolder.setVisibleOrInvisible(R.id.iv_arrow, item.isEnableEdit());
            viewHolder.setVisibility(R.id.view_top_gap, item.isTopTap() ? View.VISIBLE : View.GONE);
            viewHolder.setVisibility(R.id.view_bottom, item.isBottomLine() ? View.VISIBLE : View.GONE);
            AnsenRelativeLayout viewItemRoot = (AnsenRelativeLayout) viewHolder.findView(R.id.view_item_root);
            // Editable rows press to the default pressed colour; other rows press to white_normal.
            // The shape is re-applied afterwards.
            if (item.isEnableEdit()) {
                viewItemRoot.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            } else {
                viewItemRoot.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            }
            viewItemRoot.applyShape();
        } else if (4 == item.getType()) {
            // The tag icon loads from the tag data's URL when there is one; otherwise it uses the
            // item's resource id.
            if (item.getTagData() != null && !TextUtils.isEmpty(item.getTagData().getTag_url()))
                avatarLoader.displayImageAsync(item.getTagData().getTag_url(), viewHolder.getImageView(R.id.iv_tag_icon));
            else viewHolder.setImageResource(R.id.iv_tag_icon, item.getResId());

            final TagGroup tagsGroup = viewHolder.itemView.findViewById(R.id.tag_grop);
            // applyTagColors returns early when the tag data is null.
            applyTagColors(tagsGroup, item.getTagData());
            // With no tags, the plain content text is shown; otherwise the TagGroup shows the tag
            // list and the text is hidden.
            if (item.isTagDataEmpty()) {
                viewHolder.setText(R.id.tv_content, item.getContent());
                viewHolder.setVisibility(R.id.tv_content, View.VISIBLE);
                viewHolder.setVisibility(R.id.tag_grop, View.GONE);
            } else {
                tagsGroup.setTags(item.getTagData().getList());
                viewHolder.setVisibility(R.id.tv_content, View.GONE);
                viewHolder.setVisibility(R.id.tag_grop, View.VISIBLE);
            }
            viewHolder.setVisibleOrInvisible(R.id.iv_arrow, item.isEnableEdit());
            viewHolder.setVisibility(R.id.view_bottom, item.isBottomLine() ? View.VISIBLE : View.GONE);
            AnsenRelativeLayout viewItemRoot = (AnsenRelativeLayout) viewHolder.findView(R.id.view_item_root);
            if (item.isEnableEdit()) {
                viewItemRoot.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            } else {
                viewItemRoot.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            }
            viewItemRoot.applyShape();
        } else if (item.getType() == 7) {
            User user = holder.formData();
            // With no cover URL, the upload prompt shows and the play icon is unselected. With a
            // cover, the image loads, the play icon is selected and the field counts as complete.
            if (TextUtils.isEmpty(user.getCover_url())) {
                viewHolder.setVisibility(R.id.iv_cover_video, View.GONE);
                viewHolder.setVisibility(R.id.tv_corver_upload, View.VISIBLE);
                viewHolder.setSelected(R.id.iv_cover_video_play, false);
            } else {
                viewHolder.setVisibility(R.id.iv_cover_video, View.VISIBLE);
                viewHolder.loadImageDefault(R.id.iv_cover_video, user.getCover_url());
                viewHolder.setVisibility(R.id.tv_corver_upload, View.GONE);
                viewHolder.setSelected(R.id.iv_cover_video_play, true);
                holder.completeField(item.getKey());
            }
            viewHolder.setText(R.id.tv_content, user.getCover_tips());
        } else if (item.getType() == 8) {
            User user = holder.formData();
            // Only a non-empty monologue is written into the field; an empty one leaves whatever
            // text the reused view already held.
            if (!TextUtils.isEmpty(user.getMonologue())) {
                viewHolder.setText(R.id.et_monologue, user.getMonologue());
            }
            AnsenEditText etMonologue = (AnsenEditText) viewHolder.findView(R.id.et_monologue);
            // The watcher is added on each bind of this row.
            etMonologue.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The position is set before getCurrentItem is read. The text is then stored
                    // under that item's key in the form data. Empty text sets the key's score to
                    // 0, and non-empty text marks the field complete.
                    holder.setPosition(position);
                    holder.getFormData().put(holder.getCurrentItem().getKey(), editable.toString());
                    if (TextUtils.isEmpty(editable.toString())) {
                        holder.changeScore(holder.getCurrentItem().getKey(), 0);
                    } else {
                        holder.completeField(holder.getCurrentItem().getKey());
                    }
                }
            });
        }
        // A tap on the whole row selects its position in the presenter, but only for editable
        // items.
        viewHolder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (item.isEnableEdit()) {
                    holder.setPositionAndNotify(position);
                }
            }
        });
    }


    /**
     * Does nothing when the form has no audio URL. Otherwise it reuses or creates the player and
     * starts a download, and the download's callback toggles playback.
     */
    public final void loadAudio(BaseViewHolder viewHolder) {
        if (TextUtils.isEmpty(holder.formData().getAudio_url()))
            return;

        if (null == audioPlayer) {
            audioPlayer = new AudioPlayer();
        }
        downloadAudio(holder.formData().getAudio_url(), audioPlayer, viewHolder);
    }


    /**
     * Each call starts a new download with a fresh callback bound to this row and the given
     * player.
     */
    public final void downloadAudio(String url, final AudioPlayer audioPlayer, final BaseViewHolder viewHolder) {
        DownloadUtil.load(url, new AudioDownloadCallback(this,viewHolder, audioPlayer));
    }

    /**
     * Both colours are hex strings parsed by Color.parseColor, which throws
     * IllegalArgumentException on an unknown format. The back colour fills the border, the
     * background and the pressed background.
     */
    public final void applyTagColors(TagGroup tagGroup, UserTag userTag) {
        if (tagGroup == null || userTag==null)
            return;
        int txtColor = Color.parseColor(userTag.getText_color());
        int borderColor = Color.parseColor(userTag.getBack_color());
        tagGroup.setTextColor(txtColor);
        tagGroup.setBorderColor(borderColor);
        tagGroup.setBackgroundColor(borderColor);
        tagGroup.setPressedBackgroundColor(borderColor);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 5:
                return R.layout.item_editinfo_avatar_auth;
            case 6:
                return R.layout.item_editinfo_album_auth;
            case 1:
                return R.layout.item_editinfo_subtitle_auth;
            case 2:
                return R.layout.item_editinfo_audio_auth;
            case 3:
                return R.layout.item_editinfo_nomal_auth;
            case 4:
                return R.layout.item_editinfo_tag_auth;
            case 7:
                return R.layout.item_editinfo_cover_video_auth;
            case 8:
                return R.layout.item_editinfo_monologue;
            default:
                return R.layout.item_editinfo_nomal_auth;
        }
    }

    /**
     * Durations up to 60 seconds show seconds only, so 45 gives 45″ and exactly 60 gives 60″. Up
     * to 3600 they show minutes and seconds, so 75 gives 1′15″. Longer durations give an empty
     * string.
     */
    public final String getAudioDurationText() {
        int duration = holder.formData().getAudio_duration();
        if (duration <= 60) {//60 seconds
            return duration + "\u2033";
        } else if (duration <= 60 * 60) {//60 min
            int min = duration / 60;
            int second = duration % 60;
            return min + "\u2032" + second + "\u2033";
        } else {
            return "";
        }
    }


    @Override
    public int getDefaultLayoutId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the presenter's item list.
        return holder.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to view type 0, which getItemLayoutId sends to the default layout.
        EditInfoB item = holder.getItem(position);
        return null == item ? 0 : item.getType();
    }

    /**
     * Static forwarder to the adapter's holder field.
     */
    public static EditInfoPresenter getHolder(EditInfoAdapter adapter) {
        return adapter.holder;
    }

    /**
     * Static forwarder to loadAudio for the given row.
     */
    public static void loadAudioOf(EditInfoAdapter adapter, BaseViewHolder viewHolder) {
        adapter.loadAudio(viewHolder);
    }

    /**
     * Stops and discards the player, so the next audio tap builds a new one; a call with no player
     * does nothing.
     */
    public void releaseAudio() {
        if (null != audioPlayer) {
            audioPlayer.stop();
            audioPlayer = null;
        }
    }
}
