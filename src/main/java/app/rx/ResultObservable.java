package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public final class ResultObservable<T> extends Observable<ApiResponse<T>>
{
	public final ApiCall<T> source;

	@Override public void subscribeActual(Observer<? super ApiResponse<T>> observer)
	{
		ApiCall<T> clone = this.source.clone();
		ResultEmitter<T> resultEmitter = new ResultEmitter<>(clone, observer);
		observer.onSubscribe(resultEmitter);
		if(!resultEmitter.disposed)
		{
			clone.enqueue(resultEmitter);
		}
	}

	public ResultObservable(ApiCall<T> call)
	{
		this.source = call;
	}

	public static final class ResultEmitter<T> implements Disposable, ApiCallback<T>
	{
		public final Observer<? super ApiResponse<T>> downstream;
		public volatile boolean disposed;
		public boolean completed = false;
		public final ApiCall<?> upstream;

		public ResultEmitter(ApiCall<?> call, Observer<? super ApiResponse<T>> observer)
		{
			this.upstream = call;
			this.downstream = observer;
		}

		@Override public void onNext(ApiCall<T> call, ApiResponse<T> response)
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

		@Override public void onError(ApiCall<T> call, Throwable th)
		{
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
