/*
 * Shows a bottom-anchored, full-width, content-height tip dialog that back press and outside taps
 * do not close. Its close button just dismisses it. Its go-to-wish button first asks the app host
 * to show wish management, then dismisses. Both buttons are wired through the base class's
 * debounced click registration.
 */
package z.albert.wish_list_f;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.ApiFacade;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.dialog.BaseDialog2;

import kotlin.Unit;

/**
 * 心愿提示弹窗：可关闭，或前往心愿单
 */
public final class WishTipDialog extends BaseDialog2 {
    public WishTipDialog(Context context) {
        super(context, R.style.bottom_dialog, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public WindowManager.LayoutParams initAttributes2() {
        // Returns whatever the base class produced, unchanged, including null.
        WindowManager.LayoutParams attr = super.initAttributes2();
        if (attr == null) {
            return null;
        }
        return attr;
    }

    @Override
    public void initViewAction() {
        // The base setup runs before the click handlers are attached to the inflated views.
        super.initViewAction();
        // Each click action returns the shared Unit instance as its result value,
        // matching the Function1 contract.
        final class CloseClickAction extends Lambda implements Function1 {
            public CloseClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onCloseClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onCloseClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Closes without any other action.
                dismiss();
            }
        }
        setOnDebouncedClickById(R.id.iv_close, new CloseClickAction());
        final class GotoWishClickAction extends Lambda implements Function1 {
            public GotoWishClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onGotoWishClicked((View) o);
                return Unit.INSTANCE;
            }

            public final void onGotoWishClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The management screen is requested before this dialog is dismissed.
                ApiFacade.getAppHost().showWishManage();
                dismiss();
            }
        }
        setOnDebouncedClickById(R.id.tv_goto_wish, new GotoWishClickAction());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // With both cancel paths off, dismissal happens only through the two button handlers shown
        // here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain iv_close and tv_goto_wish for the click registrations to find
        // them.
        return R.layout.dialog_wish_tip;
    }
}
