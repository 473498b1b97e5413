package app.core.registry;

import java.util.Map;

/**
 * The router's route table (the part that the router's build step generates): one entry a page
 * that a caller opens by a route key, the key being the very call that the caller makes. Only pages
 * that are in the build are routed; a key whose page is kept out keeps its caller's fallback.
 * Waiting on their pages: FragmentTabService's key (HostFragment), PageService.route (PageFragment),
 * PromoTabEntry's key (PromoFragment).
 */
public class RouteTable extends Registry {
    @Override
    public void load(Map<?, ?> map) {
    }
}
