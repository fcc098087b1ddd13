/*
 * Dialog for editing the wish list, driven by a WishListPresenter that calls back into it through
 * WishListView. One RecyclerView concatenates the wish rows and a hint section, both refilled by
 * refreshUi from the presenter's lists. Tapping a row's delete icon records that wish and its
 * position and reveals a confirm panel. Confirming calls presenter.removeWish, and the presenter's
 * onWishRemoved callback triggers a refresh. The presenter's onWishesLoaded shows the dialog and
 * onWishesCleared dismisses it. showEmptyView opens an AddWishDialog whose result is written into
 * the presenter and shown.
 */
package z.albert.wish_list_f.manage;

import app.wish.WishListPresenter;
import app.wish.WishListView;
import wishmanage.WishAdapter;

import app.wish.dialog.AddWishDialog;

import app.ui.adapter.BaseViewHolder;

import app.image.BasePresenter;

import app.check.EmptyUtils;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.SimpleBaseDialogK;
import com.app.model.protocol.bean.Wish;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SpaceItemDecorationK;

import java.util.List;

import kotlin.Unit;

import z.albert.wish_list_f.R;

/**
 * Wish心愿单编辑
 */
public final class WishManageDialog extends SimpleBaseDialogK implements WishListView {
    /**
     * Created on first need in showEmptyView and reused afterwards.
     */
    public AddWishDialog wishLoader;
    public RecyclerView recyclerView;
    /**
     * Hint section shown after the wish rows, fed from the presenter's display wishes.
     */
    public app.wish.WishAdapter hintAdapter;
    /**
     * The wish chosen for deletion, paired with selectedPosition.
     */
    public Wish selectedWish;
    public WishListPresenter presenter;
    public WishAdapter wishAdapter;
    public TextView generateWishView;
    /**
     * A value of -1 means no row has been chosen, which blocks a delete on confirm.
     */
    public int selectedPosition = -1;

    public WishManageDialog(Context context) {
        super(context);
    }

    @Override
    public void onWishesLoaded() {
        // Showing also runs refreshUi through show.
        show();
    }

    @Override
    public void onWishRemoved(int positionRef) {
        // The removed position is not used; both lists are rebound in full.
        refreshUi();
    }

    /**
     * Needs presenter and generateWishView already set, since both are dereferenced without
     * checks. Each adapter is refilled and notified only if it exists.
     */
    public void refreshUi() {
        if (wishAdapter != null) {
            wishAdapter.setData(presenter.getWishes());
        }
        if (wishAdapter != null) {
            wishAdapter.notifyDataSetChanged();
        }
        if (hintAdapter != null) {
            hintAdapter.setData(presenter.getDisplayWishes());
        }
        if (hintAdapter != null) {
            hintAdapter.notifyDataSetChanged();
        }
        // Zero wishes puts the generate button in its selected state; one or more clears it.
        generateWishView.setSelected(presenter.getWishes().isEmpty());
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        // The adapter is created in initContentView; if it is still null, rows get no action
        // listener.
        if (wishAdapter != null) {
            final class WishChildClickAction extends Lambda implements Function4 {
                public WishChildClickAction() {
                    super(4);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2, Object o3) {
                    onWishChildClicked((BaseViewHolder) o, (Wish) o1, ((Number) o2).intValue(), (View) o3);
                    return Unit.INSTANCE;
                }

                public final void onWishChildClicked(BaseViewHolder holder, Wish item, int position, View view) {
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    Intrinsics.checkNotNullParameter(item, "item");
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Taps on any other child of the row are ignored.
                    if (view.getId() == R.id.iv_delete) {
                        selectedWish = item;
                        selectedPosition = position;
                        // Only reveals the confirm panel; nothing is removed until tv_agree_delete
                        // is tapped.
                        setViewVisibilityById(R.id.cl_delete_container, View.VISIBLE);
                    }
                }
            }
            wishAdapter.setOnItemActionListener(new WishChildClickAction());
        }
        final class RootClickAction extends Lambda implements Function1 {
            public RootClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onRootClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onRootClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dismiss();
            }
        }
        // Tapping the root area outside the content closes the dialog.
        setOnDebouncedClickById(R.id.root_container, new RootClickAction());

        // The content container gets a handler that does nothing.
        setOnDebouncedClickById(R.id.content_container, NoOpClickHandler.INSTANCE);
        final class GenerateClickAction extends Lambda implements Function1 {
            public GenerateClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onGenerateClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onGenerateClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // With an empty list a toast asks for wishes first. Otherwise clearWishes runs,
                // and the presenter's onWishesCleared callback dismisses the dialog.
                if (presenter.getWishes().isEmpty()) {
                    showToast("添加1-3个心愿才能生成哟");
                } else {
                    presenter.clearWishes();
                }
            }
        }
        setOnDebouncedClickById(R.id.tv_generate_wish, new GenerateClickAction());

        final class CancelDeleteClickAction extends Lambda implements Function1 {
            public CancelDeleteClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onCancelDeleteClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onCancelDeleteClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Hides the panel but leaves selectedWish and selectedPosition as they were.
                setViewVisibilityById(R.id.cl_delete_container, View.GONE);
            }
        }
        setOnDebouncedClickById(R.id.tv_agree_cancel, new CancelDeleteClickAction());

        final class ConfirmDeleteClickAction extends Lambda implements Function1 {
            public ConfirmDeleteClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onConfirmDeleteClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onConfirmDeleteClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Without a recorded wish or position, the tap is only logged and nothing is
                // removed.
                if (selectedWish == null || selectedPosition == -1) {
                    MLog.i("wish_debug", "试图删除WISH ,但是点击的Wish 为 " + selectedWish + " 或者 position = " + selectedPosition);
                } else {
                    presenter.removeWish(selectedWish.getId(), selectedPosition);
                }
                // The panel is hidden in both branches.
                setViewVisibilityById(R.id.cl_delete_container, View.GONE);
            }
        }
        setOnDebouncedClickById(R.id.tv_agree_delete, new ConfirmDeleteClickAction());
    }

    @Override
    public void showEmptyView() {
        // The interface's default behaviour runs before the add-wish dialog is opened.
        WishListView.WishListViewDefaults.applyDefaults(this);
        // A new loader is created only when EmptyUtils.isEmpty reports true for the current one;
        // otherwise the existing loader is reused.
        if (EmptyUtils.isEmpty(wishLoader)) {
            final Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            final class WishesLoadedAction extends Lambda implements Function1 {
                public WishesLoadedAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onWishesLoaded((List) o);
                    return Unit.INSTANCE;
                }

                public final void onWishesLoaded(List<Wish> list) {
                    // The returned list replaces the presenter's wishes, and both lists are then
                    // rebound.
                    presenter.getWishProtocol().setWishes(list);
                    refreshUi();
                }
            }
            WishesLoadedAction rd = new WishesLoadedAction();
            wishLoader = new AddWishDialog(context, rd);
        }
        // Runs on a new loader or a reused one alike.
        wishLoader.resetWish();
    }

    @Override
    public void initContentView() {
        super.initContentView();
        View findViewById = findViewById(R.id.tv_generate_wish);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_generate_wish)");
        generateWishView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.rv)");
        recyclerView = (RecyclerView) findViewById2;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        View findViewById3 = findViewById(R.id.tv_bottom_tip);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_bottom_tip)");
        TextView textView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_title_des);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_title_des)");
        TextView textView2 = (TextView) findViewById4;
        // Both adapters take the presenter field as it is now, so getPresenter must have set it
        // before this runs.
        wishAdapter = new WishAdapter(presenter);
        hintAdapter = new app.wish.WishAdapter(presenter);
        // Wish rows come first, then hint rows, in one scrolling list.
        recyclerView.setAdapter(new ConcatAdapter(wishAdapter, hintAdapter));
        // A 10 dp gap, converted to pixels, between items.
        recyclerView.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(10), null, null));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_wish_manage;
    }

    @Override
    public BasePresenter getPresenter() {
        // With no presenter, a new one is built. An existing one is replaced only when
        // EmptyUtils.isEmpty reports it empty; otherwise it is returned as is.
        if (presenter != null) {
            // A presenter is recreated when EmptyUtils.isEmpty reports true for it, and created fresh
            // when there is none.
            if (EmptyUtils.isEmpty(presenter)) {
                presenter = new WishListPresenter(this);
            }
        } else {
            presenter = new WishListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onWishesCleared() {
        dismiss();
    }

    public final void reloadWishes() {
        // Asks the presenter to load again; results arrive through onWishesLoaded.
        presenter.loadWishes(true);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the lists match the presenter's data each time the dialog
        // appears.
        refreshUi();
    }
}
