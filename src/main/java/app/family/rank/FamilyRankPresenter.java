/*
 * Fetches family rankings for the chosen time range, adds each page to a running list, and splits
 * that list into a top three and the rest for the view. refresh clears the families held in
 * rankingData, and the callback takes that as the signal to start the list again. Later pages from
 * loadMore are appended. rankingData goes back to every fetch and is replaced by each successful
 * response; loadMore stops once it reports the last page. setTimeRange only stores the range, so
 * the new rankings arrive with the next refresh.
 */
package app.family.rank;

import kotlin.jvm.internal.Intrinsics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;
import com.app.util.TimeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;

public final class FamilyRankPresenter extends AppBasePresenter {
    public final FamilyRankView view;
    /**
     * Grows across pages and is cleared only when a response arrives while rankingData holds no
     * families, which is the state refresh sets.
     */
    public final List<Family> allFamilies = new ArrayList();
    public List<Family> firstPage = new ArrayList();
    public List<Family> remainingFamilies = new ArrayList();
    public FamilyListP rankingData = new FamilyListP();
    public TimeEnum timeRange = TimeEnum.DAY;  // 默认为日排行

    public FamilyRankPresenter(FamilyRankView iView) {
        super();
        Intrinsics.checkNotNullParameter(iView, "iView");
        this.view = iView;
    }

    @Override
    public FamilyRankView getIView() {
        return view;
    }

    public final void loadMore() {
        if (rankingData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            ApiFacade.getFamilyApi().fetchFamilyPage(getRankingUrl(timeRange), rankingData, rankingCallback);
        }
    }

    public final RequestDataCallback<FamilyListP> rankingCallback = new RequestDataCallback<FamilyListP>() {
        @Override
        public void dataCallback(FamilyListP obj) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            // Called before the checks, so it runs whether the response is accepted, rejected, or
            // is an error.
            view.requestDataFinish();
            if (checkCallbackData(obj, false)) {
                if (obj.isSuccess()) {
                    firstPage.clear();
                    remainingFamilies.clear();
                    // This must be checked before rankingData is replaced below, because the
                    // replacement would hide the reset set by refresh.
                    if (rankingData.getFamilies() == null) {
                        allFamilies.clear();
                    }
                    rankingData = obj;
                    if (obj.getFamilies() != null) {
                        allFamilies.addAll(obj.getFamilies());
                    }

                    // 分页逻辑
                    if (allFamilies.size() <= 3) {
                        firstPage.addAll(allFamilies);
                        for (int i = 0; i < 3; i++) {
                            if (i > firstPage.size() - 1) {
                                Family f = new Family();
                                f.setName("虚位以待");
                                f.setId(-1); // 虚位以待的样子
                                firstPage.add(f);
                            }
                        }
                        remainingFamilies.clear();
                    } else {
                        firstPage.addAll(allFamilies.subList(0, 3));
                        // With four families the rest is [D]; with seven it is D through G.
                        if (3 == allFamilies.size() - 1) {
                            remainingFamilies.add(allFamilies.get(3));
                        } else {
                            remainingFamilies.addAll(allFamilies.subList(3, allFamilies.size()));
                        }
                    }

                    // Moves the second-ranked family to the front: [A, B, C] becomes [B, A, C],
                    // and placeholders take part in the swap too.
                    Collections.swap(firstPage, 0, 1);

                    // 显示数据
                    view.showRankings(firstPage, remainingFamilies);
                } else {
                    view.showToast(obj.getError_reason());
                }
            }
        }
    };

    public final TimeEnum getTimeRange() {
        return timeRange;
    }

    public final void setTimeRange(TimeEnum timeRange) {
        Intrinsics.checkNotNullParameter(timeRange, "time");
        this.timeRange = timeRange;
    }

    /**
     * Clears the held families first so that the callback rebuilds allFamilies instead of
     * appending to it.
     */
    public final void refresh() {
        rankingData.setFamilies(null);
        view.showProgress();
        ApiFacade.getFamilyApi().fetchFamilyPage(getRankingUrl(timeRange), rankingData, rankingCallback);
    }

    /**
     * Any range other than DAY or WEEK maps to the total ranking endpoint.
     */
    public final String getRankingUrl(TimeEnum time) {
        switch (time) {
            case DAY:
                return "api/families/day_ranking";
            case WEEK:
                return "api/families/week_ranking";
            default:
                return "api/families/total_ranking";
        }
    }
}
