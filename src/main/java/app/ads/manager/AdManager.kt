/*
 * Holds ad settings in one shared instance that is set up through chained setters, each of which
 * returns that same instance. It keeps three ordered id lists, a map of named delays, two boolean
 * switches, and lists of state callbacks and listeners. Three LiveData holders carry the filter,
 * the page info and the state events. Entry lookups read the payload of the filter that was posted
 * last. They give null or false until a filter exists.
 */
package app.ads.manager

import androidx.lifecycle.MutableLiveData
import app.reader.model.PageInfo2
import app.reader.model.StateEvent
import app.records.filter.RecordFilter
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.state.Callback2
import app.state.Resource
import app.state.ResultCallback
import app.crypto.strings.StringDecryptor

class AdManager private constructor() {
  /**
   * 使用[OpeManager.getInstance]
   * .[setDebug][OpeManager.setDebug]替代
   */
  @Deprecated("use [OpeManager.getInstance().debug]")
  private var debug = false

  private var loadMode = false

  private val firstItems = ArrayList<String>()
  private val secondItems = ArrayList<String>()
  private val thirdItems = ArrayList<String>()
  /**
   * The getter hands out the backing ArrayList typed as List, so it shows later addFirst calls
   * without copying.
   */
  val firstList: List<String>
    get() = firstItems
  val secondList: List<String>
    get() = secondItems
  val thirdList: List<String>
    get() = thirdItems
  private val delays = LinkedHashMap<String, Long>()
  private var stateCallbackItems: MutableList<ResultCallback<StateEvent<ScreenRequest>>> = ArrayList()
  val stateCallbacks: List<ResultCallback<StateEvent<ScreenRequest>>>
    get() = stateCallbackItems
  private var listenerItems: MutableList<Callback2<TypedKey, Boolean>> = ArrayList()
  val listeners: List<Callback2<TypedKey, Boolean>>
    get() = listenerItems
  private var flagged = false
  val filterLiveData = MutableLiveData<Resource<RecordFilter>>()
  val pageInfoLiveData = MutableLiveData<Resource<PageInfo2>>()
  val liveData = MutableLiveData<Resource<StateEvent<ScreenRequest>>>()
  val isLoadMode: Boolean
    get() = loadMode
  val currentFilter: RecordFilter?
    inline get() = filterLiveData.value?.payload

  val currentPageInfo: PageInfo2?
    inline get() = pageInfoLiveData.value?.payload

  fun setLoadMode(b: Boolean): AdManager {
    this.loadMode = b
    return this
  }

  fun isSecondaryFilter(id: String): Boolean {
    // With no filter posted, currentFilter is null and the result falls back to false.
    return currentFilter?.isSecondaryAt(id, 0) ?: false
  }

  @Deprecated("use [OpeManager.getInstance().debug]")
  /**
   * @see [AdManager.debug]
   */
  fun setDebug(debug: Boolean): AdManager {
    this.debug = debug
    return this
  }

  fun setFlagged(flagged: Boolean): AdManager {
    this.flagged = flagged
    return this
  }

  fun findEntry(id: String): TypedKey? {
    return currentFilter?.findEntry(id, 0)
  }

  fun addStateCallback(
    callback: ResultCallback<StateEvent<ScreenRequest>>
  ): AdManager {
    // Duplicates are kept, so a callback added twice is notified twice, and removeStateCallback
    // removes only one occurrence.
    this.stateCallbackItems.add(callback)
    return this
  }

  fun getTimeout(key: TypedKey): Long {
    // The key is ignored: every entry gets LONG_TIMEOUT, which is 10 * 6000 = 60000 ms.
    return LONG_TIMEOUT
  }

  fun setDelay(
    name: String,
    millis: Long
  ): AdManager {
    // Reusing a name overwrites its earlier value but keeps its first insertion position in the
    // LinkedHashMap.
    delays[name] = millis
    return this
  }

  fun getDelay(name: String): Long {
    // Unknown names fall back to DEFAULT_TIMEOUT. For example, after setDelay("a", 200),
    // getDelay("a") is 200 while getDelay("b") is 5000.
    return if (delays.containsKey(
        name
      )
    ) delays[name]!!.toLong()
    else DEFAULT_TIMEOUT
  }

  /**
   * @see [Callback2]
   */
  fun addListener(
    listener: Callback2<TypedKey, Boolean>
  ): AdManager {
    this.listenerItems.add(listener)
    return this
  }

  fun addFirst(id: String): AdManager {
    this.firstItems.add(id)
    return this
  }

  fun addSecond(id: String): AdManager {
    this.secondItems.add(id)
    return this
  }

  fun addThird(id: String): AdManager {
    this.thirdItems.add(id)
    return this
  }

  fun isFlagged(): Boolean {
    return flagged
  }
  /**
   * 请使用[OpeManager.getInstance].[debug][OpeManager.debug]
   */
  @Deprecated("use [OpeManager.getInstance().debug]")
  fun isDebug(): Boolean {
    return debug
  }

  fun removeStateCallback(callback: ResultCallback<StateEvent<ScreenRequest>>) {
    stateCallbackItems.remove(callback)
  }

  fun removeListener(listener: Callback2<TypedKey, Boolean>) {
    listenerItems.remove(listener)
  }

  companion object {
    @JvmField
    val TAG = StringDecryptor.decrypt(byteArrayOf(), 133)

    const val DEFAULT_TIMEOUT = 1000 * 5L
    const val LONG_TIMEOUT = 10 * 6000L
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a single
     * AdManager.
     */
    private val lazyInstance = lazy() { AdManager() }

    @JvmStatic
    fun getInstance(): AdManager {
      return lazyInstance.value
    }

    /**
     * The JvmName annotation lets Java callers use instance() alongside getInstance(), and both
     * return the same object.
     */
    @get:JvmName("instance")
    val instance: AdManager
      get() = getInstance()
  }
}
