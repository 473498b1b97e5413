/*
 * Adapts an Rx Disposable to Closeable, so close disposes it.
 */
package app.lifecycle4

import io.reactivex.rxjava3.disposables.Disposable
import java.io.Closeable

class CloseableHolder(private val disposable: Disposable) : Closeable {
  override fun close() {
    disposable.dispose()
  }
}
