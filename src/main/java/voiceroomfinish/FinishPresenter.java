package voiceroomfinish;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.ContributeRank;
import com.app.model.protocol.bean.LantaRenDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房关闭页: 加载本场的主题、活跃、人数、时长和贡献榜
 */
public class FinishPresenter extends AppBasePresenter {

    public FinishView view;
    public String roomId;
    public List<ContributeRank> ranks = new ArrayList<>();

    public FinishPresenter(FinishView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<ContributeRank> getRanks() {
        return ranks;
    }

    public void loadDetail() {
        ApiFacade.getVoiceApi().fetchLantaRenDetail(roomId, new RequestDataCallback<LantaRenDetail>(this) {
            @Override
            public void dataCallback(LantaRenDetail detail) {
                ranks.clear();
                if (detail != null && detail.getContribute_rank() != null) {
                    ranks.addAll(detail.getContribute_rank());
                }
                view.showDetail(detail);
            }
        });
    }
}
