/*
 * Builds a FlowSubscription whose event stream is the consent LiveData of the lazily obtained
 * StartupManager instance, turned into a Flow, with a 5000 ms timeout and requireAllNetworks off.
 */
package app.flow

import androidx.lifecycle.asFlow
import app.startup.StartupManager
import com.m.codec.NativeStringDecoder

object DefaultConfigFactory : Function0<FlowSubscription> {
    override fun invoke(): FlowSubscription {
        return FlowSubscription(
            eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 193),
            timeoutMillis = 5000L,
            requireAllNetworks = false,
            eventBus = StartupManager.getLazyInstance().observeConsent().asFlow()
        )
    }
}
