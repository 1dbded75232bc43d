/*
 * A ViewModel with no fields and no behaviour beyond its empty constructor.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.ViewModel;

public class SceneViewModel extends ViewModel {

    public SceneViewModel() {
    }

}
