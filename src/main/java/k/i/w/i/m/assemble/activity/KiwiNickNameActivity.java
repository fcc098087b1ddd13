/*
 * Hosts the nickname-editing widget. onCreateWidget finds the widget in the layout and starts it,
 * and the title-bar back arrow submits the nickname through the widget instead of finishing the
 * screen itself.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.subinfo.nickname.NicknameWidgetKiwi;

/**
 * 修改昵称页面
 */

public class KiwiNickNameActivity extends BaseActivity {
    public NicknameWidgetKiwi nicknameWidget;
    /**
     * The null check covers a tap that comes before onCreateWidget has assigned the widget.
     */
    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != nicknameWidget) {
                nicknameWidget.submitNickname();
            }
        }
    };

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_nick_name);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        nicknameWidget = findViewById(R.id.widget);
        nicknameWidget.start(this);
        return nicknameWidget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black ,backListener);
        setTitle(R.string.title_nickname);
    }
}
