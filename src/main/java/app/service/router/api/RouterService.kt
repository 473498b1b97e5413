package app.service.router.api

/** The DRouter function under which the mapper provider is registered. */
interface RouterService
