/*
 * Sweeps a numbered address range one host at a time, probing each address with a short
 * reachability check. Each host that answers is passed to the consumer together with its
 * reverse-resolved name, with calls to the consumer made under a mutex.
 */
package app.network.reachability

import androidx.core.util.Consumer
import app.ui.model.item.NamedValue
import com.m.codec.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HostScanner {
    private val mutex = Mutex()
    // Probes gatewayIp + n for every n from rangeStart to rangeEnd (inclusive) and reports each reachable host.
    suspend fun scanHosts(gatewayIp: String, rangeStart: Int, rangeEnd: Int, consumer: Consumer<NamedValue>): Boolean {
        for (i  in rangeStart..rangeEnd) {
            val host = "$gatewayIp$i"
            val reachable =
            try {
                // A failure here counts as unreachable and the sweep goes on.
                InetAddress.getByName(host).isReachable(100)
            } catch (e: UnknownHostException){
                e.printStackTrace()
                false
            } catch (e: Exception){
                e.printStackTrace()
                false
            }
            if (reachable){
                val address = InetAddress.getByName(host)
                val canonicalHostName = address.getCanonicalHostName()
                // Without a reverse name, the canonical name equals the address text, so a fixed
                // decoded label is used instead.
                val addrAsString = if (canonicalHostName == host) StringDecoder.decode(byteArrayOf(), 218) else canonicalHostName
                mutex.withLock {
                    consumer.accept(NamedValue(addrAsString, host))
                }
            }
        }
        // Always true, because failures are only logged.
        return true
    }
}
