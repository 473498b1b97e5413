/*
 * Adapts a Retrofit call into an RxJava observable that emits the raw response once and then
 * completes. Each subscription clones the source call so the same call can run again, and the
 * per-subscription emitter both cancels that clone on dispose and receives its asynchronous
 * callbacks. Errors from the call or from downstream handlers go to onError, or to the global
 * RxJava error hook once completion has been signalled.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultObservable<T> extends Observable<Response<T>>
{
	public final Call<T> source;

	@Override public void subscribeActual(Observer<? super Response<T>> observer)
	{
		Call<T> clone = this.source.clone();
		ResultEmitter<T> resultEmitter = new ResultEmitter<>(clone, observer);
		observer.onSubscribe(resultEmitter);
		// If the observer disposed during onSubscribe, enqueue is skipped and no request is sent.
		if(!resultEmitter.disposed)
		{
			clone.enqueue(resultEmitter);
		}
	}

	public ResultObservable(Call<T> call)
	{
		this.source = call;
	}

	public static final class ResultEmitter<T> implements Disposable, Callback<T>
	{
		public final Observer<? super Response<T>> downstream;
		public volatile boolean disposed;
		public boolean completed = false;
		public final Call<?> upstream;

		public ResultEmitter(Call<?> call, Observer<? super Response<T>> observer)
		{
			this.upstream = call;
			this.downstream = observer;
		}

		@Override public void onResponse(Call<T> call, Response<T> response)
		{
			if(!this.disposed)
			{
				try
				{
					this.downstream.onNext(response);
					if(!this.disposed)
					{
						this.completed = true;
						this.downstream.onComplete();
					}
				}
				catch(Throwable th)
				{
					Exceptions.throwIfFatal(th);
					// Once onComplete has been delivered, a further onError is not allowed, so the
					// error goes to the global hook.
					if(this.completed)
					{
						RxJavaPlugins.onError(th);
					}
					else if(!this.disposed)
					{
						try
						{
							this.downstream.onError(th);
						}
						catch(Throwable th2)
						{
							Exceptions.throwIfFatal(th2);
							RxJavaPlugins.onError(new CompositeException(th, th2));
						}
					}
				}
			}
		}

		@Override public void dispose()
		{
			this.disposed = true;
			this.upstream.cancel();
		}

		@Override public boolean isDisposed()
		{
			return this.disposed;
		}

		@Override public void onFailure(Call<T> call, Throwable th)
		{
			// Failures caused by cancellation through dispose are dropped rather than reported.
			if(!call.isCanceled())
			{
				try
				{
					this.downstream.onError(th);
				}
				catch(Throwable th2)
				{
					Exceptions.throwIfFatal(th2);
					RxJavaPlugins.onError(new CompositeException(th, th2));
				}
			}
		}
	}
}
