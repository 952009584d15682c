package com.oblaria.qrcode.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_qrcode_decoder; the layout has no views with ids to bind.
 */
public class QrcodeDecoderBinding extends ViewDataBinding {
    public QrcodeDecoderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
