/*
 * Shows the partner's profile screen: store image, name, address and app version, plus rows that
 * open other screens, call for help or sign out. onViewCreated links the presenter to the shared
 * DependenciesProvider, fills the header and profile from the provider's cached partnerDetails and
 * settingModel, then attaches click handlers. Each onResume asks the presenter for vendor details,
 * and the setVendorDetails callback reloads the provider's preferences and redraws the profile. A
 * confirmed sign-out is handed to the presenter, and a successful change-password result goes
 * straight to onLogout, which clears stored preferences and returns to login.
 */
package com.ixvavan.newcode.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseFragment
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.FragmentProfileBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.changepassword.ChangePasswordActivity
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.editprofile.EditProfileActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.finance.MyFinanceActivity
import com.ixvavan.newcode.ui.history.OrderHistoryActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.notification.NotificationSoundActivity
import com.ixvavan.newcode.ui.profile.pages.PagesActivity
import com.ixvavan.newcode.ui.profile.theme.ThemeBottomSheet
import com.ixvavan.newcode.ui.selectLanguage.SelectLanguageActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible

class ProfileFragment : BaseFragment(), ProfileContract.ProfileView {

    /**
     * Both lateinit fields are set in initDependency, so anything that reads them, including
     * onResume, must run after onViewCreated has called it.
     */
    private lateinit var mPresenter: ProfileContract.ProfilePresenter
    private lateinit var mProvider: DependenciesProvider
    private lateinit var mBinding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToRoot false because the fragment attaches the
        // returned root itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom navigation is told to select index 2 only when the host is DashboardActivity;
        // under other hosts this step is skipped.
        if (activity is DashboardActivity)
            (activity as DashboardActivity).selectBottomNavigation(2)
        // The order matters: iniHeader and setProfileData both read mProvider, so initDependency
        // must come first.
        initDependency()
        iniHeader()
        setProfileData()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = ProfilePresenter(this, mProvider)
    }

    private fun iniHeader() {
        mBinding.layoutProfileHeader.imageViewBack.gone()
        mBinding.layoutProfileHeader.textViewTitle.text = getString(R.string.profile)

        // The language row appears only when settingModel exists, both languages pass
        // checkStringValue and they differ; for example, primary "en" with secondary "en" hides
        // it.
        if (mProvider.settingModel != null && mProvider.settingModel?.primary_language.checkStringValue()
                && mProvider.settingModel?.secondary_language.checkStringValue()
            && mProvider.settingModel?.primary_language != mProvider.settingModel?.secondary_language) {
            mBinding.linearProfileSelectLanguage.visible()
        } else {
            mBinding.linearProfileSelectLanguage.gone()
        }
        if ("40818".checkStringValue()) {
            mBinding.imagePoweredBy.gone()
        } else {
            mBinding.imagePoweredBy.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getVendorDetails()
    }

    private fun setProfileData() {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_place_holder)
            .transform(CenterCrop())
            .error(R.drawable.ic_place_holder)
            .priority(Priority.HIGH)
        // A missing restaurant_image is passed to Glide as an empty string, not null. activity!!
        // throws if the fragment is no longer attached when this runs.
        Glide.with(
            activity!!
        ).load((mProvider.partnerDetails?.restaurant_image ?: "")).apply(options)
            .into(mBinding.imageProfileStoreDP)
        mBinding.tvProfileStoreName.text =
            mProvider.partnerDetails?.restaurant_name.checkStringValue("")

        mBinding.tvProfileStoreAddress.text =
            mProvider.partnerDetails?.restaurant_address.checkStringValue("Address")

        // The version comes from the app's own package. If NameNotFoundException is thrown, it is
        // only printed and tvVersion keeps its previous text.
        try {
            val pInfo: PackageInfo =
                context!!.packageManager.getPackageInfo(context!!.packageName, 0)
            val version = pInfo.versionName

            mBinding.tvVersion.text = resources.getString(R.string.version, version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The Pages row is shown only when at least one static page has display_in.partner equal
        // to "1". For example, pages with values "0" and "1" show it, while pages that are all
        // "0", or a null or empty list, hide it.
        if (!mProvider.settingModel?.static_pages.isNullOrEmpty()) {
            val data = mProvider.settingModel?.static_pages?.filter {
                it.display_in?.partner.checkStringValue("") == "1"
            }
            if (!data.isNullOrEmpty()) {
                mBinding.linearProfilePages.visible()
            } else {
                mBinding.linearProfilePages.gone()
            }
        } else {
            mBinding.linearProfilePages?.gone()
        }

        // A null settingModel hides the chat row, as the checks above tolerate null. The match on
        // "active" ignores case.
        if (mProvider.settingModel?.client_chat_status.checkStringValue("").equals("active", true))
            mBinding.linearProfileChatForHelp.visible()
        else
            mBinding.linearProfileChatForHelp.gone()

    }

    private fun setListener() {

        mBinding.linearProfileSelectLanguage.setSafeOnClickListener {
            activity!!.startActivity(Intent(activity!!, SelectLanguageActivity::class.java))
        }
        mBinding.txtEditProfile.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, EditProfileActivity::class.java))
        }
        mBinding.linearProfileFinance.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, MyFinanceActivity::class.java))
        }
        mBinding.linearProfileHistory.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, OrderHistoryActivity::class.java))
        }
        mBinding.linearProfilePages.setOnClickListener {
            activity!!.startActivity(
                Intent(activity!!, PagesActivity::class.java))
        }
        mBinding.linearProfileFAQ.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, FaqActivity::class.java))
        }
        // Request code 1 is the value onActivityResult checks to log out after a password change.
        mBinding.linearProfileChangePass.setOnClickListener {
            activity!!.startActivityForResult(
                Intent(activity!!, ChangePasswordActivity::class.java),
                1
            )
        }
        mBinding.linearProfileNotification.setOnClickListener {
            activity!!.startActivity(
                Intent(activity!!, NotificationSoundActivity::class.java)
            )
        }
        mBinding.linearProfileCallForHelp.setOnClickListener {
            // A missing call_for_help number reaches AppUtils.makeCall as an empty string.
            val callNumber = mProvider.settingModel?.call_for_help.checkStringValue("")
            AppUtils.makeCall(callNumber, activity!!)
        }
        mBinding.linearProfileChatForHelp.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, SupportChatActivity::class.java))
        }

        mBinding.linearProfileSignout.setSafeOnClickListener {
            // The positive button hands logout to the presenter. The cancel listener is empty, so
            // cancelling only closes the dialog.
            context!!.showDialog(
                getString(R.string.log_out_msg),
                getString(R.string.sign_out),
                getString(R.string.sign_out),
                DialogInterface.OnClickListener { dialog, _ ->
                    mPresenter.logOut(context!!)
                },
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                }
            )
        }

        mBinding.linearProfileTheme.setSafeOnClickListener {
            openThemeOptionsDialog()
        }
    }

    // shows the theme picker and applies the selected UI mode
    private fun openThemeOptionsDialog() {
        val themeBottomSheet = ThemeBottomSheet(object : ThemeBottomSheet.OnThemeSelectedListener {
            override fun onThemeSelected(mode: Int) {
                // The selected mode is saved as the "ui_mode" value. The cast assumes the host
                // is DashboardActivity and throws under any other host.
                SharedPref.save("ui_mode", mode)
                (this@ProfileFragment.activity as DashboardActivity).changeUIMode()
            }
        })
        // The sheet is shown on the child fragment manager under the tag "theam".
        themeBottomSheet.show(this.childFragmentManager, "theam")
    }

    /**
     * The title is looked up from the string resource id and sent with the URL under the "title"
     * and "url" extras that WebViewActivity receives.
     */
    private fun openWebView(stTitle: Int, stURL: String) {
        val intent = Intent(activity!!, WebViewActivity::class.java)
        intent.putExtra("title", resources.getString(stTitle))
        intent.putExtra("url", stURL)
        activity!!.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 together with RESULT_OK logs out. A cancelled or failed password
        // change leaves the session in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onLogout()
        }
    }

    override fun setVendorDetails() {
        // refreshPref runs first so that setProfileData redraws from the reloaded partner and
        // setting values, not the stale ones.
        mProvider.refreshPref()
        setProfileData()
    }


    override fun onLogout() {
        // Everything is wiped first. The language is then restored from AppUtils.stLanguage and
        // the first-run flag is saved as false, so those two values survive logout.
        SharedPref.clearAll()
        SharedPref.save("user_language", AppUtils.stLanguage)
        SharedPref.save("user_app_open_first_time", false)
        // The provider reloads from the now-cleared preferences so it no longer holds the old
        // partner's data.
        mProvider.refreshPref()
        activity!!.startActivity(Intent(activity!!, LogInActivity::class.java))
        // finishAffinity runs after login is started, which closes this task's activities so Back
        // cannot return to the signed-out screens.
        activity!!.finishAffinity()
    }
}
