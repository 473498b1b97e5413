/*
 * Builds a Retrofit client for each download, whose OkHttp interceptor reports streamed progress,
 * runs the page fetch on the io scheduler and delivers results on the Android main thread. Each
 * subscription joins one CompositeDisposable. An observer on the owner's lifecycle calls dispose
 * on ON_DESTROY, which cancels in-flight requests, clears restartPending, and notifies and then
 * drops the listener.
 */
package app.download.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.crypto.strings.decryptBase64
import app.lifecycle.observer.LifecycleObserverWrapper
import app.lifecycle.observer.StateObserver as LifecycleListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleDownloader(
    private val owner: LifecycleOwner
) : LifecycleListener {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so a download started
     * after dispose is cancelled when it subscribes.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    var restartPending = AtomicBoolean(false)
    var listener: DownloadListener? = null

    init {
        owner.lifecycle.addObserver(
            LifecycleObserverWrapper(this)
        )
    }

    fun dispose() {
        disposables.dispose()
        restartPending.set(false)
        owner.lifecycle.removeObserver(
            LifecycleObserverWrapper(this)
        )
        // onClose runs before the field is nulled, so the listener learns of the close, and
        // CombinedProgressListener forwards to nothing afterwards.
        listener?.onClose()
        listener = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> dispose()
            else -> Unit
        }
    }

    companion object {
        /** The setting that points the downloads' server at a reachable address (a run's or a test's). */
        const val BASE_URL_SETTING = "download.baseUrl"

        init {
            decryptBase64(byteArrayOf(), 89)
        }
    }

    fun download(url: String, listener: DownloadListener) {
        // The body itself is ignored: progress arrives through the interceptor, and only terminal
        // events reach the listener here.
        val observer = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: ResponseBody) {
            }

            override fun onError(e: Throwable) {
                listener.onFailed(error = e)
            }

            override fun onComplete() {
                // A pending restart repeats the fetch with the same url and listener, building a
                // fresh client, instead of reporting success.
                if (restartPending.get()) {
                    download(url, listener)
                } else {
                    listener.onSuccess(isEmptyList = true)
                }
            }
        }
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .apply {
                addInterceptor(ProgressInterceptor(listener))
            }.build()
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(System.getProperty(BASE_URL_SETTING) ?: decryptBase64(byteArrayOf(), 10))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(PageApi::class.java)
        api.fetchPage(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
