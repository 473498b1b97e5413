/*
 * Exposes the main_pager view id as a constant; no instances can be made.
 */
package app.binding4;

import com.dlsj.mfwfyjl.R;

public final class ResourceIds {
    public static final int contentLayoutId = R.id.main_pager;

    private ResourceIds() {
    }
}
