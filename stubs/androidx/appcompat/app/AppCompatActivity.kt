// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity that follows AppCompatDelegate's night mode.
package androidx.appcompat.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.applyNightMode(this)
        AppCompatDelegate.addActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        AppCompatDelegate.removeActivity(this)
        super.onDestroy()
    }
}
