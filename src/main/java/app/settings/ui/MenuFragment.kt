/*
 * Shows a settings menu as a vertical list whose entries each carry an optional Runnable that runs
 * when its row is tapped. loadConfigItems builds the entries from session config, initializer
 * state and fixed items, then hands them to MenuAdapter, whose MenuViewHolder binds each row.
 * Toggle rows read a cached boolean through observeToggle and write it through updateSwitch, with
 * isSwitchOn holding the last value seen on the main thread. sendReport packs app identifiers into
 * a base64url query and routes to the resulting URL, and the activity tracker it disables stays
 * off until onDestroyView.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.NavRouter
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.cache.dao.KeyValueCache
import app.channel.ChannelType
import app.consent.SettingsNavigator
import app.crash.window.AppShareHelper
import app.crypto.strings.decryptBase64
import app.databinding.layouts.FragmentMenuBinding
import app.databinding.layouts.ItemMenuBinding
import app.dialog.DialogLauncher
import app.lifecycle3.ActivityTracker
import app.logging.Logger2
import app.config.api.service.SessionRepository
import app.startup.monitor.BindingFragment
import app.ui.list.RapidClickRunnable
import app.ui.recycler.BindingViewHolder
import app.ui.recycler.InflaterListAdapter
import com.dlsj.mfwfyjl.R
import com.m.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class MenuFragment : BindingFragment<FragmentMenuBinding>() {

  /**
   * Rebuilt from scratch on every loadConfigItems call, and that same list instance is what the
   * adapter receives.
   */
  private var menuItems = mutableListOf<MenuItem>()
  /**
   * Assigned in createBinding, which returns this same object to the base class.
   */
  private lateinit var menuBinding: FragmentMenuBinding

  /**
   * Starts true, matching the default passed to getBooleanAsync, and is overwritten after each
   * successful cache read or write.
   */
  private var isSwitchOn: Boolean = true

  // region Item model
  data class MenuItem(
    val id: Int,
    val title: CharSequence,
    val type: Int
  ) {
    /**
     * Run by MenuViewHolder.onClick; a null action makes the row tap do nothing. It sits outside
     * the primary constructor, so it takes no part in equals or hashCode.
     */
    var action: Runnable? = null
    /**
     * Secondary text such as the version string or the channel label; empty unless set after
     * construction.
     */
    var extra: String = ""

    constructor(id: Int, title: CharSequence, type: Int, action: Runnable) : this(id, title, type) {
      this.action = action
    }

    /**
     * Returned as the RecyclerView view type, but onCreateViewHolder inflates the same layout for
     * every type; only TYPE_TOGGLE changes what bind does.
     */
    companion object {
      const val TYPE_ACTION = 1
      const val TYPE_NAVIGATE = 2
      const val TYPE_TOGGLE = 3
    }
  }
  // endregion

  // region Adapter and ViewHolder
  inner class MenuAdapter(context: Context) :
      InflaterListAdapter<MenuItem, BindingViewHolder<MenuItem, ItemMenuBinding>>(context) {

    override fun getItemViewType(position: Int): Int {
      return currentList[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MenuItem, ItemMenuBinding> {
      val binding = ItemMenuBinding.inflate(inflater, parent, false)
      return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<MenuItem, ItemMenuBinding>,
        position: Int
    ) {
      // A null item leaves the holder showing whatever it last bound.
      getItem(position)?.let { holder.bind(it, position) }
    }
  }

  inner class MenuViewHolder(itemBinding: ItemMenuBinding) :
      BindingViewHolder<MenuItem, ItemMenuBinding>(itemBinding), View.OnClickListener {

    /**
     * Every row starts a cache read through observeToggle, so the shared isSwitchOn is refreshed
     * on each bind whatever the type; the switch click handler is attached only to toggle rows.
     */
    override fun bind(item: MenuItem, position: Int) {
      binding.root.setOnClickListener(this)
      binding.item = item
      binding.executePendingBindings()
      observeToggle(binding)
      if (item.type == MenuItem.TYPE_TOGGLE) {
        bindClick(binding)
      }
    }

    override fun onClick(v: View?) {
      // Reads the item from the binding, so a recycled holder runs the action of the item it
      // currently shows.
      binding.item?.let { it.action?.run() }
    }
  }
  // endregion

  private fun closeScreen() {
    activity?.finish()
  }

  /**
   * The write in updateSwitch completes asynchronously, so the icon below is chosen from
   * isSwitchOn as it was before the tap. Example: with isSwitchOn true, updateSwitch(false) is
   * started and the true branch runs.
   */
  private fun bindClick(binding: ItemMenuBinding) {
    binding.switchButton.setOnClickListener {
      updateSwitch(!isSwitchOn)
      binding.icon.apply {

        if (isSwitchOn) {
          setBackgroundResource(R.drawable.qw7)
        } else {
          setBackgroundResource(R.drawable.fe)
        }
      }
    }
  }

  /**
   * Turns the activity tracker off before navigating. The coroutine joins three key=value pairs
   * with a separator, encodes the joined text, appends it to a configured value plus a fixed
   * segment, and passes that URL to NavRouter.
   */
  private fun sendReport()
      {
        ActivityTracker.getInstance().enabled = false
    fragmentScope.launch {

      Dispatchers.Default

      val pairs = listOf(
          decryptBase64(byteArrayOf(), 204) to AppInitializer.getAppId(),
          decryptBase64(byteArrayOf(), 13) to AppInitializer.getDeviceToken(),
          decryptBase64(byteArrayOf(), 192) to AppInitializer.getVersionName()
      )
      var text = pairs.joinToString(decryptBase64(byteArrayOf(), 243)) { (k, v) -> "$k=$v" }
      Logger2.log(decryptBase64(byteArrayOf(), 167) + text)

      // URL-alphabet Base64 uses - and _ in place of + and /, so the encoded text can be appended
      // to the URL as is.
      text = text.toByteArray().toByteString().base64Url()
      Logger2.log(decryptBase64(byteArrayOf(), 80) + text)
      val url = AppInitializer.getConfigValue(decryptBase64(byteArrayOf(), 196)) + decryptBase64(byteArrayOf(), 33) + text
      val request = NavRouter.RouteRequest(url, decryptBase64(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 125))
      NavRouter.navigate(context, request)

    }
  }

  /**
   * Builds the menu items and binds them to the list.
   */
  private fun loadConfigItems() {
    // Clearing first stops repeated calls from adding the same entries twice.
    menuItems.clear()
    val cfg = SessionRepository.instance.getSessionData()?.payload()
    val opts = cfg?.optionSet

    // The support entry needs both a session payload and an option set that allows it; if either
    // is missing, the entry is left out without any error.
    if (cfg != null && opts != null && opts.isPermissionShown()) {
      menuItems.add(MenuItem(
        1,
        decryptBase64(byteArrayOf(), 132),
        MenuItem.TYPE_ACTION,
        Runnable {
          SettingsNavigator.launchSupportScreen(requireContext())
        }
      ))
    }

    // Static items
    menuItems.add(
      MenuItem(0, decryptBase64(byteArrayOf(), 195), MenuItem.TYPE_NAVIGATE, RapidClickRunnable(requireActivity())).apply {
        // Shown with a v prefix, so a version name of 2.3 gives v2.3.
        extra = "v" + AppInitializer.getVersionName()
      }
    )

    // Conditional toggle item
    if (DialogLauncher.shouldShowDialog() && !AppInitializer.isInitialized()) {
      // Reads the current LiveData value; null, meaning nothing has been posted yet, hides the
      // toggle just as true does.
      val active = AppInitializer.activeLiveData.value
      if (active != null && !active) {
        // The empty action means a row tap does nothing; the switch button is handled separately
        // by bindClick.
        menuItems.add(
          MenuItem(3, StringDecoder.decode(byteArrayOf(), 243), MenuItem.TYPE_TOGGLE, Runnable {
          })
        )
      }
    }

    // More static items
    menuItems.add(
      MenuItem(1, decryptBase64(byteArrayOf(), 178), MenuItem.TYPE_ACTION, Runnable {
        AppShareHelper.shareApp()
      })
    )
    menuItems.add(
      MenuItem(1, StringDecoder.decode(byteArrayOf(), 224), MenuItem.TYPE_ACTION, Runnable {
        AppShareHelper.shareAppWithChannel()
      })
    )

    menuItems.add(
        MenuItem(1, decryptBase64(byteArrayOf(), 178), MenuItem.TYPE_ACTION, Runnable {
          sendReport()
        })
    )

    // Optional channel label
    val channelText = buildChannelLabel()
    // The label goes into channelItem on the fragment binding, not into the list, and only when
    // the chosen label is non-empty.
    if (channelText.length > 0) {
      val title = StringDecoder.decode(byteArrayOf(), 171)
      binding.channelItem =
        MenuItem(4, title, MenuItem.TYPE_NAVIGATE, Runnable {}).apply {
          extra = channelText
        }
    }

    // Bind RecyclerView
    val adapter = MenuAdapter(requireContext())
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = adapter
    adapter.submitList(menuItems)
  }

  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): FragmentMenuBinding {
    menuBinding = FragmentMenuBinding.inflate(inflater, container, false)
    return menuBinding
  }

  /**
   * Compares AppShareHelper.versionCode with each ChannelType code in order, and the first match
   * wins; any value that matches none of them falls through to the else label.
   */
  fun buildChannelLabel(): String {
    val channelCode = (AppShareHelper.versionCode)
    return when (channelCode) {
      ChannelType.ALPHA.code -> StringDecoder.decode(byteArrayOf(), 234)
      ChannelType.BETA.code -> decryptBase64(byteArrayOf(), 74)
      ChannelType.GAMMA.code -> StringDecoder.decode(byteArrayOf(), 114)
      ChannelType.DELTA.code -> StringDecoder.decode(byteArrayOf(), 231)
      ChannelType.EPSILON.code -> StringDecoder.decode(byteArrayOf(), 241)
      ChannelType.ZETA.code -> decryptBase64(byteArrayOf(), 21)
      ChannelType.ETA.code -> StringDecoder.decode(byteArrayOf(), 166)
      ChannelType.THETA.code -> decryptBase64(byteArrayOf(), 91)
      ChannelType.IOTA.code -> StringDecoder.decode(byteArrayOf(), 44)
      ChannelType.KAPPA.code -> decryptBase64(byteArrayOf(), 73)
      else -> StringDecoder.decode(byteArrayOf(), 117)
    }
  }

  /**
   * Reads the cached flag, which defaults to true when absent, and then sets isSwitchOn and the
   * row icon on the main thread.
   */
  fun observeToggle(binding: ItemMenuBinding) {
    KeyValueCache.rxCacheInstance
      .getBooleanAsync(decryptBase64(byteArrayOf(), 237), true)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onSuccess = { isOn ->
          Logger2.debug(decryptBase64(byteArrayOf(), 136) + isOn)
          isSwitchOn = isOn
          binding.icon.apply {

            if (isOn) {
              setBackgroundResource(R.drawable.fe)
            } else {
              setBackgroundResource(R.drawable.qw7)
            }
          }
        }
      )
  }

  /**
   * isSwitchOn changes only inside onSuccess, that is, after the cache write has been confirmed.
   */
  fun updateSwitch(newState: Boolean) {
    KeyValueCache.rxCacheInstance
      .putBooleanAsync(decryptBase64(byteArrayOf(), 237), newState)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onSuccess = {
          Logger2.debug(decryptBase64(byteArrayOf(), 107) + newState)
          isSwitchOn = newState
        }
      )
  }

  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 85)
  }

  /**
   * Sends a stats event and sets the activity title before building the list, which uses
   * requireContext and requireActivity.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 115))

    activity?.title = StringDecoder.decode(byteArrayOf(), 56)

    loadConfigItems()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Turns back on the tracker that sendReport disables; this runs even if sendReport was never
    // called.
    ActivityTracker.getInstance().enabled = true
  }
}
