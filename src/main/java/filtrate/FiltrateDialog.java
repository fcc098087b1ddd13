package filtrate;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.analytics.ApiFacade;

import com.app.dialog.BaseDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.lorlato.tcxl.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页推荐的筛选: 只看男生/女生/不限, 保存到用户设置(filter_sex), 之后推荐列表按它筛选
 */
public class FiltrateDialog extends BaseDialog {

    public GeneralDialog.ButtonListener callback;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String sex = null;
            if (v.getId() == R.id.tv_filtrate_all) {
                sex = "";
            } else if (v.getId() == R.id.tv_filtrate_man) {
                sex = "1";
            } else if (v.getId() == R.id.tv_filtrate_woman) {
                sex = "0";
            }
            dismiss();
            if (sex != null) {
                save(sex);
            }
        }
    };

    public FiltrateDialog(Context context, GeneralDialog.ButtonListener callback) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_filtrate);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.callback = callback;
        findViewById(R.id.tv_filtrate_all).setOnClickListener(clickListener);
        findViewById(R.id.tv_filtrate_man).setOnClickListener(clickListener);
        findViewById(R.id.tv_filtrate_woman).setOnClickListener(clickListener);
    }

    public final void save(final String sex) {
        Map<String, String> form = new HashMap<>();
        form.put("filter_sex", sex);
        ApiFacade.getWishApi().submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (callback != null) {
                    callback.onConfirm("filter_sex", sex);
                }
            }
        });
    }
}
