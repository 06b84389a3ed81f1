/*
 * Holds two parallel lists that addFragment fills together, so index i gives both the page and its
 * tab title. getCount follows the fragment list.
 */
package ru.dorvaro.appforemp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages for a ViewPager with TabLayout titles, in the order they are added.
 */
class TabPageViewAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment?>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment?, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * A null fragment can be added. Asking for its page then throws NullPointerException because
     * of the !! operator.
     */
    override fun getItem(position: Int): Fragment = fragments[position]!!

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
