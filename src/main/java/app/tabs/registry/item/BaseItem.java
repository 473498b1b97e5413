package app.tabs.registry.item;

import androidx.fragment.app.Fragment;

/**
 * A tab of the home screen: its title, icons, type and the fragment that it shows.
 * visibilityMode: 0 always shown, 1 hidden when the launch feature is enabled, 2 hidden when it is not.
 */
public abstract class BaseItem {
    private final int visibilityMode;
    private Fragment fragment;

    public BaseItem(int visibilityMode) {
        this.visibilityMode = visibilityMode;
    }

    public int getVisibilityMode() {
        return visibilityMode;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getName() {
        return getTitle();
    }

    public abstract Fragment createFragment();

    /** The fragment made when the tabs were loaded, if any. */
    public Fragment cachedFragment() {
        return fragment;
    }

    public Fragment newFragment() {
        Fragment created = createFragment();
        return created != null ? created : new Fragment();
    }

    public abstract String getTitle();

    public abstract int getIconRes();

    public abstract int getSelectedIconRes();

    public abstract int getType();

    public int getItemType() {
        return getType();
    }

    public int getOrder() {
        return 0;
    }

    public int getSortOrder() {
        return getOrder();
    }
}
