/*
 * Bottom dialog that lists a room's modes in a two-column grid and lets the user preview, buy or
 * switch to one. Each show asks ChangeRoomModePresenter to fetch the modes, which come back
 * through showModes. The presenter also remembers which mode the server marks as current. Item
 * taps land in modeItemListener. Confirm compares the local pick with that current mode before
 * asking the presenter to change it, and success closes the dialog.
 */
package lantaren.mode;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.RoomMode;
import com.module.lantaren.R;
import com.module.lantaren.adapter.LantaRenModeAdapter;

import lantaren.buy.BuyDialog;

import java.util.List;

public class ChangeRoomModeDialog extends BaseDialog implements ChangeRoomModeView {

    public RecyclerView modeList;

    public LantaRenModeAdapter modeAdapter;

    public TextView backView;
    public ImageView previewView;
    public TextView confirmView;
    public ImagePresenter imageLoader;

    public ChangeRoomModePresenter presenter;
    public RoomMode selectedMode;

    public ChangeRoomModeDialog(Context context, int roomId) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_lantaren_change_room_mode);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        imageLoader = new ImagePresenter(-1);
        modeList = findViewById(R.id.recyclerview);
        backView = findViewById(R.id.tv_back);
        previewView = findViewById(R.id.iv_bg_preview);
        backView.setOnClickListener(clickListener);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(clickListener);

        previewView.setOnClickListener(clickListener);
        findViewById(R.id.view_click).setOnClickListener(clickListener);

        modeList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        modeAdapter = new LantaRenModeAdapter(getContext());
        modeAdapter.setModeListener(modeItemListener);
        modeList.setAdapter(modeAdapter);

        // presenter is assigned only in getPresenter(), so that method must have run before this
        // line for the room id to be stored.
        presenter.setRoomId(roomId);
    }

    /**
     * Creates the presenter once and returns the same one on later calls.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChangeRoomModePresenter(this);
        }
        return presenter;
    }

    @Override
    public synchronized void show() {
        super.show();
        presenter.loadModes();
    }


    @Override
    public void showModes(List<RoomMode> items) {
        if (modeAdapter != null) {
            modeAdapter.setModes(items, "general");
        }
    }

    @Override
    public void onModeChangeSucceeded() {
        dismiss();
    }

    @Override
    public void onModeChangeFailed() {

    }


    public LantaRenModeAdapter.ModeListener modeItemListener = new LantaRenModeAdapter.ModeListener() {
        @Override
        public void onPreview(RoomMode item) {
            // With an empty URL no new image is loaded, so the preview shows whatever it last
            // held.
            if (!TextUtils.isEmpty(item.getImage_url())) {
                imageLoader.displayImageAsync(item.getImage_url(), previewView);
            }
            previewView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelect(RoomMode item) {
            selectedMode = item;
            // Rebinds every row so the grid redraws after the pick changes.
            modeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBuy(RoomMode item) {
            // the same buy dialog the background tabs open
            new BuyDialog(getContext(), presenter.roomId, item.getId()).show();
        }
    };

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // view_click dismisses; back hides the full-size preview and returns to the grid.
            if (v.getId() == R.id.view_click) {
                dismiss();
            } else if (v.getId() == R.id.tv_back) {
                previewView.setVisibility(View.GONE);
                backView.setVisibility(View.GONE);
            } else if (v.getId() == R.id.tv_confirm) {
                // With no pick, or a pick whose mode string equals the presenter's current mode,
                // confirm just closes. For example, with current mode A, picking A sends nothing.
                // Picking B calls changeMode, and the dialog closes only once
                // onModeChangeSucceeded arrives.
                if (selectedMode == null) {
                    dismiss();
                } else {
                    if (presenter.getSelectedMode() != null && TextUtils.equals(selectedMode.getMode(), presenter.getSelectedMode().getMode())) {
                        dismiss();
                    } else {
                        presenter.changeMode(selectedMode.getMode());
                    }
                }
            }
        }
    };
}
