package com.oblaria.qrcode.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_qrcode_group; the layout has no views with ids to bind.
 */
public class QrcodeGroupBinding extends ViewDataBinding {
    public QrcodeGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
