package app.teenager.ui;

/**
 * 青少年
 */
public interface TeenagerView extends TeenagerBaseView {

}
