/*
 * Lets the user send one gift with a chosen count. The caller passes the gift and its count
 * options through setGiftData before show. initContentView caches views and sets up a vertical
 * list of counts, and initViewAction wires the clicks. show selects the last count, fills the
 * list, and renders the gift's animation or image and its name. bindChild keeps selectedChild, the
 * count text and the total-price text in step. Tapping the count text fades the list panel in or
 * out, and confirm hands a count and the gift to the callback, then dismisses.
 */
package app.chat.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.content.Context;
import android.view.Gravity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.image.ImagePresenter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenConstraintLayout;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.WishChild;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.R;

import kotlin.Unit;
import kotlin.text.StringsKt;
import ui.util.TextSpanHelper;
import util.WishChildUtil;

import java.util.List;

public final class SingleGiftSendDialog extends BaseDialog2 {
    public SVGAImageView svgaHead;
    /**
     * Receives the count and the gift on confirm. It may be null, in which case confirm only
     * dismisses.
     */
    public Function2<? super Integer, ? super Gift, Unit> callback;
    /**
     * Fade length in milliseconds for the count panel, read from the platform's short animation
     * time in initContentView.
     */
    public int animDuration;
    public AnsenTextView tvNum;
    public TextView tvName;
    public TextView tvPrice;
    public RecyclerView recyclerView;
    public GiftNumAdapter adapter;
    /**
     * Count options stored by setGiftData and read only in show, so a new list appears only after
     * another show call.
     */
    public List<WishChild> giftList;
    public Gift gift;
    /**
     * The count currently chosen, set by show and bindChild. While it is null, confirm sends a
     * count of 1.
     */
    public WishChild selectedChild;

    public SingleGiftSendDialog(Context context, Function2<? super Integer, ? super Gift, Unit> callback) {
        super(context, R.style.base_dialog, Gravity.CENTER, -1, -1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Runs only when setGiftData supplied a list. The default selection and adapter refresh
        // need a non-empty list, but bindChild is still called for an empty one with whatever
        // selectedChild already holds.
        if (this.giftList != null) {
            List<WishChild> list = this.giftList;
            if (!list.isEmpty()) {
                // the last entry is selected by default
                this.selectedChild = (WishChild) list.get(list.size() - 1);
                GiftNumAdapter dataAdapter = this.adapter;
                if (dataAdapter != null) {
                    dataAdapter.setData(list);
                }

                GiftNumAdapter notifyAdapter = this.adapter;
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }
            }

            this.bindChild(this.selectedChild);
        }

        Gift currentGift = this.gift;
        if (currentGift != null) {
            // The head's source is chosen in order: an image url ending in .svga,
            // case-insensitive, is played directly; otherwise a usable svga url is played;
            // otherwise the image url is shown as a still image with the default gift icon as
            // placeholder. A null image url skips all three, but the name is still set.
            String imageUrl = currentGift.getImage_url();
            if (imageUrl != null) {
                if (StringsKt.endsWith(imageUrl, ".svga", true)) {
                    SVGAImageView head = this.svgaHead;
                    // throwUninitializedPropertyAccessException always throws, so head is never
                    // used while null.
                    if (head == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("svgaHead");
                    }

                    head.loadSource(currentGift.getImage_url());
                } else {
                    String svgaUrl = currentGift.getSvga_url();
                    // a usable svga url is non-null, not the text "null" and not blank
                    boolean hasSvga = svgaUrl != null
                            && !StringsKt.equals(StringsKt.trim(svgaUrl).toString(), "null", true)
                            && StringsKt.trim(svgaUrl).toString().length() > 0;
                    if (hasSvga) {
                        SVGAImageView head = this.svgaHead;
                        if (head == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("svgaHead");
                        }

                        head.loadSource(currentGift.getSvga_url());
                    } else {
                        ImagePresenter presenter = new ImagePresenter(R.mipmap.icon_gift_default);
                        String fallbackUrl = currentGift.getImage_url();
                        SVGAImageView head = this.svgaHead;
                        if (head == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("svgaHead");
                        }

                        presenter.displayImageAsync(fallbackUrl, head);
                    }
                }
            }

            TextView nameView = this.tvName;
            if (nameView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvName");
            }

            nameView.setText(currentGift.getName());
        }

    }

    /**
     * Only stores the references and renders nothing, so it must be called before show for the
     * dialog to pick the values up.
     */
    public final void setGiftData(List<WishChild> giftList, Gift gift) {
        this.giftList = giftList;
        this.gift = gift;
    }

    /**
     * Caches each view by id and throws if any lookup returns null. It then gives the list a
     * vertical, non-reversed LinearLayoutManager and a fresh GiftNumAdapter, and reads
     * animDuration. initViewAction attaches the item click listener only if adapter is already
     * set.
     */
    @Override
    public void initContentView() {
        super.initContentView();
        View view = this.findViewById(R.id.tv_num);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_num)");
        this.tvNum = (AnsenTextView)view;
        view = this.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_name)");
        this.tvName = (TextView)view;
        view = this.findViewById(R.id.svga_head);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.svga_head)");
        this.svgaHead = (SVGAImageView)view;
        view = this.findViewById(R.id.tv_price);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_price)");
        this.tvPrice = (TextView)view;
        view = this.findViewById(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv)");
        this.recyclerView = (RecyclerView)view;
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
        }

        RecyclerView rv = this.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.adapter = new GiftNumAdapter();
        rv = this.recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
        }

        rv.setAdapter(this.adapter);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // config_shortAnimTime is a platform integer resource given in milliseconds.
        this.animDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Wires debounced clicks. The count text toggles the panel. A click on the content container
     * closes an open panel. Confirm sends the gift and dismisses, and the close icon only
     * dismisses. Picking a list row selects it and closes an open panel.
     */
    @Override
    public void initViewAction() {
        super.initViewAction();
        AnsenTextView numView = this.tvNum;
        if (this.tvNum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNum");
        }

        this.setOnDebouncedClick(numView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SingleGiftSendDialog.this.togglePanel();
                return Unit.INSTANCE;
            }
        });
        this.setOnDebouncedClickById(R.id.acl_content_contaienr, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The selected state of tvNum serves as the panel-open flag: showPanel sets it and
                // hidePanel clears it.
                if (SingleGiftSendDialog.this.tvNum.isSelected()) {
                    SingleGiftSendDialog.this.hidePanel();
                }

                return Unit.INSTANCE;
            }
        });
        this.setOnDebouncedClickById(R.id.tv_confirm, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function2<Integer, Gift, Unit> sendCallback;
                // With no selection the gift is sent with a count of 1; otherwise it is sent with
                // the selected child's num. When a callback is set, a null gift throws. Dismiss
                // follows whether or not a callback exists.
                if (SingleGiftSendDialog.this.selectedChild == null) {
                    sendCallback = SingleGiftSendDialog.this.getCallback();
                    if (sendCallback != null) {
                        Gift selectedGift = SingleGiftSendDialog.this.gift;
                        Intrinsics.checkNotNull(selectedGift);
                        sendCallback.invoke(1, selectedGift);
                    }
                } else {
                    sendCallback = SingleGiftSendDialog.this.getCallback();
                    if (sendCallback != null) {
                        WishChild child = SingleGiftSendDialog.this.selectedChild;
                        Intrinsics.checkNotNull(child);
                        Integer num = child.getNum();
                        Gift selectedGift = SingleGiftSendDialog.this.gift;
                        Intrinsics.checkNotNull(selectedGift);
                        sendCallback.invoke(num, selectedGift);
                    }
                }

                SingleGiftSendDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        this.setOnDebouncedClickById(R.id.iv_close, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SingleGiftSendDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        GiftNumAdapter numAdapter = this.adapter;
        if (numAdapter != null) {
            numAdapter.setOnItemClickListener(new Function4<BaseViewHolder, WishChild, Integer, View, Unit>() {
                @Override
                public Unit invoke(BaseViewHolder holder, WishChild item, Integer position, View view) {
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    Intrinsics.checkNotNullParameter(item, "item");
                    Intrinsics.checkNotNullParameter(view, "view");
                    SingleGiftSendDialog.this.bindChild(item);
                    if (SingleGiftSendDialog.this.tvNum.isSelected()) {
                        SingleGiftSendDialog.this.hidePanel();
                    }

                    return Unit.INSTANCE;
                }
            });
        }

    }

    /**
     * Narrows the stored callback's wildcard type so it can be invoked with an Integer and a Gift.
     */
    public final Function2<Integer, Gift, Unit> getCallback() {
        return (Function2<Integer, Gift, Unit>) this.callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_single_send_gift;
    }

    /**
     * Ignores any child that WishChildUtil rejects. Otherwise it makes child the selection and
     * rewrites the count text as three colored segments, with the count padded by spaces in the
     * middle, accent-colored segment. When a gift is set, the price line shows price times count,
     * then intimacy times count. For example, price 10, intimacy 2 and count 5 give 50 and 10.
     */
    public final void bindChild(WishChild child) {
        if (WishChildUtil.isInvalid(child)) return;
        this.selectedChild = (WishChild) child;
        TextSpanHelper.setColoredText(this.tvNum, new String[]{"送", " " + child.getNum() + " ", "个"}, new int[]{Color.parseColor("#555555"), Color.parseColor("#FF61A7"), Color.parseColor("#555555")});
        Gift currentGift = this.gift;
        if (currentGift != null) {
            TextView priceView = this.tvPrice;
            if (this.tvPrice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
            }

            TextSpanHelper.setColoredText(priceView, new String[]{currentGift.getPrice() * child.getNum() + "钻石", "(亲密度+" + child.getNum() * currentGift.getIntimacy() + "°C)"}, new int[]{Color.parseColor("#FF61A7"), Color.parseColor("#999999")});
        }

    }

    /**
     * Clears the open flag on tvNum and hides rv_container at once. It then starts a fade from
     * full opacity to zero, and a GiftPanelHideListener sets the container GONE again when that
     * fade ends.
     */
    public final void hidePanel() {
        TextView numView = this.tvNum;
        if (numView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNum");
        }

        numView.setSelected(false);
        ViewGroup container = (ViewGroup)this.findViewById(R.id.rv_container);
        container.setAlpha(1.0F);
        container.setVisibility(View.GONE);
        container.animate().alpha(0.0F).setDuration(this.animDuration).setListener(new GiftPanelHideListener(container));
    }

    /**
     * Marks the panel open, makes rv_container visible at zero alpha and fades it in over
     * animDuration. The listener is cleared so the GiftPanelHideListener set by hidePanel does not
     * run at the end of this fade.
     */
    public final void showPanel() {
        TextView numView = this.tvNum;
        if (this.tvNum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNum");
        }

        numView.setSelected(true);
        ViewGroup container = (ViewGroup)this.findViewById(R.id.rv_container);
        container.setAlpha(0.0F);
        container.setVisibility(View.VISIBLE);
        container.animate().alpha(1.0F).setDuration(this.animDuration).setListener(null);
    }

    /**
     * Uses the selected state of tvNum as the open flag to choose between hidePanel and showPanel.
     */
    public final void togglePanel() {
        TextView numView = this.tvNum;
        if (this.tvNum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNum");
        }

        if (numView.isSelected()) {
            this.hidePanel();
        } else {
            this.showPanel();
        }

    }

    /**
     * Renders each count option as a row showing the count and, when present, a title. The row's
     * rounded background is shaped by its position in the list.
     */
    public static final class GiftNumAdapter extends BaseRecyclerAdapter<WishChild, BaseViewHolder> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_single_gift_num_choose;
        }

        @Override
        public void convert(BaseViewHolder holder, WishChild item, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // A corner radius of 5dp, converted to pixels.
            float radius = (float) DisplayHelper.dp2px(5);
            View containerView = holder.findView(R.id.acl_container);
            Intrinsics.checkNotNullExpressionValue(containerView, "holder.getView(R.id.acl_container)");
            AnsenConstraintLayout layout = (AnsenConstraintLayout)containerView;
            // only the outer corners of the first and last rows are rounded
            if (position == this.getItemCount() - 1) {
                // The last row also hides its divider, while every other row sets it visible
                // again, so a recycled row gets the right state. With a single item, position 0 is
                // also the last position, so this branch wins: only the bottom corners are rounded
                // and the divider is hidden.
                holder.setVisibility(R.id.v_line, View.GONE);
                layout.setTopLeftRadius(0.0F);
                layout.setTopRightRadius(0.0F);
                layout.setBottomRightRadius(radius);
                layout.setBottomLeftRadius(radius);
            } else if (position == 0) {
                layout.setTopLeftRadius(radius);
                layout.setTopRightRadius(radius);
                layout.setBottomRightRadius(0.0F);
                layout.setBottomLeftRadius(0.0F);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
            } else {
                layout.setTopLeftRadius(0.0F);
                layout.setTopRightRadius(0.0F);
                layout.setBottomRightRadius(0.0F);
                layout.setBottomLeftRadius(0.0F);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
            }

            layout.applyShape();
            holder.setText(R.id.tv_num, String.valueOf(item.getNum()));
            if (item.getTitle() != null) {
                holder.setText(R.id.tv_title, item.getTitle());
            }

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            this.bindItemView(itemView);
        }
    }
}
