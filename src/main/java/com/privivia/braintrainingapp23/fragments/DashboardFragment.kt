/*
 * Hosts the dashboard's bottom navigation and shows one tab fragment in fragment_container.
 * onCreateView inflates the binding that onViewCreated needs for the item listener. Each selection
 * builds a new tab fragment and replaces the current one through the child fragment manager,
 * without adding a back stack entry.
 */
package com.privivia.braintrainingapp23.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentDashboardBinding
import app.screen.GamesFragment
import app.screen.HomeFragment
import app.screen.ShareFragment
import app.screen.StatisticsFragment
import com.privivia.braintrainingapp23.R

class DashboardFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentDashboardBinding

    private fun showTab(fragment: Fragment) {
        // commit is asynchronous, so the new tab appears once the pending transaction runs; a
        // fresh fragment each time means a tab keeps no state between selections.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> showTab(HomeFragment())
                R.id.nav_games -> showTab(GamesFragment())
                R.id.nav_statistics -> showTab(StatisticsFragment())
                R.id.nav_more -> showTab(ShareFragment())
                else -> return@setOnItemSelectedListener false
            }
            // Returning true marks the tapped item as selected; the else branch returns false for
            // unknown ids and leaves the selection unchanged.
            true
        }
        // Home shows first; coming back to the dashboard keeps the tab that was open.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            showTab(HomeFragment())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which reads the binding.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }
}
