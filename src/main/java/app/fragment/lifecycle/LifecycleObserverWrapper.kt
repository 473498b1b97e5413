package app.fragment.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.m.codec.NativeStringDecoder

/**
 * 生命周期观察者包装类
 *
 * 将 LifecycleEventObserver 接口的实现委托给原始的 `delegate`。
 *
 * @param delegate 原始的生命周期监听实现。
 */
class LifecycleObserverWrapper(
    val delegate: LifecycleListener
) : LifecycleEventObserver {

    /**
     * 比较当前对象与另一个对象是否相等。
     *
     * 如果两者的 `delegate` 相等，则认为它们相等。
     *
     * @param other 用于比较的另一个对象。
     * @return 如果相等则为 true，否则为 false。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleObserverWrapper) return false

        if (delegate != other.delegate) return false

        return true
    }

    /**
     * 返回对象的哈希码。
     *
     * 此方法使用 `delegate` 的哈希码。
     *
     * @return 对象的哈希码。
     */
    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    /**
     * 生命周期事件回调。
     *
     * 该方法在生命周期状态变化时被调用。
     *
     * @param source  生命周期拥有者。
     * @param event   发生的生命周期事件。
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        delegate.onStateChanged(source, event)
    }

    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 143) + delegate + ")"
    }

}
