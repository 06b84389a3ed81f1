/*
 * Supplies a ViewPager2 with two fixed pages: the info tab at position 0 and the feed tab at
 * position 1.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WorkDetailsViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WorkDetailsInfoTab.getInstance()
            1 -> WorkDetailsFeedTab.getInstance()
            else -> throw RuntimeException("Impossible WorkDetailsViewPager position == $position")
        }
    }

}
