/*
 * Binds each row of the list to a Televisions item taken from the TopMenuPresenter, picking one of
 * three row kinds: gift, headline or plain news. getItemViewType returns a layout resource id as
 * the view type. bindItem runs the same isGiftStyle-then-isHeadLines tests, so each layout always
 * gets its matching binder. Taps on links inside the HTML text go through linkCallback to
 * handleLink, which sends group-entry links to the presenter and opens every other link through
 * the app host. Avatar, "go" and row clicks are wired once per holder, and the item is looked up
 * by position only when the click happens.
 */
package live.tvnews;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;
import click.NormalClickListener;
import movement.LinkMovementFactory;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.yuanfen.topmenu.TopMenuPresenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.Televisions;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlSpanView;
import com.dorderix.view.SpanTextView;

import k.i.w.i.m.yuanfen.R;

public class TvNewsAdapter extends BaseAdapter2<BaseViewHolder> {

  /**
   * Supplies both the item count and each item. The adapter keeps no list of its own, so what it
   * shows always follows the presenter's current list.
   */
  public TopMenuPresenter tvSource;
  public ImagePresenter imageLoader;

  public TvNewsAdapter(TopMenuPresenter source) {
    Color.parseColor("#838383");
    tvSource = source;
    imageLoader = new ImagePresenter(-1);
  }


  @Override
  public void bindItem(BaseViewHolder h, int pos) {
    // The branch order must match getItemViewType. An item that is both gift style and headline
    // counts as a gift in both places, so the gift layout always gets bindGiftItem.
    final Televisions tv = tvSource.getTelevision(pos);
    if (tv.isGiftStyle()) {
      bindGiftItem(h, tv);
    } else if (tv.isHeadLines()) {
      bindHeadlineItem(h, tv, pos);
    } else {
      bindTvNews(h, tv);
    }
    h.itemView.setTag(h);
  }


  // 通用 link 处理逻辑
  public SpanTextView.LinkClickListener linkCallback = new SpanTextView.LinkClickListener() {
    @Override
    public void onClick(View view, String link) {
      handleLink(link);
    }
  };

  public void handleLink(String link) {
    if (TextUtils.isEmpty(link))
      return;
    if (link.startsWith("app://groups/enter")) {
      ClientUrl url = new ClientUrl(link);
      String group_id = url.getQuery("id");
      String red_packet_id = url.getQuery("red_packet_id");
      tvSource.loadGroupChat(group_id, red_packet_id);
    } else
      ApiFacade.getAppHost().openUrl(link);
  }


  /**
   * Fills a plain news row: a framed avatar with a default picked by sex, a tag icon that falls
   * back to icon_tv_news_tag, and HTML content with clickable links.
   */
  public void bindTvNews(BaseViewHolder h, Televisions tv) {
    HtmlSpanView content = (HtmlSpanView) h.findView(R.id.tv_content);
    FrameAvatarView avatar = (FrameAvatarView) h.findView(R.id.iv_tv_avatar);
    avatar.setFrameInfo(tv.getAvatar(),
        BaseUtil.getDefaultAvatar(tv.getSex()),
        tv.getAvatar_frame_info());
    AnsenImageView avatar_tag = (AnsenImageView) h.findView(R.id.iv_tv_type);
    imageLoader.displayImageWithDefault(tv.getAvatar_tag_url(),
        avatar_tag,
        R.mipmap.icon_tv_news_tag);


    // The width the text may use: the screen width minus 45dp.
    int content_max_width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(45);
    content.setCallback(linkCallback);
    content.setHtmlText(tv.getContent(),
        DisplayHelper.dp2px(14),
        DisplayHelper.dp2px(15),
        DisplayHelper.dp2px(3));
    content.setMovementMethod(LinkMovementFactory.getInstance());

    // Half of the text's single-line width plus 80dp, so the text must be set before measuring.
    // When this exceeds the max width, show_lock_icon is true and tv_go_tv is hidden (GONE).
    // Example at density 3 on a 1080px screen: max = 1080 − 135 = 945. A text measuring 1800px
    // gives (1800 + 240) / 2 = 1020 > 945, so the button is hidden.
    float view_width = (content.getPaint().measureText(content.getText().toString()) + DisplayHelper.dp2px(80)) / 2.0f;
    boolean show_lock_icon = view_width > content_max_width;
    h.getTextView(R.id.tv_go_tv).setVisibility(show_lock_icon ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return tvSource.getTelevisions().size();
  }

  @Override
  public int getItemViewType(int position) {
    // A null item maps to 0, the same value getDefaultLayoutId returns.
    Televisions tv = tvSource.getTelevision(position);
    if (tv == null)
      return 0;
    if (tv.isGiftStyle())
      return R.layout.layout_item_headline_normalgift_kiwi;
    else if (tv.isHeadLines())
      return R.layout.layout_item_headline_kiwi;
    else
      return R.layout.layout_item_tv_news_kiwi;
  }

  @Override
  public int getImageView(int position) {
    return position;
  }

  @Override
  public int getDefaultLayoutId() {
    return 0;
  }

  @Override
  public void onViewHolderCreated(BaseViewHolder vh) {
    super.onViewHolderCreated(vh);
    // One handler per holder serves the four clickable child views and the row itself. Because it
    // reads the adapter position at click time, it stays right as the holder is rebound to other
    // items.
    NewsClickHandler mClickHandler = new NewsClickHandler(vh);
    vh.setClickListener(R.id.tv_go_tv, mClickHandler, false);
    vh.setOnClickListener(R.id.iv_news_avatar, mClickHandler);
    vh.setOnClickListener(R.id.iv_news_sends_avatar, mClickHandler);
    vh.setOnClickListener(R.id.iv_news_receiver_avatar, mClickHandler);
    vh.itemView.setOnClickListener(mClickHandler);

  }

  /**
   * Dispatches on the clicked view's id. Clicks on the row itself match no branch and do nothing
   * in onNormalClick.
   */
  public class NewsClickHandler extends NormalClickListener {
    public BaseViewHolder holder;

    public NewsClickHandler(BaseViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onNormalClick(View view) {
      // The position is read at click time. If the presenter has no item there, the click is
      // dropped.
      int pos = holder.getAdapterPosition();
      Televisions tvs = tvSource.getTelevision(pos);
      if (tvs == null)
        return;
      if (view.getId() == R.id.tv_go_tv) {
        ApiFacade.getAppHost().openUrl(tvs.getRule_url());
      } else if (view.getId() == R.id.iv_news_avatar || view.getId() == R.id.iv_news_sends_avatar) {
        // The news avatar and the sender avatar both lead to the sender, and only when the sender
        // is not anonymous.
        if (!tvs.isAnonymous())
          ApiFacade.getAppHost().openUserDetail(tvs.getUser_id());
      } else if (view.getId() == R.id.iv_news_receiver_avatar) {
        // The other user's id arrives as a string and is parsed with Integer.parseInt, so a
        // non-numeric id throws NumberFormatException.
        if (!tvs.isOther_is_anonymous())
          ApiFacade.getAppHost().openUserDetail(Integer.parseInt(tvs.getOther_user_id()));
      }
    }
  }

  /**
   * 礼物消息item
   */
  public void bindGiftItem(BaseViewHolder vh, Televisions televisions) {
    // On every bind, the SVGA area is forced to 55dp high and to the screen width minus 30dp.
    SVGAImageView svga = (SVGAImageView) vh.findView(R.id.iv_news_svga);
    ViewGroup.LayoutParams params = svga.getLayoutParams();
    params.height = DisplayHelper.dp2px(55);
    params.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30);
    svga.setLayoutParams(params);

    // The sender uses setFrameWithTag with getAvatar_frame_url, whereas the news and headline
    // avatars use setFrameInfo with getAvatar_frame_info.
    FrameAvatarView iv_news_sends_avatar = (FrameAvatarView) vh.findView(R.id.iv_news_sends_avatar);
    iv_news_sends_avatar.setFrameWithTag(televisions.getAvatar(),
        BaseUtil.getDefaultAvatar(televisions.getSex()),
        televisions.getAvatar_frame_url());

    // The receiver's picture, default avatar and frame all come from the other_* fields.
    FrameAvatarView iv_news_receiver_avatar = (FrameAvatarView) vh.findView(R.id.iv_news_receiver_avatar);
    iv_news_receiver_avatar.setFrameWithTag(televisions.getOther_avatar_url(),
        BaseUtil.getDefaultAvatar(televisions.getOther_sex()),
        televisions.getOther_avatar_frame_url());

  }

  /**
   * Builds the headline HTML in this order: the nickname, then the noble icon if it has a URL,
   * then the item's content appended as markup. The pos argument is not read.
   */
  public void bindHeadlineItem(BaseViewHolder vh, Televisions televisions, int pos) {
    SVGAImageView svga = (SVGAImageView) vh.findView(R.id.iv_news_svga);
    ViewGroup.LayoutParams params = svga.getLayoutParams();
    params.height = DisplayHelper.dp2px(55);
    params.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30);
    svga.setLayoutParams(params);

    FrameAvatarView iv_news_avatar = (FrameAvatarView) vh.findView(R.id.iv_news_avatar);
    iv_news_avatar.setFrameInfo(televisions.getAvatar(),
        BaseUtil.getDefaultAvatar(televisions.getSex()),
        televisions.getAvatar_frame_info());
    ImageView iv_type = vh.getImageView(R.id.iv_news_type);
    ImageView ivNoble = vh.getImageView(R.id.iv_noble);
    HtmlSpanView content = (HtmlSpanView) vh.findView(R.id.tv_content);
    // Headline text gets less room than news text: the screen width minus 87dp rather than minus
    // 45dp.
    int content_max_width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(87);

    RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
    // Without a noble icon the text sits 6dp lower; with one it has no top margin.
    if (TextUtils.isEmpty(televisions.getNoble_icon_url())) {
      contentLayoutParams.topMargin = DisplayHelper.dp2px(6);
    } else {
      contentLayoutParams.topMargin = 0;
    }
    content.setLayoutParams(contentLayoutParams);
    String noblrUrl = televisions.getNoble_icon_url();
    String headlineStr = "";
    // Anonymous senders get a grey nickname with no link, so it cannot be tapped.
    if (televisions.isAnonymous()) {
      headlineStr = "<font color='#838383'>"
          + htmlText(televisions.getNickname())
          + "</font>";
      if (!TextUtils.isEmpty(noblrUrl))
        headlineStr = headlineStr + " <img src='" + noblrUrl + "'>";
    } else {
      headlineStr = "<a href='app://users/profile?user_id=" + televisions.getUser_id() + "' "
          + "color='#FF2EBF'>" + htmlText(televisions.getNickname()) + " </a> ";
      if (!TextUtils.isEmpty(noblrUrl))
        headlineStr = headlineStr + " <img src='" + noblrUrl + "'>";
    }
    headlineStr = headlineStr + televisions.getContent();
    content.setHtmlText(headlineStr,
        DisplayHelper.dp2px(21),
        DisplayHelper.dp2px(17),
        0);
    content.setMovementMethod(LinkMovementFactory.getInstance());
    content.setCallback(linkCallback);
    // This uses the same width test as bindTvNews, but here a true result hides the ll_lock box.
    // tv_go_tv is always hidden on headline rows.
    float view_width = (content.getPaint().measureText(content.getText().toString()) + DisplayHelper.dp2px(80)) / 2.0f;
    boolean show_lock_icon = view_width > content_max_width;
    AnsenTextView tv_lock = (AnsenTextView) vh.findView(R.id.tv_lock);
    // Shows the item's seconds in the lock label, for example "锁屏中30s".
    tv_lock.setText(String.format("锁屏中%ds", televisions.getSeconds()));
    vh.findView(R.id.ll_lock).setVisibility(show_lock_icon ? View.GONE : View.VISIBLE);
    vh.getTextView(R.id.tv_go_tv).setVisibility(View.GONE);

    imageLoader.displayImageAsync(televisions.getNoble_icon_url(), ivNoble);
    if (!TextUtils.isEmpty(televisions.getAvatar_tag_url())) {
      imageLoader.displayImageAsync(televisions.getAvatar_tag_url(), iv_type);
      iv_type.setVisibility(View.VISIBLE);
    } else iv_type.setVisibility(View.INVISIBLE);
  }

  /**
   * Escapes HTML special characters in the nickname. A null nickname stays null, and string
   * concatenation then writes it as the text "null".
   */
  private static String htmlText(String text) {
    return text == null ? null : TextUtils.htmlEncode(text);
  }
}
