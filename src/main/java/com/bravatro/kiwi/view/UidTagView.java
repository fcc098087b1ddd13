/*
 * Shows a user's UID row: a title plus a non-scrolling vertical list holding either one plain grey
 * UID or one or more super IDs drawn with an orange gradient and an optional tag image. bindUser
 * stores the user and its super ID fields and refreshes the adapter. The adapter's item count,
 * each row's text and the copy action all derive from shouldShowUid and getUidText, which read
 * those same shared fields. Flags such as singleMode, showNormal and copyVisible are only read
 * while binding, so they take effect on the next bindUser or adapter refresh.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ServiceFactory;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.chat.view.ChatViewUtils;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UID 标签视图
 * 支持以下场景：
 * 1. 有超级ID：以渐变色显示超级ID
 * 2. 无超级ID：显示普通UID
 */
public class UidTagView extends RelativeLayout {

    /**
     * 超级ID列表
     */
    public List<String> superNumbers;
    public RecyclerView recyclerView;
    public TextView titleView;

    public UidTagAdapter adapter;
    /**
     * Set together by bindUser; tagInfo supplies the image shown beside a super ID row, and a null
     * user here makes every row text empty.
     */
    public User user;
    public TagInfo tagInfo;

    // 只显示一个超级ID
    public boolean singleMode = false;
    /**
     * Single super ID taken from the user; used in single mode and when the list is empty, and an
     * empty value is one of the conditions for falling back to the plain UID.
     */
    public String superNumber;

    /**
     * 正常显示uid
     */
    public boolean showNormal = false;

    /**
     * Read in bindItem for every row, so a change applies only once rows are bound again.
     */
    public boolean copyVisible = false;

    public UidTagView(Context context) {
        this(context, null);
    }

    public UidTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public UidTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ScrollLayoutManager layoutManager;

    /**
     * Runs from the constructor, so the child views and adapter exist before any setter or
     * bindUser call; superNumbers starts empty so the count logic sees no super IDs until a user
     * is bound.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_uid_tag, this, true);

        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv_container);

        superNumbers = new ArrayList<>();
        layoutManager = new ScrollLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UidTagAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only read while binding; set it before bindUser, or refresh the adapter afterwards.
     */
    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /**
     * Returns "" when the list is null or pos is at or past its end, e.g. pos 2 on a two-item
     * list.
     */
    public String getSuperNumberAt(int pos) {
        if (this.superNumbers != null && pos < this.superNumbers.size()) {
            return this.superNumbers.get(pos);
        }
        return "";
    }

    /**
     * Rows come entirely from the outer view's fields rather than from a list held by the adapter.
     */
    public class UidTagAdapter extends BaseAdapter2<BaseViewHolder> {
        @Override
        public int getItemCount() {
            // One row whenever the plain UID applies, the list is null or empty, or single mode is
            // on; otherwise one row per super ID, e.g. superNumber empty, superNumbers ["A", "B"]
            // and singleMode false give two rows.
            if (shouldShowUid()) {
                return 1;
            } else {
                if (superNumbers == null || superNumbers.isEmpty()) {
                    return 1;
                } else {
                    if (singleMode) {
                        return 1;
                    } else {
                        return superNumbers.size();
                    }
                }
            }
        }

        @Override
        public int getDefaultLayoutId() {
            return R.layout.item_uid_tag;
        }

        /**
         * Copy order: the super ID shown in the row, then superNumber, then the user's id.
         * The toast is shown whichever branch runs.
         */
        public View.OnClickListener copyClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(v.getId()); // 这里取出在 bindItem 中设置的 position
                String uidText = getUidText(position);
                // uidText is non-empty only when a user is stored and, outside the plain case, it
                // is a super ID, so this branch copies the super ID of the tapped row.
                if (!shouldShowUid() && !TextUtils.isEmpty(uidText)) {
                    ChatViewUtils.copyToClipboard(uidText);
                } else if (!shouldShowUid() && user == null && !TextUtils.isEmpty(superNumber)) {
                    ChatViewUtils.copyToClipboard(superNumber);
                } else if (user != null) {
                    ChatViewUtils.copyToClipboard(String.valueOf(user.getId()));
                }
                ServiceFactory.userApi().getSettingsApi().showToast("复制成功");
            }
        };

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // A row falls back to the plain grey style when the plain UID applies, or when
            // getUidText gives "". This covers single mode with no superNumber, and a position
            // past the list end. This branch shows user.getId(), or "" until bindUser has stored a
            // user.
            holder.setVisibility(R.id.tv_copy_uid, copyVisible ? VISIBLE : GONE);

            String uidText = getUidText(position);

            if (shouldShowUid() || TextUtils.isEmpty(uidText)) {
                // 普通uid背景
                ((AnsenTextView) holder.findView(R.id.tv_uid)).setStartColor(Color.parseColor("#666666"));
                ((AnsenTextView) holder.findView(R.id.tv_uid)).setEndColor(Color.parseColor("#666667"));
                ((AnsenTextView) holder.findView(R.id.tv_uid)).getPaint().setFakeBoldText(false);
                holder.setVisibility(R.id.svga_uid_tag, GONE);
                holder.setText(R.id.tv_uid, user != null ? String.valueOf(user.getId()) : "");
            } else {
                holder.setText(R.id.tv_uid, uidText);
                ((AnsenTextView) holder.findView(R.id.tv_uid)).setStartColor(Color.parseColor("#FFA900"));
                ((AnsenTextView) holder.findView(R.id.tv_uid)).setEndColor(Color.parseColor("#FF4000"));
                ((AnsenTextView) holder.findView(R.id.tv_uid)).getPaint().setFakeBoldText(true); // 加粗
                // The tag image is only handled on super ID rows; plain rows hide it above.
                SVGAImageView mSvgaImageView = (SVGAImageView) holder.findView(R.id.svga_uid_tag);
                if (tagInfo != null) {
                    holder.setVisibility(R.id.svga_uid_tag, VISIBLE);
                    if (TextUtils.equals("svga", tagInfo.getTag_type())) { // svg 动画
                        mSvgaImageView.loadUrl(tagInfo.getTag_url());
                    } else {
                        holder.loadImageDefault(R.id.svga_uid_tag, tagInfo.getTag_url());
                    }
                } else {
                    // 重置数据
                    holder.setVisibility(R.id.svga_uid_tag, GONE);
                    // Stopping the animation and clearing the drawable keeps a recycled holder
                    // from still showing the tag of the row it last displayed.
                    mSvgaImageView.stop();
                    mSvgaImageView.setImageDrawable(null);
                }
            }
            // Passing the position along with the listener is what lets onClick read the row
            // position back from the tapped view.
            holder.setItemClickListener(copyClickListener, position);
        }
    }

    /**
     * 根据位置获取对应的UID
     */
    public final String getUidText(int position) {
        // Without a stored user every row text is "", which bindItem treats as the plain case.
        if (user == null) {
            return "";
        }
        // 情况1：默认显示UID
        if (shouldShowUid()) {
            return String.valueOf(user.getId());
        }
        // 情况2：有多个超级ID
        if (superNumbers != null && !superNumbers.isEmpty()) {
            // Reached only when shouldShowUid is false, which in single mode means superNumber is
            // non-empty, so the one row shows that value instead of the list.
            if (singleMode) {
                return superNumber;
            }

            // Positions past the list give "", e.g. position 3 on a three-item list.
            if (position < superNumbers.size()) {
                return superNumbers.get(position);
            }
            return "";
        }
        // 无超级ID，无其它UID，显示本人UID
        if (TextUtils.isEmpty(superNumber)) {
            return String.valueOf(user.getId());
        }
        // 有超级ID，显示超级ID
        return superNumber;
    }

    /**
     * 判断是否应该显示普通UID（非超级ID）
     */
    public final boolean shouldShowUid() {
        // Example: with superNumber "" and superNumbers ["A"], single mode gives the plain UID
        // while list mode shows "A"; a non-empty superNumber always selects super ID display
        // unless showNormal is set.
        if (showNormal) {
            return true;
        }
        return TextUtils.isEmpty(superNumber) && (singleMode || (superNumbers == null || superNumbers.isEmpty()));
    }

    /**
     * Like the other flags, only read during binding; call before bindUser or refresh the adapter
     * afterwards.
     */
    public void setCopyVisible(boolean copyVisible) {
        this.copyVisible = copyVisible;
    }

    public void setShowNormal(boolean showNormal) {
        this.showNormal = showNormal;
    }

    /**
     * A null user hides the whole view and leaves the previously stored user and IDs as they were.
     */
    public void bindUser(User user) {
        if (user == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Every field is stored before notifyDataSetChanged so the rebound rows read the new user;
        // superNumbers may become whatever the user returns, including null, which the count and
        // text logic treat as empty.
        this.user = user;
        this.tagInfo = user.getId_tag();
        this.superNumber = user.getSuper_number();
        this.superNumbers = user.getSuper_numbers();
        titleView.setText("UID:");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
