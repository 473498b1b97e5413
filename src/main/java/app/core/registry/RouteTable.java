package app.core.registry;

import android.net.Uri;

import java.util.Map;

import app.binding.mapper2.HostFragment;
import app.binding3.PromoFragment;
import app.home.banner.BannerHomeFragment;
import app.crypto.strings.codec.impl.StringCipher;
import app.crypto.strings.Base64DecryptKt;
import app.network.usage.page.PageFragment;
import app.request.RequestInfo;

import com.m.codec.NativeStringDecoder;

/**
 * The router's route table (the part that the router's build step generates): one entry a page
 * that a caller opens by a route key, the key being the very call that the caller makes. Only pages
 * that are in the build are routed; a key whose page is kept out keeps its caller's fallback.
 */
public class RouteTable extends Registry {
    @Override
    @SuppressWarnings("unchecked")
    public void load(Map<?, ?> map) {
        Map<String, Map<String, RequestInfo>> routes = (Map<String, Map<String, RequestInfo>>) map;
        // PageService.route: the usage tab
        route(Base64DecryptKt.decryptBase64(new byte[]{}, 205), PageFragment.class, routes);
        // HomeTabService.createFragment: the home tab, the Wi-Fi home
        route(NativeStringDecoder.decodeString(new byte[]{}, 198), BannerHomeFragment.class, routes);
        // PlaceholderService.getName: the usage page's child, the apps page
        route(Base64DecryptKt.decryptBase64(new byte[]{}, 126), app.apps.list.page.HostFragment.class, routes);
        // FragmentTabService.createFragment: a home tab's page
        route(StringCipher.INSTANCE.decrypt(new byte[]{}, 114), HostFragment.class, routes);
        // PromoTabEntry.tabKey: the promo tab
        route(NativeStringDecoder.decodeString(new byte[]{}, 14), PromoFragment.class, routes);
        // FragmentSwitchObserver.onChanged: the clean flow's first page, then its test page
        route(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 13), app.net.model.ProgressFragment.class, routes);
        route(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 196), app.net.model.CleanProgressFragment.class, routes);
    }

    /** A fragment route (kind 2) answering the key's scheme, host and path. */
    private void route(String key, Class<?> page, Map<String, Map<String, RequestInfo>> routes) {
        Uri uri = Uri.parse(key);
        put(key, RequestInfo.build(2, page, uri.getScheme(), uri.getHost(), uri.getPath()), routes);
    }
}
