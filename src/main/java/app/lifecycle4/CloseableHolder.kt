package app.lifecycle4

import io.reactivex.rxjava3.disposables.Disposable as DisposableToken
import java.io.Closeable

class CloseableHolder(private val disposable: DisposableToken) : Closeable {
  override fun close() {
    disposable.dispose()
  }
}
