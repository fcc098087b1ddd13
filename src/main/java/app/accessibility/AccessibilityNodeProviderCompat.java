/*
 * Bridges the platform AccessibilityNodeProvider to overridable compat methods that work with
 * AccessibilityNodeInfoCompat. The no-argument constructor picks the deepest adapter the running
 * API level supports and stores it in provider. Each adapter keeps a back-reference to its owner,
 * forwards framework callbacks to the owner's methods and unwraps the results into platform node
 * infos. Subclasses override createNodeInfo, findNodesByText, performAction2, findFocusNode and
 * addExtraData; the defaults report nothing found and no action taken.
 */
package app.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {

    public final Object provider;

    /**
     * API 26 and above gets ExtraDataAdapter, 19 to 25 gets FocusAdapter, and 16 to 18 gets
     * NodeProviderAdapter; each extends the previous one, so higher levels keep every earlier
     * callback. Below 16 there is no platform provider, and provider stays null.
     */
    public AccessibilityNodeProviderCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            provider = new ExtraDataAdapter(this);
        } else if (Build.VERSION.SDK_INT >= 19) {
            provider = new FocusAdapter(this);
        } else if (Build.VERSION.SDK_INT >= 16) {
            provider = new NodeProviderAdapter(this);
        } else {
            provider = null;
        }
    }

    public Object getProvider() {
        return this.provider;
    }

    /**
     * Wraps an already built provider object as it is, without choosing an adapter.
     */
    public AccessibilityNodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    /**
     * The default returns null, which the adapter passes to the framework as no node for this id.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocusNode(int focusType) {
        return null;
    }

    public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int viewId) {
        return null;
    }

    public boolean performAction2(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void addExtraData(int virtualViewId, AccessibilityNodeInfoCompat info,
                             String extraDataKey, Bundle arguments) {
    }

    public static class NodeProviderAdapter extends AccessibilityNodeProvider {

        public final AccessibilityNodeProviderCompat owner;

        public NodeProviderAdapter(AccessibilityNodeProviderCompat owner) {
            this.owner = owner;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat compat = owner.createNodeInfo(virtualViewId);
            // A null compat result is returned as null rather than unwrapped.
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                                                                            int virtualViewId) {
            List<AccessibilityNodeInfoCompat> compatInfos =
                    owner.findNodesByText(text, virtualViewId);
            // A null list from the owner stays null. Otherwise each compat info is unwrapped, in
            // order, into a new list, so an empty result gives an empty list.
            if (compatInfos == null) {
                return null;
            }

            List<AccessibilityNodeInfo> infos = new ArrayList<>();
            int infoCount = compatInfos.size();
            for (int i = 0; i < infoCount; i++) {
                AccessibilityNodeInfoCompat compat = compatInfos.get(i);
                infos.add(compat.unwrap());
            }

            return infos;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return owner.performAction2(virtualViewId, action, arguments);
        }
    }

    public static class FocusAdapter extends NodeProviderAdapter {

        public FocusAdapter(AccessibilityNodeProviderCompat owner) {
            super(owner);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focusType) {
            AccessibilityNodeInfoCompat compat = owner.findFocusNode(focusType);
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }
    }

    public static class ExtraDataAdapter extends FocusAdapter {

        public ExtraDataAdapter(AccessibilityNodeProviderCompat owner) {
            super(owner);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
                                                        String extraDataKey, Bundle arguments) {
            // The platform info is wrapped so the owner can add extra data through the compat API.
            owner.addExtraData(virtualViewId, AccessibilityNodeInfoCompat.wrap(info),
                    extraDataKey, arguments);
        }
    }
}
