/*
 * Inflates the card details layout and exposes six text views, each paired with a Group. The views
 * are looked up once, in property initializers during construction, so they are ready as soon as
 * the object exists. Each Group can show or hide its row together with its text.
 */
package unnamed

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.yandex.dsl.views.XmlUi

class CardDetailsUi(activity: Activity) : XmlUi<ConstraintLayout>(activity, R.layout.pssdk_card_details) {

    /**
     * The cast throws ClassCastException if the id resolves to a view of another type. A missing
     * id also fails here, at construction.
     */
    val firstText = views().find(R.id.cardFirstText) as TextView

    val firstGroup = views().find(R.id.cardFirstGroup) as Group

    val secondText = views().find(R.id.cardSecondText) as TextView

    val secondGroup = views().find(R.id.cardSecondGroup) as Group

    val thirdText = views().find(R.id.cardThirdText) as TextView

    val thirdGroup = views().find(R.id.cardThirdGroup) as Group

    val fourthText = views().find(R.id.cardFourthText) as TextView

    val fourthGroup = views().find(R.id.cardFourthGroup) as Group

    val fifthText = views().find(R.id.cardFifthText) as TextView

    val fifthGroup = views().find(R.id.cardFifthGroup) as Group

    val sixthText = views().find(R.id.cardSixthText) as TextView

    val sixthGroup = views().find(R.id.cardSixthGroup) as Group

}
