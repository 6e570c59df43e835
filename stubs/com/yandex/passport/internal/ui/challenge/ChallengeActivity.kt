// Stand-in for the sign-in library's challenge screen base (a sign-in service is not rebuilt here):
// on create it makes the screen's component from the launch extras and shows its content frame,
// then waits for the subclass's result for the extras' account and finishes with its code and
// extras; applySlab shows a slab in the content frame.
package com.yandex.passport.internal.ui.challenge

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.evraro.slab.Slab
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import kotlinx.coroutines.launch

internal abstract class ChallengeActivity<R, C : Any> : ComponentActivity() {
    class Ui(context: android.content.Context) {
        val content = FrameLayout(context)
    }

    abstract val viewModel: ViewModel
    lateinit var component: C
    val ui by lazy { Ui(this) }

    abstract fun R.getResultExtras(): Bundle?
    abstract fun getResultCode(result: R): Int
    abstract fun PassportProcessGlobalComponent.createComponent(extras: Bundle): C
    abstract fun Bundle.getUidFromExtras(): Uid
    abstract suspend fun Boolean.transformResult(uid: Uid): R

    fun applySlab(slab: Slab) {
        ui.content.removeAllViews()
        (slab.root.parent as? ViewGroup)?.removeView(slab.root)
        ui.content.addView(slab.root)
        if (ui.content.parent == null) setContentView(ui.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        component = GlobalComponentProvider.get().createComponent(extras)
        setContentView(ui.content)
        val uid = extras.getUidFromExtras()
        lifecycleScope.launch {
            val result = true.transformResult(uid)
            setResult(getResultCode(result), result.getResultExtras()?.let { Intent().putExtras(it) })
            finish()
        }
    }
}
