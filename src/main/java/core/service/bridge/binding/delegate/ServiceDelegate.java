package core.service.bridge.binding.delegate;

/** The service that a bound connection hands on ({@code ServiceConnectionHolder.delegate}). */
public interface ServiceDelegate {
}
