/*
 * Declares launching or registering against an ActivityProvider with a listener, plus getters for
 * tag, source, action and channel.
 */
package app.databinding.impl.lifecycle.observer;

public interface ActivityBridge {
  void launch(String tag, String source, ActivityProvider provider, int command, Listener listener);

  void register(String tag, String source, ActivityProvider provider, Receiver receiver, Listener listener);

  String getTag();
  String getSource();
  String getAction();
  String getChannel();
}
