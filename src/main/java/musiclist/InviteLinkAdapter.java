package musiclist;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.LocalMusic;

import java.util.HashMap;
import java.util.List;

/**
 * 本地音乐选择页: 扫描结果、选择变化和确认选择
 */
public interface InviteLinkAdapter extends BaseView {

    void onSelectionConfirmed(List<LocalMusic> musicList);

    void onSelectionChanged(HashMap<String, LocalMusic> selectedList);

    void onScanFinished(List<LocalMusic> localMedia);
}
