package com.flyco.tablayout.listener;

/**
 * Stand-in for the tab-select listener of the app's FlycoTabLayout build (its served forks lack the
 * app's API); the names are the ones the code implements: AY1 a tab was selected, tu0 the current
 * tab was tapped again.
 */
public interface OnTabSelectListener {
    void AY1(int position);

    void tu0(int position);
}
