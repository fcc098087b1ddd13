/*
 * Collects a new wish in a dialog: resetWish gives the presenter a fresh Wish and asks it to load
 * the child options, onWishChildLoaded then shows the dialog, and show fills the number and
 * return-way grids from the presenter's WishChild. The gift picker, the two grid listeners and the
 * confirm button all read or write the one Wish held by the presenter, and each change recolours
 * the confirm text through updateConfirmButton. Confirm runs loadWishes only when isInputValid
 * passes, and the resulting list arrives in showWishes, which hands it to the caller's callback
 * and closes the dialog. Views and adapters are created in initContentView, which needs the
 * presenter already assigned, and initViewAction then attaches listeners to them.
 */
package app.wish.dialog;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.wish.gift.GiftDialog;

import com.app.dialog.SimpleBaseDialogK;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Wish;
import com.app.model.protocol.bean.WishChild;
import com.app.util.SpaceItemDecorationK;

import java.util.List;

import kotlin.Unit;

import app.check.EmptyUtils;

import z.albert.wish_list_f.R;

/**
 * 心愿弹窗
 */
public final class AddWishDialog extends SimpleBaseDialogK implements WishView {
    
    /**
     * Holds the Wish being built and the loaded WishChild options; getPresenter fills it, and
     * every read that goes through the null checks below throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public WishManagePresenter presenter;
    public RecyclerView rvNumber;
    public RecyclerView rvWay;
    public TextView tvWay;
    public TextView tvGift;
    public TextView tvNumber;
    public TextView tvConfirm;
    /**
     * Both grids use a WishChildAdapter built on the same presenter; they stay null until
     * initContentView, and initViewAction and show skip them while null.
     */
    public WishChildAdapter numberAdapter;
    public WishChildAdapter wayAdapter;
    /**
     * Receives the list from showWishes; it is set once, in the constructor.
     */
    public Function1<? super List<Wish>, Unit> callback;

    /**
     * Rejects a null context or callback with an exception before storing the callback; views and
     * presenter are not touched here.
     */
    public AddWishDialog(Context context, Function1<? super List<Wish>, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
    /**
     * WishChild 加载完成回调
     */
    @Override
    public void onWishChildLoaded() {
            show(); // WishChild 加载完成后，显示弹窗
    }

    /**
     * The callback runs before dismiss, so the caller gets the list while the dialog is still
     * open; the list is passed on as received, null included.
     */
    @Override
    public void showWishes(List<Wish> list) {
        callback.invoke(list);
        dismiss();
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        // 礼物选择点击事件
        TextView giftView = this.tvGift;
        // Reading tvGift before initContentView has bound it throws here, so initContentView must
        // run before this method.
        if (giftView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGift");
        }
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Context context = AddWishDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");

                    // 创建回调合约
                    final class GiftSelectListener extends Lambda implements Function1 {
                        /**
                         * The 1 is the lambda arity, matching the single Gift argument that invoke
                         * receives.
                         */
                        GiftSelectListener() {
                            super(1);
                        }
                        
                        @Override
                        public Object invoke(Object giftObj) {
                            onGiftSelected((Gift) giftObj);
                            return Unit.INSTANCE;
                        }
            
                        public final void onGiftSelected(Gift gift) {
                            // A null gift is ignored, leaving the label, gift_id and confirm
                            // colour as they were.
                            if (gift != null) {
                                AddWishDialog.getTvGift(AddWishDialog.this).setText(gift.getName());
                                // The id goes into the presenter's Wish, where isInputValid later
                                // requires it to be non-empty.
                                AddWishDialog.requirePresenter(AddWishDialog.this).getWish().setGift_id(gift.getId());
                                AddWishDialog.refreshConfirm(AddWishDialog.this);
                            }
                        }
                    }
                
                // 创建回调合约实例
                GiftSelectListener listener = new GiftSelectListener();

                // 创建 GiftDialog 实例
                GiftDialog giftDialog = new GiftDialog(context, listener);
                // Each tap builds a new GiftDialog; the chosen gift comes back through the
                // listener's invoke.
                giftDialog.refreshGifts();
            }
        });

        // 关闭按钮点击事件
        final class CloseClickListener extends Lambda implements Function1 {
            CloseClickListener() {
                super(1);
            }
            
            @Override
            public Object invoke(Object view) {
                onCloseClick((View) view);
                return Unit.INSTANCE;
            }
            
            public final void onCloseClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddWishDialog.this.dismiss();
            }
        }
        
        // Closing only dismisses; the presenter's Wish keeps its values until resetWish replaces
        // it.
        setOnDebouncedClickById(R.id.iv_back, new CloseClickListener());
        
        TextView confirmView = this.tvConfirm;
        if (confirmView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
        }
        final class ConfirmClickListener extends Lambda implements Function1 {
            ConfirmClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                onConfirmClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onConfirmClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Validity is checked again here because updateConfirmButton only changes the text
                // colour and leaves the view clickable, so a tap with missing input simply does
                // nothing.
                if (AddWishDialog.checkValid(AddWishDialog.this)) {
                    AddWishDialog.requirePresenter(AddWishDialog.this).loadWishes();
                }
            }
        }
        setOnDebouncedClick(confirmView, new ConfirmClickListener());

        // 数量选择刷新监听
        BaseRecyclerAdapter adapter = this.numberAdapter;
        // If initContentView has not built the adapters yet, no selection listeners are attached
        // and no exception is raised.
        if (adapter != null) {
            adapter.setOnItemSelectListener(new NumberSelectListener());
        }

        // 取回方式选择监听
        adapter = this.wayAdapter;
        if (adapter != null) {
            adapter.setOnItemSelectListener(new WaySelectListener());
        }
    }

    // 内部类替代 lambda 表达式
    private class NumberSelectListener extends Lambda implements Function4 {
        /**
         * Arity 4 matches the holder, item, position and view arguments delivered to invoke.
         */
        NumberSelectListener() {
            super(4);
        }
        
        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            // The third argument arrives boxed as a Number and is unboxed to int; onNumberSelected
            // does not use it.
            onNumberSelected(
                (BaseViewHolder) p1,
                (WishChild) p2,
                ((Number) p3).intValue(),
                (View) p4
            );
            return Unit.INSTANCE;
        }

        public final void onNumberSelected(BaseViewHolder baseViewHolder, WishChild wishChild, int n, View view) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(wishChild, "item");
            Intrinsics.checkNotNullParameter(view, "view");

            // Stores the count as text, for example a WishChild with num 5 sets gift_num to "5",
            // which isInputValid then treats as filled.
            AddWishDialog.requirePresenter(AddWishDialog.this).getWish().setGift_num(String.valueOf(wishChild.getNum()));

            AddWishDialog.refreshConfirm(AddWishDialog.this);
        }
    }

    private class WaySelectListener extends Lambda implements Function4 {
        WaySelectListener() {
            super(4);
        }
        
        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            onWaySelected((BaseViewHolder) p1, (WishChild) p2, ((Number) p3).intValue(), (View) p4);
            return Unit.INSTANCE;
        }

        public final void onWaySelected(BaseViewHolder baseViewHolder, WishChild wishChild, int n, View view) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(wishChild, "item");
            Intrinsics.checkNotNullParameter(view, "view");

            // The branch depends on the adapter's current selection rather than the clicked item,
            // since this adapter has setCanDeselect(true) and its selection can be empty after a
            // tap.
            WishChildAdapter selectedAdapter = AddWishDialog.getWayAdapter(AddWishDialog.this);
            WishChild selectedItem = selectedAdapter != null ? selectedAdapter.getSelectedItem() : null;

            // No selection, or a null adapter, clears the label and resets return_way_id to 0;
            // select_way_text keeps whatever it held before.
            if (selectedItem == null) {
                AddWishDialog.getTvWay(AddWishDialog.this).setText("");
                AddWishDialog.requirePresenter(AddWishDialog.this).getWish().setReturn_way_id(0);
            } else {
                // The id and title come from the clicked item, not from selectedItem.
                AddWishDialog.requirePresenter(AddWishDialog.this).getWish().setReturn_way_id(wishChild.getId());
                AddWishDialog.requirePresenter(AddWishDialog.this).getWish().setSelect_way_text(wishChild.getTitle());
            }

            AddWishDialog.refreshConfirm(AddWishDialog.this);
        }
    }

    /**
     * Swaps in a new Wish so earlier picks do not carry into the next use, then asks the presenter
     * to load the options, after which onWishChildLoaded shows the dialog; throws if the presenter
     * is unset.
     */
    public final void resetWish() {
        WishManagePresenter wishPresenter = this.presenter;
        if (wishPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        wishPresenter.setWish(new Wish());
        wishPresenter = this.presenter;
        if (wishPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        wishPresenter.loadWishChild();
    }

    /**
     * Binds the six views by id, builds both adapters around the presenter and configures both
     * grids; the presenter must already be assigned or this throws, and every later read of the
     * view fields depends on this having run.
     */
    @Override
    public void initContentView() {
        super.initContentView();

        // 初始化视图组件
        View view = this.findViewById(R.id.rv_number);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv_number)");
        this.rvNumber = (RecyclerView) view;
        
        view = this.findViewById(R.id.rv_way);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv_way)");
        this.rvWay = (RecyclerView) view;

        view = this.findViewById(R.id.tv_way_name);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_way_name)");
        this.tvWay = (TextView) view;

        view = this.findViewById(R.id.tv_gift_name);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_gift_name)");
        this.tvGift = (TextView) view;

        view = this.findViewById(R.id.tv_number_name);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_number_name)");
        this.tvNumber = (TextView) view;

        view = this.findViewById(R.id.tv_confirm);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_confirm)");
        this.tvConfirm = (TextView) view;

        // 初始化适配器
        WishManagePresenter wishPresenter = this.presenter;
        if (wishPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        this.numberAdapter = new WishChildAdapter(wishPresenter);
        wishPresenter = this.presenter;
        if (wishPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        this.wayAdapter = new WishChildAdapter(wishPresenter);
        // Only the way grid may clear its selection; the number grid keeps the adapter's default.
        this.wayAdapter.setCanDeselect(true);
        // 设置RecyclerView
        RecyclerView list = this.rvNumber;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvNumber");
        list.setAdapter(this.numberAdapter);
        list = this.rvNumber;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvNumber");
        // Arguments are 3 columns, orientation 1 (vertical) and no reversed layout; the way grid
        // below uses 4 columns.
        list.setLayoutManager(new GridLayoutManager(this.getContext(), 3, 1, false));
        list = this.rvNumber;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvNumber");
        list.addItemDecoration(new SpaceItemDecorationK(null, 10, 10));
        list = this.rvWay;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvWay");
        list.setAdapter(this.wayAdapter);
        list = this.rvWay;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvWay");
        list.setLayoutManager(new GridLayoutManager(this.getContext(), 4, 1, false));
        list = this.rvWay;
        if (list == null) Intrinsics.throwUninitializedPropertyAccessException("rvWay");
        list.addItemDecoration(new SpaceItemDecorationK(null, 10, 10));
        // 初始窗口配置
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Requires gift_num to be non-empty per EmptyUtils and gift_id to be non-null with length
     * above zero; the return way is not checked. For example gift_num "2" with gift_id "" gives
     * false, and with gift_id "7" gives true.
     */
    public final boolean isInputValid() {
        WishManagePresenter wishPresenter = this.presenter;
        if (wishPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        Wish wish = wishPresenter.getWish();
        if (EmptyUtils.isEmpty(wish.getGift_num())) {
            return false;
        } else {
            CharSequence giftId = wish.getGift_id();
            return giftId == null || giftId.length() == 0 ? false : true;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_add_wish;
    }

    /**
     * The presenter is also replaced when EmptyUtils.isEmpty reports the current instance as
     * empty, not only when the field is null.
     */
    @Override
    public BasePresenter getPresenter() {
        // A new presenter is made only when none exists. In every other
        // case the same instance is reused, which keeps the current Wish.
        WishManagePresenter current = this.presenter;
        if (current == null || EmptyUtils.isEmpty(current)) {
            this.presenter = new WishManagePresenter(this);
        }

        // requireType only null-checks its argument, so this call has no further effect.
        requireType(Object.class);
        current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return current;
    }

    /**
     * These static accessors let the nested listener classes reach the dialog's fields; each
     * throws on an unset view or presenter except getWayAdapter, which may return null.
     */
    public static final TextView getTvWay(AddWishDialog $this) {
        TextView textView = $this.tvWay;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvWay");
        }
        return textView;
    }

    public static final WishChildAdapter getWayAdapter(AddWishDialog $this) {
        return $this.wayAdapter;
    }

    public static final TextView getTvGift(AddWishDialog $this) {
        TextView textView = $this.tvGift;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGift");
        }
        return textView;
    }

    public static final WishManagePresenter requirePresenter(AddWishDialog $this) {
        WishManagePresenter wishManagePresenter = $this.presenter;
        if (wishManagePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return wishManagePresenter;
    }

    /**
     * checkValid and refreshConfirm only forward to isInputValid and updateConfirmButton.
     */
    public static final boolean checkValid(AddWishDialog $this) {
        return $this.isInputValid();
    }

    public static final void refreshConfirm(AddWishDialog $this) {
        $this.updateConfirmButton();
    }

    /**
     * Only the text colour changes, to the confirm_button_color resource when isInputValid holds
     * and to a fixed grey otherwise; the enabled state is never changed.
     */
    public final void updateConfirmButton() {
        if (this.isInputValid()) {
            TextView button = this.tvConfirm;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
            }

            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            button.setTextColor(context.getResources().getColor(R.color.confirm_button_color));
        } else {
            TextView button = this.tvConfirm;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
            }

            button.setTextColor(Color.parseColor("#ff999999"));
        }

    }

    /**
     * Runs super.show() first, then clears the three labels so a reopened dialog starts blank,
     * reloads both grids from the presenter's WishChild and recolours the confirm text.
     */
    @Override
    public void show() {
        super.show();
        TextView textView = this.tvWay;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvWay");
        }
        textView.setText("");

        textView = this.tvGift;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGift");
        }
        textView.setText("");

        textView = this.tvNumber;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNumber");
        }
        textView.setText("");

        BaseRecyclerAdapter adapter = this.numberAdapter;
        WishManagePresenter wishPresenter;
        if (adapter != null) {
            wishPresenter = this.presenter;
            if (wishPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            // The rows are set from the loaded WishChild values, so the UI matches that data
            // rather than whatever was picked last time.
            adapter.setData(wishPresenter.getWishChild().getGift_num());
        }

        adapter = this.wayAdapter;
        if (adapter != null) {
            wishPresenter = this.presenter;
            if (wishPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            adapter.setData(wishPresenter.getWishChild().getReturn_way());
        }

        // Without a full refresh, the grid would still show the old selection after
        // setData.
        RecyclerView.Adapter recyclerAdapter = this.numberAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        recyclerAdapter = this.wayAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        // Recomputed here because resetWish may have replaced the Wish since the last selection
        // changed the colour.
        this.updateConfirmButton();
    }

    /**
     * Only rejects a null argument; it returns nothing and stores nothing.
     */
    public final void requireType(Class<Object> s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
