/*
 * Binds a list of gifts into grid or list cells for a gift picker and reports taps to a
 * GiftClickListener set by the owner. getView reuses cells through GiftViewHolder stored as the
 * view tag, then fills price or description, tag and naming badges, remaining count and selection
 * background. Badge bitmaps arrive through asynchronous callbacks that write into the holder
 * captured at bind time. The first selected ordinary gift to be bound is clicked once
 * automatically, so setListener must be called before the list is first drawn for that click to
 * reach anyone.
 */
package k.i.w.i.lantaren.giftview;

import app.presenter2.GiftPresenter;

import app.image.ImagePresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {

    /**
     * Never null after construction; a null list passed in becomes an empty one, so getCount
     * returns 0 instead of failing.
     */
    public List<Gift> gifts;
    public Context context;
    public ImagePresenter imageLoader;
    public GiftClickListener listener;
    /**
     * Set from the constructor's isAllScreen flag and only used to show or hide the VIP icon on
     * every cell.
     */
    public boolean showCheck;
    /**
     * Cleared after the first automatic click in getView, so at most one auto-click happens for
     * the adapter's lifetime, even if the data changes later.
     */
    public boolean firstBind = true;

    public GiftAdapter(Context context, List<Gift> gifts, boolean isAllScreen, GiftPresenter presenter,boolean setCrossExtraDefault){
        this.context = context;
        this.gifts = gifts;
        if(this.gifts == null){
            this.gifts = new ArrayList<>();
        }
        showCheck = isAllScreen;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        if(convertView == null){
            // Holder creation and tagging happen only for new views; recycled views get the same
            // holder back from the tag, so every field below must be reset on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lantaren_gift_new, null);
            holder = new GiftViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GiftViewHolder) convertView.getTag();
        }
        final Gift gift = gifts.get(position);
        //绘制价格

        if(gift.isRedPacket() || gift.isLuckDraw()){
            // Red packets and luck draws have no diamond price; their description text takes the
            // price slot instead.
            holder.diamondTag.setVisibility(View.GONE);
            holder.getPriceText().setText(gift.getDescription());
        }else {
            holder.diamondTag.setVisibility(View.VISIBLE);
            //设置价格
            holder.getPriceText().setText(String.valueOf(gift.getPrice()));
        }

        // INVISIBLE rather than GONE keeps the icon's space, so cells line up whether or not the
        // flag is set.
        holder.vipIcon.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
        if(TextUtils.isEmpty(gift.getTag_url())){
            holder.tagIcon.setVisibility(View.INVISIBLE);
        }else {
            // The tag bitmap is fetched without cache and the ImageView is sized to the bitmap's
            // pixel dimensions, e.g. a 40x20 bitmap makes a 40x20 view; if the load yields null
            // the view keeps its previous image and size.
            imageLoader.loadBitmapNoCache(gift.getTag_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap object) {
                    if(object != null){
                        ViewGroup.LayoutParams lp = holder.tagIcon.getLayoutParams();
                        lp.width = object.getWidth();
                        lp.height = object.getHeight();
                        holder.tagIcon.setImageBitmap(object);
                    }
                }
            });
            holder.tagIcon.setVisibility(View.VISIBLE);
        }
        imageLoader.displayImageAsync(gift.getImage_url(), holder.image);
        holder.getNameText().setText(gift.getName());
        // A remaining count of 3 shows as "x3"; zero or negative hides the count completely.
        if(gift.getSurplus_num() > 0){
            holder.getNumberText().setVisibility(View.VISIBLE);
            holder.getNumberText().setText("x" + gift.getSurplus_num());
        }else {
            holder.getNumberText().setVisibility(View.GONE);
        }

        Gift.CustomTagInfo tagInfo = gift.getCustom_tag_info();
        if(tagInfo != null){
            holder.namingText.setVisibility(View.VISIBLE);
            holder.namingText.setText(tagInfo.getText());
            if(!TextUtils.isEmpty(tagInfo.getColor())){
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
                // anything else, so a malformed server colour fails the bind.
                holder.namingText.setTextColor(Color.parseColor(tagInfo.getColor()));
            }else {
                // Reset to the default light text colour so a recycled cell does not keep a
                // previous gift's custom colour.
                holder.namingText.setTextColor(0xffe3e5f2);
            }

            if(!TextUtils.isEmpty(tagInfo.getBg_url())){
                imageLoader.loadBitmapNoCache(tagInfo.getBg_url(), new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(Bitmap object) {
                        if(object != null){
                            Drawable drawable = new BitmapDrawable(context.getResources(), object);
                            holder.namingText.setBackground(drawable);
                        }
                    }
                });
            }else {
                // A missing background URL falls back to the bundled badge background.
                holder.namingText.setBackgroundResource(R.mipmap.bg_gift_customtag);
            }
        }else {
            holder.namingText.setVisibility(View.INVISIBLE);
        }
        //设置选中状态
        if(gift.isSelect()){
            holder.getRootView().setBackgroundResource(R.mipmap.icon_gift_item_select_bg);

        }else{
            // Clearing the background is needed because a recycled cell may still show another
            // gift's selection frame.
            holder.getRootView().setBackground(null);
        }

        final GiftViewHolder finalHolder = holder;
        // The listener is replaced on each bind so the click always reports the current position,
        // gift and holder; a null listener makes taps do nothing.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onGiftClick(position, gift, finalHolder);
                }
            }
        });

        // A gift already marked selected is clicked programmatically on its first bind so the
        // listener can react as if the user chose it; red packets and luck draws are excluded.
        // firstBind is cleared even when no listener is set.
        if(gift.isSelect() && firstBind && !gift.isRedPacket() && !gift.isLuckDraw()) {
            holder.getRootView().performClick();
            firstBind = false;
        }else{
            // Outside the auto-click case the animation view is hidden and the static image shown,
            // undoing any animation state a recycled cell carried; in the auto-click case those
            // views are left to the listener.
            holder.svgView.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }

    public interface GiftClickListener{
        void onGiftClick(int position, Gift bean,GiftViewHolder holder);
    }

    /**
     * Inner, not static, class: each holder keeps a reference to its adapter. Its fields are
     * public so the click listener can drive the animation view and image directly.
     */
    public class GiftViewHolder{

        public View rootView;
        public ImageView image;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView priceText;
        public TextView numberText;
        public ImageView tagIcon;
        public ImageView diamondTag;
        public SVGAImageView svgView;
        public TextView namingText;

        public GiftViewHolder(View convertView) {
            rootView = convertView.findViewById(R.id.rootview);
            image = convertView.findViewById(R.id.iv_image);
            vipIcon = convertView.findViewById(R.id.iv_vip);
            nameText = convertView.findViewById(R.id.tv_name);
            priceText = convertView.findViewById(R.id.tv_price);
            diamondTag = convertView.findViewById(R.id.iv_diamond_tag);
            tagIcon = convertView.findViewById(R.id.iv_tag);
            svgView=convertView.findViewById(R.id.gift_svg);
            namingText = convertView.findViewById(R.id.tv_naming_gift);
            numberText = convertView.findViewById(R.id.tv_number);
        }

        public TextView getNameText() {
            return nameText;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getNumberText() {
            return numberText;
        }

        public TextView getPriceText() {
            return priceText;
        }
    }
}
