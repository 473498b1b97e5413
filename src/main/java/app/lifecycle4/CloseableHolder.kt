package app.lifecycle4

import app.state.DisposableToken
import java.io.Closeable

class CloseableHolder(private val disposable: DisposableToken) : Closeable {
  override fun close() {
    disposable.dispose()
  }
}
