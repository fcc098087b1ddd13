/*
 * Shows a centered, dismissible popup built from a TipPopup: its title, its HTML content and a
 * three-column grid of its families. Close dismisses. Apply sends the ids of all listed families
 * in one batch-join request. The server's error_reason is shown as a toast on both outcomes, and
 * the dialog closes only on success.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.ui.adapter2.FamilyAdapter;

import com.app.dialog.BaseDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TipPopup;
import com.bravatro.kiwi.R;

import java.util.List;

public class JoinFamilyLimitDialog extends BaseDialog {

    public TipPopup popup;

    public JoinFamilyLimitDialog(Context context, TipPopup popup) {
        this(context, R.style.base_dialog, popup);
    }

    public JoinFamilyLimitDialog(Context context, int themeResId, TipPopup popup) {
        super(context, themeResId);
        setContentView(R.layout.dialog_join_family_limit);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Back press and outside taps both close this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.popup = popup;

        ((TextView) findViewById(R.id.tv_title)).setText(popup.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(popup.getContent()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The 3 is the number of columns in the family grid.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mGridLayoutManager);

        FamilyAdapter mAdapter = new FamilyAdapter(getContext(), popup.getFamilies());
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_application).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_application) {
                submitApplication();
            }
        }
    };

    public void submitApplication() {
        // Join the family ids into a comma separated list
        List<Family> families = popup.getFamilies();
        String ids = "";
        // For ids 4, 7 and 9 this builds "4,7,9"; only the last id gets no trailing comma. An
        // empty list leaves ids as the empty string.
        for (int i = 0; i < families.size(); i++) {
            Family family = families.get(i);
            if (i == families.size() - 1) {
                ids += family.getId();
            } else {
                ids += family.getId() + ",";
            }
        }
        // The request covers every family in the popup; the user cannot pick a subset here.
        ApiFacade.getFamilyApi().batchJoinFamilies(ids, new RequestDataCallback< BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol data) {
                // A null response is ignored, and the dialog stays open.
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    // On success error_reason is used as the message to show, and then the dialog
                    // closes.
                    showToast(data.getError_reason());
                    dismiss();
                } else {
                    showToast(data.getError_reason());
                }
            }
        });
    }
}
