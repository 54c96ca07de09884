/*
 * A React package holding the activities checker it is given; activitiesChecker stays null until
 * setActivitiesExistChecker is called.
 */
package com.alrolio.appinfo

import com.alrolio.ActivitiesExistChecker
import com.facebook.react.ReactPackage

class AppInfoPackage : ReactPackage {
    var activitiesChecker: ActivitiesExistChecker? = null
        private set

    fun setActivitiesExistChecker(checker: ActivitiesExistChecker) {
        activitiesChecker = checker
    }
}
