/*
 * Registers an empty MapperProvider through DRouter's @Service annotation under the RouterService
 * function, with cache set to 2.
 */
package app.mapper.impl;

import com.didi.drouter.annotation.Service;

import app.mapper.api.MapperProvider;
import app.service.router.api.RouterService;

@Service(cache = 2, function = RouterService.class)
public final class MapperProviderImpl implements MapperProvider {
}
