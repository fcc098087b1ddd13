/*
 * Binds a list of gifts into grid or list rows for a gift panel, reusing one GiftViewHolder per
 * recycled row view. For each row, getView fills in the price or description, the VIP and tag
 * icons, the name, the remaining count, the custom tag and the selected background, loading remote
 * images through a shared ImagePresenter. Row clicks go to the listener set with setListener. The
 * first time a selected ordinary gift is bound, the adapter clicks that row itself.
 */
package com.bravatro.giftview;

import app.image.ImagePresenter;
import ui.gift.GiftPresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Gift;
import com.app.svga.SVGAImageView;
import com.y.c.m.giftview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通礼物面板 Adapter
 */
public class GiftListAdapter extends BaseAdapter {

    private Context context;
    private List<Gift> gifts;
    private ImagePresenter imageLoader;
    /**
     * 控制是否显示Vip贵族图标
     */
    private boolean showVip;

    /**
     * 点击接口
     */
    public interface GiftClickListener {
        /**
         * Receives the bound row's holder as well as the position and gift, so the listener can
         * change that row's views, such as giftSvg and giftImage, directly.
         */
        void onGiftClick(int position, Gift gift, GiftViewHolder viewHolder);
    }

    private GiftClickListener listener;

    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }

    public GiftListAdapter(Context context, List<Gift> gifts, boolean showVip, GiftPresenter presenter, boolean useGift) {
        this.context = context;
        this.gifts = gifts;
        // A null list becomes an empty one, so getCount returns 0 instead of failing on the size
        // call.
        if (this.gifts == null) {
            this.gifts = new ArrayList<>();
        }
        this.showVip = showVip;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids follow list order rather than identifying a gift.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        GiftViewHolder vh;
        // A new row is inflated and its holder is stored as the view's tag. A recycled row already
        // has one, so every field below must be set again in both branches.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_new, null);
            vh = new GiftViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (GiftViewHolder) convertView.getTag();
        }

        final Gift gift = gifts.get(i);

        // Red packets and lucky draws have no diamond price: the diamond icon is removed and the
        // description text is shown in the price slot.
        if(gift.isRedPacket() || gift.isLuckDraw()){
            vh.diamondTag.setVisibility(View.GONE);
            GiftViewHolder.getPriceText(vh).setText(gift.getDescription());
        } else {
            vh.diamondTag.setVisibility(View.VISIBLE);
            GiftViewHolder.getPriceText(vh).setText(String.valueOf(gift.getPrice()));
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout when VIP is off.
        vh.vipIcon.setVisibility(showVip ? View.VISIBLE : View.INVISIBLE);
        if(TextUtils.isEmpty(gift.getTag_url()))
            vh.tagImage.setVisibility(View.INVISIBLE);
        else{
            // The tag view is sized to the bitmap's own pixel dimensions, so a 40x20 bitmap gives
            // a 40x20 view. A null bitmap leaves the view as it was.
            imageLoader.loadBitmapNoCache(gift.getTag_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if(bitmap != null){
                        ViewGroup.LayoutParams params = vh.tagImage.getLayoutParams();
                        params.width = bitmap.getWidth();
                        params.height = bitmap.getHeight();
                        vh.tagImage.setImageBitmap(bitmap);
                    }
                }
            });
            // The tag view is made visible right away, whether or not the bitmap callback has run
            // yet.
            vh.tagImage.setVisibility(View.VISIBLE);
        }
        imageLoader.displayImageAsync(gift.getImage_url(), vh.giftImage);
        GiftViewHolder.getNameText(vh).setText(gift.getName());

        // A positive remaining count shows as, for example, "x3" for 3; zero or less removes the
        // badge with GONE.
        if(gift.getSurplus_num() > 0){
            GiftViewHolder.getNumberText(vh).setVisibility(View.VISIBLE);
            GiftViewHolder.getNumberText(vh).setText("x" + gift.getSurplus_num());
        }else{
            GiftViewHolder.getNumberText(vh).setVisibility(View.GONE);
        }

        Gift.CustomTagInfo custom_tag_info = gift.getCustom_tag_info();
        if (custom_tag_info != null) {
            vh.customTagText.setVisibility(View.VISIBLE);
            vh.customTagText.setText(custom_tag_info.getText());

            // The color string is parsed with Color.parseColor. An empty value falls back to a
            // fixed color, so a recycled row never keeps the previous gift's color.
            if (!TextUtils.isEmpty(custom_tag_info.getColor())) {
                vh.customTagText.setTextColor(Color.parseColor(custom_tag_info.getColor()));
            } else {
                vh.customTagText.setTextColor(0xffe3e5f2);
            }

            // A background URL replaces the background once its bitmap arrives. Otherwise the
            // bundled custom-tag background is used.
            if (!TextUtils.isEmpty(custom_tag_info.getBg_url())) {
                imageLoader.loadBitmapNoCache(custom_tag_info.getBg_url(), new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(Bitmap bitmap) {
                        if (bitmap != null) {
                            vh.customTagText.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                });
            } else {
                vh.customTagText.setBackgroundResource(R.mipmap.bg_gift_customtag);
            }
        } else {
            vh.customTagText.setVisibility(View.INVISIBLE);
        }

        // The background is cleared explicitly so that a recycled row from a selected gift does
        // not keep the highlight.
        if (gift.isSelect()) {
            GiftViewHolder.getRootView(vh).setBackgroundResource(R.mipmap.icon_gift_item_select_bg);
        } else {
            GiftViewHolder.getRootView(vh).setBackground(null);
        }

        final GiftViewHolder clickHolder = vh;
        // The listener is replaced on every bind, so a recycled row always reports the position
        // and gift it currently shows.
        GiftViewHolder.getRootView(vh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftClick(i, gift, clickHolder);
                }
            }
        });

        // 点击已选中的礼物
        if (gift.isSelect() && autoClickPending && !gift.isRedPacket() && !gift.isLuckDraw()) {
            // The flag starts true and is cleared here, so at most one automatic click happens per
            // adapter, on the first selected gift that is not a red packet or lucky draw. In that
            // branch, the SVGA and image visibility is left to whatever the listener does.
            GiftViewHolder.getRootView(vh).performClick();
            autoClickPending = false;
        } else {
            // Every other row shows the static image and hides the SVGA view.
            vh.giftSvg.setVisibility(View.INVISIBLE);
            vh.giftImage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private boolean autoClickPending = true;

    /**
     * Looks up the row's child views once, when the row is inflated. The static getters return the
     * same public fields.
     */
    public static class GiftViewHolder {
        public View rootView;
        public android.widget.ImageView giftImage;
        public android.widget.ImageView vipIcon;
        public TextView nameText;
        public TextView priceText;
        public ImageView diamondTag;
        public ImageView tagImage;
        public TextView numberText;
        public SVGAImageView giftSvg;
        public TextView customTagText;

        public GiftViewHolder(View convertView) {
            this.rootView = convertView.findViewById(R.id.rootview);
            this.giftImage = convertView.findViewById(R.id.iv_image);
            this.vipIcon = convertView.findViewById(R.id.iv_vip);
            this.nameText = convertView.findViewById(R.id.tv_name);
            this.priceText = convertView.findViewById(R.id.tv_price);
            this.diamondTag = convertView.findViewById(R.id.iv_diamond_tag);
            this.tagImage = convertView.findViewById(R.id.iv_tag);
            this.giftSvg = convertView.findViewById(R.id.gift_svg);
            this.customTagText = convertView.findViewById(R.id.tv_naming_gift);
            this.numberText = convertView.findViewById(R.id.tv_number);
        }

        public static View getRootView(GiftViewHolder holder){
            return holder.rootView;
        }

        public static TextView getNumberText(GiftViewHolder vh) {
            return vh.numberText;
        }

        public static TextView getNameText(GiftViewHolder vh) {
            return vh.nameText;
        }

        public static TextView getPriceText(GiftViewHolder vh) {
            return vh.priceText;
        }
    }
}
