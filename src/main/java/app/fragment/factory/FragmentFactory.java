/*
 * Chooses the root fragment from the default tabs of the TabRegistry instance. It returns a
 * TabFragment when there are several tabs, or the single tab's own fragment when there is one.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

import com.m.codec.zXgq;

import app.tabs.registry.TabRegistry;
import app.tabs.registry.item.BaseItem;

public final class FragmentFactory {
    /**
     * 没有标签时抛出异常；有多个标签时返回TabFragment，否则返回唯一标签的Fragment
     */
    public final Fragment createFragment() {
        final TabRegistry.Holder registry = TabRegistry.INSTANCE_HOLDER;
        if (registry.getLazyInstance().createDefaultTabs().isEmpty()) {
            throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 150));
        }
        // createDefaultTabs is called again for each check instead of being kept in a local
        // variable.
        if (registry.getLazyInstance().createDefaultTabs().size() > 1) {
            return new TabFragment();
        }
        // The single entry is cast to BaseItem, so an entry of any other type throws
        // ClassCastException.
        return ((BaseItem) registry.getLazyInstance().createDefaultTabs().get(0)).createFragment();
    }

    private FragmentFactory() {
    }

    /**
     * Sole instance, since the constructor is private.
     */
    public static final FragmentFactory INSTANCE = new FragmentFactory();
}
