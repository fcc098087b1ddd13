/*
 * Full-screen dialog for choosing how many of a wish gift to send. setData stores the counts and
 * gift, and show then fills the list, preselects its last entry and shows the gift image and name.
 * Tapping the count text opens or closes a dropdown with a fade, and picking a row selects it and
 * closes the dropdown. Confirm passes the chosen count, or 1 with none, to the callback and
 * dismisses; dismiss clears the callback.
 */
package wishlist.dialog;

import app.image.ImagePresenter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ui.util.TextSpanHelper;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenConstraintLayout;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.Wish;
import com.app.model.protocol.bean.WishChild;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;

import z.albert.wish_list_f.R;

import java.util.List;

/**
 * 赠送愿望礼物
 */
public final class WishGiftDialog extends BaseDialog2 {


    public AnsenTextView tvNum;
    public TextView tvName;
    public SVGAImageView svgaHead;
    public RecyclerView rv;
    public GiftNumAdapter adapter;
    /**
     * Set only by the constructor and cleared by dismiss, so after the first dismissal confirm
     * reports no count.
     */
    public Function1<? super Integer, Unit> callback;
    public List<WishChild> children;
    public Wish gift;
    /**
     * Fade length in milliseconds, read from the platform short animation time in initContentView.
     */
    public int animDuration;
    /**
     * Current choice; null until show gets a non-empty list or a row is tapped.
     */
    public WishChild selectedChild;

    public WishGiftDialog(
            Context context,
            Function1<? super Integer, Unit> callback) {
        super(context,
                0,
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.callback = callback;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_gift_send_wish;
    }

    @Override
    public void initContentView() {
        super.initContentView();
        tvNum = findViewById(R.id.tv_num);
        tvName = findViewById(R.id.tv_name);
        svgaHead = findViewById(R.id.svga_head);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        RecyclerView.VERTICAL,
                        false));
        adapter = new GiftNumAdapter();
        rv.setAdapter(adapter);

        Context context = getContext();
        animDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        // tvNum's selected state doubles as the open flag for the dropdown, read by toggleList and
        // the handlers below.
        setOnDebouncedClick(tvNum, it -> {
            toggleList();
            return Unit.INSTANCE;
        });
        // A tap on the content container closes the dropdown only when it is open.
        setOnDebouncedClickById(R.id.acl_content_contaienr, it -> {
            if (tvNum.isSelected()) {
                collapseList();
            }
            return Unit.INSTANCE;
        });
        setOnDebouncedClickById(R.id.tv_confirm, it -> {
            // With nothing selected the count sent is 1.
            if (selectedChild == null) {
                if (callback != null) {
                    callback.invoke(1);
                }
            } else if (callback != null) {
                callback.invoke(selectedChild.getNum());
            }
            // Dismiss must follow the invoke, since dismiss sets callback to null.
            dismiss();
            return Unit.INSTANCE;
        });
        setOnDebouncedClickById(R.id.iv_close, it -> {
            WishGiftDialog.this.dismiss();
            return Unit.INSTANCE;
        });
        if (adapter != null) {
            // A tapped row becomes the selection and closes the dropdown.
            adapter.setOnItemClickListener((holder, item, position, view) -> {
                showSelectedNum(item);
                if (tvNum.isSelected()) {
                    collapseList();
                }
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * Chooses collapse or expand from tvNum's selected flag.
     */
    public final void toggleList() {
        if (tvNum.isSelected()) {
            collapseList();
        } else {
            expandList();
        }
    }


    /**
     * Stores the choice and writes it into tvNum as three colored spans, e.g. num 10 gives "送", "
     * 10 ", "个" with the number in its own color.
     */
    public final void showSelectedNum(WishChild child) {
        selectedChild = child;
        TextSpanHelper.setColoredText(tvNum,
                new String[]{"送", " " + child.getNum() + " ", "个"},
                new int[]{
                        Color.parseColor("#555555"),
                        Color.parseColor("#A864FF"),
                        Color.parseColor("#555555")
                });
    }

    /**
     * Only stores the data; it is read on the next show, so call this before show.
     */
    public final void setData(List<WishChild> list, Wish wish) {
        children = list;
        gift = wish;
    }

    /**
     * Marks the dropdown closed and hides rv_container at once; the fade to alpha 0 then runs with
     * HideOnAnimEndListener, which sets GONE again when it ends.
     */
    public final void collapseList() {
        tvNum.setSelected(false);
        ViewGroup group = findViewById(R.id.rv_container);
        group.setAlpha(1f);
        group.setVisibility(View.GONE);
        group.animate()
                .alpha(0f)
                .setDuration(animDuration)
                .setListener(new HideOnAnimEndListener(group));
    }

    /**
     * Starts the container at alpha 0 and visible and fades it to 1; the ViewPropertyAnimator
     * keeps its listener between animations, so the one collapseList set is cleared here.
     */
    public final void expandList() {
        tvNum.setSelected(true);
        ViewGroup group = findViewById(R.id.rv_container);
        group.setAlpha(0f);
        group.setVisibility(View.VISIBLE);
        group.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setListener(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callback = null;
    }

    /**
     * Hands out the stored callback cast to Function1<Integer, Unit>; null after dismiss.
     */
    public final Function1<Integer, Unit> getCallback() {
        return (Function1<Integer, Unit>) callback;
    }

    @Override
    public void show() {
        super.show();
        final List<WishChild> list = children;
        if (list != null && !list.isEmpty()) {
            // Preselects the last entry, e.g. for counts 1, 10, 99 the dialog opens on 99.
            selectedChild = list.get(list.size() - 1);
            if (adapter != null) {
                adapter.setData(list);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            showSelectedNum(selectedChild);
        }
        final Wish gift = this.gift;
        // Without gift data the image and name keep their layout defaults.
        if (gift == null) {
            return;
        }
        String giftImageUrl = gift.getGift_image_url();
        if (giftImageUrl != null) {
            // Case-insensitive suffix check: ".svga" sources go to the SVGA loader, anything else
            // loads as a plain image with the default gift icon.
            if (StringsKt.endsWith(giftImageUrl, ".svga", true)) {
                svgaHead.loadSource(gift.getGift_image_url());
            } else {
                new ImagePresenter(R.mipmap.icon_gift_default)
                        .displayImageAsync(gift.getGift_image_url(), svgaHead);
            }
        }
        tvName.setText(gift.getGift_name());
    }


    /**
     * Rows of counts; the first row gets rounded top corners and the last rounded bottom corners,
     * so together they form one rounded box.
     */
    public static final class GiftNumAdapter
            extends BaseRecyclerAdapter<WishChild, BaseViewHolder> {

        @Override
        public void bindItem(BaseViewHolder holder, WishChild item, int position) {
            // 5dp converted to pixels for the corner radius.
            float radius = DisplayHelper.dp2px(5);
            AnsenConstraintLayout countAreaClayout = (AnsenConstraintLayout) holder.findView(R.id.acl_container);
            // The last row is checked first, so a one-row list gets only bottom corners and no
            // divider.
            if (position == getItemCount() - 1) {
                holder.setVisibility(R.id.v_line, View.GONE);
                countAreaClayout.setTopLeftRadius(0f);
                countAreaClayout.setTopRightRadius(0f);
                countAreaClayout.setBottomRightRadius(radius);
                countAreaClayout.setBottomLeftRadius(radius);
            } else if (position == 0) {
                countAreaClayout.setTopLeftRadius(radius);
                countAreaClayout.setTopRightRadius(radius);
                countAreaClayout.setBottomRightRadius(0f);
                countAreaClayout.setBottomLeftRadius(0f);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
            } else {
                countAreaClayout.setTopLeftRadius(0f);
                countAreaClayout.setTopRightRadius(0f);
                countAreaClayout.setBottomRightRadius(0f);
                countAreaClayout.setBottomLeftRadius(0f);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
            }
            countAreaClayout.applyShape();
            holder.setText(R.id.tv_num, String.valueOf(item.getNum()));
            String title = item.getTitle();
            // When present, the title loses as many leading characters as num has digits, e.g. num
            // 10 and title "10 roses" shows " roses"; a title shorter than that throws
            // StringIndexOutOfBoundsException.
            if (title != null) {
                // 标题去掉开头的数量部分
                holder.setText(R.id.tv_title, title.substring(String.valueOf(item.getNum()).length(), title.length()));
            }
            setupItemView(holder.itemView);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_wish_gift_num_choose;
        }
    }
}
