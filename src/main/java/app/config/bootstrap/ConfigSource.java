package app.config.bootstrap;

import java.util.Map;

/**
 * Holds the configuration of the application.
 */
public interface ConfigSource {
  Map<String, Object> getConfig();
}
