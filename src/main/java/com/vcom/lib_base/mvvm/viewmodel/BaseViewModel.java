package com.vcom.lib_base.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models the MVVM fragments create.
 */
public class BaseViewModel extends ViewModel {
}
