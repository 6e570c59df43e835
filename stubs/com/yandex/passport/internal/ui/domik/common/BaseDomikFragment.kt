// Stand-in for the sign-in library's login-flow screen base (a sign-in service is not rebuilt
// here), as its name entry screen uses it: the track from the arguments, the view model made in
// onCreate, and the screen: the message, first and last name fields and a next button, enabled
// while both names are filled, that submits them.
package com.yandex.passport.internal.ui.domik.common

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.domik.DomikComponent
import com.yandex.passport.internal.ui.domik.base.DomikFragmentFactory

/**
 * Builds its view model once in onCreate from the global component, and builds the whole screen in
 * code in onCreateView, which must run before validateNames or the view getters, as the name
 * fields and button stay unset until then; currentTrack throws unless the arguments hold a track
 * under KEY_TRACK.
 */
internal abstract class BaseDomikFragment<V : Any, T : Parcelable> : Fragment() {
    lateinit var viewModel: V
    lateinit var statefulReporter: DomikStatefulReporter
    private lateinit var firstName: EditText
    private lateinit var lastName: EditText
    lateinit var nextButton: Button

    @Suppress("DEPRECATION")
    val currentTrack: T get() = requireArguments().getParcelable<T>(DomikFragmentFactory.KEY_TRACK)!!

    abstract fun createViewModel(component: PassportProcessGlobalComponent): V
    abstract fun submitNames(firstName: String, lastName: String)
    abstract fun getScreen(): DomikStatefulReporter.Screen

    fun getDomikComponent() = DomikComponent()
    fun getFirstNameView() = firstName
    fun getLastNameView() = lastName

    fun validateNames() {
        nextButton.isEnabled = firstName.text.isNotBlank() && lastName.text.isNotBlank()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(GlobalComponentProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val validate = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = validateNames()
        }
        firstName = EditText(context).apply { addTextChangedListener(validate) }
        lastName = EditText(context).apply { addTextChangedListener(validate) }
        nextButton = Button(context).apply {
            setText(R.string.passport_reg_next)
            isEnabled = false
            setOnClickListener { submitNames(firstName.text.toString().trim(), lastName.text.toString().trim()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.text_message })
            listOf(firstName, lastName, nextButton).forEach { addView(it) }
        }
    }
}
