/*
 * Shows a centered dialog that lists users in a three-column grid for the user to greet, backed by
 * a UserSelectPresenter that holds the users and the selection. The presenter receives the users
 * from the InterAction, the adapter draws from it, and the greet button asks it to submit the
 * selected users. An optional checkbox, set up only when the action enables it, sends the
 * close_chat_matching state to the presenter. showInvite and showEmpty are this dialog's
 * InviteView callbacks. Dismissing destroys the presenter and reports a today_fate event.
 */
package app.chat.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ServiceFactory;
import app.image.BasePresenter;
import app.presenter.UserSelectPresenter;
import app.presenter.view.InviteView;
import app.ui.adapter2.TodayFateAdapter;
import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.InterAction;
import com.bravatro.kiwi.R;

public class TodayFateDialog extends BaseDialog implements InviteView {

    private TodayFateAdapter adapter;
    /**
     * Created lazily by getPresenter.
     */
    private UserSelectPresenter presenter;
    private RecyclerView recyclerView;
    private CheckBox blockCheckBox;

    public TodayFateDialog(Context context, InterAction action) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_today_fate);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Users reach the adapter only through the presenter, so the presenter must exist by this
        // point.
        presenter.setUsers(action.getUsers());

        TextView mTextTitle = (TextView) findViewById(R.id.tv_title);
        mTextTitle.setText(action.getTitle());
        TextView mTextSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        mTextSubTitle.setText(action.getSub_title());
        blockCheckBox = (CheckBox) findViewById(R.id.cb_open_accost);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new TodayFateAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_accost).setOnClickListener(clickListener);

        // The checkbox is shown and its listener attached only when the action asks for it;
        // otherwise the listener never fires.
        if (action.isIs_block_district()) {
            if (null != blockCheckBox) {
                blockCheckBox.setVisibility(View.VISIBLE);
                blockCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isShown is false while the checkbox is hidden or not attached to a visible window,
            // so no state is sent then.
            if (blockCheckBox != null && blockCheckBox.isShown()) {
                presenter.changeFollowState("close_chat_matching", isChecked);
            }
        }
    };

    private NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_accost) {
                // Submits the selection without dismissing; only the close icon and showEmpty
                // close the dialog.
                presenter.submitSelectedUsers();
            }
        }
    };

    @Override
    public void showInvite(String message, boolean isBlock, boolean isBlockSome) {
        // Keeps the state the server took, or restores the previous one when it refused. A
        // restore fires the change listener, which sends that state back.
        if (blockCheckBox != null && blockCheckBox.isShown()) {
            // For example, isBlockSome false with isBlock true leaves the box unchecked.
            blockCheckBox.setChecked(isBlockSome ? isBlock : !isBlock);
        }
    }

    @Override
    public void showEmpty() {
        // Closes the dialog when the presenter reports nothing to show.
        dismiss();
    }

    @Override
    public synchronized void dismiss() {
        // Every dismiss, whether from the close icon or from showEmpty, destroys the presenter and
        // reports today_fate after the window closes.
        super.dismiss();
        presenter.onDestroy();
        ServiceFactory.userApi().fetchGeneralOld("today_fate", 0, null);

    }

    @Override
    public BasePresenter getPresenter() {
        // Later calls return the same instance.
        if (presenter == null) {
            presenter = new UserSelectPresenter(this);
        }
        return presenter;
    }
}
