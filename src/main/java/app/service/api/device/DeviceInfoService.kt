package app.service.api.device

/** The DRouter function under which the device-info collector is registered. */
interface DeviceInfoService
