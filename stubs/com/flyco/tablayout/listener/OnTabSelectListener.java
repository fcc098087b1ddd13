package com.flyco.tablayout.listener;

/**
 * Stand-in for the tab-select listener of the app's FlycoTabLayout build (its served forks lack the
 * app's API); the names are the ones the code implements: onTabSelect a tab was selected, onTabReselect the current
 * tab was tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
