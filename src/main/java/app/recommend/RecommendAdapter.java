/*
 * Binds rows from RecommendPresenter into a list where each position is either a banner carousel
 * or a user card, and the view type is the layout resource itself. User cards show the avatar,
 * badges, a ' | '-joined profile line and one of a voice clip, a monologue or a description. One
 * ItemClickListener per holder reads the holder's stored position at click time and sends accost
 * and row taps to the presenter, or starts an audio download whose callback plays the clip through
 * AudioPlayRunnable. refreshItem sets a user's flag so the next bind plays the accost animation
 * once.
 */
package app.recommend;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.adapter.BannerNested;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import app.image.ImagePresenter;
import app.logging.LogSink;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.HomeBannerAdapter;
import click.NormalClickListener;
import app.videocall.CallDialogManager;
import k.i.w.i.m.recommend.R;

public class RecommendAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Supplies users and handles clicks; every position lookup goes through it.
     */
    public RecommendPresenter dataSource;
    /**
     * Loads tag images that are not SVGA.
     */
    public ImagePresenter imageLoader;
    /**
     * One player shared by all rows and passed to every audio download callback.
     */
    public AudioPlayer audioPlayer;
    /**
     * Host activity that the banner lifecycle observer and indicator attach to.
     */
    public FragmentActivity activity;

    public RecommendAdapter(FragmentActivity context, RecommendPresenter dataSource) {
        this.dataSource = dataSource;
        this.activity = context;
        imageLoader = new ImagePresenter();
        audioPlayer = new AudioPlayer();
    }

    // Static helpers used by the audio download callback and the click listener.
    public static Context getContext(RecommendAdapter adapter) {
        // Returns the context field inherited from BaseAdapter2, not the activity field;
        // AudioPlayRunnable takes its application context from it.
        return adapter.context;
    }

    public static AudioPlayer getAudioPlayer(RecommendAdapter adapter) {
        return adapter.audioPlayer;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        // The listener keeps the holder rather than a position, because a recycled holder is
        // rebound to other positions.
        ItemClickListener clickListener = new ItemClickListener(viewHolder);
        viewHolder.setClickListener(R.id.rl_accost, clickListener, false);
        viewHolder.setClickListener(R.id.tv_audio_container, clickListener, false);
        // Taps elsewhere on the row reach the last branch of onNormalClick and open the user.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemLayoutId(int i) {
        // View types are layout ids, so the type from getItemViewType is inflated directly.
        return i;
    }

    @Override
    public int getDefaultLayoutId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataSource.getUsers2().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A user with at least one banner becomes a banner row; a null user or one without banners
        // gets the user card layout.
        User user = dataSource.getUserAt(position);
        if (user != null && user.getBanners() != null
                && user.getBanners().size() > 0) {
            return R.layout.layout_banner_view_home;
        }
        return R.layout.item_recommend_kiwi;

    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // A missing user leaves the holder unchanged.
        User user = dataSource.getUserAt(position);
        if (user == null) {
            return;
        }
        if (getItemViewType(position) == R.layout.item_recommend_kiwi) {
            AnsenImageView mAnsenImageView = ((AnsenImageView) viewHolder.findView(R.id.iv_avatar));
            // Every card gets a 12dp top gap except position 0, which sits flush; the margin is
            // set on each bind because holders are reused.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAnsenImageView.getLayoutParams();
            layoutParams.topMargin = DisplayHelper.dp2px(12);
            if (position == 0) {
                layoutParams.topMargin = 0;
            }
            mAnsenImageView.setLayoutParams(layoutParams);

            viewHolder.itemView.setTag(R.id.iv_avatar, position);
            viewHolder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
            viewHolder.setVisibility(R.id.iv_news_user, user.isIs_new_user() ? View.VISIBLE : View.GONE);
            viewHolder.setTextOrHide(R.id.tv_nickname, user.getNickname());
            if (!TextUtils.isEmpty(user.getNickname_color())) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string,
                // so such a value is skipped.
                try {
                    viewHolder.setTextColor(R.id.tv_nickname, Color.parseColor(user.getNickname_color()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            viewHolder.setVisibility(R.id.iv_real_name, user.isIs_show_id_card_icon() && user.isAuthIdCard() ? View.VISIBLE : View.GONE);
            viewHolder.setVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);
            // Joins city, age, income, height and occupation, skipping empty parts and adding ' |
            // ' only once text precedes. Example: empty city, age '25', income '5k' gives '25岁'
            // from the else branch, then '25岁 | 5k'.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.getCity_name())) {
                stringBuilder.append(user.getCity_name());
            }
            if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(user.getAge())) {
                stringBuilder.append(" | " + (user.getAge() + "岁"));
            } else {
                stringBuilder.append(TextUtils.isEmpty(user.getAge()) ? "" : user.getAge() + "岁");
            }
            if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(user.getIncome())) {
                stringBuilder.append(" | " + user.getIncome());
            } else {
                stringBuilder.append(TextUtils.isEmpty(user.getIncome()) ? "" : user.getIncome());
            }
            if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(user.getHeight_text())) {
                stringBuilder.append(" | " + user.getHeight_text());
            } else {
                stringBuilder.append(TextUtils.isEmpty(user.getHeight_text()) ? "" : user.getHeight_text());
            }
            if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(user.getOccupation())) {
                stringBuilder.append(" | " + user.getOccupation());
            } else {
                stringBuilder.append(TextUtils.isEmpty(user.getOccupation()) ? "" : user.getOccupation());
            }
            viewHolder.setText(R.id.tv_location, stringBuilder);
            // The container's selected state mirrors is_ringed; the accost animation's finish
            // handler also sets it.
            viewHolder.setSelected(R.id.iv_svga_container, user.isIs_ringed());
            // Priority is voice clip, then monologue, then description; the description reuses the
            // monologue text view, and the duration is formatted by TimeFormatter.
            if (!TextUtils.isEmpty(user.getAudio_url())) {
                viewHolder.setVisibility(R.id.tv_monologue, View.GONE);
                viewHolder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
                viewHolder.setText(R.id.tv_audio, TimeFormatter.formatDuration(user.getAudio_duration()));
            } else if (!TextUtils.isEmpty(user.getMonologue())) {
                viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
                viewHolder.setTextOrHide(R.id.tv_monologue, user.getMonologue());
            } else if (!TextUtils.isEmpty(user.getDescription())) {
                viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
                viewHolder.setTextOrHide(R.id.tv_monologue, user.getDescription());
            } else {
                viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
                viewHolder.setVisibility(R.id.tv_monologue, View.GONE);
            }
            ImageView mLiveStatus = (ImageView) viewHolder.findView(R.id.iv_live_status);
            mLiveStatus.setVisibility(user.isLiving() ? View.VISIBLE : View.GONE);
            viewHolder.loadResource(R.id.iv_live_status, R.mipmap.icon_liveing_home);
            if (TextUtils.isEmpty(user.getNoble_icon_url())) {
                viewHolder.setVisibility(R.id.iv_noble, View.GONE);
            } else {
                viewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
                viewHolder.setVisibility(R.id.iv_noble, View.VISIBLE);
            }
            SVGAImageView mSVGAImageViewTag = (SVGAImageView) viewHolder.findView(R.id.svga_tag);
            AnsenTextView nickname = (AnsenTextView) viewHolder.findView(R.id.tv_nickname);
            TagInfo tagInfo = user.getTag();
            // With a tag the nickname is capped at 3 ems; without one it allows 7, and the tag
            // view is stopped and cleared so a recycled holder shows no earlier tag.
            if (tagInfo != null) {
                mSVGAImageViewTag.setVisibility(View.VISIBLE);
                if (tagInfo.isSvga()) {
                    mSVGAImageViewTag.loadUrl(tagInfo.getTag_url());
                } else {
                    imageLoader.displayImageAsync(tagInfo.getTag_url(), mSVGAImageViewTag);
                }
                nickname.setMaxEms(3);
            } else {
                mSVGAImageViewTag.setVisibility(View.GONE);
                mSVGAImageViewTag.stopAnimation();
                mSVGAImageViewTag.setImageDrawable(null);
                nickname.setMaxEms(7);
            }
            nickname.setEllipsize(TextUtils.TruncateAt.END);
            nickname.setMaxLines(1);
            nickname.setSingleLine();
            // The flag is cleared before playing so later rebinds of the same user, as when
            // scrolling back, do not replay the animation.
            if (user.isNeedRefresh()) {
                user.setNeedRefresh(false);
                playAccostAnimation(viewHolder);
            }
        } else {
            BannerNested recommendTopBanner = (BannerNested) viewHolder.findView(R.id.banner_home_top);
            bindBanner(recommendTopBanner, user.getBanners());
        }
        // ItemClickListener resolves the user from this value at click time.
        viewHolder.position = position;
        viewHolder.itemView.setTag(viewHolder);
    }

    private void openBanner(Banner banner, int position) {
        // Banners without a redirect URL do nothing on click; the rest open through the app
        // router.
        if (banner == null || TextUtils.isEmpty(banner.getRedirect_url())) {
            return;
        }
        dataSource.getAppController().getRouter().openUrl(banner.getRedirect_url());
    }

    public void bindBanner(BannerNested bannerView, List<Banner> list) {
        // A new HomeBannerAdapter and indicator are attached on every bind of the banner row; a
        // null view or an empty or null list leaves it as is.
        if (bannerView == null || list == null || list.size() == 0) return;
        BannerAdapter bannerAdapter = new HomeBannerAdapter(list);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setIntercept(true);
        bannerView.setAdapter(bannerAdapter);
        bannerView.addBannerLifecycleObserver(activity)
                .setIndicator(new CircleIndicator(activity));

        bannerAdapter.setOnBannerListener((OnBannerListener<Banner>) (data, position) -> {
            openBanner((Banner) data, position);
        });
    }

    /**
     * Plays the accost SVGA, then marks the row's container selected when it finishes, matching
     * what bindItem later sets from is_ringed.
     */
    public final void playAccostAnimation(BaseViewHolder viewHolder) {
        SVGAImageView mSVGAImageView = (SVGAImageView) viewHolder.findView(R.id.svga_accost);
        final AnsenTextView svgaContainer = (AnsenTextView) viewHolder.findView(R.id.iv_svga_container);
        mSVGAImageView.setCallback(new LogSink() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Only changes the state when it is not already selected.
                if (!svgaContainer.isSelected())
                    svgaContainer.setSelected(true);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }


        });
        // One loop, so onFinished fires after a single pass.
        mSVGAImageView.setLoops(1);
        mSVGAImageView.loadSource("svag_dynamic_accost.svga");
    }

    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder viewHolder;

        public ItemClickListener(BaseViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onNormalClick(View view) {
            // Position comes from bindItem; a null user from the presenter ends the click.
            int position = viewHolder.position;
            User user = RecommendAdapter.this.dataSource.getUserAt(position);
            if (user == null) {
                return;
            }
            if (view.getId() == R.id.rl_accost) {
                RecommendAdapter.this.dataSource.recommendUser(position);
            } else if (view.getId() == R.id.tv_audio_container) {
                // Clips are neither downloaded nor played while the call dialog manager reports it
                // is busy.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }

                startAudioDownload(RecommendAdapter.this, user.getAudio_url(), getAudioPlayer(RecommendAdapter.this), viewHolder);
            } else {
                RecommendAdapter.this.dataSource.onUserClick(position);
            }
        }
    }

    /**
     * Sets the user's flag and rebinds the row; with true, bindItem plays the accost animation
     * once and clears the flag.
     */
    public void refreshItem(boolean needRefresh, int position) {
        User user = dataSource.getUserAt(position);
        if (user == null)
            return;
        user.setNeedRefresh(needRefresh);
        notifyItemChanged(position);
    }

    /**
     * Static bridge from ItemClickListener to downloadAudio.
     */
    public static void startAudioDownload(RecommendAdapter recommendAdapter, String url, AudioPlayer audioPlayer, BaseViewHolder viewHolder) {
        recommendAdapter.downloadAudio(url, audioPlayer, viewHolder);
    }

    public final void downloadAudio(String AuntSay, AudioPlayer audioPlayer, BaseViewHolder viewHolder) {
        // Each download gets its own callback bound to the tapped holder and the shared player.
        DownloadUtil.load(AuntSay, new AudioDownloadCallback(this, viewHolder, audioPlayer));
    }

    public void resetAudioView(BaseViewHolder viewHolder) {
        // Null-safe, and each view is checked separately; stops the SVGA, restores the placeholder
        // image and unselects the audio icon.
        if (viewHolder == null)
            return;
        SVGAImageView mSVGAImageView = (SVGAImageView) viewHolder.findView(R.id.svga_audio_play);
        AnsenImageView mImageView = (AnsenImageView) viewHolder.findView(R.id.iv_audio);

        if (mSVGAImageView != null) {
            mSVGAImageView.stopAnimation(true);
            mSVGAImageView.setImageResource(R.mipmap.audio_play_placeholder);
        }
        if (mImageView != null) {
            mImageView.setSelected(false);
        }
    }
}
