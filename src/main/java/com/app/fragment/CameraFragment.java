/*
 * Abstract SimpleCoreFragment that also takes on the ActivityLauncher contract.
 */
package com.app.fragment;

import app.view.contract.ActivityLauncher;

public abstract class CameraFragment extends SimpleCoreFragment implements ActivityLauncher {
}
