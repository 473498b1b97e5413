package app.core.registry;

import java.util.Map;

import app.databinding.impl.type.Identified;
import app.device.identity.DeviceIdProvider;
import app.info.AppInfoProvider;
import app.net.provider.AppServiceProviderImpl;
import app.network.usage.PlaceholderService;
import app.request.RequestInfo;

/**
 * The router's service table (the part that the router's build step generates from the
 * {@code @Service} annotations): the implementations of each service interface that a caller asks
 * for through {@code LoaderFacade.create(...)}.
 */
public class ServiceTable extends Registry {
    @Override
    @SuppressWarnings("unchecked")
    public void load(Map<?, ?> map) {
        Map<Class<?>, java.util.Set<RequestInfo>> services = (Map<Class<?>, java.util.Set<RequestInfo>>) map;
        put(Identified.class, service(AppServiceProviderImpl.class), services);
        put(Identified.class, service(PlaceholderService.class), services);
        put(AppInfoProvider.class, service(DeviceIdProvider.class), services);
    }

    private static RequestInfo service(Class<?> type) {
        RequestInfo info = new RequestInfo();
        info.type = type;
        return info;
    }
}
