package app.ui.content

import androidx.fragment.app.Fragment
import app.binding.feed.FeedNavigator
import app.binding.feed.FragmentRouter

/** The feed's navigator: its pages are the content page, which picks its child page; its other calls answer as the router's. */
class ContentNavigator(router: FeedNavigator = FragmentRouter()) : FeedNavigator by router {
    override fun newFragment(channel: Int, title: String): Fragment = ContentFragment.newInstance(channel, title)
}
