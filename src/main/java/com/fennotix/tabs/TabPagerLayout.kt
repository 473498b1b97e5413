/*
 * Wraps a tab strip and a ViewPager2 in one inflated layout and keeps them in step through a
 * TabLayoutMediator built in init. The init block reads the tab text size, installs the tab
 * listener, builds the mediator and creates the pager adapter. refreshTabs then pulls visible tabs
 * from TabRegistry, filters them, attaches the adapter and mediator and loads the items. Tab
 * events are mapped back to pager items and passed to the registered TabSelectionListener. Each
 * tab's custom view gets a state-based icon from createStateDrawable.
 */
package com.fennotix.tabs

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.crypto.strings.codec.impl.StringCipher
import app.tabs.registry.TabHelper
import app.ui.main.tabs.binding.TabPagerBinding
import app.tabs.registry.item.BaseItem
import app.ui.pager.TabPagerAdapter
import app.tabs.registry.TabRegistry
import app.ui.tab.TabItemView
import app.util.log.base.print.impl.Logger2
import com.dlsj.mfwfyjl.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.m.codec.NativeStringDecoder

/**
 * 自定义 TabPagerLayout，封装 TabLayout 和 ViewPager2 的组合。
 * 使用 DataBinding 加载视图，并通过 TabLayoutMediator 将两者绑定。
 * 提供设置选项卡、适配器和选项卡选择监听器的方法。
 */
class TabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives the mapped tab callbacks; it is cleared on detach, so events are dropped until
     * setTabSelectionListener runs again.
     */
    private var listener: TabSelectionListener? = null

    /**
     * Assigned in init, so currentTab, configureTab and the tab listener can rely on it once
     * construction finishes.
     */
    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Starts at 0 and is changed only in onTabSelected, so currentTab reads the first item until a
     * selection event arrives.
     */
    private var selectedIndex: Int = 0

    // 绑定实例
    private val binding: TabPagerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.you,
        this,
        true
    )

    /**
     * Built in init and detached and reattached on every setAdapter call, so later refreshes can
     * rebuild the tabs.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * 创建 StateListDrawable，包含选中和默认状态的图标及其颜色。
     *
     * @param context 当前上下文
     * @param normalIconRes 默认状态的图标资源 ID
     * @param selectedIconRes 选中状态的图标资源 ID
     * @param selectedColorRes 选中状态的颜色资源 ID
     * @param normalColorRes 默认状态的颜色资源 ID
     * @return 状态列表图标
     */
    fun createStateDrawable(
        context: Context,
        @DrawableRes normalIconRes: Int,
        @DrawableRes selectedIconRes: Int,
        @ColorRes selectedColorRes: Int? = null,
        @ColorRes normalColorRes: Int? = null
    ): Drawable {
        // 加载选中和默认状态的图标
        val selectedDrawable = ResourcesCompat.getDrawable(context.resources, selectedIconRes, null)
            ?: return StateListDrawable()
        // If either icon cannot be loaded, an empty StateListDrawable is returned, which draws
        // nothing.
        val normalDrawable = ResourcesCompat.getDrawable(context.resources, normalIconRes, null)
            ?: return StateListDrawable()

        // 使用 DrawableCompat 进行兼容处理
        val selectedDrawableWrapped = DrawableCompat.wrap(selectedDrawable.mutate())
        // mutate() gives each drawable its own state, so the colour filter does not tint other
        // users of the same resource.
        val normalDrawableWrapped = DrawableCompat.wrap(normalDrawable.mutate())

        // 设置图标颜色
        selectedColorRes?.let { color ->
            selectedDrawableWrapped.setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_IN
            )
        }

        // SRC_IN keeps the icon's alpha but paints its pixels in the given colour; with a null
        // colour id the icon keeps its own colours.
        normalColorRes?.let { color ->
            normalDrawableWrapped.setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_IN
            )
        }

        // 创建 StateListDrawable 并为不同状态设置图标
        return StateListDrawable().apply {
            // A StateListDrawable uses the first entry that matches, so a pressed or focused tab
            // also shows the selected icon even when it is not selected.
            val states = listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            )

            // 遍历每个选中状态，添加对应的图标
            states.forEach {
                // The empty state set matches every state, so it must come after these entries;
                // added first, it would hide them.
                addState(intArrayOf(it), selectedDrawableWrapped)
            }
            // 默认状态，未选中时使用
            addState(intArrayOf(), normalDrawableWrapped)
        }
    }

    /**
     * 获取当前选中的 Tab 项目
     *
     * @return 当前选中的 BaseItem
     */
    val currentTab: BaseItem get() = pagerAdapter.list[selectedIndex]

    companion object {
        private val tag = NativeStringDecoder.decode(byteArrayOf(), 223)

        // 配置每个选项卡的逻辑
        private fun configureTab(
            tabPager: TabPagerLayout,
            activity: FragmentActivity,
            tabDefaultTextSize: Float,
            context: Context,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // position comes from the mediator and is expected to index pagerAdapter.list; the
            // private adapter is reachable here because the companion sits inside the class.
            val item = tabPager.pagerAdapter.list[position]
            activity.run {
                val tabItemView = TabItemView(this).apply {
                    setTextColors(R.color.ejo)
                    setTextSize(tabDefaultTextSize)
                    setText(item.title)
                    setImageResource(tabPager.createStateDrawable(
                        context,
                        item.iconRes,
                        item.selectedIconRes,
                        R.color.st2,
                        R.color.nty
                    ))
                }
                // tab.text is set even though the custom view shows the title, so the tab keeps
                // its own text as well.
                tab.text = item.title
                tab.customView = tabItemView
            }
        }
    }

    // TabLayout 选中事件监听器
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Reselection does not change selectedIndex; the tab's position alone picks the item.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.run {
                val item = pagerAdapter.list[position]
                listener?.onTabReselected2(position, item)
            }
        }

        // A null tab is ignored. selectedIndex is updated before the callback, so currentTab read
        // inside onTabSelected2 already returns the new item.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // 记录当前选中
            selectedIndex = tab.position
            listener?.onTabSelected2(
                position = selectedIndex,
                pagerAdapter.list[selectedIndex]
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.run {
                val item = pagerAdapter.list[position]
                listener?.onTabUnselected2(position, item)
            }
        }
    }

    /**
     * Only index 0 (textSize) of this attribute array is read. It is returned in pixels, with 0f
     * when the attribute is not set.
     */
    init {
        // 获取自定义属性
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textSize, // 0
                R.attr.stf, // 1
                R.attr.nw1, // 2
                R.attr.jig, // 3
                R.attr.xen, // 4
                R.attr.ar4, // 5
                R.attr.gxu, // 6
                R.attr.lwm, // 7
                R.attr.sir, // 8
                R.attr.eru, // 9
                R.attr.t9a, // 10
                R.attr.lkg, // 11
                R.attr.goq, // 12
                R.attr.pa6, // 13
                R.attr.vwg, // 14
                R.attr.tpg, // 15
                R.attr.nuk, // 16
                R.attr.ndl, // 17
                R.attr.xf4, // 18
                R.attr.pp6, // 19
                R.attr.io, // 20
                R.attr.yvo, // 21
                R.attr.gsg, // 22
                R.attr.a8p, // 23
                R.attr.rcx, // 24
                R.attr.ejf, // 25
                R.attr.h6k // 26
            ),
            defStyle, 0
        ).run {
            // 默认字体大小
            val tabDefaultTextSize = getDimension(0, 0f)

            // The text size is already copied into a local value, so the TypedArray can be
            // recycled before the mediator lambda captures that value.
            recycle()

            // 设置 TabLayout 的选中监听器
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

            // The view must be inflated with a FragmentActivity context; any other context makes
            // this cast throw ClassCastException.
            val activity = context as FragmentActivity

            // 初始化 TabLayoutMediator
            mediator = TabLayoutMediator(
                binding.tabLayout, binding.viewPager, true, true
            ) { tab, position ->
                configureTab(this@TabPagerLayout, activity, tabDefaultTextSize, context, tab, position)
            }

            // 初始化适配器
            pagerAdapter = TabPagerAdapter(
                activity.supportFragmentManager, activity.lifecycle
            )
        }
    }

    /**
     * TabSelectionListener 接口用于监听选项卡选择事件和 TabLayout 加载完成事件。
     */
    interface TabSelectionListener {
        fun onTabsLoaded()

        /**
         * 当 Tab 选中时回调
         *
         * @param position 选中的 tab 索引
         * @param item 选中的 tab 数据
         */
        fun onTabSelected2(position: Int, item: BaseItem)

        /**
         * 当 Tab 再次被选中时回调
         *
         * @param position 选中的 tab 索引
         * @param item 选中的 tab 数据
         */
        fun onTabReselected2(position: Int, item: BaseItem)

        /**
         * 当 Tab 取消选中时回调
         *
         * @param position 取消选中的 tab 索引
         * @param item 取消选中的 tab 数据
         */
        fun onTabUnselected2(position: Int, item: BaseItem)
    }

    /**
     * 设置适配器，并将选项卡数据应用到 pagerAdapter。
     *
     * @param tabs 可选的 BaseItem 列表，用于填充选项卡
     */
    private fun setAdapter(tabs: List<BaseItem>?) {
        Logger2.log(
            NativeStringDecoder.decode(byteArrayOf(), 45),
            StringCipher.decryptBase64(byteArrayOf(), 99) + tabs?.size
        )
        // Runs only on the first call, while the ViewPager2 still has no adapter. Later calls just
        // rebuild the tabs and update the data.
        if (binding.viewPager.adapter == null) {
            // This uses the unfiltered visible count, so 5 visible tabs with 3 enabled gives a
            // limit of 5.
            binding.viewPager.offscreenPageLimit =
                TabRegistry.instance.getVisibleTabs().size
            // ViewPager2 then skips saving and restoring its own state, including the current
            // page.
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.adapter = pagerAdapter
        }

        // attach TabLayoutMediator，然后将 tabs 更新到 pagerAdapter
        mediator?.detach()
        // TabLayoutMediator.attach throws if it is already attached or the ViewPager2 has no
        // adapter. Detaching first and setting the adapter above avoids both cases.
        mediator?.attach()

        // The mediator was built with autoRefresh set to true, so it rebuilds the tabs when the
        // adapter reports data changes after this update.
        pagerAdapter.update(tabs)
    }

    /**
     * 刷新选项卡数据，根据注册表中的可见选项卡更新显示。
     */
    fun refreshTabs() {
        Logger2.log(
            NativeStringDecoder.decode(byteArrayOf(), 28),
            StringCipher.decryptBase64(byteArrayOf(), 81)
        )
        TabRegistry.instance.getVisibleTabs().run {
            // With no visible tabs, nothing is attached and onTabsLoaded is not called.
            if (isEmpty()) {
                Logger2.info(
                    StringCipher.decryptBase64(byteArrayOf(), 69),
                    StringCipher.decryptBase64(byteArrayOf(), 184)
                )
                return
            }
            // The full visible list is passed to reportTabs before filtering, and only the
            // filtered list reaches the adapter.
            TabHelper.reportTabs(this)
            val tempTabs = TabHelper.filterEnabledTabs(this)
            setAdapter(tempTabs)
            // This runs after setAdapter, so the listener sees an adapter that already holds the
            // filtered tabs.
            listener?.onTabsLoaded()
            Logger2.log(
                StringCipher.decryptBase64(byteArrayOf(), 200),
                StringCipher.decryptBase64(byteArrayOf(), 60)
            )
        }
    }

    /**
     * 设置选项卡选择监听器，并刷新选项卡数据。
     *
     * @param tabSelectionListener 可选的监听器，用于监听用户选择选项卡的行为
     */
    fun setTabSelectionListener(tabSelectionListener: TabSelectionListener? = null) {
        // The listener is stored before refreshTabs, so onTabsLoaded and the selection events
        // raised by that refresh reach the new listener.
        setOnTabSelectedListener(tabSelectionListener)
        refreshTabs()
    }

    /**
     * 设置选项卡选中监听器
     *
     * @param tabSelectionListener 可选的监听器，用于处理选项卡的选择事件
     */
    private fun setOnTabSelectedListener(tabSelectionListener: TabSelectionListener?) {
        listener = tabSelectionListener
    }

    /**
     * 从窗口分离时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the mediator syncing tabs with pages; calling setTabSelectionListener or
        // refreshTabs later attaches it again.
        mediator?.detach() // 取消 TabLayoutMediator
        // tabSelectedListener stays on the TabLayout, but with a null listener it forwards
        // nothing.
        listener = null    // 清空回调
    }
}
