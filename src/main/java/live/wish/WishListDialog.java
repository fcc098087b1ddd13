/*
 * A dialog that lists wishes in a vertical RecyclerView whose WishAdapter shares the dialog's
 * WishPresenter. getPresenter creates the presenter lazily. initContentView, show, openUserCard
 * and requestWishDetail read the field directly and throw through
 * throwUninitializedPropertyAccessException if it is still null, so getPresenter must run first.
 * requestWishDetail starts a load. On success the presenter calls onWishLoaded, which shows the
 * dialog, and show copies the presenter's wishes into the adapter. Tapping a wish's goto icon
 * opens a WishGiftDialog, and the chosen count goes with that wish to selectCallback. Contributor
 * avatars open user details.
 */
package live.wish;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.check.EmptyUtils;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.image.AppBasePresenter;
import app.image.BasePresenter;
import kotlin.Unit;
import app.rtc.RtcVideoManager;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.SimpleBaseDialogK;
import com.app.model.protocol.bean.ContributeRank;
import com.app.model.protocol.bean.Wish;
import com.app.util.DisplayHelper;
import com.app.util.SpaceItemDecorationK;

import wishlist.dialog.WishGiftDialog;

import z.albert.wish_list_f.R;

public final class WishListDialog extends SimpleBaseDialogK implements WishView {

        public WishPresenter presenter;
        public WishAdapter adapter;
        /**
         * Set while a gift dialog is open for a wish, and cleared once a count is chosen.
         */
        public WishGiftDialog giftDialog;
        /**
         * Receives the gift count chosen in WishGiftDialog together with the wish it was chosen
         * for.
         */
        public Function2<? super Integer, ? super Wish, Unit> selectCallback;
        public RecyclerView recyclerView;

        public WishListDialog(Context context, Function2<? super Integer, ? super Wish, Unit> callback) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.selectCallback = callback;
        }

        @Override
        public BasePresenter getPresenter() {
            // The presenter is rebuilt when it is null or when EmptyUtils reports it empty.
            if (this.presenter == null || EmptyUtils.isEmpty(this.presenter)) {
                this.presenter = new WishPresenter(this);
            }

            WishPresenter current = this.presenter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            return current;
        }

        @Override
        public void initContentView() {
            super.initContentView();
            View rvView = this.findViewById(R.id.rv);
            Intrinsics.checkNotNullExpressionValue(rvView, "findViewById(R.id.rv)");
            this.recyclerView = (RecyclerView) rvView;
            RecyclerView list = this.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
            }

            Context context = this.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            list.setLayoutManager(new LinearLayoutManager(context, 1, false));
            RecyclerView decoratedList = this.recyclerView;
            if (decoratedList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
            }

            Integer spacing = DisplayHelper.dp2px(6);
            decoratedList.addItemDecoration(new SpaceItemDecorationK(spacing, null, null));
            WishPresenter current = this.presenter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            // The adapter gets the same presenter instance that show later reads wishes from.
            this.adapter = new WishAdapter(current);
            RecyclerView adaptedList = this.recyclerView;
            if (adaptedList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
            }

            adaptedList.setAdapter(this.adapter);
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.dialog_wish;
        }

        @Override
        public void initViewAction() {
            super.initViewAction();
            // Clicking outside the content closes the dialog
            final class DismissClickAction extends Lambda implements Function1 {
                DismissClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((View) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    WishListDialog.this.dismiss();
                }
            }
            this.setOnDebouncedClickById(R.id.root_container, new DismissClickAction());
            // The no-op click on content_container takes taps inside the content, so only taps on
            // the surrounding root_container reach the dismiss action.
            this.setOnDebouncedClickById(R.id.content_container, EmptyClickAction.INSTANCE);
            // The item listener is attached only if initContentView has already created the
            // adapter. Otherwise no item clicks are handled.
            BaseRecyclerAdapter itemAdapter = this.adapter;
            if (itemAdapter != null) {
                final class ItemActionHandler extends Lambda implements Function4 {
                    ItemActionHandler() {
                        super(4);
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2, Object o3) {
                        invoke((BaseViewHolder) o, (Wish) o1, ((Number) o2).intValue(), (View) o3);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(BaseViewHolder holder, final Wish item, int position, View view) {
                        Intrinsics.checkNotNullParameter(holder, "holder");
                        Intrinsics.checkNotNullParameter(item, "item");
                        Intrinsics.checkNotNullParameter(view, "view");
                        // The goto icon opens a fresh WishGiftDialog for this wish, replacing any
                        // earlier reference in giftDialog.
                        if (view.getId() == R.id.iv_goto) {
                            Context context = WishListDialog.this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            final class GiftCountCallback extends Lambda implements Function1 {
                                GiftCountCallback() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object o) {
                                    invoke(((Number) o).intValue());
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(int count) {
                                    // The caller gets the count and the wish first. The dialog
                                    // reference is then dropped and this list dialog closes.
                                    WishListDialog.this.selectCallback.invoke(count, item);
                                    WishListDialog.this.giftDialog = null;
                                    WishListDialog.this.dismiss();
                                }
                            }
                            WishListDialog.this.giftDialog = new WishGiftDialog(context, new GiftCountCallback());
                            WishGiftDialog dialog = WishListDialog.this.giftDialog;
                            if (dialog != null) {
                                WishPresenter current = WishListDialog.this.presenter;
                                if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                }
                                // The gift dialog gets the gift_num from the presenter's latest
                                // WishP together with the clicked wish.
                                dialog.setData(current.getWishData().getGift_num(), item);
                            }
                            WishGiftDialog shownDialog = WishListDialog.this.giftDialog;
                            if (shownDialog != null) {
                                shownDialog.show();
                            }
                        } else {
                            int clickedId = view.getId();
                            int contributionOneId = R.id.iv_contribution_one;
                            // Each branch tests its own avatar's view id; the size checks keep get
                            // from going out of bounds.
                            if (clickedId == contributionOneId && item.getContribute_rank().size() > 0) {
                                Object rank = item.getContribute_rank().get(0);
                                Intrinsics.checkNotNullExpressionValue(rank, "item.contribute_rank[0]");
                                WishListDialog.this.openUserCard(((ContributeRank) rank).getUser_id());
                            } else if (view.getId() == R.id.iv_contribution_two && item.getContribute_rank().size() > 1) {
                                Object rank = item.getContribute_rank().get(1);
                                Intrinsics.checkNotNullExpressionValue(rank, "item.contribute_rank[1]");
                                WishListDialog.this.openUserCard(((ContributeRank) rank).getUser_id());
                            } else if (view.getId() == R.id.iv_contribution_three && item.getContribute_rank().size() > 2) {
                                Object rank = item.getContribute_rank().get(2);
                                Intrinsics.checkNotNullExpressionValue(rank, "item.contribute_rank[2]");
                                WishListDialog.this.openUserCard(((ContributeRank) rank).getUser_id());
                            }
                        }
                    }
                }
                itemAdapter.setOnItemActionListener(new ItemActionHandler());
            }

        }

        /**
         * Does nothing while RtcVideoManager reports interactive mode. Otherwise the presenter's
         * runtime data opens the user's detail page.
         */
        public final void openUserCard(int userId) {
            RtcVideoManager engine = RtcVideoManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(engine, "XAgoraVideoEngine.instance()");
            if (!engine.isInteractiveMode()) {
                AppBasePresenter current = this.presenter;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                current.getRuntimeData().openUserDetail(userId);
            }
        }

        public final void requestWishDetail(String wishId) {
            WishPresenter current = this.presenter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            // Always passes refresh as true. The dialog appears only when the load succeeds,
            // through onWishLoaded.
            current.loadWishDetail(true, wishId);
        }

        @Override
        public void show() {
            super.show();
            // The adapter exists only after initContentView. When present, it is rebound to the
            // presenter's wish list on every show, then told the whole data set changed.
            BaseRecyclerAdapter itemAdapter = this.adapter;
            if (itemAdapter != null) {
                WishPresenter current = this.presenter;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                itemAdapter.setData(current.getWishes());
            }

            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onWishLoaded() {
            // Runs the interface's default, which is empty, then shows the dialog with the newly
            // loaded list.
            WishView.WishViewDefaults.onWishLoaded((WishView) this);
            this.show();
        }

    }
