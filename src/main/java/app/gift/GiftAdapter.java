/*
 * Binds at most the first four gifts of a list into RecyclerView rows showing name, count and
 * image, with the image filtered when the gift is not highlighted. GiftViewHolder looks up each
 * row's views once, and onBindViewHolder fills them per position. A row click goes through a
 * per-row GiftItemClickListener to the adapter's current OnGiftClickListener, which forwards to
 * GiftClickHelper until setClickListener replaces it.
 */
package app.gift;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Gift;

import java.util.ArrayList;
import java.util.List;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.userdetail.R;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {
       public Context context;
       /**
        * Never null after construction: a null list passed in is replaced by an empty one, so
        * getItemCount can always read its size.
        */
       public List<Gift> gifts;
       public OnGiftClickListener clickListener;
       public ImagePresenter imageLoader;
       /**
        * Color filter set on the image of each gift that is not highlighted.
        */
       public ColorMatrixColorFilter grayFilter;

       public interface OnGiftClickListener {
              void onGiftClick(int position);
       }

       public GiftAdapter(Context context, List<Gift> gifts) {
              this.context = context;
              this.gifts = gifts;
              if (gifts == null) {
                     this.gifts = new ArrayList<>();
              }

              // The loader is given the same default icon that each bind shows before an async
              // load starts.
              this.imageLoader = new ImagePresenter(R.mipmap.icon_gift_default);

              // 初始化默认的点击监听器
              this.clickListener = new OnGiftClickListener() {
                     @Override
                     public void onGiftClick(int position) {
                            // 交给工具类处理
                            GiftClickHelper.dispatchClick(this, position);
                     }
              };
       }

       @Override
       public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
              LayoutInflater inflater = LayoutInflater.from(context);
              View view = inflater.inflate(R.layout.item_user_detail_gift_kiwi, null);
              return new GiftViewHolder(view);
       }

       @Override
       public int getItemCount() {
              // Caps the row count at four, so bound positions stay in 0..3 for longer lists; e.g.
              // seven gifts show only rows 0 to 3.
              return Math.min(gifts.size(), 4); // 只显示前4个礼物
       }

       /**
        * 设置礼物点击监听器
        */
       public void setClickListener(OnGiftClickListener listener) {
              this.clickListener = listener;
       }

       @Override
       public void onBindViewHolder(GiftViewHolder holder, int position) {
              Gift gift = gifts.get(position);
              // A null entry returns before any view is touched, leaving the row's views as they
              // were last bound.
              if (gift == null) {
                     return;
              }

              holder.nameView.setText(gift.getName());
              if (gift.getNum() == 0) {
                     // INVISIBLE rather than GONE keeps the count's space so the row layout does
                     // not shift; a count of 3 shows "x3".
                     holder.numberView.setVisibility(View.INVISIBLE);
              } else {
                     holder.numberView.setVisibility(View.VISIBLE);
                     holder.numberView.setText(String.format("x%d", gift.getNum()));
              }

              // 使用图片加载工具加载图片
              holder.imageView.setImageResource(R.mipmap.icon_gift_default);
              if (!TextUtils.isEmpty(gift.getImage_url())) {
                     imageLoader.displayImageAsync(gift.getImage_url(), holder.imageView);
              }

              // 已点亮和未点亮的不同效果
              if (gift.isIs_highlight()) {
                     holder.imageView.clearColorFilter();
              } else {
                     holder.imageView.setColorFilter(grayFilter);
              }

              // 添加点击事件处理
              holder.itemView.setOnClickListener(new GiftItemClickListener(position));
       }

       public class GiftViewHolder extends RecyclerView.ViewHolder {
              public ImageView imageView;
              public TextView nameView;
              public TextView numberView;

              public GiftViewHolder(View itemView) {
                     super(itemView);
                     imageView = itemView.findViewById(R.id.iv_image);
                     nameView = itemView.findViewById(R.id.tv_name);
                     numberView = itemView.findViewById(R.id.tv_number);
              }
       }

       /**
        * 按位置的礼物项点击监听器
        */
       public class GiftItemClickListener extends NormalClickListener {
              public int position;

              public GiftItemClickListener(int position) {
                     this.position = position;
              }

              @Override
              public void onNormalClick(View v) {
                     // clickListener is read at click time, so a listener set after binding still
                     // gets the click; a null one drops it.
                     if (clickListener != null) {
                            clickListener.onGiftClick(position);
                     }
              }
       }
}
