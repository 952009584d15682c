package com.oblaria.qrcode.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_qrcode_my; the layout has no views with ids to bind.
 */
public class QrcodeMyBinding extends ViewDataBinding {
    public QrcodeMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
