/*
 * Hosts the dashboard's three bottom-navigation tabs (orders, menu, profile) in one container and
 * handles the notification permission flow at start-up. onCreate binds the layout, starts the
 * permission check, then builds the presenter and opens a tab, and only then wires the navigation
 * listener. The tab to open is passed through the shared AppUtils.currentFragmentState:
 * onConfigurationChanged writes 0, 1 or 2 there, and initDependency reads it and resets it to -1.
 * Permission requests go through extension functions in the dispatcher file, which call back into
 * the public handlers here.
 */
package com.ixvavan.newcode.ui.dashboard

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityDashboardBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.menu.MenuFragment
import com.ixvavan.newcode.ui.order.OrderFragment
import com.ixvavan.newcode.ui.profile.ProfileFragment
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.getAppName
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.showPermissionAcknowledgment
import com.ixvavan.newcode.utility.showPermissionsDialog
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.PermissionUtility

import permissions.dispatcher.PermissionRequest

class DashboardActivity : BaseActivity(), DashboardContract.DashboardView {

    lateinit var mBinding: ActivityDashboardBinding
    private lateinit var mProvider: DependenciesProvider
    /**
     * Built in initDependency with this activity as its view, so it must not be read before
     * onCreate has run that step.
     */
    lateinit var mPresenter: DashboardContract.DashboardPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@DashboardActivity, R.layout.activity_dashboard)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        this@DashboardActivity.checkNotificationPermission()

        initDependency()
        listeners()

    }

    /**
     * The provider is fetched before any tab opens, because listeners() later reads its
     * settingModel for the menu tab title.
     */
    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = DashboardPresenter(this@DashboardActivity, mProvider)

        // -1 means no saved tab, so the orders tab opens; otherwise the saved tab is restored and
        // the marker is reset so a later fresh start opens orders again.
        if (AppUtils.currentFragmentState == -1) {
            openOrderFragment()
        } else {
            openCurrentFragment()
            AppUtils.currentFragmentState = -1
        }
    }

    private fun openOrderFragment() {
        // Skips the replace when an OrderFragment is already shown, so choosing the home tab again
        // does not rebuild it.
        if (!getCurrentFragment(OrderFragment())) {
            replaceFragment(R.id.dashboardContainer, OrderFragment())
        }
    }

    private fun listeners() {

        val item = mBinding.bottomNavigation.menu.findItem(R.id.tab_menu)
        // getOrNull(0) and the safe calls yield null instead of throwing when the setting model or
        // terminology list is missing or empty; that null goes to checkStringValue along with the
        // tab_menu string resource.
        item.title = checkStringValue(mProvider.settingModel?.terminology?.getOrNull(0)?.catalog_text, resources.getString(R.string.tab_menu))

        // Returning true marks the tapped item as selected, and false leaves an unknown item
        // unselected.
        mBinding!!.bottomNavigation.setOnItemSelectedListener { return@setOnItemSelectedListener when (it.itemId) {
            R.id.tab_home -> {
                openOrderFragment()
                true
            }
            R.id.tab_menu -> {
                if (!getCurrentFragment(MenuFragment())) {
                    replaceFragment(R.id.dashboardContainer, MenuFragment())
                }
                true
            }
            R.id.tab_profile -> {
                if (!getCurrentFragment(ProfileFragment())) {
                    replaceFragment(R.id.dashboardContainer, ProfileFragment())
                }
                true
            }
            else -> false
        }
        }
    }

    override fun onBackPressed() {
        // Only on the orders tab does back go to doubleTapToExit; from the menu or profile tab the
        // default back handling runs.
        supportFragmentManager.findFragmentById(R.id.dashboardContainer).run {
            if (this is OrderFragment) {
                doubleTapToExit()
            } else super.onBackPressed()
        }
    }

    /**
     * Only the argument's class is used: the check is true when the container already holds a
     * fragment of exactly that class, and false when the container is empty.
     */
    private fun getCurrentFragment(fragment: Fragment): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        if (currentFragment != null) {
            if (fragment.javaClass.name == currentFragment.javaClass.name) return true
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        // The result is forwarded to the visible fragment before the default handling runs.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stays 0 when no fragment, or a fragment of another type, is showing, so the orders tab
        // is restored. For example, with ProfileFragment showing, the value becomes 2.
        var fragmentStateValue = 0
        val currentFragment = supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        if (currentFragment != null) {
            // The visible fragment is removed from the container before its tab index is recorded.
            supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentById(R.id.dashboardContainer)!!).commit()
        }

        when (currentFragment) {
            is ProfileFragment -> fragmentStateValue = 2
            is MenuFragment -> fragmentStateValue = 1
            is OrderFragment -> fragmentStateValue = 0
        }
        AppUtils.currentFragmentState = fragmentStateValue
    }

    /**
     * Each case puts OrderFragment in first, and for 1 and 2 the menu or profile fragment then
     * replaces it.
     */
    fun openCurrentFragment() {
        when (AppUtils.currentFragmentState) {
            0 -> {
                replaceFragment(R.id.dashboardContainer, OrderFragment())
            }
            1 -> {
                replaceFragment(R.id.dashboardContainer, OrderFragment())
                replaceFragment(R.id.dashboardContainer, MenuFragment())
            }
            2 -> {
                replaceFragment(R.id.dashboardContainer, OrderFragment())
                replaceFragment(R.id.dashboardContainer, ProfileFragment())
            }
        }
    }

    fun goAfterNotificationPermission() {

    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so
        // earlier versions go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (with(PermissionUtility) { hasSelfPermissions(Manifest.permission.POST_NOTIFICATIONS) }) {
                // Already granted, the dispatcher check finds the permission and calls
                // goAfterNotificationPermission.
                this.goAfterNotificationPermissionWithPermissionCheck()
            } else {
                // When the platform reports that a rationale should be shown, the activity goes on
                // without asking.
                if(with(PermissionUtility) { shouldShowRequestPermissionRationales(Manifest.permission.POST_NOTIFICATIONS) }){
                    this.goAfterNotificationPermission()
                }else {
                    // With no rationale due, an in-app acknowledgment naming the app is shown
                    // first, and the user's choice picks between the system request and going on
                    // without it.
                    val message = resources.getString(R.string.notification_acknowledgement, getAppName(this@DashboardActivity))
                    showPermissionAcknowledgment(message, {
                        goAfterNotificationPermissionWithPermissionCheck() // Request permission
                    }, {
                        goAfterNotificationPermission() // Proceed without permission
                    })
                }
            }
        } else {
            this.goAfterNotificationPermission()
        }
    }

    fun onPermissionDeniedNotification() {
    }

    /**
     * Runs when the request is denied and no rationale is due. The dialog's button opens this
     * app's system details screen, found through a package: URI built from packageName.
     */
    fun onPermissionDeniedAlwaysNotification() {
        val message = resources.getString(R.string.permission_notification_msg)
        showDialog(message, "",
            resources.getString(R.string.open_setting),
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            })
    }

    /**
     * Called by the dispatcher with a request object whose proceed asks the system again and whose
     * cancel reports a denial.
     */
    fun showRationaleForNotification(request: PermissionRequest) {
        showPermissionsDialog(R.string.permission_notification_msg, request)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the dispatcher's extension, which matches the request
        // code and sends the grant results to the handlers above.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Checks the tab at index 0, 1 or 2 and shows only that tab's indicator, hiding the other two;
     * any other index changes nothing.
     */
    fun selectBottomNavigation(index: Int) {
        when (index) {
            0 -> {
                mBinding!!.bottomNavigation.menu.findItem(R.id.tab_home).isChecked = true
                mBinding!!.bottomIndicator1.visible()
                mBinding!!.bottomIndicator2.invisible()
                mBinding!!.bottomIndicator3.invisible()
            }
            1 -> {
                mBinding!!.bottomNavigation.menu.findItem(R.id.tab_menu).isChecked = true
                mBinding!!.bottomIndicator1.invisible()
                mBinding!!.bottomIndicator2.visible()
                mBinding!!.bottomIndicator3.invisible()
            }
            2 -> {
                mBinding!!.bottomNavigation.menu.findItem(R.id.tab_profile).isChecked = true
                mBinding!!.bottomIndicator1.invisible()
                mBinding!!.bottomIndicator2.invisible()
                mBinding!!.bottomIndicator3.visible()
            }
        }
    }

}
