/*
 * View contract that displays topic tabs, selects a tab by position and switches a loading state.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TopicTab;

import java.util.List;

public interface TopicTabView extends BaseView {

		void showTopicTabs(List<TopicTab> tab);

		void showTab(int position);

		void setLoading(boolean loading);
}
