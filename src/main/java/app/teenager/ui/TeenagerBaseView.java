package app.teenager.ui;

import app.view.contract.BaseView;

/**
 * 青少年 - 基础
 */
public interface TeenagerBaseView extends BaseView {
}
