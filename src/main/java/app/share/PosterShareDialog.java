/*
 * Dialog that fetches invite share data for an invite code, then lets the user page through
 * posters or pick a text link and share to a WeChat chat, WeChat moments or QQ, or save to the
 * gallery. The presenter's reply arrives in onShareLinks, which stores the poster and link lists
 * and selects a tab. highlightTab then rebuilds one shared RecyclerView as either a horizontal
 * snapping poster list or a vertical link list. Sharing or saving captures the visible poster's
 * invitation-code view, decodes its QR code, loads the full poster image and composes all three
 * into posterBitmap before the chosen action runs. wechatApi and posterLoader are released in
 * dismiss, and CompressTask checks wechatApi for null before it shares.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;
import com.app.dialog.BaseDialog;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.PostersShare;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;
import qq.QqApi;
import app.analytics.ServiceFactory;
import app.threadpool.ThreadManager;
import wechat.WeChatApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.share.R;

/**
 * Implements SharePosterView so the presenter can deliver onShareLinks and onShareReady back to
 * the dialog.
 */
public class PosterShareDialog extends BaseDialog implements SharePosterView {

    /**
     * Created lazily by getPresenter; the constructor uses it to request the share data.
     */
    public InvitePresenter presenter;
    /**
     * Last reply from the presenter; getSelectedLink returns null while it is null.
     */
    public InviteShareP shareData;
    public RecyclerView recyclerView;
    /**
     * posterLayoutManager is set only by showPosters and linkLayoutManager only by showLinks;
     * shareOrSavePoster and getSelectedLink return early while theirs is null.
     */
    public LinearLayoutManager posterLayoutManager, linkLayoutManager;
    public ShareTemplateAdapter linkAdapter;
    public TextView wechatButton, friendButton,qqButton, selectOneButton, selectTwoButton, selectThreeButton;
    public TextView emptyView;
    /**
     * Index handed to highlightTab when share data arrives: 1 opens the poster tab, 0 the links
     * tab.
     */
    public int selectedIndex = 1;//默认高亮展示第二项
    /**
     * Last composed poster; it stays null until a poster load succeeds and composePoster gets all
     * three sources.
     */
    public Bitmap posterBitmap = null;
    public PagerSnapHelper snapHelper;
    /**
     * Maps tab positions 0, 1 and 2 to the three tab TextViews; highlightTab walks it to select
     * one tab and clear the others.
     */
    public Map<Integer, View> tabViews;
    public List<PostersShare> posters;
    public List<InviteShare> inviteLinks;
    /**
     * Created on the first WeChat share, then released and set to null in dismiss.
     */
    public WeChatApi wechatApi;
    /**
     * Replaced by a new instance each time getPresenter runs; destroyed in dismiss.
     */
    public ImagePresenter posterLoader;
    public QqApi qqApi;

    /**
     * Routes every click in the dialog by view id. The QQ and save actions first request storage
     * permission and do nothing when it is denied.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                PosterShareDialog.this.dismiss();
            } else if (v.getId() == R.id.tv_share_to_wechat) {
                // Arguments are share, moments and QQ in that order, so this shares the current
                // poster to a WeChat chat.
                shareOrSavePoster(true, false,false);
            } else if (v.getId() == R.id.tv_share_to_friend) {
                MLog.i("PosterShare", "tv_share_to_friend");
                // Same poster share, but sent to WeChat moments.
                shareOrSavePoster(true, true,false);
            } else if (v.getId() == R.id.tv_share_to_qq) {
                PermissionHelper.getHelper()
                        .requestStorage(new PermissionCallback(){
                            @Override
                            public void onPermissionsGranted(int requestCode) {
                                // The QQ path writes the poster to the image cache before sharing,
                                // so it runs only after storage permission is granted.
                                shareOrSavePoster(true, false,true);
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {

                            }

                            @Override
                            public void onForceDenied(int requestCode) {

                            }
                        },true);

            } else if (v.getId() == R.id.tv_select_one) {
                // Tab clicks only change the highlighted tab and the list content below it.
                highlightTab(0);
            } else if (v.getId() == R.id.tv_select_two) {
                highlightTab(1);
            } else if (v.getId() == R.id.tv_select_three) {
                highlightTab(2);
            } else if (v.getId() == R.id.tv_share_save) {
                PermissionHelper.getHelper()
                        .requestStorage(new PermissionCallback(){
                            @Override
                            public void onPermissionsGranted(int requestCode) {
                                // With isShare false the composed poster is saved to the gallery
                                // instead of being shared.
                                shareOrSavePoster(false, false,false);
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {

                            }

                            @Override
                            public void onForceDenied(int requestCode) {

                            }
                        },true);

            }
        }
    };

    /**
     * Sets up a full-width, content-height window, wires every clickable view to clickListener,
     * then shows progress and requests the share data; the reply comes back through onShareLinks.
     */
    public PosterShareDialog(Activity context, String inviteCode) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_share_poster_layout_kiwi);
        tabViews = new HashMap<>();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //dialog的宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = (RecyclerView) findViewById(R.id.rv_select);
        wechatButton = (TextView) findViewById(R.id.tv_share_to_wechat);
        friendButton = (TextView) findViewById(R.id.tv_share_to_friend);
        qqButton = findViewById(R.id.tv_share_to_qq);
        selectOneButton = (TextView) findViewById(R.id.tv_select_one);
        selectTwoButton = (TextView) findViewById(R.id.tv_select_two);
        selectThreeButton = (TextView) findViewById(R.id.tv_select_three);
        emptyView = findViewById(R.id.tv_share_empty);

        // Keys must match the positions showTabContent handles: 0 shows links, 1 shows posters, 2
        // shows nothing.
        tabViews.put(0, selectOneButton);
        tabViews.put(1, selectTwoButton);
        tabViews.put(2, selectThreeButton);

        qqButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
        friendButton.setOnClickListener(clickListener);
        selectOneButton.setOnClickListener(clickListener);
        selectTwoButton.setOnClickListener(clickListener);
        selectThreeButton.setOnClickListener(clickListener);
        findViewById(R.id.tv_share_save)
                .setOnClickListener(clickListener);
        findViewById(R.id.iv_close)
                .setOnClickListener(clickListener);
        showProgress();
        presenter.requestShare(inviteCode);
    }

    /**
     * Creates the presenter only once, but builds a fresh ImagePresenter on every call, so
     * posterLoader is whichever instance was made last.
     */
    @Override
    public InvitePresenter getPresenter() {
        if (null == presenter) {
            presenter = new InvitePresenter(this);
        }
        posterLoader = new ImagePresenter();
        return presenter;
    }

    /**
     * 高亮显示选中Tab项
     */
    public final void highlightTab(int pos) {
        if (null == tabViews) {
            return;
        }
        // The entry whose key equals pos is selected, raised, recolored and has its content shown;
        // every other tab is cleared. A pos outside 0 to 2 clears all three tabs and shows no
        // content.
        for (Map.Entry<Integer, View> entry : tabViews.entrySet()) {
            if (entry.getKey() == pos) {
                setViewSelected(entry.getValue(), true);
                bringViewToFront(entry.getValue());
                setTabTextColor(entry.getValue(), true);
                showTabContent(entry.getKey());
            } else {
                setViewSelected(entry.getValue(), false);
                setTabTextColor(entry.getValue(), false);
            }
        }
    }

    /**
     * 高亮或反选指定View
     */
    public final void setViewSelected(View view, boolean isSelect) {
        if (null != view) {
            view.setSelected(isSelect);
        }
    }

    public final void bringViewToFront(View view) {
        if (null == view) {
            return;
        }
        view.bringToFront();
    }

    public void setTabTextColor(View v, boolean isSelect) {
        // Casts to TextView, which holds for every view stored in tabViews; a selected tab gets
        // the first color string, others the second.
        if (null != v) {
            ((TextView) v).setTextColor(Color.parseColor(isSelect ? "#FFF93A7C" : "#FFB3B3B3"));
        }
    }

    public void showTabContent(int position) {
        // Position 2 has a tab but no content, so choosing it only changes the highlighting.
        switch (position) {
            case 0:
                showLinks();
                break;
            case 1:
                showPosters();
                break;
            case 2:
                break;
        }
    }

    @Override
    public synchronized void dismiss() {
        if (null != wechatApi) {
            wechatApi.release();
            wechatApi = null;
        }
        if (null != posterLoader) {
            posterLoader.onDestroy();
        }
        super.dismiss();
    }

    /**
     * 根据海报数据显示海报并支持左右滑动切换
     */
    public void showPosters() {
        // With no posters, the view falls back to the links tab and hides the poster tab, then
        // returns without building a poster adapter.
        if (null == posters || posters.isEmpty()) {
            if (null != selectTwoButton) {
                highlightTab(0);
                selectTwoButton.setVisibility(View.GONE);
            }
            return;
        }
        // Both tabs share this RecyclerView, so the scroll listeners and the fling listener are
        // cleared first; a SnapHelper refuses to attach while another fling listener is still set,
        // and the old scaling listener would keep running on the new list.
        if (null != recyclerView) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setOnFlingListener(null);
            recyclerView.setAdapter(new PosterShareAdapter(getContext(), posters));
            posterLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(posterLayoutManager);
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int childCount = recyclerView.getChildCount();
                    View centerView = recyclerView.getChildAt(0);
                    int centerWidth = centerView.getWidth();
                    // Scales each visible poster vertically by where its left edge sits relative
                    // to centerPoint, which uses the first child's width for every child. Example:
                    // list 1000 px wide, posters 600 px: centerPoint = 400 / 2.5 = 160. A poster
                    // at left 160 gets scale 1.0; at left 100 the factor is (160 - 100) / 600 =
                    // 0.1, giving 0.99; at left 780 the offset is (840 - 780) / 600 = 0.1, giving
                    // 0.91.
                    int centerPoint = (int) ((recyclerView.getWidth() - centerWidth) / 2.5);
                    for (int i = 0; i < childCount; i++) {
                        View view = recyclerView.getChildAt(i);
                        float offSet = 0;
                        if (view.getLeft() <= centerPoint) {
                            float factor = 1;
                            // A poster whose left edge is at or before centerPoint minus its width
                            // keeps factor 1, the smallest scale of 0.9.
                            if (view.getLeft() >= (centerPoint - view.getWidth())) {
                                factor = (centerPoint - view.getLeft()) * 1.0f / view.getWidth();
                            }
                            offSet = factor;
                            view.setScaleY(1 - offSet * 0.1f);
                        } else if (view.getLeft() > centerPoint) {
                            // Beyond the width minus centerPoint the offset stays 0, so the scale
                            // is 0.9; in the example that is any left edge past 840.
                            if (view.getLeft() <= (recyclerView.getWidth() - centerPoint)) {
                                offSet = (recyclerView.getWidth() - centerPoint - view.getLeft()) * 1.0f / view.getWidth();
                            }
                            view.setScaleY(offSet * 0.1f + 0.9f);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the empty view when there are no links; otherwise swaps in a link adapter and a
     * vertical layout manager after clearing the poster tab's scroll and fling listeners.
     */
    public void showLinks() {
        if (null == inviteLinks || inviteLinks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (null != recyclerView) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setOnFlingListener(null);
            recyclerView.setAdapter(linkAdapter = new ShareTemplateAdapter(getContext(), inviteLinks));
            recyclerView.setLayoutManager(linkLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the reply's poster and link lists. If both are missing or empty it only shows a toast
     * and no tab is highlighted; otherwise highlightTab opens the poster tab by default, and
     * showPosters falls back to the links tab when there are no posters.
     */
    @Override
    public void onShareLinks(InviteShareP bean) {
        shareData = bean;
        if (null == shareData) {
            return;
        }
        posters = shareData.getPosters();
        inviteLinks = shareData.getLinks();
        if ((null == posters || posters.isEmpty()) && (null == inviteLinks || inviteLinks.isEmpty())) {
            showToast("获取分享数据失败");
            return;
        }
        highlightTab(selectedIndex);
    }

    @Override
    public void onShareReady() {
        ShareHelper.dismissShare(this);
    }

    /**
     * @param isShare true分享
     */
    public Bitmap shareOrSavePoster(boolean isShare, boolean isWechatMoments,boolean isQQ) {
        // The progress indicator is shown only once a poster is about to be loaded.
        if (null == posterLayoutManager || posterLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
            return posterBitmap;
        }
        if (null == posters || posters.size() <= 0) {
            return posterBitmap;
        }
        // The invitation code comes from the poster view on screen and the QR code from the poster
        // data; both are fixed before the full poster image is loaded.
        final Bitmap invitationCode;
        final Bitmap qrCode;
        // Uses the last completely visible poster, and a position above posters.size() falls back
        // to 0; with three posters and position 2 on screen, currentIndex is 2.
        int currentIndex = (posterLayoutManager.findLastCompletelyVisibleItemPosition()) > posters.size() ? 0 : posterLayoutManager.findLastCompletelyVisibleItemPosition();
        View showView = posterLayoutManager.findViewByPosition(currentIndex);//先拿到图，再处理二维码
        if (null != showView) {
            View codeView = showView.findViewById(R.id.tv_invitation_code);
            // getDrawingCache returns a bitmap that the view owns and reuses, so it is copied into
            // a separate mutable ARGB_8888 bitmap before being kept.
            invitationCode = captureView(codeView)
                    .copy(Bitmap.Config.ARGB_8888, true);
            String codeUrl = posters.get(currentIndex).getQrcode_url();
            // qrcode_url is split at commas and only the text after the comma is base64-decoded
            // when there are exactly two parts. Any other shape leaves qrCode null, composePoster
            // then returns null, so saving reports failure, a QQ share shows the error toast and a
            // WeChat share can send only the selected link.
            String[] split = codeUrl.split(",");
            if (split.length == 2) {
                qrCode = ChatViewUtils.decodeBase64Bitmap(split[1]);
            } else {
                qrCode = null;
            }
        } else {
            return posterBitmap;
        }
        showProgress();
        // The poster is loaded without the cache; the callback composes it with the QR and
        // invitation code bitmaps and then runs the action chosen by isShare and isQQ.
        posterLoader.loadBitmapNoCache(posters.get(currentIndex).getPoster_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap result) {
                if (null == result) {
                    showToast("出错了，一会儿再试试吧～");
                    return;
                }
                // composePoster returns null when any source is null; each action below handles a
                // null posterBitmap on its own.
                posterBitmap = composePoster(result, qrCode, invitationCode);
                hideProgress();
                if (isShare) {
                    if(isQQ){
                        shareImageToQq();
                    }else {
                        shareWechat(isWechatMoments);
                    }
                } else {
                    if (null != posterBitmap && ChatViewUtils.saveBitmapToGallery(posterBitmap)) {
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                }
            }
        });
        // Returns posterBitmap as it stands at this point; the newly composed poster is stored by
        // the callback.
        return posterBitmap;
    }

    /**
     * Shares the composed poster as an image when there is one and the selected link when there is
     * one; with neither it shows a toast and closes the dialog.
     */
    public final void shareWechat(boolean isWechatMoments) {
        if (null == wechatApi) {
            wechatApi = WeChatApi.getInstance(getContext());
        }
        // Without the WeChat app installed the dialog closes after a toast.
        if (!wechatApi.isInstalled()) {
            showToast(R.string.micro_channel_installed);
            dismiss();
            return;
        }
        InviteShare linkData = getSelectedLink();
        if (null == linkData && null == posterBitmap) {
            showToast("出错了，一会儿再试试吧～");
            dismiss();
            return;
        } else {
            final ShareB shareB = new ShareB();
            shareB.setMements(isWechatMoments);
            if (null != posterBitmap) {
                shareB.setShareImg(true);
                shareB.setImg_bitmap(posterBitmap);
                wechatApi.shareImage(shareB);
                dismiss();
            }
            // A link share needs its icon first: the image loader fetches it and
            // BitmapLoadCallback hands it to CompressTask, which sends the share and closes the
            // dialog.
            if (null != linkData) {
                shareB.setShareImg(false);
                shareB.setTitle(linkData.getTitle());
                shareB.setUrl(linkData.getDownload_url());
                shareB.setContent(linkData.getSlogan());
                shareB.setIcon(linkData.getIcon_url());
                ServiceFactory.imageLoader()
                        .loadBitmap(linkData.getIcon_url(), false, new BitmapLoadCallback(this, shareB, isWechatMoments));
            }
        }
    }

    /**
     * 将指定View的绘制缓存转换成Bitmap
     */
    public Bitmap captureView(View view) {
        // Enables and builds the view's drawing cache and returns that cache bitmap, which stays
        // owned by the view; callers copy it before keeping it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 将海报、二维码和邀请码合成一张图片
     */
    public Bitmap composePoster(Bitmap posterSource, Bitmap codeSource, Bitmap invitationCodeSource) {
        // Any missing source yields null rather than a partial poster.
        if (posterSource == null || codeSource == null || invitationCodeSource == null) {
            return null;
        }
        final int posterHeight = posterSource.getHeight();
        final int posterWidth = posterSource.getWidth();
        final int codeHeight = codeSource.getHeight();
        final int codeWidth = codeSource.getWidth();
        final int invitationCodeHeight = invitationCodeSource.getHeight();
        final int invitationCodeWidth = invitationCodeSource.getWidth();
        //根据宽度设置比例大小
        int newWidth = invitationCodeWidth * 2;
        // The output is twice the invitation code's width and keeps the poster's aspect ratio;
        // multiplying before dividing keeps integer precision. Example: invitation code 300x60 and
        // poster 750x1334 give newWidth 600 and newHeight 1334 * 600 / 750 = 1067.
        int newHeight = posterHeight * invitationCodeWidth * 2 / posterWidth;//设置新高度参考邀请码宽度
        int codeNewWidth = newWidth;
        // codeNewWidth equals newWidth, so codeNewHeight works out to the invitation code's own
        // height, 60 in the example; it is the height of the bottom strip.
        int codeNewHeight = invitationCodeHeight * newWidth / codeNewWidth;
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        Paint mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        Rect mSrcRect = new Rect(0, 0, posterWidth, posterHeight);//原始大小绘制图片
        Rect mDestRect = new Rect(0, 0, newWidth, newHeight);//指定大小展示图片
        // temp is an eighth of the width, so the QR square spans newWidth / 4 around the center:
        // 225 to 375 in the example.
        int temp = newWidth / 8;
        int centerWith = newWidth / 2;
        cv.drawBitmap(posterSource, mSrcRect, mDestRect, mPaint);
        // The QR code's bottom edge sits 20 dp above the invitation strip and its top is newWidth
        // / 4 higher, so it stays square.
        cv.drawBitmap(codeSource, new Rect(0, 0, codeWidth, codeHeight), new Rect(centerWith - temp, newHeight - codeNewHeight - DisplayHelper.dp2px(20) - newWidth / 4, centerWith + temp, newHeight - codeNewHeight - DisplayHelper.dp2px(20)), mPaint);//二维码在正中心的位置
        // The invitation code is drawn at its captured size, centered, over the last codeNewHeight
        // rows: 150 to 450 across and 1007 to 1067 down in the example.
        cv.drawBitmap(invitationCodeSource, new Rect(0, 0, invitationCodeWidth, invitationCodeHeight), new Rect(centerWith - invitationCodeWidth / 2, newHeight - codeNewHeight, centerWith + invitationCodeWidth / 2, newHeight), mPaint);//邀请码在底部层
        return newBitmap;
    }

    /**
     * 获取当前选中的链接项
     */
    public InviteShare getSelectedLink() {
        // Returns null unless the link list has been shown with an item fully visible and share
        // data exists.
        if (null == linkLayoutManager || linkLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
            return null;
        }
        if (null == linkAdapter || null == shareData) {
            return null;
        }
        // An adapter index past the last link falls back to 0; with two links, index 5 selects the
        // first link.
        int selectedIndex = linkAdapter.getSelectedIndex() > inviteLinks.size() - 1 ? 0 : linkAdapter.getSelectedIndex();
        return inviteLinks.get(selectedIndex);
    }

    /**
     * qq分享相关操作
     */

    public final void shareImageToQq() {
        if(qqApi==null){
            qqApi = QqApi.getInstance(getContext());
        }
        // Without the QQ app installed the dialog closes after a toast; a missing poster only
        // shows the error toast and leaves the dialog open.
        if (!qqApi.isInstalled()) {
            showToast(R.string.qq_uninstalled);
            dismiss();
            return;
        }
        final ShareB share=new ShareB();
        if(posterBitmap==null){
            showToast("出错了，一会儿再试试吧～");
            return;
        }else {
            // QQ receives the poster as a file: it is written to the image cache directory and
            // that path is set as the share's icon; a null path means the write failed, and an
            // error toast is shown.
            String compressPath = ChatViewUtils.saveBitmapToDir(posterBitmap, FileUtil.getImageCachePath());
            if (compressPath!=null) {
                share.setShareImg(true);
                share.setIcon(compressPath);
                // The share and the dismiss are posted to the main thread through the thread
                // manager's executor.
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        qqApi.shareImage(share);
                        PosterShareDialog.this.dismiss();
                    }
                });
            }else {
                showToast("出错了，一会儿再试试吧～");
            }
        }

    }

}
